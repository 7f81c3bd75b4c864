package app.sync;

import app.util.AppPreferences;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuPlaylistItem;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;

import java.util.List;
import java.util.concurrent.Callable;

import app.callbacks3.ContentPresenter;
import app.mapping.PlaylistMapper;
import kotlin.jvm.internal.Intrinsics;
import messaging.MessageProcessor;
import messaging.ServiceLauncher;
import messaging.WakefulStarter;
import io.reactivex.Observable;

public final class BackgroundTask2 implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public BackgroundTask2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ResourcesInteractor resourcesInteractor = (ResourcesInteractor) this.owner;
                String key = (String) this.argument;
                return Observable.defer(new DeferredCall(0, resourcesInteractor, key));
            }
            case 1:
                return ((SyncCaptionsInteractor) this.owner).api.service.fetchCaptions(AppPreferences.getInstance().getAccessToken(), "get-captions-by-ids", (List) this.argument);
            case 2: {
                ContentPresenter contentPresenter = (ContentPresenter) this.owner;
                String str = (String) this.argument;
                Intrinsics.checkNotNullParameter(contentPresenter, "this$0");
                PlaylistMapper.PlaylistMapperHelper playlistMapperHelper = PlaylistMapper.helper;
                // The content id is narrowed from long to int, so ids above Integer.MAX_VALUE
                // wrap.
                int i = (int) contentPresenter.contentId;
                // Throws if the string argument is null.
                Intrinsics.checkNotNull(str);
                FuPlaylistItem fuPlaylistItemA = PlaylistMapper.PlaylistMapperHelper.createItem(i, str);
                // The primary key returned by the insert is written back so the offline record can
                // point to it.
                fuPlaylistItemA.setPk(((DaoSession) contentPresenter.getDaoSession().get()).getFuPlaylistItemDao().insertOrReplace(fuPlaylistItemA));
                FuOfflineConnection fuOfflineConnection = new FuOfflineConnection();
                fuOfflineConnection.setObjectId(String.valueOf(fuPlaylistItemA.getPk()));
                fuOfflineConnection.setType("FuPlaylistItem");
                ((DaoSession) contentPresenter.getDaoSession().get()).getFuOfflineConnectionDao().insertOrReplace(fuOfflineConnection);
                return Boolean.TRUE;
            }
            default: {
                Context context = (Context) this.owner;
                Intent intent = (Intent) this.argument;
                Object lock = MessageProcessor.LOCK;
                ServiceLauncher launcher = ServiceLauncher.getInstance();
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                // The intent is queued before the service starts, so the service can pick it up
                // when it runs.
                launcher.pendingIntents.offer(intent);
                Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
                serviceIntent.setPackage(context.getPackageName());
                String className;
                // The resolved class name is cached on the shared launcher; the lock keeps
                // concurrent callers from resolving it twice.
                synchronized (launcher) {
                    className = launcher.serviceClassName;
                    if (className == null) {
                        ResolveInfo info = context.getPackageManager().resolveService(serviceIntent, 0);
                        ServiceInfo serviceInfo = info == null ? null : info.serviceInfo;
                        if (serviceInfo == null) {
                            Log.e("FirebaseMessaging",
                                    "Failed to resolve target intent service, skipping classname enforcement");
                        } else if (!context.getPackageName().equals(serviceInfo.packageName) || serviceInfo.name == null) {
                            Log.e("FirebaseMessaging",
                                    "Error resolving target intent service, skipping classname enforcement. Resolved service was: "
                                    + serviceInfo.packageName + "/" + serviceInfo.name);
                        } else {
                            // a leading dot means the name is relative to the package
                            if (serviceInfo.name.startsWith(".")) {
                                launcher.serviceClassName = context.getPackageName() + serviceInfo.name;
                            } else {
                                launcher.serviceClassName = serviceInfo.name;
                            }
                            className = launcher.serviceClassName;
                        }
                    }
                }
                if (className != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: " + className);
                    }
                    serviceIntent.setClassName(context.getPackageName(), className);
                }
                int result;
                try {
                    ComponentName component;
                    // With the wake lock permission the start keeps the device awake until the
                    // service runs.
                    if (launcher.hasWakeLockPermission(context)) {
                        component = WakefulStarter.startWakefulService(context, serviceIntent);
                    } else {
                        component = context.startService(serviceIntent);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }
                    // Result codes: -1 started, 404 no matching service, 401 security refusal, 402
                    // start blocked while in background.
                    if (component == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        result = 404;
                    } else {
                        result = -1;
                    }
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    result = 401;
                } catch (IllegalStateException e2) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e2);
                    result = 402;
                }
                return result;
            }
        }
    }
}
