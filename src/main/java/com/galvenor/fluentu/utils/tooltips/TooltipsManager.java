/*
 * Tracks which tooltips the user has seen and supplies each tooltip's delay and text. The
 * seen-state is a comma-separated string of TooltipType codes held by SharedHelper. Pointing guide
 * codes go to a store keyed by the language level from SettingsInteractor. All other codes go to
 * one shared store, which is also sent to the settings under "android_mobile_help".
 * needShowTooltip reads the matching store and reports whether the code is absent; setWatchedState
 * appends the code to that same store, so later needShowTooltip calls for it return false.
 */
package com.galvenor.fluentu.utils.tooltips;

import android.content.Context;
import android.text.TextUtils;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.inject.Inject;

public class TooltipsManager implements ITooltipManager {
    /**
     * context and settingsInteractor are set by the constructor and then set again by field
     * injection, which replaces the values the constructor stored.
     */
    @Inject
    SettingsInteractor settingsInteractor;
    @Inject
    Context context;

    /**
     * Set only by the constructor; it holds both the general state string and the per-level
     * animation state strings.
     */
    private final SharedHelper sharedHelper;

    @Inject
    public TooltipsManager(Context context, SettingsInteractor settingsInteractor, SharedHelper sharedHelper) {
        this.context = context;
        this.settingsInteractor = settingsInteractor;
        this.sharedHelper = sharedHelper;
    }

    @Override
    public boolean needShowTooltip(@TooltipType String tooltipType) {
        String tooltipState;
        // The animation state is read for the current language level, so each level keeps its own
        // set of seen pointing tooltips.
        if (isTootipGuideAnimation(tooltipType)) {
            tooltipState = sharedHelper.getAnimationState(settingsInteractor.getLanguageLevel());
        } else {
            tooltipState = sharedHelper.getTooltipsState();
        }

        // Defaults to true: when nothing is stored, every tooltip counts as unseen.
        boolean dynamicFlriendlyTitle = true;

        if (tooltipState != null && !tooltipState.isEmpty()) {
            // Splitting on a comma with any surrounding whitespace matches the ", " separator that
            // setWatchedState writes. Example: "CLW, CTW" gives {CLW, CTW}, so CTW returns false
            // and PTW returns true.
            String[] splittedArray = tooltipState.split("\\s*,\\s*");
            HashSet<String> elements = new HashSet<>(Arrays.asList(splittedArray));
            dynamicFlriendlyTitle = !elements.contains(tooltipType);
        }
        if (isTootipGuideAnimation(tooltipType)) {
            // An unseen pointing tooltip also needs FluentUApplication.userState equal to 1 or
            // guideAnimationEnabled set; when neither holds, it stays hidden.
            return dynamicFlriendlyTitle && (FluentUApplication.userState == 1 || FluentUApplication.guideAnimationEnabled);
        }
        return dynamicFlriendlyTitle;
    }

