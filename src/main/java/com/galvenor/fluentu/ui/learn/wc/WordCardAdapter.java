/*
 * Pages word-card examples in a ViewPager, creating one WordCardView per page on top of the paging
 * behaviour it inherits from WordQuestionAdapter. It keeps a top margin and a visibility flag that
 * each new page receives. onMarginChanged and updateVisibility store new values and also push them
 * into pages that already exist, because instantiateItem applies them only when a page is created.
 * Closed-caption examples that are CCViewModel get an image URL built from their content id, and
 * all other examples use the adapter's shared image path.
 */
package com.galvenor.fluentu.ui.learn.wc;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.LearnWordExampleItem;
import com.galvenor.fluentu.ui.custom.learn_mode.WordCardView;
import com.galvenor.fluentu.ui.learn.wq1.WordQuestionAdapter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class WordCardAdapter extends WordQuestionAdapter {

    private int topMargin;
    private boolean visible;
    private ImageUrlBuilder imageUrlBuilder;

    public WordCardAdapter(Context context, List<ExampleViewModel> wordQuestionViews, String imagePath, LearnWordExampleItem.WordActionListener wordActionListener, boolean isPinyin, int topMargin, ImageUrlBuilder imageUrlBuilder, String userLanguage, String[] hidenSubtitles) {
        super(context, wordQuestionViews, imagePath, wordActionListener, isPinyin, userLanguage, Arrays.asList(hidenSubtitles));
        this.topMargin = topMargin;
        this.imageUrlBuilder = imageUrlBuilder;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    /**
     * The stored margin covers pages created later, while the loop below updates the pages the
     * pager already holds.
     */
    public void onMarginChanged(ViewPager viewPager, int topMargin) {
        this.topMargin = topMargin;
        notifyDataSetChanged();
        // When exampleViewModels is null the adapter has no data, so the loop over existing pages
        // is skipped.
        if (exampleViewModels != null){

            for (int i = 0; i < viewPager.getChildCount(); i++) {
                WordCardView childAt = (WordCardView) viewPager.getChildAt(i);
                if (childAt != null){
                    childAt.updateMargin(topMargin);
                }
            }
        }
    }

    public void updateVisibility(ViewPager viewPager, boolean visible) {
        this.visible = visible;
        if (exampleViewModels != null){
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                WordCardView childAt = (WordCardView) viewPager.getChildAt(i);
                if (childAt != null){
                    childAt.updateVisibilityPart(visible);
                }
            }
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Timber.i("instantiateItem: ");
        WordCardView wqView;
        wqView = new WordCardView(context);
        ExampleViewModel item = getItem(position);
        // Only a CC example that is also a CCViewModel gets a URL built from its content id with
        // the "content" type. A CC example of any other class, and every non-CC example, falls
        // back to urlImage.
        if (item.isCcExample()){
            if (item instanceof CCViewModel){
                long contentId = ((CCViewModel) item).getContentId();
                String ccImageUrl = imageUrlBuilder.getAndroidImageUrl(contentId, "content");
                wqView.init(getItem(position), ccImageUrl, false, userLang);
            } else {
                wqView.init(getItem(position), urlImage, false, userLang);
            }

        } else {
            wqView.init(getItem(position), urlImage, false, userLang);
        }
        wqView.setWordActionListener(this);
        wqView.setTag(position);
        // Margin and visibility come from the stored fields, so a page created after
        // onMarginChanged or updateVisibility matches the pages those methods updated in place.
        wqView.updateMargin(topMargin);
        wqView.updateVisibilityPart(visible);
        container.addView(wqView);
        return wqView;
    }
}
