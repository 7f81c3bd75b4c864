/*
 * Writes a fixed string to a destination file as UTF-8 and returns a file Uri for it. The Context
 * passed to apply is not used.
 */
package files;

import android.content.Context;
import android.net.Uri;

import app.support.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Implementation of {@link Transformer} which writes the supplied text content to specified file
 */

public final class TextFileWriter implements Transformer<Uri, Context> {

    public final File file;
    public final String content;

    public TextFileWriter(File destination, String content) {
        this.content = content;
        this.file = destination;
    }

    @Override
    public Uri apply(Context context) throws IOException {
        synchronized (this) {
            // createNewFile returns false when the file already exists. That case is only logged,
            // and the file is then overwritten.
            if(!file.createNewFile() ){
                AppLog.log(file.getAbsolutePath() + "already exists");
            }

            OutputStreamWriter out = null;
            try {
                // Passing append=false truncates any existing contents before writing.
                out = new OutputStreamWriter(new FileOutputStream(file, false), Charset.forName("UTF8"));
                out.write(content);
            } finally {
                // Closing the writer flushes the content and closes the file stream. The whole
                // write is synchronized on this instance.
                if(out != null){
                    out.close();
                }
            }
            return Uri.fromFile(file);
        }
    }
}
