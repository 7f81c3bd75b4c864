/*
 * Uploads one session batch and, on success, removes those sessions from the local table. run
 * collects the batch's ids and builds a callback that logs, sets sync_status to 2 for each id,
 * then deletes each row. It sends the request through the uploader's network manager on the
 * current thread, wrapped in a SessionUploadRetryCallback that allows 3 retries.
 */
package app.session3;

import android.content.ContentValues;

import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionsBatchDTO;

import database.DatabaseManager;
import database.SqlDatabase;
import logging.Logger2;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;
import request.NetworkRequest;
import app.support.AppLog;

import java.util.List;

@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PUBLIC, makeFinal = true)
public final class SessionSyncTask implements Runnable{
	ContentFragment syncer;

	SessionsBatchDTO batch;

	@Override
	public void run() {
		// The ids are taken before sending, so the success callback works from the list that was
		// uploaded.
		List<String> ids = SessionMapper.toIDs(batch);
		SessionUploader uploader = syncer.uploader;
		NetworkRequest.RequestCallback callback = new NetworkRequest.RequestCallback() {
			@Override
			public void onSuccess(Object response) {
				{
					String message = "Synced a batch of " + batch.getSessions().size() + " session/s.";
					AppLog.log(message);
				}
				// Every row is updated first and then every row is deleted in a second loop;
				// neither loop opens a transaction, so each statement stands alone.
				for (String id : ids) {
					SqlDatabase database = DatabaseManager.getInstance().getDatabase();
					ContentValues values = new ContentValues();
					values.put("sync_status", Integer.valueOf(2));
					try {
						database.update("session_table", values, "session_id = ? ", new String[]{id});
					} finally {
						// waits for any thread holding the database lock
						synchronized (database) {}
					}
				}
				for (String id : ids) {
					SqlDatabase database = DatabaseManager.getInstance().getDatabase();
					String[] whereArgs = {id};
					try {
						database.delete("session_table", "session_id = ? ", whereArgs);
					} finally {
						synchronized (database) {}
					}
				}
			}

			@Override
			public void onError(Object error) {
				// error is cast to Throwable, so an error value of any other type throws
				// ClassCastException here.
				String message = "Error: " + ((Throwable) error).getMessage() + " while syncing sessions";
				Logger2.error(message, ((Throwable) error));
			}
		};
		//send sessions over to the server with a retries count of 3
		NetworkRequest request = SessionMapper.toRequest(SessionMapper.toJson(batch));
		uploader.networkManager.doRequestOnSameThread(1, request,
				new SessionUploadRetryCallback(3, batch, callback, uploader));
	}
}
