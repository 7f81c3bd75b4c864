/*
 * Pager adapter that builds one WordQuestionView for each ExampleViewModel and tags it with its
 * position, so the other methods can find live pages with findViewWithTag. The showTranslation and
 * decreaseImage flags are handed to each page when it is created, and onAnswerChecked also pushes
 * the translation to pages that already exist. The control methods take the ViewPager as a
 * parameter because the adapter keeps no reference to it. Word, speech and subtitle actions from
 * pages go through the adapter to a replaceable listener.
 */
package com.galvenor.fluentu.ui.learn.wq1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.LearnWordExampleItem;
import com.galvenor.fluentu.ui.custom.learn_mode.WordQuestionView;

import java.util.List;

import timber.log.Timber;

public class WordQuestionAdapter extends PagerAdapter implements LearnWordExampleItem.WordActionListener {
    protected List<ExampleViewModel> exampleViewModels;
    protected Context context;
    protected String userLang;
    /**
     * Passed unchanged to every page's init.
     */
    protected final String urlImage;
    /**
     * Set only by onAnswerChecked, and nothing here clears it, so once an answer is checked every
     * later page shows its translation.
     */
    private boolean showTranslation;
    private AdapterListener listener;
    /**
     * Read when a page is created, so changing it affects only pages built afterward.
     */
    private boolean decreaseImage;
    private LearnWordExampleItem.WordActionListener wordQuestionListener;
    private List<String> hidenSubtitle;
    private final boolean isPinyin;

    public interface AdapterListener {
        /**
         * Called after each page has been added to the container.
         */
        void onInitPage(int position);
    }

    public void cancelPlayCurrent(ViewPager viewPager, int item) {
        // Positions past the list end are ignored, and only pages that currently exist can be
        // found by tag.
        if (exampleViewModels != null && (item < exampleViewModels.size())) {
            LearnWordExampleItem wordQuestionView = (LearnWordExampleItem) viewPager.findViewWithTag(item);
            if (wordQuestionView != null) {
                wordQuestionView.cancelVideoPlay();
            }
        }
    }

    public void setDecreaseImage(boolean decreaseImage) {
        this.decreaseImage = decreaseImage;
    }

    public boolean isDecreaseImage() {
        return decreaseImage;
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    public List<ExampleViewModel> getExampleViewModels() {
        return exampleViewModels;
    }

    public void setExampleViewModels(List<ExampleViewModel> exampleViewModels) {
        this.exampleViewModels = exampleViewModels;
    }

    public void onPause(ViewPager viewPager) {
        if (exampleViewModels != null) {
            // Loops over model indexes because page tags equal positions; pages not currently
            // created are not found and are skipped.
            for (int i = 0; i < exampleViewModels.size(); i++) {
                LearnWordExampleItem exampleItem = (LearnWordExampleItem) viewPager.findViewWithTag(i);
                if (exampleItem != null) {
                    exampleItem.onPause();
                }
            }
        }
    }

    public void onAnswerChecked(ViewPager viewPager) {
        // The flag is set first so pages created later also show the translation, while the loop
        // updates the children that already exist.
        showTranslation = true;
        if (exampleViewModels != null) {
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                WordQuestionView wordQuestionView = (WordQuestionView) viewPager.getChildAt(i);
                if (wordQuestionView != null) {
                    wordQuestionView.showTranslation();
                }
            }
        }
    }

    public void setWordQuestionListener(LearnWordExampleItem.WordActionListener wordQuestionListener) {
        this.wordQuestionListener = wordQuestionListener;
    }

    public WordQuestionAdapter(Context context, List<ExampleViewModel> wordQuestionViews,
                               String urlImage, LearnWordExampleItem.WordActionListener wordQuestionListener,
                               boolean isPinyin, String userLang,
                               List<String> hidenSubtitle) {
        this.context = context;
        this.urlImage = urlImage;
        this.wordQuestionListener = wordQuestionListener;
        this.isPinyin = isPinyin;
        this.userLang = userLang;
        this.hidenSubtitle = hidenSubtitle;
        // Logging the size requires a non-null list.
        Timber.d("WordQuestionAdapter: exampleViewModels %s", wordQuestionViews.size());
        this.exampleViewModels = wordQuestionViews;
    }

    protected ExampleViewModel getItem(int position) {
        return exampleViewModels.get(position);
    }

    @Override
    public int getCount() {
        return exampleViewModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Timber.d("destroyItem: %s",position);
        // If the translation has been revealed, the page shows it before being destroyed.
        View v = container.findViewWithTag(position);
        if (v != null && v instanceof WordQuestionView){
            WordQuestionView wordQuestionView = (WordQuestionView) v;
            if (showTranslation) {
                wordQuestionView.showTranslation();
            }
            wordQuestionView.destroy();
        }
        container.removeView((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Timber.d("instantiateItem: %s", position);
        WordQuestionView wordQuestionView = new WordQuestionView(container.getContext());
        wordQuestionView.setObreFen(isPinyin);
        // With an empty list the page is created without data.
        if (exampleViewModels.size() > 0){
            long definitionId = exampleViewModels.get(position).getDefinitionId();
            wordQuestionView.init(exampleViewModels.get(position), definitionId, urlImage, showTranslation, userLang,
                    hidenSubtitle, decreaseImage);
        }
        wordQuestionView.setTag(position);
        // The adapter listens to every page and relays to wordQuestionListener, so swapping that
        // listener takes effect without recreating pages.
        wordQuestionView.setWordActionListener(this);
        container.addView( wordQuestionView );
        if (listener != null){
            listener.onInitPage(position);
        }
        return wordQuestionView;
    }

    public void speechCurrent(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        LearnWordExampleItem view = (LearnWordExampleItem) viewPager.findViewWithTag(viewPager.getCurrentItem());
        if (view != null) {
            // Posting defers playback until the view's message queue runs, after pending layout
            // work.
            view.post(() -> view.speechOrVideo(false));
        }

    }

    public void speechExample(ViewPager viewPager, int item) {
        if (viewPager == null) {
            return;
        }
        LearnWordExampleItem view = (LearnWordExampleItem) viewPager.findViewWithTag(item);
        if (view != null) {
            view.post(() -> view.speech(false));
        }
    }

    @Override
    public void onSpeechWord(String audio,String text, int textView, boolean slow) {
        // Events are dropped while no listener is set.
        if (wordQuestionListener != null) {
            wordQuestionListener.onSpeechWord(audio, text, textView, slow);
        }
    }

    @Override
    public void onWordClicked(WordViewModel wordViewModel) {
        if (wordQuestionListener != null) {
            wordQuestionListener.onWordClicked(wordViewModel);
        }
    }

    @Override
    public void onComprehensibleClick(CCViewModel ccViewModel) {
        if (wordQuestionListener != null) {
            wordQuestionListener.onComprehensibleClick(ccViewModel);
        }
    }

}
