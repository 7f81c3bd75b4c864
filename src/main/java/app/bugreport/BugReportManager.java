/*
 * Holds the one bug report in progress, shared across the app through a lazily created singleton.
 * createReport must run first, because addAttachment, saveState and discardReport each do nothing
 * while no report exists. createReport starts the report, attaches any pending screen recording
 * and queues BuildStateTask, which reads the same report field from an executor thread.
 * addAttachment copies or resolves files into the report and broadcasts a refresh. saveState
 * caches the report state, marks the report ready to send and stores it. discardReport deletes the
 * attachment files in the background and clears the report.
 */
package app.bugreport;

import io.reactivex.Observable;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.n_2;

import com.instabug.bug.d_2;
import com.instabug.bug.model.a_2;
import com.instabug.library.Feature;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.State;

import app.events.ZipFilesTask;
import app.callevan.internal.NdkUtils;
import app.player.ScreenRecordingManager;
import app.support.AppLog;
import app.tasks.ActionQueue;
import app.tracking.LocaleUtils;


import files.FileDeleteTask;
import files.FileStorage;
import files.FileUtils;

import files.TextFileWriter;

import bugstore.ReportStore;
import bugstore.ReportStoreProvider;

import threading.TaskExecutor;

import sessions.SessionProvider;

import errors.EmptyErrorHandler;

import broadcast.ListenerRegistry;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;

/** @noinspection Convert2MethodRef*/
public final class BugReportManager {
    public static BugReportManager instance;

    /**
     * Put back to d_2.CANCEL each time createReport starts a new report.
     */
    public d_2 reportType = d_2.CANCEL;
    /**
     * Cleared each time createReport starts a new report.
     */
    public boolean uploadPending;
    /**
     * Volatile so that a report set or cleared on one thread is seen by BuildStateTask on the
     * executor thread.
     */
    public volatile a_2 report;

    private BugReportManager() {}

    /**
     * Synchronized so that two threads calling this at the same time for the first time still get
     * a single instance.
     */
    public static synchronized BugReportManager getInstance() {
        if (instance == null) {
            instance = new BugReportManager();
        }
        return instance;
    }

    /**
     * Static, and works on the given manager's report; does nothing when that report is null. It
     * writes the state to the "bug_state" cache file and may zip visual user steps. It then sets
     * the status before saving, so the stored copy already carries READY_TO_BE_SENT.
     */
    public static void saveState(
            BugReportManager manager, Context context, State state)
            throws IOException, JSONException {
        a_2 report = manager.report;
        if (report != null) {
            File reportStateCacheFile = FileStorage.getFile(context, "bug_state");
            // The writer puts state.b() into the cache file, and its apply result is cast to Uri
            // before it is handed to the state.
            state.u0(
                    (Uri) new TextFileWriter(
                                    reportStateCacheFile, state.b())
                            .apply(context));
            if (LocaleUtils.getFeatureState(Feature.REPRO_STEPS) == Feature.State.ENABLED
                    && n_2.i().s) {
                // With no scheduler given, the zip task runs when subscribe is called. Its result
                // goes to VisualUserStepsConsumer, and any error goes to EmptyErrorHandler, so a
                // failed zip does not stop the save.
                if (report.x() != null) {
                    Observable.fromCallable(new ZipFilesTask(context, report.x()))
                            .subscribe(new VisualUserStepsConsumer(report), new EmptyErrorHandler());
                }
            }

            ReportStore store = NdkUtils.getPrimaryInstance();
            report.f(a_2.a_3.READY_TO_BE_SENT);
            ((ReportStoreProvider) store).save(report);
            manager.report = report;
        }
    }

    /**
     * addAttachment calls this after each attachment it adds, so listeners registered for
     * "refresh.attachments" can reload.
     */
    public static void sendRefreshBroadcast(Context context) {
        ListenerRegistry.getInstance(context).sendBroadcast(new Intent("refresh.attachments"));
    }

