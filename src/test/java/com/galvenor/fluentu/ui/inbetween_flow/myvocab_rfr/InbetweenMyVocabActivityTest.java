/*
 * Drives the vocab flow against a BackendServer. A deck quiz adds a learned word and a video
 * caption's lookup adds another. The vocab screen then counts two and plays a quiz on them,
 * through its summary to the daily goal. watchTheVideo and addFromTheLookup are public helpers
 * that chain screens through LearnModeActivityTest.open, which waits for the next started
 * activity, and settle, which lets background work post. Order matters: addFromTheLookup needs the
 * player that watchTheVideo returns, with its caption words already shown.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import static org.junit.Assert.assertEquals;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.open;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.play;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.settle;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivityTest;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabActivity;
import com.galvenor.fluentu.ui.wordlookup.add_word.view.AddWordDialogFragment;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.SessionProgress;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.StandInYouTubePlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * My vocab: a word ben learns in a deck's quiz goes into his vocab, and he adds a word of a
 * video's caption from its lookup; my vocab counts both, and "learn" plays a quiz on the new one
 * that ends in the vocab summary and the daily goal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InbetweenMyVocabActivityTest {

    private BackendServer server;

    @After
    public void stopTheBackend() {
        server.stop();
    }

    /** Ben's synced video 2001 plays from its page's "watch"; returns the player. */
    public static PlayerBaseActivity watchTheVideo() throws InterruptedException {
        // Content 2001 is built through ContentDetailActivity.Builder, and settle lets its details
        // load before Watch is clicked.
        ContentDetailActivity content = Robolectric.buildActivity(ContentDetailActivity.class,
                new ContentDetailActivity.Builder(2001L, "Video", null, false, null, null, false, false, 0L)
                        .build(RuntimeEnvironment.getApplication())).setup().get();
        settle();
        // The video "cafe01" is given a length of 4 seconds before Watch is clicked, so the player
        // has that length when it starts.
        StandInYouTubePlayer.setVideoDuration("cafe01", 4f);
        content.binding.llWatchOrListen.performClick();
        PlayerBaseActivity player = open(PlayerBaseActivity.class).get();
        // One second of main looper time is run so playback can reach the first caption.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The first caption (shown until 2.5 s) comes once its words are read on an io thread,
        // which a busy machine may not have done in that second.
        for (int i = 0; i < 20 && player.binding.captionView.llDefinitionsContainer.getChildCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // If all 20 rounds pass with no caption words, the player is still returned, and
        // addFromTheLookup would fail at getChildAt.
        return player;
    }

    /**
     * The caption's word at this place opens its lookup, whose "add to" dialog's row at this place
     * is tapped (1: my vocab, 2: already known).
     */
    public static void addFromTheLookup(PlayerBaseActivity player, int word, int row) throws InterruptedException {
        // Word positions count the caption's word views from 0, so 1 is the second word.
        player.binding.captionView.llDefinitionsContainer.getChildAt(word).performClick();
        LearnModeWordLookupActivity lookup = open(LearnModeWordLookupActivity.class).get();
        settle();
        lookup.findViewById(R.id.tvAddTo).performClick();
        settle();
        // The dialog is found by the tag "simple dialog", and its list is looked up through the
        // Dialog's window.
        AddWordDialogFragment addTo = (AddWordDialogFragment) lookup.getSupportFragmentManager().findFragmentByTag("simple dialog");
        RecyclerView places = addTo.getDialog().findViewById(R.id.rvAddTo);
        places.scrollToPosition(row);
        // measure(0, 0) passes unspecified measure specs. The 1080 by 1920 layout then binds the
        // row at this position, so findViewHolderForAdapterPosition finds its holder.
        places.measure(0, 0);
        places.layout(0, 0, 1080, 1920);
        places.findViewHolderForAdapterPosition(row).itemView.performClick();
        settle();
    }

    @Test
    public void wordsLearnedOrAddedFromALookupAreCountedAndLearnPlaysAQuizOnThem() throws Exception {
        server = LearnModeActivityTest.startTheBackendForBen();
        InbetweenFlashcardActivity deck = InbetweenFlashcardActivityTest.openTheDeck(server);
        FluentUApplication app = (FluentUApplication) RuntimeEnvironment.getApplication();
        deck.binding.llLearn.performClick();
        // Only one answer is given, and it is right. It puts the deck's word into the vocab, and
        // any later questions are passed with next.
        play(open(LearnModeActivity.class), true);
        // "voudrais" in "Je voudrais un café." opens its lookup, whose "add to" adds it to my vocab.
        addFromTheLookup(watchTheVideo(), 1, 1);

        InbetweenMyVocabActivity vocab = Robolectric.buildActivity(InbetweenMyVocabActivity.class,
                InbetweenMyVocabActivity.createIntent(app)).setup().get();
        settle();
        // Two: the word learned in the deck's quiz and the word added from the lookup.
        assertEquals("2", vocab.binding.tvItemsCount.getText().toString());
        vocab.binding.llLearn.performClick();
        SessionProgress progress = play(open(LearnModeActivity.class), true);
        // One right answer, since play was given a single true.
        assertEquals(1, progress.getCorrect());
        EndOfSessionMyVocabActivity summary = open(EndOfSessionMyVocabActivity.class).get();
        settle();
        summary.binding.tbNext.performClick();
        DailyGoalActivity dailyGoal = open(DailyGoalActivity.class).get();
        settle();
        // The daily goal shows 20 points per right answer, the same rate as the bubble play
        // checks. One right answer reads "+20".
        assertEquals("+" + 20 * progress.getCorrect(), dailyGoal.binding.tvResult.getText().toString());
    }
}
