/*
 * Uploads log files with one POST request per file, using the network manager inherited from
 * CalleVanDependencies. Each request carries the file's name and path in its body descriptor, the
 * app token as a parameter, and a Basic authorization header built from the username and auth key.
 * Each request's outcome goes to its own UploadCallback.
 */
package app.logs;

import android.util.Base64;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.RequestParameter;

import app.crash.upload.CalleVanDependencies;
import app.databinding.InfoActivityBinding;
import app.network.NetworkRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

public final class LogUploader extends CalleVanDependencies {

    public UploadConfig config;

    public static LogUploader instance;

    public LogUploader(final NetworkManager network, final UploadConfig config, final CalleVanSettings settings) {
        super(network, settings);
        this.config = config;
    }

    public final void uploadLogs(String authKey, String username, String appToken, List files)
            throws UnsupportedEncodingException {
        Iterator iterator = files.iterator();

        while (iterator.hasNext()) {
            File file = (File) iterator.next();
            NetworkRequest.RequestBuilder builder = new NetworkRequest.RequestBuilder();

            String url = "https://api.instabug.com/sdklogs/upload";

            builder.url = url;

            builder.method = "POST";

            // The body descriptor points at the file by name and absolute path, not at its
            // contents, which the network layer reads later.
            builder.body = new InfoActivityBinding(
                    "log_file",
                    file.getName(),
                    file.getAbsolutePath(),
                    "file"
            );

            RequestParameter r0 = new RequestParameter("app_token", appToken);
            builder.addParameter(r0);

            // Null credentials become the literal text "null" so the header can still be built;
            // because the parameters are reassigned, the substitution also holds for later files.
            if (authKey == null) {
                authKey = "null";
            }

            if (username == null) {
                username = "null";
            }

            // Example: username "u" and key "k" give "u:k", whose UTF-8 bytes are Base64-encoded
            // without line breaks and prefixed with "Basic ".
            String encodedString = username.concat(":").concat(authKey);

            byte[] bytes = encodedString.getBytes("UTF-8");
            encodedString = "Basic ".concat(Base64.encodeToString(bytes, Base64.NO_WRAP));

            RequestParameter r1 = new RequestParameter("Authorization", encodedString);
            builder.addHeader(r1);

            NetworkRequest request = new NetworkRequest(builder);
            // Each file gets its own request and callback, so results are reported per file.
            NetworkRequest.RequestCallback callback = new UploadCallback(this, request);
            networkManager.doRequest("CORE", 2, request, callback);
        }
    }
}
