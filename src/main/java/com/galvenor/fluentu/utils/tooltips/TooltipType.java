/*
 * String codes that identify each tooltip. The code values, not the constant names, are what gets
 * stored in the comma-separated seen-state, so changing a value makes an already seen tooltip
 * count as unseen again. Codes must stay distinct and free of commas, because the state is split
 * on commas and matched by exact token. SOURCE retention keeps the annotation out of class files,
 * so it only serves static checks on String parameters.
 */
package com.galvenor.fluentu.utils.tooltips;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TooltipType {
    String CARD_LEARN_WORD = "CLW";
    String CARD_TAP_WORD = "CTW";
    String CARD_QUESS_WORD = "CGW";
    String BROWSE_EXPLORE_CONTENT = "BEC";
    String CARD_NATIVE_SPEAKER_EXAMPLE = "CNSE";
    String PLAYER_TAP_WORD = "PTW";
    String WQ2_ANSWER_CORRECT_1 = "WQ2AC1"; // 1st time correct clicked answer
    String WQ2_ANSWER_CORRECT_2 = "WQ2AC2"; // second time correct clicked answer
    String WQ3_ANSWER_CORRECT_1 = "WQ3AC1"; // 1st time correct clicked answer
    String WQ3_ANSWER_CORRECT_2 = "WQ3AC2"; // second time correct clicked answer
    String WQ2_USE_SPEAKER = "WQUS";
    String WORD_LOOK_UP_ADD_TO = "WLAT";
    String INBETWEEN_CONTENT_REPLAYING = "ICR";
    String COURSE_LEARN_STEP_BY_STEP = "CLSBS";

    // POINTING
    String POINTING_BROWSE_ITEM = "PBI";
    /**
     * TooltipsManager treats every POINTING_ code as a guide animation and stores it per language
     * level, apart from the general tooltip state.
     */
    String POINTING_BROWSE_TOOLTIP_CLOSE = "PBTC";
    String POINTING_COURSE_ITEM = "PCI";
    String POINTING_COURSE_TOOLTIP_CLOSE = "PCTC";
    String POINTING_DAILY_GOAL_HOME = "PDGH";
    String POINTING_DAILY_GOAL_CONTINUE = "PDGCBTN";
    String POINTING_DRAWER_SEARCH = "PDS";
    String POINTING_HOME_BTN = "PHBTN";
    String POINTING_WATCH_BTN = "PWBTN";
    String POINTING_QUIZ_BTN = "PQBTN";
    String POINTING_COURSE_WATCH_BTN = "PCWBTN";
    String POINTING_COURSE_QUIZ_BTN = "PCQBTN";
    String POINTING_COURSE_INBETWEEN_BACK = "PCIBBTN";
    String POINTING_INBETWEEN_BACK = "PID";
    String POINTING_REPLAY_CONTINUE_BTN = "PRCBTN";
    String POINTING_END_OF_SESSION = "PEOFS";

    //extra flag for disabling or enable guide mode
    String GUIDE_ANIMATION_ENABLE = "guide_animation_enable";

}
