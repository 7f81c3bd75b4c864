/*
 * Produces one digest over the contents of a list of files, read in list order through a single
 * 8192-byte buffer, and returns it Base64-encoded; reordering the files changes the result.
 */
package app.oblanex;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

public final class FileHasher
{
    public static String computeDigest(List<File> files)
        throws NoSuchAlgorithmException, IOException
    {
        // Throws NoSuchAlgorithmException if no installed provider answers to the name "SHA256".
        MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
        byte[] data = new byte[8192];
        Iterator<File> iterator = files.iterator();
        while (iterator.hasNext())
        {
            InputStream inputStream = new FileInputStream(iterator.next());
            try
            {
                do
                {
                    int numRead = inputStream.read(data);
                    // read returns 0 to 8192 bytes or -1; only positive counts feed the digest,
                    // and -1 ends this file.
                    if (numRead > 0)
                        messageDigest.update(data, 0, numRead);
                    if (numRead == -1)
                        break;
                } while (true);
            }
            catch (Throwable exception)
            {
                // On any failure the stream is closed quietly and the original exception is
                // rethrown, so a close error cannot hide it.
                try
                {
                    inputStream.close();
                }
                catch (Throwable throwable)
                {
                }
                throw exception;
            }
            inputStream.close();
        }

        return Base64.encodeToString(messageDigest.digest(), 11);
    }
}
