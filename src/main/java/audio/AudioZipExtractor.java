/*
 * Saves an HTTP response body to disk as a zip file inside a numbered temp folder under a given
 * directory; it runs as an RxJava mapping step. The result is the written File, or null when
 * reading, writing or closing fails.
 */
package audio;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;


public final class AudioZipExtractor implements Function {
    public final File dir;
    public final int index;

    // Writes the response body to temp<index>/audio-data.zip; returns null on I/O failure.
    @Override
    public final Object apply(Object value) {
        File dir = this.dir;
        int batchId = this.index;
        ResponseBody data = (ResponseBody) value;
        // For example, dir /data/x and index 3 give /data/x/temp3/audio-data.zip; each index gets
        // its own folder, so batches do not overwrite one another.
        File zipPath = new File(dir.getAbsolutePath(), "temp" + batchId);
        if (!zipPath.exists()) {
            zipPath.mkdirs();
        }

        File zipFile = new File(zipPath, "audio-data.zip");
        InputStream in = null;
        FileOutputStream fout = null;

        try {
            byte[] buffer = new byte[4096];
            data.contentLength();
            in = data.byteStream();
            fout = new FileOutputStream(zipFile);

            // Copies the body in 4096-byte chunks until read returns -1, writing only the len
            // bytes actually read each time.
            while(true) {
                int len = in.read(buffer);
                if (len == -1) {
                    fout.flush();
                    break;
                }

                fout.write(buffer, 0, len);
            }
        } catch (IOException e) {
            zipFile = null;
        } finally {

            // A failure while closing also sets the result to null, so a close failure is reported
            // the same way as a copy failure.
            try {
                if (in != null) {
                    in.close();
                }

                if (fout != null) {
                    fout.close();
                }
            } catch (IOException e) {
                zipFile = null;
            }

        }

        return zipFile;
    }

    public AudioZipExtractor(File dir, int index) {
        this.dir = dir;
        this.index = index;
    }
}
