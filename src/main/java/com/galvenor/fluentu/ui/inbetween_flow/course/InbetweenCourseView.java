/*
 * Declares what a screen implementation must offer on top of BaseView. It fills fields from a
 * CourseItemModel, shows a rating, progress and learning state, and lists playlist content. It
 * starts audio, video, game or end-of-session flows, shows access dialogs, and opens pricing or a
 * browser URL.
 */
package com.galvenor.fluentu.ui.inbetween_flow.course;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.galvenor.fluentu.ui.BaseView;
import com.galvenor.fluentu.ui.inbetween_flow.model.PlaylistContentModel;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;

import java.util.List;

public interface InbetweenCourseView extends BaseView {

    void bindCourseToFields(CourseItemModel itemModel);

    void showRating(float rating, boolean isRated, int votes);

    Context provideContext();

    void showProgressBuildingObveNia();

    void hideProgressBuildingObveNia();

    void startEndOfSession(long contentId, String contentType);

    void listenAudio(long contentId, List<Long> ids);

    void watchVideo(long contentId);

    void setContentItems(List<PlaylistContentModel> items);

    /**
     * Overload of the list setter that also carries an unlock flag; an implementation must provide
     * both forms.
     */
    void setContentItems(List<PlaylistContentModel> items, boolean unlockAvailable);

    void setLearningState(int status, int progress);

    void startGame(long contentId, String type);

    void updateLearnProgressValue(Drawable repeatDrawable, int repeatActive);

    void showNonStudentAccessDialog();

    void showStudentAccessDialog();

    void showQuizUnavailableDialog(String contentType);

    void showPlaylistContentAccessDialog();

    void openPricingActivity();

    void openBrowserWithUrl(String url);
}
