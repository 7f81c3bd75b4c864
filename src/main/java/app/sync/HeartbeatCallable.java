/*
 * Kind 0 returns the advertising-id info for the `AuthInteractor`'s context. Any other kind drains
 * the heartbeat store held by the source and turns it into one payload string. That payload is
 * JSON of the form {"heartbeats":[{"agent":…,"dates":[…]}],"version":"2"}, gzip-compressed and
 * then base64-encoded. The `source` object must match the kind: an `AuthInteractor` for 0, the
 * heartbeat storage holder otherwise.
 */
package app.sync;

import android.util.Base64OutputStream;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AdIdClient;
import heartbeat.HeartBeatEntry;
import heartbeat.HeartBeatStore;

public final class HeartbeatCallable implements Callable {
    public final int kind;
    public final Object source;

    public HeartbeatCallable(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException, JSONException {
        switch (this.kind) {
            case 0:
                return AdIdClient.getInfo(((AuthInteractor) this.source).context);
            default:
                com.google.firebase.heartbeatinfo.a_2 heartBeatInfoStorage = (com.google.firebase.heartbeatinfo.a_2) this.source;
                // Reading the entries and clearing the store happen under the lock on the storage
                // holder. Other code that locks the same object therefore cannot add entries
                // between `getEntries` and `clear`.
                synchronized (heartBeatInfoStorage) {
                    HeartBeatStore heartBeatStorage = heartBeatInfoStorage.a.get();
                    ArrayList entries = heartBeatStorage.getEntries();
                    // The store is emptied before any JSON is built, so a `JSONException` later in
                    // this block leaves the drained entries unreported and not restored.
                    heartBeatStorage.clear();
                    JSONArray jSONArray = new JSONArray();
                    // An empty store still produces a payload, with an empty "heartbeats" array
                    // and the version field.
                    for (int i = 0; i < entries.size(); i++) {
                        HeartBeatEntry storedHeartBeat = (HeartBeatEntry) entries.get(i);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", storedHeartBeat.getUserAgent());
                        jSONObject.put("dates", new JSONArray(storedHeartBeat.getDates()));
                        jSONArray.put(jSONObject);
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("heartbeats", jSONArray);
                    jSONObject2.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // gzip the JSON, then base64-encode it into the buffer
                    try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                        // The gzip stream wraps the base64 stream, so bytes are compressed first
                        // and then encoded. Closing the inner gzip stream first writes its trailer
                        // through the encoder before the encoder itself closes and flushes.
                        try (OutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
                            gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                        }
                    }
                    // The buffer is read only after both try-with-resources blocks have closed, so
                    // it holds the complete encoded output.
                    return byteArrayOutputStream.toString("UTF-8");
                }
        }
    }
}
