/*
 * Int codes for question kinds, kept in a source-only annotation: word questions are -1 for the
 * card, 0 and 2 to 6, speaking word is 1; caption questions are 8 to 13, speaking caption is 7;
 * NONE is -2.
 */
package com.galvenor.fluentu.utils.game.plan.sesion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GameQuestionType {

    int SPEAKING_WORD_QUESTION = 1;
    int WORD_CARD = -1;
    int WORD_QUESTION1 = 0;
    int WORD_QUESTION2 = 2;
    int WORD_QUESTION3 = 3;
    int WORD_QUESTION4 = 4;
    int WORD_QUESTION5 = 5;
    int WORD_QUESTION6 = 6;

    int CAPTION_QUESTION_1 = 8;
    int CAPTION_QUESTION_2 = 9;
    int CAPTION_QUESTION_3 = 10;
    int CAPTION_QUESTION_4 = 11;
    int CAPTION_QUESTION_5 = 12;
    int CAPTION_QUESTION_6 = 13;

    int SPEAKING_CAPTION_QUESTION = 7;

    int NONE = -2;
}
