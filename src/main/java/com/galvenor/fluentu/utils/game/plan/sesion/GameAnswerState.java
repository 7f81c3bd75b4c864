/*
 * Lists the int codes an answer can be in for a game entry: new, answered, checked, already known,
 * don't know, and incorrect codes for each question type. The source-retained IntDef lets Android
 * lint check annotated ints, such as ObveNiaEvent.getState and updateState, against these values;
 * nothing is kept at run time.
 */
package com.galvenor.fluentu.utils.game.plan.sesion;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        GameAnswerState.STATE_NEW,
        GameAnswerState.STATE_ANSWERED,
        GameAnswerState.STATE_CHECKED,
        GameAnswerState.STATE_INCORRECT_WQ1,
        GameAnswerState.STATE_INCORRECT_WQ2,
        GameAnswerState.STATE_INCORRECT_WQ3,
        GameAnswerState.STATE_INCORRECT_WQ4,
        GameAnswerState.STATE_INCORRECT_WQ5,
        GameAnswerState.STATE_INCORRECT_WQ6,
        GameAnswerState.STATE_INCORRECT_CC1,
        GameAnswerState.STATE_INCORRECT_CC2,
        GameAnswerState.STATE_INCORRECT_CC3,
        GameAnswerState.STATE_INCORRECT_CC4,
        GameAnswerState.STATE_INCORRECT_CC5,
        GameAnswerState.STATE_INCORRECT_CC6,
        GameAnswerState.STATE_INCORRECT_SWQ,
        GameAnswerState.STATE_INCORRECT_SCQ,
        GameAnswerState.ALREADY_KNOW,
        GameAnswerState.STATE_DONT_KNOW
})
@Retention(RetentionPolicy.SOURCE)
public @interface GameAnswerState {
  int STATE_NEW = 1;
  int STATE_ANSWERED = 2;
  int STATE_CHECKED = 3;
  // ObveNiaDefinitionEvent.provideNext counts only the WQ1 to WQ6 and SWQ misses, so these codes
  // must stay distinct from the CC and SCQ ones.
  int STATE_INCORRECT_WQ1 = 4;
  int STATE_INCORRECT_WQ2 = 5;
  int STATE_INCORRECT_WQ3 = 6;
  int STATE_INCORRECT_WQ4 = 7;
  int STATE_INCORRECT_WQ5 = 8;
  int STATE_INCORRECT_WQ6 = 9;
  // ALREADY_KNOW and STATE_ANSWERED are the two codes that the events treat as finished when they
  // pick the next entry.
  int ALREADY_KNOW = 10;
  int STATE_DONT_KNOW = 11;
  int STATE_INCORRECT_CC1 = 12;
  int STATE_INCORRECT_CC2 = 13;
  int STATE_INCORRECT_CC3 = 14;
  int STATE_INCORRECT_CC4 = 15;
  int STATE_INCORRECT_CC5 = 16;
  int STATE_INCORRECT_CC6 = 17;
  int STATE_INCORRECT_SWQ = 18;
  int STATE_INCORRECT_SCQ = 19;
}