    /**
     * Gallery videos are copied into the "attachments" directory; every other type is resolved by
     * FileUtils.resolveUri. When the result is null, nothing is attached and no broadcast is sent.
     */
    public final void addAttachment(Context context, Uri uri, String str, Attachment.Type type) {
        if (report != null) {
            Uri resolvedUri;
            if (type == Attachment.Type.GALLERY_VIDEO) {
                // Stays null unless the copy succeeds and both the source and the copy pass the
                // 50.0 isTooLarge check.
                resolvedUri = null;
                if (uri != null && context != null && uri.getPath() != null) {
                    String lastPathSegment = uri.getLastPathSegment();
                    File attachmentsDir = FileUtils.getDir(context, "attachments");
                    // A null last segment gives an empty name; otherwise the name is lowercased,
                    // so "VID_01.MP4" becomes "vid_01.mp4".
                    String fileName = lastPathSegment == null ? "" : lastPathSegment.toLowerCase();
                    // The given name is only used for videos picked from the gallery
                    if (str == null || n_2.i().i == null || !n_2.i().i.containsKey(uri)) {
                        str = fileName;
                    }
                    File targetFile = new File(attachmentsDir, str);
                    // When the name is already taken, a millisecond timestamp is put in front, for
                    // example "12345_vid_01.mp4", so the existing file is not overwritten.
                    if (targetFile.exists()) {
                        targetFile = new File(attachmentsDir, System.currentTimeMillis() + "_" + str);
                    }
                    try {
                        if (!FileUtils.isTooLarge(uri, 50.0)) {
                            FileStorage.copy(context, uri, targetFile);
                            Uri copiedUri = Uri.fromFile(targetFile);
                            // The copy is checked again; if it is too large, resolvedUri stays
                            // null and nothing is attached.
                            if (!FileUtils.isTooLarge(copiedUri, 50.0)) {
                                resolvedUri = copiedUri;
                            }
                        }
                    } catch (IOException e) {
                        // An IOException is only logged, with a fallback text when it has no
                        // message, and the attachment is skipped.
                        String message = e.getMessage();
                        AppLog.error(message == null ? "Exception while copying attachment file" : message);
                    }
                }
            } else {
                resolvedUri = FileUtils.resolveUri(context, uri, str);
            }
            if (resolvedUri != null) {
                report.e(resolvedUri, type, false);
                sendRefreshBroadcast(context);
            }
        }
    }

    /**
     * Does nothing while a report exists, so calling it twice keeps the first report. The new
     * report's id is the current time in milliseconds as a string.
     */
    public final void createReport(Context context) {
        if (report == null) {
            new a_2.b_2();
            a_2 newReport = new a_2("" + System.currentTimeMillis());
            SessionProvider.getInstance().getClass();
            ScreenRecordingManager.getInstance().getClass();
            if (ScreenRecordingManager.isEnabled()) {
                SessionProvider.getInstance().getClass();
                File screenRecordingFile = ScreenRecordingManager.getInstance().state.file;
                Uri videoAttachmentUri;
                if (screenRecordingFile != null) {
                    videoAttachmentUri = Uri.fromFile(screenRecordingFile);
                } else {
                    videoAttachmentUri = null;
                }
                SessionProvider.getInstance().getClass();
                ScreenRecordingManager.getInstance().state.file = null;
                if (videoAttachmentUri != null) {
                    Attachment attachment = new Attachment();
                    attachment.s(videoAttachmentUri.getLastPathSegment());
                    attachment.r(videoAttachmentUri.getPath());
                    attachment.u(Attachment.Type.AUTO_SCREEN_RECORDING_VIDEO);
                    // The recording goes straight into the report's attachment list, without the
                    // copy and size checks that addAttachment applies.
                    newReport.d().add(attachment);
                }
            }
            newReport.k(LocaleUtils.getFeatureState(Feature.VIEW_HIERARCHY_V2) == Feature.State.ENABLED);
            // The report is set before BuildStateTask is queued, because that task reads the
            // report through getInstance.
            report = newReport;
            uploadPending = false;
            reportType = d_2.CANCEL;
            // The state is built on TaskExecutor's executor, so createReport returns before the
            // state exists; BuildStateTask posts FINISHED when it is done.
            ActionQueue actionQueue = new ActionQueue(TaskExecutor.getExecutor());
            actionQueue.add(new BuildStateTask(context));
            actionQueue.execute();
        }
    }

    /**
     * Each attachment with a non-null path gets a FileDeleteTask submitted, so the files are
     * deleted after this returns. The report is cleared in every case, even when it has no
     * attachments.
     */
    public final void discardReport() {
        if (report != null && report.d() != null) {
            for (Iterator<Attachment> iterator = report.d().iterator(); iterator.hasNext(); ) {
                String file = iterator.next().h();
                if (file != null) {
                    TaskExecutor.submit(new FileDeleteTask(file));
                }
            }
        }
        report = null;
    }
}
