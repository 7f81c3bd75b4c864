/*
 * RxJava consumer bound to a ContentPresenter that runs one of two handlers chosen by type. Type 0
 * takes a content id and records it as learned: it loads or creates the FuLearning row, stamps its
 * add time and writes an offline-connection record beside it. Any other type reacts to event
 * objects, namely caption sync events, app-version and server errors, and progress sync. It
 * updates the presenter's syncStarted and pendingSync flags and tells the detail view to show
 * progress, completion or a message. Each UI step of the event handler throws if the presenter has
 * no view attached.
 */
package app.callbacks3;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;

import app.base.MessageListener;
import com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent;
import app.events.ServerErrorModel;
import com.galvenor.fluentu.utils.rxbus.events.ProgressSyncedEvent;
import app.util.AppPreferences;

public final class ContentEventConsumer implements Consumer {
    public final int type;
    public final ContentPresenter presenter;

    public ContentEventConsumer(ContentPresenter contentPresenter, int type) {
        this.type = type;
        this.presenter = contentPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ContentPresenter contentPresenter = this.presenter;
                Long contentId = (Long) obj;
                Intrinsics.checkNotNullParameter(contentPresenter, "this$0");
                // Looks the row up by content id. A missing row is created as not favorite, while
                // an existing row keeps its favorite flag unchanged.
                FuLearning fuLearning = (FuLearning) ((DaoSession) contentPresenter.getDaoSession().get()).getFuLearningDao().load(contentId);
                if (fuLearning == null) {
                    fuLearning = new FuLearning();
                    fuLearning.setPk(contentId);
                    fuLearning.setIsFavorite(0);
                }
                // The add date is in whole seconds, e.g. 12,345 ms becomes 12.
                fuLearning.setAddDate(System.currentTimeMillis() / 1000);
                // Offline-connection record that names the changed row by type "FuLearning" and by
                // the content id as a string, e.g. 42 gives "42".
                FuOfflineConnection fuOfflineConnection = new FuOfflineConnection();
                fuOfflineConnection.setObjectId(String.valueOf(contentId));
                fuOfflineConnection.setType("FuLearning");
                ((DaoSession) contentPresenter.getDaoSession().get()).getFuLearningDao().insertOrReplace(fuLearning);
                ((DaoSession) contentPresenter.getDaoSession().get()).getFuOfflineConnectionDao().insertOrReplace(fuOfflineConnection);
                return;
            default:
                ContentPresenter contentPresenter2 = this.presenter;
                SyncCaptionsInteractor.ContentCaptionSyncState state = SyncCaptionsInteractor.ContentCaptionSyncState.ERROR;
                Intrinsics.checkNotNullParameter(contentPresenter2, "this$0");
                // Caption events are handled only while the presenter is not completed; once it is
                // completed they fall through to the other event checks below.
                if (!(obj instanceof CaptionsSyncEvent) || contentPresenter2.completed) {
                    if (obj instanceof ErrorRevisionModel) {
                        ErrorRevisionModel errorRevisionModel = (ErrorRevisionModel) obj;
                        // Only event type 1 shows the app-version message and returns; other
                        // revision events go on to the server-error check.
                        if (errorRevisionModel.getEventType() == 1) {
                            Timber.d("ErrorRevisionModel %s", Integer.valueOf(errorRevisionModel.getEventType()));
                            // messageListener and the detail view are the same presenter field
                            // seen as two types, and both checks throw when no view is attached.
                            MessageListener messageListener = contentPresenter2.view;
                            Intrinsics.checkNotNull(messageListener);
                            ContentDetailView contentDetailView = contentPresenter2.view;
                            Intrinsics.checkNotNull(contentDetailView);
                            String string = contentDetailView.getContext().getString(R.string.app_version_error);
                            Intrinsics.checkNotNullExpressionValue(string, "view!!.provideContext().\u2026string.app_version_error)");
                            messageListener.onMessage(string);
                            return;
                        }
                    }
                    if (obj instanceof ServerErrorModel) {
                        MessageListener messageListener2 = contentPresenter2.view;
                        Intrinsics.checkNotNull(messageListener2);
                        ContentDetailView contentDetailView2 = contentPresenter2.view;
                        Intrinsics.checkNotNull(contentDetailView2);
                        String string2 = contentDetailView2.getContext().getString(R.string.server_error);
                        Intrinsics.checkNotNullExpressionValue(string2, "view!!.provideContext().\u2026ng(R.string.server_error)");
                        messageListener2.onMessage(string2);
                    } else if ((obj instanceof ProgressSyncedEvent) && contentPresenter2.pendingSync) {
                        contentPresenter2.pendingSync = false;
                        contentPresenter2.scheduleSyncStatus(contentPresenter2.contentId);
                    }
                } else {
                    Timber.d("CaptionsSyncEvent");
                    SyncCaptionsInteractor.CaptionSyncEntry captionSyncEntry = ((CaptionsSyncEvent) obj).getCaptionStateSyncObject();
                    // Entries are routed by content and state. For this content, a non-ERROR state
                    // is treated as finished and ERROR reaches the next branch. ERROR for other
                    // content reaches the last branch, and entries for other content in any other
                    // state are ignored.
                    if (captionSyncEntry.contentId == contentPresenter2.contentId && captionSyncEntry.syncState != state) {
                        contentPresenter2.syncStarted = false;
                        ContentDetailView contentDetailView3 = contentPresenter2.view;
                        Intrinsics.checkNotNull(contentDetailView3);
                        contentDetailView3.showCompletion();
                        contentPresenter2.scheduleSyncStatus(contentPresenter2.contentId);
                    } else if (captionSyncEntry.contentId == contentPresenter2.contentId) {
                        contentPresenter2.syncStarted = true;
                        ContentDetailView contentDetailView4 = contentPresenter2.view;
                        Intrinsics.checkNotNull(contentDetailView4);
                        contentDetailView4.showProgressCaptionSync();
                        // If progress for the user's language has not loaded yet, the status check
                        // is deferred until a ProgressSyncedEvent arrives.
                        if (!AppPreferences.getInstance().isProgressLoaded(AppPreferences.getInstance().getUserLang())) {
                            contentPresenter2.pendingSync = true;
                        }
                    } else if (captionSyncEntry.syncState == state) {
                        Timber.d("CaptionsSyncEvent ERROR");
                        contentPresenter2.syncStarted = false;
                        ContentDetailView contentDetailView5 = contentPresenter2.view;
                        Intrinsics.checkNotNull(contentDetailView5);
                        ContentDetailView contentDetailView6 = contentPresenter2.view;
                        Intrinsics.checkNotNull(contentDetailView6);
                        contentDetailView5.openUrl(contentDetailView6.getContext().getString(R.string.captions_missed));
                    }
                }
                return;
        }
    }
}
