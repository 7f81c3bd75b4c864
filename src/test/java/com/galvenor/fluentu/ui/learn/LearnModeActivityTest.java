/*
 * Holds the shared machinery for driving learn mode, along with its own quiz tests.
 * startTheBackendForBen prepares a BackendServer and the app. open waits for the next started
 * activity of a class and builds it. settle and endAnimations advance the main looper and finish
 * view animations. play loops over the quiz screen, answering each kind of question through
 * answer, type, order and pick in the order of its boolean arguments, and returns the session
 * progress. Other test classes import these statics, and tests call them in this order: log in,
 * build the quiz through learnOnTheVideo, then play.
 */
package com.galvenor.fluentu.ui.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import app.learnmode2.ChoiceTileView;
import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.AnswerView;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ2QuestionView;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ3QuestionView;
import com.galvenor.fluentu.ui.custom.learn_mode.EditTextDividedLetters;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;
import com.galvenor.fluentu.utils.game.plan.sesion.GameAnswerState;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaCaptionsEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.SessionProgress;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Learn mode, run as ben (French, paid at the stand-in) uses it after logging in from the launcher:
 * the quiz plays the session plan the app builds from the synced content, scores right and wrong
 * answers and ends in the session summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LearnModeActivityTest {

    /**
     * The account the BackendServer marks as paid; other classes use it to log in and to read what
     * the app posted.
     */
    public static final String BEN = "ben@example.test";

    private BackendServer server;

    @Before
    public void startTheBackend() throws Exception {
        // Every test gets a new server, which stopTheBackend stops afterwards.
        server = startTheBackendForBen();
    }

    @After
    public void stopTheBackend() {
        server.stop();
    }

    /**
     * The stand-in with ben paid; the app points at it, with its sounds off as a user may set them
     * (Robolectric's MediaPlayer plays no raw resource).
     */
    public static BackendServer startTheBackendForBen() throws Exception {
        BackendServer server = AppFixture.startBackend();
        FluentUApplication app = AppFixture.pointAppAt(server);
        server.setPaid(BEN, true);
        app.getApplicationComponent().sharedHelper().saveSoundFlag(false);
        return server;
    }

    /**
     * Robolectric draws no frames, so view animations never reach their end by themselves; this
     * runs each running animation of the screen to its end, as the frame clock would.
     */
    public static void endAnimations(Activity activity) {
        // A first second of looper time lets pending posts start their animations before the view
        // tree is walked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A breadth-first walk from the decor view, using the deque as the queue of views still to
        // visit, reaches every view once.
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            Animation animation = view.getAnimation();
            if (animation != null && !animation.hasEnded()) {
                // Asking for the transformation 60 seconds ahead puts any shorter, non-repeating
                // animation past its end, which marks it ended and lets its end listener run. An
                // endlessly repeating animation does not end this way.
                animation.getTransformation(AnimationUtils.currentAnimationTimeMillis() + 60_000L, new Transformation());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        // A second idle runs whatever the end listeners posted, such as showing the next step.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The next screen of this kind that the app starts, built (its work runs on Rx's io threads). */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen) throws InterruptedException {
        // Polls for up to 20 seconds of real time, 20 ms apart, idling the main looper each time
        // so work posted from io threads can start the activity.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so screens of other classes
            // started during the wait are consumed and lost.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && screen.getName().equals(next.getComponent().getClassName())) {
                // setup runs create, start and resume with the found intent and returns the
                // controller, which callers can later pause and destroy.
                return Robolectric.buildActivity(screen, next).setup();
            }
        }
        throw new AssertionError(screen.getSimpleName() + " did not open");
    }

    /** Lets the app's background work post its results and the main looper run them. */
    public static void settle() throws InterruptedException {
        // Forty rounds of a 20 ms sleep and 50 ms of looper clock: about 0.8 s of real time and 2
        // s of looper time.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Plays the quiz to its end: cards and other steps go on with "next"; the questions with
     * answer choices, letters to type, words to order or tiles to pick are answered right or wrong in the given order (then
     * skipped); a chosen answer's points bubble is checked. The quiz screen
     * is closed as the system closes it, which saves the session's points; returns its progress.
     */
    public static SessionProgress play(ActivityController<LearnModeActivity> controller, boolean... answers) throws InterruptedException {
        LearnModeActivity quiz = controller.get();
        // answered indexes answers. Each question handled takes the next boolean, so the arguments
        // must follow the order in which the quiz asks its questions.
        int answered = 0;
        while (!quiz.isFinishing()) {
            endAnimations(quiz);
            ViewGroup choices = quiz.findViewById(R.id.llAnswers);
            if (choices != null && choices.isShown() && answered < answers.length) {
                answer(quiz, choices, answers[answered++]);
                // The plan records the answer on an io thread while the user reads the result.
                settle();
                // The bubble shows the points the answer earns: 20 a right one.
                assertEquals(answers[answered - 1] ? "+20" : "+0", quiz.binding.tvBubble.getText().toString());
            }
            EditTextDividedLetters letters = quiz.findViewById(R.id.etDivideLetters);
            if (letters != null && letters.isShown() && answered < answers.length) {
                type(quiz, letters, answers[answered++]);
            }
            CQ2QuestionView bank = quiz.findViewById(R.id.cqQuestion);
            // Comparing getClass with CQ2QuestionView.class excludes CQ3QuestionView, its
            // subclass, which only pick handles below. A clickable first tile shows that the word
            // bank is ready for taps.
            if (bank != null && bank.getClass() == CQ2QuestionView.class && bank.isShown() && bank.wordContainer.getChildAt(0).isClickable() && answered < answers.length) {
                order(quiz, bank, quiz.findViewById(R.id.cqAnswers), answers[answered++]);
            }
            if (bank instanceof CQ3QuestionView && bank.isShown() && bank.wordContainer.getChildAt(0).isClickable() && answered < answers.length) {
                pick(quiz, bank, answers[answered++]);
            }
            // Next is clicked on every pass. It moves past cards and other steps, and continues
            // after an answer.
            quiz.binding.tbNext.performClick();
        }
        // Progress is read from the manager's last session before the screen is torn down.
        SessionProgress progress = ((FluentUApplication) RuntimeEnvironment.getApplication()).getApplicationComponent()
                .obveNiaManager().getLastObveNia().getSessionProgress();
        // Pausing, stopping and destroying the controller is the close that saves the points, and
        // settle lets that save run.
        controller.pause().stop().destroy();
        settle();
        return progress;
    }

    /** Taps the choice that is (or is not) the asked word or caption. */
    private static void answer(LearnModeActivity quiz, ViewGroup choices, boolean right) {
        // Each choice's definition id or caption id is compared with the asked entity's item id.
        // Any model other than a DefinitionViewModel is cast to LearnCaptionModel.
        long asked = quiz.presenter.getCurrentEntity().getItemId();
        for (int i = 0; i < choices.getChildCount(); i++) {
            Object choice = ((AnswerView<?>) choices.getChildAt(i)).getModel();
            long id = choice instanceof DefinitionViewModel ? ((DefinitionViewModel) choice).getDefinitionId()
                    : ((LearnCaptionModel) choice).getId();
            // Taps the first choice whose match equals right. With choices 7, 9 and 12 and 9
            // asked, right taps 9 and wrong taps 7.
            if ((id == asked) == right) {
                choices.getChildAt(i).performClick();
                endAnimations(quiz);
                return;
            }
        }
        // Reached only when no choice fits, for example when a wrong answer is wanted but every
        // choice is the asked one.
        throw new AssertionError("no such answer");
    }

    /** Types the asked word (or as many x's) letter by letter and checks it. */
    private static void type(LearnModeActivity quiz, EditTextDividedLetters letters, boolean right) throws InterruptedException {
        // Each letter view gets the letter of correctWord at its position, so the word must have
        // at least as many letters as there are views. A wrong answer fills every box with "x".
        String word = quiz.presenter.getCurrentEntity().getValidationModel().correctWord;
        for (int i = 0; i < letters.letterViews.size(); i++) {
            letters.letterViews.valueAt(i).editText.setText(right ? word.substring(i, i + 1) : "x");
        }
        quiz.binding.tbNext.performClick();
        settle();
        // The state is read after settle, once the plan has recorded the answer.
        assertEquals(right ? GameAnswerState.STATE_ANSWERED : GameAnswerState.STATE_INCORRECT_WQ2,
                quiz.presenter.getCurrentEntity().getState());
    }

    /**
     * Taps the bank's tiles for the caption's words in order (or in reverse order) and checks it;
     * the right order comes after the second word tapped into the first slot and taken back. The
     * plan's io thread, which scores the emptied line as "don't know", runs only once the answer
     * is checked, as when the user is quicker than it.
     */
    private static void order(LearnModeActivity quiz, CQ2QuestionView bank, CQ2QuestionView line, boolean right) throws InterruptedException {
        // slots is the number of words in the answer line, read before any tap changes the rows.
        int slots = line.wordContainer.getChildCount();
        // The TestScheduler replaces Rx's io scheduler, so the plan's io work queues up until
        // triggerActions and every tap and the check happen first.
        TestScheduler late = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(io -> late);
        try {
            if (right) {
                // For a right answer, the word of slot 1 is tapped into the first slot and then
                // taken back, emptying the line once before the real taps.
                Object wrong = line.wordContainer.getChildAt(1).getTag();
                tap(bank, wrong);
                tap(line, wrong);
            }
            for (int i = 0; i < slots; i++) {
                // Tiles are tapped by each slot's tag in order, or from the last slot back for a
                // wrong answer. With three slots the words go 0, 1, 2 or 2, 1, 0.
                tap(bank, line.wordContainer.getChildAt(right ? i : slots - 1 - i).getTag());
            }
            quiz.binding.tbNext.performClick();
        } finally {
            // A failed tap must not leave the later tests' io work on the held scheduler.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // The held io work runs only after the handler is reset, and settle then lets its results
        // reach the main thread.
        late.triggerActions();
        settle();
        assertEquals(right ? GameAnswerState.STATE_ANSWERED : GameAnswerState.STATE_INCORRECT_CC2,
                quiz.presenter.getCurrentEntity().getState());
    }

    /** Taps the shown tile of this word in a row, as a user can: only while it is clickable. */
    private static void tap(CQ2QuestionView row, Object word) {
        for (int i = 0; i < row.wordContainer.getChildCount(); i++) {
            ChoiceTileView tile = (ChoiceTileView) row.wordContainer.getChildAt(i);
            // Tiles match by identity with the model, and only visible tiles count, so a word
            // moved to the other row is not tapped in this one. If no tile matches, nothing is
            // tapped.
            if (tile.getModel() == word && tile.getVisibility() == View.VISIBLE) {
                assertTrue(tile.textView.getText() + " can be tapped", tile.isClickable());
                tile.performClick();
                return;
            }
        }
    }

    /** Taps, slot by slot, the tile of the caption's word (or another tile) and checks it. */
    private static void pick(LearnModeActivity quiz, CQ2QuestionView tiles, boolean right) throws InterruptedException {
        // For each of the caption's words in order, taps the first tile whose model is that word,
        // or for a wrong answer the first tile that is not. break keeps it to one tap per word.
        for (WordViewModel word : ((ObveNiaCaptionsEvent) ((ILearnModeGameItemPresenter) quiz.presenter).getObveNiaItem()).getCaptionModel().getWordViewModels()) {
            for (int j = 0; j < tiles.wordContainer.getChildCount(); j++) {
                ChoiceTileView tile = (ChoiceTileView) tiles.wordContainer.getChildAt(j);
                if ((tile.getModel() == word) == right) {
                    tile.performClick();
                    break;
                }
            }
        }
        quiz.binding.tbNext.performClick();
        settle();
        assertEquals(right ? GameAnswerState.STATE_ANSWERED : GameAnswerState.STATE_INCORRECT_CC3,
                quiz.presenter.getCurrentEntity().getState());
    }

    /** The daily goal points the app posted to the stand-in for ben. */
    public static int postedPoints(BackendServer server) {
        // Sums every day's points in every posted request whose action is "user-daily-goal" and
        // ignores other actions. Two such posts of 60 and 40 give 100.
        int points = 0;
        for (JsonObject posted : server.getPosted(BEN)) {
            if ("user-daily-goal".equals(posted.get("action").getAsString())) {
                for (com.google.gson.JsonElement day : posted.getAsJsonArray("points")) {
                    points += day.getAsJsonObject().get("points").getAsInt();
                }
            }
        }
        return points;
    }

    /** Learn on ben's synced video, once it has been watched (learn mode asks for that). */
    public static ActivityController<LearnModeActivity> learnOnTheVideo() throws InterruptedException {
        // Watch starts the player, which is only waited for and never driven. Its start is what
        // the later Learn click depends on.
        ContentDetailActivity content = Robolectric.buildActivity(ContentDetailActivity.class,
                new ContentDetailActivity.Builder(2001L, "Video", null, false, null, null, false, false, 0L)
                        .build(RuntimeEnvironment.getApplication())).setup().get();
        settle();
        content.binding.llWatchOrListen.performClick();
        open(com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity.class);
        content.binding.llLearn.performClick();
        return open(LearnModeActivity.class);
    }

    @Test
    public void learnOnAContentPlaysAQuizThatScoresRightAndWrongAnswersAndEndsInTheSummary() throws Exception {
        AppFixture.logInAndSync(server, BEN, "ben-pass-2");
        SessionProgress progress = play(learnOnTheVideo(), true, false, true, true, true, true, true, true);
        // Six questions, one caption chosen wrong; the word-order line emptied once is a "don't know".
        assertEquals(5, progress.getCorrect());
        assertEquals(2, progress.getIncorrect());
        EndOfSessionActivity summary = open(EndOfSessionActivity.class).get();
        settle();
        // 5 right out of 7 scored answers is 71.4%, shown as 71%.
        assertEquals("71% (5/7)", summary.binding.tvAccuracy.getText().toString());

        summary.binding.tbNext.performClick();
        DailyGoalActivity dailyGoal = open(DailyGoalActivity.class).get();
        settle();
        // 20 points for each of the 5 right answers. The same total must also reach the server as
        // posted daily goal points.
        assertEquals("+100", dailyGoal.binding.tvResult.getText().toString());
        assertEquals(100, postedPoints(server));
    }

    /**
     * With the typing questions turned on in the quiz settings (menu, profile, settings, quiz; off
     * as the quiz plays them by default), a new word is asked to be typed after its choice
     * question; the typing question takes a wrong, then a right answer.
     */
    @Test
    public void theTypingQuestionTakesAWrongAndThenARightAnswer() throws Exception {
        // Profile, settings, quiz settings: each click starts the next screen, which open waits
        // for and builds.
        AppFixture.logInFromTheLauncher(server, BEN, "ben-pass-2").findViewById(R.id.sdvProfile).performClick();
        open(com.galvenor.fluentu.ui.settings.SettingsActivity.class).get().findViewById(R.id.tvQuiz).performClick();
        android.widget.Switch typing = open(com.galvenor.fluentu.ui.settings.quiz.SettingsQuizActivity.class).get()
                .findViewById(R.id.sEnableWQ2_5Learn);
        // Typing questions start off, so one click turns them on before the quiz is built.
        org.junit.Assert.assertFalse(typing.isChecked());
        typing.performClick();

        // The first word's choice question right, its caption's wrong, the second word and its
        // caption right, then the first word typed wrong and right, and the second typed right.
        SessionProgress progress = play(learnOnTheVideo(), true, false, true, true, true, true, false, true, true);
        assertEquals(7, progress.getCorrect());
        assertEquals(3, progress.getIncorrect());
    }

    /**
     * A caption chosen right is then asked as its words to put in order; that question takes a word
     * back into the bank, where it can be tapped again, and a right answer.
     */
    @Test
    public void theWordOrderQuestionTakesARightAnswer() throws Exception {
        AppFixture.logInAndSync(server, BEN, "ben-pass-2");
        // The third true answers the word order question that follows the caption chosen right,
        // taking the order helper's path that empties the line once.
        SessionProgress progress = play(learnOnTheVideo(), true, true, true);
        assertEquals(3, progress.getCorrect());
    }

    /** A caption put in order right is then asked word by word from tiles; that question takes a right answer. */
    @Test
    public void theCaptionTileQuestionTakesARightAnswer() throws Exception {
        AppFixture.logInAndSync(server, BEN, "ben-pass-2");
        // A fourth true goes to the tile question that follows the caption put in order.
        SessionProgress progress = play(learnOnTheVideo(), true, true, true, true);
        assertEquals(4, progress.getCorrect());
    }
}
