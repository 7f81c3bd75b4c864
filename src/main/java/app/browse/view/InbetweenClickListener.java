/*
 * Handles taps for three kinds of rows, choosing the action by the constructor's variant and
 * casting first and second to the matching types. Variant 0 opens a study item from the course
 * screen: it clears the row's pending animations, picks the target screen from the item type and
 * starts it in single-top mode. Variant 1 hands a course list row's model and views to its click
 * listener. Every other variant selects the second child of a drawer parent item.
 */
package app.browse.view;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;
import com.google.gson.Gson;

import app.course.list.CourseItem;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;
import app.drawer.DrawerChildItem;
import app.drawer.DrawerParentItem;
import app.drawer.ItemClickListener;
import app.study.StudyCard;

public final class InbetweenClickListener implements View.OnClickListener {

    public final int variant;
    public final Object first;
    public final Object second;

    public InbetweenClickListener(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    public final void onClick(View view) {
        Intent intent;
        int i = this.variant;
        Object obj = this.first;
        Object obj2 = this.second;
        switch (i) {
            case 0:
                CourseAdapter.CoursePresenter coursePresenter = (CourseAdapter.CoursePresenter) obj;
                StudyCard studyCard = (StudyCard) obj2;
                coursePresenter.clearPendingAnimations();
                TextView textView = coursePresenter.titleView;
                View badgeIcon = coursePresenter.badgeIcon;
                View typeIcon = coursePresenter.typeIcon;
                // The row's context must be the InbetweenCourseActivity itself, and that
                // activity's presenter must be a CourseDownloadTask, or the casts throw
                // ClassCastException.
                InbetweenCourseActivity inbetweenCourseActivity = (InbetweenCourseActivity) view.getContext();
                inbetweenCourseActivity.getString(R.string.transition_name_reveal_item);
                String titleTransitionName = inbetweenCourseActivity.getString(R.string.transition_name_reveal_item_text);
                Pair titlePair = new Pair<>(textView, titleTransitionName);
                if (badgeIcon.getVisibility() == 0) {
                    ActivityOptionsCompat.makeSceneTransitionAnimation(inbetweenCourseActivity, new Pair<>(badgeIcon, inbetweenCourseActivity.getString(R.string.transition_name_reveal_type_icon_badge)), titlePair);
                } else {
                    ActivityOptionsCompat.makeSceneTransitionAnimation(inbetweenCourseActivity, titlePair);
                }
                String type = studyCard.type;
                // 65535 marks no match, so any type outside the three names falls through to the
                // default branch.
                char c = 65535;
                // Compares String hash codes first and confirms each match with equals, because
                // different strings can share a hash.
                switch (type.hashCode()) {
                    case 63613878:
                        if (type.equals("Audio")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 857150176:
                        if (type.equals("Flashcard")) {
                            c = 1;
                            break;
                        }
                        break;
                    case 2065133303:
                        if (type.equals("My Vocab")) {
                            c = 2;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        ((CourseDownloadTask) inbetweenCourseActivity.presenter).pendingNavigation = true;
                        ContentDetailActivity.Companion intentFactory = ContentDetailActivity.Companion;
                        intentFactory.setContentTypeExtra("Audio");
                        intentFactory.setContentId(studyCard.id);
                        // Only audio items also send the whole list from getSyncedIds, serialized
                        // to JSON.
                        intentFactory.setContentIdsExtra(new Gson().toJson(((CourseDownloadTask) inbetweenCourseActivity.presenter).getSyncedIds()));
                        intent = ContentDetailActivity.createIntent(inbetweenCourseActivity);
                        break;
                    case 1:
                        ((CourseDownloadTask) inbetweenCourseActivity.presenter).pendingNavigation = true;
                        intent = InbetweenFlashcardActivity.createIntent(inbetweenCourseActivity, studyCard.id, false, false);
                        break;
                    // My Vocab is the only target that leaves pendingNavigation unset and passes
                    // no item id.
                    case 2:
                        intent = InbetweenMyVocabActivity.createIntent(inbetweenCourseActivity);
                        break;
                    // Any other type string is forwarded unchanged as the content type, with the
                    // id but without the id list.
                    default:
                        ((CourseDownloadTask) inbetweenCourseActivity.presenter).pendingNavigation = true;
                        ContentDetailActivity.Companion intentFactory2 = ContentDetailActivity.Companion;
                        intentFactory2.setContentTypeExtra(type);
                        intentFactory2.setContentId(studyCard.id);
                        intent = ContentDetailActivity.createIntent(inbetweenCourseActivity);
                        break;
                }
                // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP, so a target already on top of the
                // task is reused instead of stacked again.
                intent.setFlags(536870912);
                // 8 is View.GONE, so the type icon is hidden before the new screen starts.
                typeIcon.setVisibility(8);
                inbetweenCourseActivity.startActivity(intent, null);
                return;
            case 1:
                CourseItem courseItem = (CourseItem) obj;
                // Passes the row's model together with its thumbnail, title and two icons.
                courseItem.clickListener.bindItem((CourseItemModel) obj2, courseItem.thumbnail, courseItem.titleView, courseItem.primaryIcon, courseItem.trophyIcon);
                return;
            default:
                ItemClickListener itemClickListener = (ItemClickListener) obj;
                DrawerParentItem drawerParentItem = (DrawerParentItem) obj2;
                // Index 1 is the second child, so the parent needs at least two sub items or get
                // throws.
                itemClickListener.onSubItemSelected((DrawerChildItem) drawerParentItem.subItems.get(1));
                return;
        }
    }
}
