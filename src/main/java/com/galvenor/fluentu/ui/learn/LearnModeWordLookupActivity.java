/*
 * Shows a stack of word-lookup fragments in flContainer. The static builders turn the caller's
 * values into intent extras keyed by WordLookUpFragment's constants, and onCreate copies those
 * extras into the first fragment's arguments. openNextWord pushes further lookups built from the
 * same extras plus the tapped word. Every lookup, the first included, goes on the back stack, and
 * a listener registered in onCreate and removed in onDestroy closes the screen once the count
 * falls to zero. isCurrentScreen compares a lookup's step with that count, so only the top lookup
 * counts as current.
 */
package com.galvenor.fluentu.ui.learn;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.ActivityWordlookupContainerBinding;
import com.galvenor.fluentu.ui.BaseActivity;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.wordlookup.FragmentCallback;
import com.galvenor.fluentu.ui.wordlookup.WordLookUpFragment;

/**
 * Word lookup screen: hosts WordLookUpFragment, which shows one definition with its examples and
 * the add-to-vocab and flashcard actions. The intent extras are the fragment's arguments, under
 * the fragment's own keys. The fragment brings its own toolbar.
 * <p>
 * When the last lookup leaves the back stack the screen closes; opened from learn mode it gives
 * no result, otherwise RESULT_OK so the caller can refresh what the lookup may have changed.
 * A word tapped in an example opens its own lookup above the current one (openNextWord).
 */
public class LearnModeWordLookupActivity extends BaseActivity implements FragmentCallback {

    public static int state = 0;

    /**
     * Passed as the source by createLearnModeIntent.
     */
    public static final String SOURCE_LEARN_MODE = "quiz";

    public ActivityWordlookupContainerBinding binding;

