/*
 * Handles clicks for four kinds of row, chosen by the type code: a course card's play button,
 * which records the card and reports and opens it through the course presenter; a cheat entry,
 * opened at its adapter position; a recent-content item, which gets a remove popup under its play
 * icon; and any other code, which forwards a fixed drawer child to the drawer listener. Target and
 * data are untyped and cast on click, so each must match the type code.
 */
package app.browse.view;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import app.browse2.PopupDismissClickListener;
import app.browse2.RecentContentAdapter;
import app.content2.ContentItem;
import app.drawer.DrawerAdapter;
import app.drawer.DrawerChildItem;
import app.drawer.DrawerParentItem;
import app.drawer.ItemClickListener;
import app.mapping.SwitchedFunctionAdapter;
import app.study.StudyCard;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatItem;

import androidx.recyclerview.widget.RecyclerView;
import com.galvenor.fluentu.R;

public final class MultiTypeClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;

    public MultiTypeClickListener(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CourseAdapter.CoursePresenter onItemMediaPlayClick = (CourseAdapter.CoursePresenter) this.target;
                StudyCard studyCard = (StudyCard) this.data;
                onItemMediaPlayClick.clearPendingAnimations();
                InbetweenCourseActivity inbetweenCourseActivity = (InbetweenCourseActivity) view.getContext();
                inbetweenCourseActivity.getClass();
                Timber.d("onItemMediaPlayClick : %s", studyCard.title);
                // Marks both tooltip codes watched only for unlocked cards, and only when the
                // debug flag is set or the retry count is exactly 1.
                if ((FluentUApplication.debugFlag || FluentUApplication.retryCount == 1) && !studyCard.locked) {
                    inbetweenCourseActivity.tooltipManager.setWatchedState("PCWBTN");
                    inbetweenCourseActivity.tooltipManager.setWatchedState("PWBTN");
                }
                inbetweenCourseActivity.currentItem = studyCard;
                CourseDownloadTask courseDownloadTask = (CourseDownloadTask) inbetweenCourseActivity.presenter;
                courseDownloadTask.getClass();
                // Level 1 stops here with the no-connection view, before the card is saved offline
                // or reported.
                if (studyCard.getLevel().intValue() == 1) {
                    courseDownloadTask.view.showNoConnection();
                    return;
                }
                courseDownloadTask.saveOfflineConnection(studyCard);
                // Exact, case-sensitive matches; a card of any other type is saved offline but
                // neither reported nor opened.
                boolean isAudio = studyCard.type.equals("Audio");
                boolean isVideo = studyCard.type.equals("Video");
                if (isVideo || isAudio) {
                    courseDownloadTask.sendItemToServer(studyCard, isVideo ? "Watched" : "Listened");
                    long contentId = studyCard.id;
                    // Runs on the io scheduler, so the id mapping and progress step happen off the
                    // calling thread; this method does not wait for them before navigating.
                    Observable.just(contentId).subscribeOn(Schedulers.io()).map(new AudioTrackHolder(courseDownloadTask, contentId)).doOnNext(new ProgressConsumer(courseDownloadTask, 1)).subscribe(new com.google.cloud.speech.v1.stub.NoOpConsumer(7), new SwitchedFunctionAdapter(4));
                    courseDownloadTask.pendingNavigation = true;
                    if (isVideo) {
                        courseDownloadTask.view.openContent(studyCard.id);
                        return;
                    } else {
                        // Audio cards open with the presenter's synced ids alongside the card id
                        // instead of the content screen used for video.
                        courseDownloadTask.view.showSelectedItems(studyCard.id, courseDownloadTask.getSyncedIds());
                        return;
                    }
                }
                return;
            case 1:
                // The cheat list's row holder (private to CheatModeItemsAdapter); its adapter's
                // listener is the activity that hosts the list.
                RecyclerView.ViewHolder definitionHolder = (RecyclerView.ViewHolder) this.target;
                CheatItem cheatEntry = (CheatItem) this.data;
                // Read at click time; it is RecyclerView.NO_POSITION (-1) if the holder is no
                // longer bound.
                int adapterPosition = definitionHolder.getAdapterPosition();
                ((CheatModeActivity) definitionHolder.itemView.getContext()).openDetail(cheatEntry, adapterPosition);
                return;
            case 2:
                RecentContentAdapter.ContentViewHolder contentViewHolder = (RecentContentAdapter.ContentViewHolder) this.target;
                ContentItem contentItem = (ContentItem) this.data;
                // static read kept so the holder class is initialised
                int viewType = RecentContentAdapter.ContentViewHolder.defaultValue;
                View popupView = LayoutInflater.from(contentViewHolder.itemView.getContext()).inflate(R.layout.view_popup_remove_item, null);
                Button button = (Button) popupView.findViewById(R.id.button);
                button.setText(button.getContext().getString(R.string.remove_item, contentItem.title));
                PopupWindow popupWindow = new PopupWindow(popupView, -2, -2);
                // Outside-touchable together with a background drawable lets touches outside
                // dismiss the popup; not focusable, so it does not take focus from the list.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setFocusable(false);
                popupWindow.showAsDropDown(contentViewHolder.playIcon, 0, 0, 8388611);
                // Attached after showing; the listener gets the holder, the window and the item so
                // it can act on all three when the button is pressed.
                button.setOnClickListener(new PopupDismissClickListener(contentViewHolder, popupWindow, contentItem));
                return;
            default:
                ItemClickListener item_click_listener = (ItemClickListener) this.target;
                DrawerParentItem drawerParentItem = (DrawerParentItem) this.data;
                int i = DrawerAdapter.ExpandableViewHolder.ITEM_TYPE;
                Intrinsics.checkNotNullParameter(item_click_listener, "$itemClickListener");
                Intrinsics.checkNotNullParameter(drawerParentItem, "$drawerParentItem");
                // Always forwards the fourth child (index 3) whichever row was clicked, so the
                // parent must hold at least four sub-items.
                DrawerChildItem childItem = drawerParentItem.subItems.get(3);
                item_click_listener.onSubItemSelected(childItem);
                return;
        }
    }
}
