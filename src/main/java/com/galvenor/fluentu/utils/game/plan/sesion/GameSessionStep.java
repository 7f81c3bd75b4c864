/*
 * Int codes for the steps a game session can move through, held in a source-only annotation; the
 * values are not consecutive.
 */
package com.galvenor.fluentu.utils.game.plan.sesion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GameSessionStep {

    int SESSION_STATE_NEXT = 0;
    int SESSION_STATE_DONT_KNOW = 1;
    int SESSION_STATE_DONT_KNOW_AND_STAY = 6;
    int SESSION_STATE_CHECK = 2;
    int SESSION_STATE_CHECKED = 4;

}
