/*
 * Lists the int codes for the kind of content a game session runs on; the source-retained IntDef
 * lets lint check annotated ints against these four.
 */
package com.galvenor.fluentu.utils.game.plan.sesion;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        GameModeType.CONTENT,
        GameModeType.FLASHCARD,
        GameModeType.MY_VOCAB,
        GameModeType.RFR_SET
})
@Retention(RetentionPolicy.SOURCE)
public @interface GameModeType {
  int CONTENT = 1;
  int FLASHCARD = 2;
  int MY_VOCAB = 3;
  int RFR_SET = 4;
}
