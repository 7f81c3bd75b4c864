/*
 * Routes a click on a RecyclerView row to one of four actions picked by the type code given at
 * construction: 0 hands a course card to the hosting course activity, 1 opens a cheat entry's
 * detail at the row's position, 2 opens a vocabulary section through the holder's click listener,
 * and any other code passes a content item and the holder's views to the recent-content adapter's
 * action listener. The holder and data are stored untyped and cast only on click, so they must
 * match the type code or the cast throws ClassCastException.
 */
package app.browse.view;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.browse2.RecentContentAdapter;
import app.content2.ContentItem;
import app.menu.VocabCaptionViewHolder;
import app.study.StudyCard;
import display.ListItem;

import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatItem;

public final class CaptionItemClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 takes the default branch.
     */
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final Object data;

    public CaptionItemClickHandler(RecyclerView.ViewHolder holder, Object data, int type) {
        this.type = type;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CourseAdapter.CoursePresenter onCourseBtnClick = (CourseAdapter.CoursePresenter) this.holder;
                StudyCard item = (StudyCard) this.data;
                // Cleared first so the row's queued animations are dropped before the activity
                // acts on the card.
                onCourseBtnClick.clearPendingAnimations();
                ((InbetweenCourseActivity) view.getContext()).handleItemClick(item, true);
                return;
            case 1:
                // The cheat list's word holder (private to CheatModeItemsAdapter); its adapter's
                // listener is the activity that hosts the list.
                RecyclerView.ViewHolder wordHolder = this.holder;
                CheatItem cheatEntry = (CheatItem) this.data;
                // Read at click time rather than bind time, so it reflects moves since binding; it
                // is RecyclerView.NO_POSITION if the holder is no longer bound.
                int adapterPosition = wordHolder.getAdapterPosition();
                ((CheatModeActivity) wordHolder.itemView.getContext()).openDetail(cheatEntry, adapterPosition);
                return;
            case 2:
                VocabCaptionViewHolder vocabCaptionViewHolder = (VocabCaptionViewHolder) this.holder;
                ListItem listItem = (ListItem) this.data;
                int i = VocabCaptionViewHolder.Companion.getViewType();
                Intrinsics.checkNotNullParameter(vocabCaptionViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(listItem, "$model");
                vocabCaptionViewHolder.getClickListener().openSection(vocabCaptionViewHolder.getNameText(), vocabCaptionViewHolder.getPremiumIcon(), listItem.status);
                return;
            default:
                RecentContentAdapter.ContentViewHolder contentViewHolder = (RecentContentAdapter.ContentViewHolder) this.holder;
                Object obj = this.data;
                ((RecentContentAdapter) contentViewHolder.getBindingAdapter()).actionListener.bindCard((ContentItem) obj, contentViewHolder.imageView, contentViewHolder.titleView, contentViewHolder.lockIcon, contentViewHolder.statusIcon, contentViewHolder.lockIcon);
                return;
        }
    }
}
