/*
 * RxJava consumer for the course presenter with two modes. Mode 0 ignores the list it receives and
 * redraws the view from the presenter's queue states. Other modes take an item id and clear the
 * pending-animation flag on the matching cached card.
 */
package app.browse.view;

import io.reactivex.functions.Consumer;
import java.util.List;

import app.study.StudyCard;

public final class ListResultConsumer implements Consumer {
    public final int mode;
    public final CourseDownloadTask presenter;

    public ListResultConsumer(CourseDownloadTask courseDownloadTask, int mode) {
        this.mode = mode;
        this.presenter = courseDownloadTask;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                CourseDownloadTask courseDownloadTask = this.presenter;
                List list = (List) obj;
                InbetweenCourseView courseView = courseDownloadTask.view;
                if (courseView != null) {
                    courseView.showItems(courseDownloadTask.buildQueueStates());
                    return;
                }
                return;
            default:
                CourseDownloadTask courseDownloadTask2 = this.presenter;
                Long itemId = (Long) obj;
                StudyCard studyCard = (StudyCard) courseDownloadTask2.offlineItems.get(itemId);
                // Ids with no cached card, and cards whose type is "Flashcard", are left
                // unchanged.
                if (studyCard != null && !studyCard.type.equals("Flashcard")) {
                    studyCard.pendingAnimation = false;
                    courseDownloadTask2.offlineItems.put(itemId, studyCard);
                    return;
                }
                return;
        }
    }
}
