/*
 * Robolectric test of the language step of sign-up, run without a backend. It opens
 * SelectLanguageActivity with the sign-up flag set and clicks the third row. It then checks three
 * results: the active user's stored language, the language in the sign-up data, and the intent for
 * QuestionsActivity, which carries the reason-to-learn question and the chosen language.
 */
package com.galvenor.fluentu.ui.signup_flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionType;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity;
import com.galvenor.fluentu.utils.SharedHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The language to learn, first step of sign-up (as the log-in screen opens it): the choice makes
 * a new active user with that language, is kept in the sign-up data, and the first question follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SelectLanguageActivityTest {

    @Test
    public void theLanguageIsKeptForTheNewUserAndTheQuestionsFollow() {
        FluentUApplication app = AppFixture.pointAppAt(null);
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        // The is_signup_flow extra set to true puts the screen in the mode whose results are
        // asserted below.
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class,
                new Intent(app, SelectLanguageActivity.class).putExtra("is_signup_flow", true)).setup().get();

        // Rows are in the order of the languages array: the third is French.
        activity.binding.lvChooseLanguage.getChildAt(2).performClick();
        // Runs the work the click posted to the main thread before the shared helper and the
        // started intent are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The user's stored language is lower case, while the sign-up data and the intent extra
        // keep the display form, so both spellings are checked.
        assertEquals("french", sharedHelper.getUserLanguage(sharedHelper.getUserActiveId()));
        assertEquals("French", sharedHelper.getSignDataModels().lang);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(QuestionsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(QuestionType.CAUSE_LEARN, next.getIntExtra(QuestionsActivity.EXTRA_QUESTION_TYPE, 0));
        assertEquals("French", next.getStringExtra(QuestionsActivity.EXTRA_LANGUAGE));
    }
}