    /**
     * Returns true for every POINTING_ code and false for all others, including
     * GUIDE_ANIMATION_ENABLE. A pointing code left out of this switch would be tracked in the
     * general store and sent to settings. A null tooltipType throws NullPointerException from the
     * String switch.
     */
    private boolean isTootipGuideAnimation(@TooltipType String tooltipType) {
        switch (tooltipType) {
            case TooltipType.POINTING_HOME_BTN: {
                return true;
            }
            case TooltipType.POINTING_WATCH_BTN: {
                return true;
            }
            case TooltipType.POINTING_QUIZ_BTN: {
                return true;
            }
            case TooltipType.POINTING_COURSE_WATCH_BTN: {
                return true;
            }
            case TooltipType.POINTING_COURSE_QUIZ_BTN: {
                return true;
            }
            case TooltipType.POINTING_COURSE_INBETWEEN_BACK: {
                return true;
            }
            case TooltipType.POINTING_INBETWEEN_BACK: {
                return true;
            }
            case TooltipType.POINTING_REPLAY_CONTINUE_BTN: {
                return true;
            }
            case TooltipType.POINTING_END_OF_SESSION: {
                return true;
            }
            case TooltipType.POINTING_BROWSE_ITEM: {
                return true;
            }
            case TooltipType.POINTING_COURSE_ITEM: {
                return true;
            }
            case TooltipType.POINTING_DAILY_GOAL_HOME: {
                return true;
            }
            case TooltipType.POINTING_DRAWER_SEARCH: {
                return true;
            }
            case TooltipType.POINTING_DAILY_GOAL_CONTINUE: {
                return true;
            }
            case TooltipType.POINTING_BROWSE_TOOLTIP_CLOSE: {
                return true;
            }
            case TooltipType.POINTING_COURSE_TOOLTIP_CLOSE: {
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void setWatchedState(@TooltipType String tooltipType) {
        // Reads from the same store that needShowTooltip checks, so the two methods stay
        // consistent for each code.
        String tooltipState;
        if (isTootipGuideAnimation(tooltipType)) {
            tooltipState = sharedHelper.getAnimationState(settingsInteractor.getLanguageLevel());
        } else {
            tooltipState = sharedHelper.getTooltipsState();
        }
        // A missing store is treated as empty, so the first code is written without a leading
        // separator.
        if (tooltipState == null) {
            tooltipState = "";
        }
        // Example: the state "CLW" plus CTW becomes "CLW, CTW". The code is appended even when it
        // is already present, so repeated calls add duplicates; needShowTooltip is unaffected
        // because it builds a set.
        if (tooltipState.isEmpty()) {
            tooltipState += tooltipType;
        } else {
            tooltipState += ", " + tooltipType;
        }

        if (isTootipGuideAnimation(tooltipType)) {
            sharedHelper.saveAnimationsTooltipsState(tooltipState, settingsInteractor.getLanguageLevel());
        } else {
            sharedHelper.saveTooltipsState(tooltipState);
        }

        // Only the general store is sent to the settings; the pointing state stays in
        // SharedHelper. The whole string is sent each time, not just the new code.
        if (!isTootipGuideAnimation(tooltipType) && !TextUtils.isEmpty(tooltipState)) {
            Map<String, String> map = new HashMap<>();
            map.put("android_mobile_help", tooltipState);
            settingsInteractor.saveSettings(map, null);
        }
    }

    /**
     * Codes without a case get 0 ms, including every pointing code and CARD_QUESS_WORD. Short
     * hints use 600 ms, answer, speaker and course hints use 1000 ms, and PLAYER_TAP_WORD uses
     * 8000 ms.
     */
    @Override
    public int delayInMSForTooltip(@TooltipType String tooltipType) {
        int delay = 0;
        int delayLong = 1000;
        switch (tooltipType) {
            case TooltipType.BROWSE_EXPLORE_CONTENT: {
                delay = 600;
                break;
            }
            case TooltipType.CARD_LEARN_WORD: {
                delay = 600;
                break;
            }
            case TooltipType.CARD_TAP_WORD: {
                delay = 600;
                break;
            }
            case TooltipType.PLAYER_TAP_WORD: {
                delay = 8000;
                break;
            }
            case TooltipType.WQ3_ANSWER_CORRECT_1: {
                delay = delayLong;
                break;
            }
            case TooltipType.WQ3_ANSWER_CORRECT_2: {
                delay = delayLong;
                break;
            }
            case TooltipType.WQ2_ANSWER_CORRECT_1: {
                delay = delayLong;
                break;
            }
            case TooltipType.WQ2_ANSWER_CORRECT_2: {
                delay = delayLong;
                break;
            }
            case TooltipType.WQ2_USE_SPEAKER: {
                delay = delayLong;
                break;
            }
            case TooltipType.WORD_LOOK_UP_ADD_TO: {
                delay = 600;
                break;
            }
            case TooltipType.COURSE_LEARN_STEP_BY_STEP: {
                delay = delayLong;
                break;
            }
            case TooltipType.CARD_NATIVE_SPEAKER_EXAMPLE: {
                delay = 600;
                break;
            }
            case TooltipType.INBETWEEN_CONTENT_REPLAYING: {
                delay = 600;
                break;
            }
        }

        return delay;
    }

    /**
     * Codes without a case, such as all pointing codes, return an empty string. The context
     * parameter shadows the injected field, so strings come from the caller's context.
     * CARD_TAP_WORD and PLAYER_TAP_WORD share one string, as do the WQ2 and WQ3 pairs.
     */
    @Override
    public String textForTooltip(@TooltipType String tooltipType, Context context) {
        String message = "";
        switch (tooltipType) {
            case TooltipType.CARD_LEARN_WORD: {
                message = context.getString(R.string.learn_word_tooltip);
                break;
            }
            case TooltipType.CARD_TAP_WORD: {
                message = context.getString(R.string.tap_word_tooltip);
                break;
            }
            case TooltipType.CARD_QUESS_WORD: {
                message = context.getString(R.string.guess_word_means);
                break;
            }
            case TooltipType.CARD_NATIVE_SPEAKER_EXAMPLE: {
                message = context.getString(R.string.wc_example_tooltip);
                break;
            }
            case TooltipType.PLAYER_TAP_WORD: {
                message = context.getString(R.string.tap_word_tooltip);
                break;
            }
            case TooltipType.BROWSE_EXPLORE_CONTENT: {
                message = context.getString(R.string.browse_tooltip);
                break;
            }
            case TooltipType.WQ2_ANSWER_CORRECT_1: {
                message = context.getString(R.string.wq_correct_answer_tooltip_1);
                break;
            }
            case TooltipType.WQ3_ANSWER_CORRECT_1: {
                message = context.getString(R.string.wq_correct_answer_tooltip_1);
                break;
            }
            case TooltipType.WQ2_ANSWER_CORRECT_2: {
                message = context.getString(R.string.wq_correct_answer_tooltip_2);
                break;
            }
            case TooltipType.WQ3_ANSWER_CORRECT_2: {
                message = context.getString(R.string.wq_correct_answer_tooltip_2);
                break;
            }
            case TooltipType.WQ2_USE_SPEAKER: {
                message = context.getString(R.string.speaker_button_tooltip);
                break;
            }
            case TooltipType.WORD_LOOK_UP_ADD_TO: {
                message = context.getString(R.string.add_to_tooltip);
                break;
            }
            case TooltipType.COURSE_LEARN_STEP_BY_STEP: {
                message = context.getString(R.string.course_list_tooltip);
                break;
            }
            case TooltipType.INBETWEEN_CONTENT_REPLAYING: {
                message = context.getString(R.string.replaying_content_tootip);
                break;
            }
        }
        return message;
    }
}