    /**
     * Runs after every back-stack change, but only a count of zero closes the screen, which
     * happens when back pops the first lookup; pushes from openNextWord only raise the count.
     */
    private final FragmentManager.OnBackStackChangedListener backStackListener = () -> {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            closeLookup();
        }
    };

    /**
     * Full form used by the players, the quiz items and search.
     *
     * @param fromLearn       opened from a learn mode question; the fragment then keeps its own
     *                        toolbar handling and this screen gives no result
     * @param lockPremium     premium actions are locked
     * @param source          the screen the lookup was opened from (for analytics)
     * @param addToVocab      the word is added to the user's vocab on opening
     * Caption and example texts come in the learned language first, then in the user's locale.
     */
    public static Intent buildIntent(Context context, String title, long definitionId, boolean fromLearn,
                                     boolean lockPremium, boolean isChineseOrJapanese, long contentId,
                                     String source, String captionLearn, String captionLocale,
                                     String exampleLearn, String exampleLocale, boolean addToVocab) {
        // Null strings are left out rather than stored, so the fragment sees them as absent; the
        // ids, flags and source are always written, the source even when it is null.
        Intent intent = new Intent(context, LearnModeWordLookupActivity.class);
        intent.putExtra(WordLookUpFragment.CONTENT_ID_BUNDLE_KEY, contentId);
        intent.putExtra(WordLookUpFragment.OPENED_FROM_SCREEN, source);
        intent.putExtra(WordLookUpFragment.DEFINITION_ID_BUNDLE_KEY, definitionId);
        if (title != null) {
            intent.putExtra(WordLookUpFragment.TITLE_BUNDLE_KEY, title);
        }
        intent.putExtra(WordLookUpFragment.FROM_LEARN_MODE, fromLearn);
        intent.putExtra(WordLookUpFragment.IS_CHINESE_OR_JAPANESE, isChineseOrJapanese);
        intent.putExtra(WordLookUpFragment.LOCK_PREMIUM_FEATURE, lockPremium);
        if (captionLocale != null) {
            intent.putExtra(WordLookUpFragment.CAPTION_IN_NATIVE_LANG, captionLocale);
        }
        if (captionLearn != null) {
            intent.putExtra(WordLookUpFragment.CAPTION_LEARN, captionLearn);
        }
        if (exampleLocale != null) {
            intent.putExtra(WordLookUpFragment.EXAMPLE_IN_NATIVE_LANG, exampleLocale);
        }
        if (exampleLearn != null) {
            intent.putExtra(WordLookUpFragment.EXAMPLE_LEARN, exampleLearn);
        }
        intent.putExtra(WordLookUpFragment.ADD_TO_MY_VOCAB, addToVocab);
        return intent;
    }

    /**
     * From the players and search: (context, content title, definition, lock premium, CJK,
     * content, source, caption and example texts, add to vocab).
     */
    public static Intent buildIntent(Context context, String title, long definitionId, boolean lockPremium,
                                     boolean isChineseOrJapanese, long contentId, String source,
                                     String captionLearn, String captionLocale, String exampleLearn,
                                     String exampleLocale, boolean addToVocab) {
        // Delegates with fromLearn false, so a lookup opened this way always closes with
        // RESULT_OK.
        return buildIntent(context, title, definitionId, false, lockPremium, isChineseOrJapanese, contentId,
                source, captionLearn, captionLocale, exampleLearn, exampleLocale, addToVocab);
    }

    /**
     * From the learn mode questions: (context, from learn, definition, lock premium, CJK, content,
     * source, caption and example texts).
     */
    public static Intent buildIntent(Context context, boolean fromLearn, long definitionId, boolean lockPremium,
                                     boolean isChineseOrJapanese, long contentId, String source,
                                     String captionLearn, String captionLocale, String exampleLearn,
                                     String exampleLocale) {
        // No title and no add-to-vocab; fromLearn is passed through, so false gives a lookup that
        // closes with RESULT_OK.
        return buildIntent(context, null, definitionId, fromLearn, lockPremium, isChineseOrJapanese, contentId,
                source, captionLearn, captionLocale, exampleLearn, exampleLocale, false);
    }

    /**
     * From the in-between screens: (context, definition, show lookup actions, CJK, content).
     * Editable lookups (own vocab sets) keep the premium actions open.
     */
    public static Intent createIntent(Context context, long definitionId, boolean editable,
                                      boolean isChineseOrJapanese, long contentId) {
        // lockPremium is the inverse of editable: an editable lookup passes false, and a read-only
        // one passes true.
        return buildIntent(context, null, definitionId, false, !editable, isChineseOrJapanese, contentId,
                "inbetween", null, null, null, null, false);
    }

    /**
     * A lookup that behaves as one opened from learn mode (no result, learn-mode toolbar).
     */
    public static Intent createLearnModeIntent(Context context, long definitionId, boolean fromLearn,
                                               boolean isChineseOrJapanese, long contentId) {
        // Premium actions stay open; the caller's fromLearn, not the learn-mode source, decides
        // the result and the toolbar handling.
        return buildIntent(context, null, definitionId, fromLearn, false, isChineseOrJapanese, contentId,
                SOURCE_LEARN_MODE, null, null, null, null, false);
    }

    /**
     * A lookup titled with the content (or search) it was opened from.
     */
    public static Intent createLookupIntent(Context context, String title, long definitionId,
                                            boolean isChineseOrJapanese, long contentId) {
        // The source is "lookup" and nothing is locked; fromLearn is false, so the screen closes
        // with RESULT_OK.
        return buildIntent(context, title, definitionId, false, false, isChineseOrJapanese, contentId,
                "lookup", null, null, null, null, false);
    }

    public static Intent newIntent(Context context, String title, long definitionId,
                                   boolean isChineseOrJapanese, long contentId) {
        return createLookupIntent(context, title, definitionId, isChineseOrJapanese, contentId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment installs its own toolbar as the action bar, so the theme must not have one.
        UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        // Only the system's night mode being on picks the dark theme; any other mode, auto
        // included, gets the light one. The theme is set before the layout is inflated below, so
        // the views take it.
        if (uiModeManager != null && uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
            setTheme(R.style.DarkAppTheme_NoActionBar);
        } else {
            setTheme(R.style.AppTheme_NoActionBar);
        }
        binding = ActivityWordlookupContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only on a fresh start; after recreation the fragment manager restores the whole stack of
        // lookups, so adding the first one again would duplicate it.
        if (savedInstanceState == null) {
            WordLookUpFragment fragment = new WordLookUpFragment();
            // The extras are copied into a new Bundle, so the fragment's arguments and the intent
            // do not share one Bundle; with no extras the fragment gets an empty Bundle.
            Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            fragment.setArguments(arguments);
            // On the back stack so that back from the first lookup empties it and closes the
            // screen through the listener, like back from a nested lookup returns to the previous.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContainer, fragment)
                    .addToBackStack(null)
                    .commit();
        }
        // Registered after the initial commit, which runs asynchronously, so the listener still
        // sees that first push; its count of 1 does not close the screen.
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    /** The lookup at this step (1 for the first) is the one on top. */
    @Override
    public boolean isCurrentScreen(int position) {
        // openNextWord gives each pushed lookup count + 1, which equals the count once its
        // transaction is on the stack: with one lookup open the next one gets 2 and stays current
        // until another is pushed.
        return position == getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * A word of an example opens its lookup on top, titled with the word it was tapped under, with
     * the first lookup's content and flags and the example's texts.
     */
    @Override
    public void openNextWord(String wordInLocale, WordViewModel word, String s) {
        // Content id, source, title and the learn-mode and premium flags come from the intent, so
        // every nested lookup shares the first one's settings; the definition, the locale word and
        // the example texts come from the tapped word.
        Intent intent = getIntent();
        WordLookUpFragment fragment = WordLookUpFragment.newInstance(
                intent.getStringExtra(WordLookUpFragment.OPENED_FROM_SCREEN),
                intent.getLongExtra(WordLookUpFragment.CONTENT_ID_BUNDLE_KEY, 0), word.getDefinitionId(),
                intent.getStringExtra(WordLookUpFragment.TITLE_BUNDLE_KEY),
                intent.getBooleanExtra(WordLookUpFragment.FROM_LEARN_MODE, false),
                intent.getBooleanExtra(WordLookUpFragment.LOCK_PREMIUM_FEATURE, false), wordInLocale,
                intent.getBooleanExtra(WordLookUpFragment.IS_CHINESE_OR_JAPANESE, false),
                getSupportFragmentManager().getBackStackEntryCount() + 1,
                word.captionEng, word.captionNative, word.exampleEng, word.exampleNative);
        // Pushed onto the back stack, so back returns to the lookup the word was tapped in.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected void onDestroy() {
        // Removing the listener means no later back-stack change reaches closeLookup.
        getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        super.onDestroy();
    }

    private void closeLookup() {
        // A lookup opened from learn mode finishes with no result set, so its caller receives
        // RESULT_CANCELED; every other lookup returns RESULT_OK.
        if (!getIntent().getBooleanExtra(WordLookUpFragment.FROM_LEARN_MODE, false)) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
