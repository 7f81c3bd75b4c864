/*
 * Pager adapter that builds one CaptionExampleView for each example model. It binds the view with
 * an image URL, sets its divider height and the visibility of its word container, and adds it to
 * the pager. itemHeight and wordsVisible are read when a page is created. updateItemHeight changes
 * the height for pages built later and also writes it into each page already attached to the given
 * pager.
 */
package app.learn.wordcard;

import androidx.fragment.app.FragmentActivity;
import timber.log.Timber;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;


import app.learn.question.PagerController;
import app.learnmode2.CaptionExampleView;
import app.util.ImageUrlBuilder;

import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;

import java.util.List;

public final class ExamplePagerAdapter extends PagerController {

    /**
     * Divider height given to each page, in layout-parameter pixels.
     */
    public int itemHeight;
    /**
     * Read only when a page is created, so pages that already exist keep the container visibility
     * they were built with.
     */
    public boolean wordsVisible;
    public ImageUrlBuilder urlResolver;

    public ExamplePagerAdapter(FragmentActivity fm, List<ExampleViewModel> exampleList, String path, WordCardFragment owner, int itemHeight, ImageUrlBuilder urlResolver) {
        super(fm, exampleList, path, owner, true);

        this.itemHeight = itemHeight;
        this.urlResolver = urlResolver;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Timber.i("instantiateItem: ");
        CaptionExampleView itemView = new CaptionExampleView(context);


        // CC examples that are a CCViewModel get an image URL built from their content id with the
        // "content" type. Every other example uses the adapter's mediaUrl.
        if (exampleViewModels.get(position).isCcExample()) {
            if (exampleViewModels.get(position) instanceof CCViewModel) {
                long contentId = ((CCViewModel) exampleViewModels.get(position)).getContentId();
                String contentUrl = urlResolver.buildImageUrl(contentId, "content");
                itemView.bindModel(exampleViewModels.get(position), contentUrl);
            } else {
                itemView.bindModel(exampleViewModels.get(position), mediaUrl);

            }
        } else {
            itemView.bindModel(exampleViewModels.get(position), mediaUrl);
        }
        itemView.setWordActionListener(this);


        itemView.setTag(position);
        applyItemHeight(itemHeight, itemView);


        if (wordsVisible) {
            itemView.container.setVisibility(View.VISIBLE);
        } else {
            itemView.container.setVisibility(View.GONE);
        }

        container.addView(itemView);
        return itemView;
    }

    /**
     * Casts the divider's params to LinearLayout params, so the divider must sit inside a
     * LinearLayout.
     */
    private void applyItemHeight(int printedHeight, CaptionExampleView itemView) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) itemView.divider.getLayoutParams();
        lp.height = printedHeight;
        itemView.divider.setLayoutParams(lp);
    }


    public void updateItemHeight(LoopViewPager loopViewPager, int itemHeight) {
        this.itemHeight = itemHeight;
        notifyDataSetChanged();


        if (exampleViewModels != null) {
            // Pages that are already attached are updated directly, and each child of the pager is
            // cast to CaptionExampleView.
            for (int i = 0; i < loopViewPager.getChildCount(); i++) {
                CaptionExampleView itemView = (CaptionExampleView) loopViewPager.getChildAt(i);
                if (itemView != null) {
                    applyItemHeight(itemHeight, itemView);
                }
            }
        }
    }
}
