/*
 * Int keys naming the stages of a session; ObveNiaSessionBuilder uses them both as state-map keys
 * and as step-deque entries.
 */
package com.galvenor.fluentu.utils.game.plan.sesion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ObveNiaSessionState {
    int UNDEFINED = -1;
    int READY_FOR_REVIEW_ITEMS = 0;
    int GENERATED_CAPTION_QUESTIONS = 1;
    int NEW_WORDS = 2;
    int ONE_BY_ONE_ITEMS = 3;
}
