/*
 * Reads the file named by a Uri's path into one string as UTF-8 text, appending a newline after
 * every line. apply simply delegates to readText.
 */
package files;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * A class to read a text file using {@link TextFileReader#apply(Void)} operation,
 */
public final class TextFileReader implements Transformer<String, Void> {

    public final Uri uri;

    public TextFileReader(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String apply(Void aVoid) throws IOException {
        return readText();
    }

    public String readText() throws OutOfMemoryError, IOException {
        // A null path gives an empty string instead of opening a file.
        if (uri.getPath() == null) return "";

        String nextLine;
        StringBuilder result = new StringBuilder();
        File file = new File(uri.getPath());

        FileInputStream inputStream = new FileInputStream(file);
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charset.forName("UTF8"));
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(inputStreamReader);

            // readLine strips line terminators, so each line gets exactly one "\n". For example, a
            // file holding "a\r\nb" with no final newline comes back as "a\nb\n".
            while ((nextLine = bufferedReader.readLine()) != null) {
                result.append(nextLine);
                result.append("\n");
            }
        } finally {
            // Closing the BufferedReader also closes the wrapped InputStreamReader and the file
            // stream.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        return result.toString();
    }
}
