/*
 * Result object with two untyped slots whose meaning depends on which of four constructors built
 * it. The NetworkResponse methods read primary as a Throwable and payload as a retrofit2 Response,
 * while getCustomUrl reads them as a Context and a push JSONObject. Each method casts its slot
 * directly, so callers must only call methods that match the constructor used, or a
 * ClassCastException follows.
 */
package app.push;

import retrofit2.Response;
import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.hls.playlist.b_2;
import com.google.android.exoplayer2.source.hls.playlist.c_2;
import com.onesignal.o2_2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import network.NetworkResponse;
import util.TextChecks;

public final class RequestResult implements NetworkResponse {

	// Depending on the constructor: a context, a playlist or an error.
	public Object primary;
	// Depending on the constructor: a push payload, a playlist or a response.
	public Object payload;
	
	public RequestResult(Context context, JSONObject fcmPayload) {
		this.primary = context;
		this.payload = fcmPayload;
	}

	@Override
	public String getContentType() {
		// Empty string when there is no response or its c field is null.
		return payload != null && ((Response)payload).c != null ? ((Response)payload).c.contentType().a : "";
	}

	@Override
	public boolean isNetworkError() {
		return primary != null && (Throwable)primary instanceof IOException;
	}

	@Override
	public boolean isRetryable() {
		return primary == null && payload != null && !((Response)payload).a();
	}

	// Reads the "u" URL from the payload's "custom" object.
	public Uri getCustomUrl() {
	   try {
          // Returns null unless o2_2.a accepts the context, and also when o2_2.b does.
          if (!o2_2.a((Context)this.primary)) {
              return null;
          }
          if (o2_2.b((Context)this.primary)) {
              return null;
          }
          // A missing "custom" key yields "", and new JSONObject("") throws JSONException, which
          // reaches the catch below.
          JSONObject object = new JSONObject(((JSONObject)this.payload).optString("custom", ""));
          if (!object.has("u")) {
              return null;
          }
          String string = object.optString("u");
          if (string.equals("")) {
              return null;
          }
          // Whitespace is trimmed before parsing, so a value like " x " becomes "x".
          return Uri.parse(string.trim());
      }
      catch (Throwable thrown) {
          // Any failure, including JSONException, leaves unwrapped.
          throw sneakyThrow(thrown);
      }
    }

    @Override
    public final String getReason() {
        // An error's message wins; otherwise a.d if it has text, else a.e, e.g. a.e = 404 gives
        // "404".
        if (this.primary != null) {
            return ((Throwable)this.primary).getMessage();
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (this.payload != null) {
            if (TextChecks.hasText(((Response)this.payload).a.d)) {
                stringBuilder.append(((Response)this.payload).a.d);
                return stringBuilder.toString();
            }
            stringBuilder.append(((Response)this.payload).a.e);
        }
        return stringBuilder.toString();
    }

    @Override
	public String getResponseBody() {
		if (payload != null && ((Response)payload).c != null) {
			try {
				// An IOException while reading falls through to "".
				return new String(((Response)payload).c.bytes(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new AssertionError("UTF-8 must be supported");
			} catch (IOException e) {}
		}
		
		return "";
	}

	@Override
	public int getStatus() {
		// -1 when built without a response, e.g. from a Throwable.
		return payload != null ? ((Response)payload).a.e : -1;
	}

	@Override
	public String getUrl() {
		return payload != null && ((Response)payload).a.b != null && ((Response)payload).a.b.b != null ? ((Response)payload).a.b.b.j : "";
	}

	public RequestResult(b_2 firstPlaylist, c_2 secondPlaylist) {
		this.primary = firstPlaylist;
		this.payload = secondPlaylist;
	}

	public RequestResult(Throwable error) {
		// payload stays null, so getStatus gives -1 and isRetryable false.
		this.primary = error;
	}

	public RequestResult(Response response) {
		this.payload = response;
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased and T is inferred unchecked, so the original throwable escapes
		// undeclared.
		throw (T) thrown;
	}

}
