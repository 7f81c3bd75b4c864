/*
 * Runs one of two result handlers, chosen by variant. Variant 0 treats the target as a
 * HomePresenter and the emitted value as a message, then opens the streak recovery dialog. Any
 * other variant treats the target as a YoutubePresenterImpl, rebuilds its caption start-time array
 * and can replay the current caption. The flag means "rejected" for variant 0 and "restart the
 * segment" otherwise.
 */
package app.streak;

import io.reactivex.functions.Consumer;
import android.text.TextUtils;

import app.base.DataView;
import com.galvenor.fluentu.ui.youtube.player.YoutubePresenterImpl;
import app.util.AppPreferences;

public final class ConsumerAction implements Consumer {
    public final int variant;
    public final DataView target;
    public final boolean flag;

    public ConsumerAction(DataView target, boolean flag, int variant) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                HomePresenter homePresenter = (HomePresenter) this.target;
                boolean rejected = this.flag;
                String message = (String) obj;
                // With a null view everything is skipped, including hideLoading.
                if (homePresenter.view != null) {
                    // An empty or null message shows nothing, but the dialog still opens.
                    if (!TextUtils.isEmpty(message)) {
                        homePresenter.view.showMessage((String) null, message);
                    }
                    StreakState buildStreakCalendar = homePresenter.interactor.buildStreakCalendar();
                    HomeView view = homePresenter.view;
                    // Loads the active user's record by the id kept in preferences and formats its
                    // game points with the presenter's number format.
                    String points = homePresenter.numberFormat.format(homePresenter.daoSession.getFUserDao().load(Long.valueOf(AppPreferences.getInstance().getActiveUserId())).getGamepoints());
                    if (homePresenter.interactor.getStreakDays() >= 0) {
                        homePresenter.interactor.getStreakDays();
                    }
                    view.showRecoveryDialog(points, buildStreakCalendar, rejected);
                    homePresenter.view.hideLoading();
                    return;
                }
                return;
            default:
                YoutubePresenterImpl youtubePresenter = (YoutubePresenterImpl) (Object) this.target;
                boolean restartSegment = this.flag;
                // The keys come from a TreeMap, so the array is in ascending start-time order.
                youtubePresenter.startTimeArray = youtubePresenter.captionWordsViewModelTreeMap.keySet().toArray(new Float[youtubePresenter.captionWordsViewModelTreeMap.size()]);
                if (restartSegment) {
                    // Caption times are float seconds and become milliseconds here; e.g. start 2.5
                    // and stop 4.0 give start 2500 and duration 1500.
                    long start = (long) (youtubePresenter.singleCaptionModel.getStartTime() * 1000.0F);
                    long duration = (long) ((youtubePresenter.singleCaptionModel.getStopTime() - youtubePresenter.singleCaptionModel.getStartTime()) * 1000.0F);
                    youtubePresenter.view.playNextVideo(youtubePresenter.contentObject.getYoutubeId(), start, duration);
                }
                return;
        }
    }
}
