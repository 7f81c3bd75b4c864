/*
 * Kind-coded Runnable in the same style as DeferredAction: run casts the target by kind and
 * performs one deferred UI step. The steps are: showing the course-complete icon and message,
 * growing a word card's top margin, scrolling a fill fragment by its last child's height, or
 * building and showing a toolbar tooltip. Kind 4, and any code outside 0 to 4, throws
 * UnsupportedOperationException.
 */
package app.course.progress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.databinding.HeaderBinding;
import androidx.core.content.ContextCompat;
import app.game.LearnModeFillFragment;
import logging.AppLogger;
import app.menu.ContentFragment;
import app.menu.TooltipCallback;
import com.mimedor.tooltip.TooltipDemo;
import app.learn.wordcard.WordCardFragment;

import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;
import com.galvenor.fluentu.R;

/**
 * Runs one of several deferred tasks on its target, chosen by kind.
 */
public final class DeferredTask implements Runnable {
    
    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Case 0 is empty and sits last, so it falls through to the course-complete code after the
        // switch.
        switch (this.kind) {
            default: {
                throw new UnsupportedOperationException("Instabug APM network-log cleanup: library-internal, not used here");
            }
            case 4: {
                throw new UnsupportedOperationException("DashMediaSource manifest processing: library-internal, not used here");
            }
            case 3: {
                ContentFragment contentFragment = (ContentFragment)this.target;
                // Returns quietly when there is no user session or no activity, because the
                // builder and the tooltip text below need both.
                if (contentFragment.userSession == null) return;
                if (contentFragment.getActivity() == null) return;
                View anchor = contentFragment.toolbar;
                TooltipDemo.Builder builder = new TooltipDemo.Builder(contentFragment.getActivity());
                builder.anchorView(anchor);
                builder.arrowDrawable(R.drawable.balloon_background);
                builder.buttonId(R.id.balloonView);
                builder.contentView(R.layout.tooltip_content, R.id.tooltipText);
                builder.attachDirection(1);
                builder.arrowAlignment(1);
                builder.attachAlignment(3);
                builder.arrowRotation(180);
                builder.arrowMargin((int)contentFragment.getContext().getResources().getDimension(R.dimen.tip_offset_y));
                builder.text(contentFragment.userSession.textForTooltip("BEC", contentFragment.getActivity()));
                builder.callback(new TooltipCallback(contentFragment));
                // The tooltip is stored on the fragment before the activity checks, so the
                // fragment holds it even when it is never shown.
                contentFragment.tooltip = builder.build();
                AppLogger.log("Drawer showAsDropDown ");
                // The activity is checked again just before display, so an activity that is gone
                // or finishing never gets the tooltip.
                if (contentFragment.getActivity() == null) return;
                if (contentFragment.getActivity().isFinishing()) return;
                contentFragment.tooltip.showAsDropDown(0L);
                return;
            }
            case 2: {
                LearnModeFillFragment fillFragment = (LearnModeFillFragment)this.target;
                ViewGroup container = fillFragment.binding.scrollView;
                // Needs scrollView to have at least one child, since getChildAt(-1) returns null
                // on an empty group. For example, a last child 300 px tall makes the view scroll
                // down smoothly by 300 px.
                View lastChild = container.getChildAt(container.getChildCount() - 1);
                fillFragment.binding.scrollView.smoothScrollBy(0, lastChild.getHeight());
                return;
            }
            case 1: {
                WordCardFragment wordCardFragment = (WordCardFragment)this.target;
                int topMargin = wordCardFragment.topMargin;
                // Adds extraInfoView's height to the topMargin already stored, so repeated runs
                // keep adding it. For example, 120 + 80 gives 200, then 280 on the next run.
                wordCardFragment.topMargin = wordCardFragment.binding.extraInfoView.getHeight() + topMargin;
                // The adapter is given only the header height here, not the updated topMargin.
                wordCardFragment.exampleAdapter.updateItemHeight(wordCardFragment.binding.examplePager, wordCardFragment.binding.headerLayout.getHeight());
                return;
            }
            case 0: 
        }
        // Kind 0 path: shows the course-complete icon and calls showCompleteMessage(true).
        ContentCompleteActivity contentCompleteActivity = (ContentCompleteActivity)this.target;
        ImageView image = contentCompleteActivity.binding.statusIcon;
        image.setImageDrawable(ContextCompat.getDrawable(contentCompleteActivity, R.drawable.ic_complete_course));
        contentCompleteActivity.showCompleteMessage(true);
    }
}
