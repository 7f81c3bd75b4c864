/*
 * Decrypts AES/CBC data into files and copies HTTP response bodies to disk. There are two decrypt
 * paths. decryptStreamAndSave reads any InputStream with a key from Utils.getAESKey, and decrypt
 * reads a file path with a key from Utils.getAESKey2. Both wrap the ciphertext in a
 * CipherInputStream and copy the plaintext out in fixed-size chunks. writeResponseToFile copies
 * bytes unchanged and reports failure as false instead of throwing. Calls share no state.
 */
package com.galvenor.fluentu.utils.sync_utils;

import com.galvenor.fluentu.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class DecryptHelper {
    /**
     * With PKCS7 padding the cipher strips the padding from the final block, so plaintext is 1 to
     * 16 bytes shorter than the ciphertext.
     */
    private static final String CYPHER_TRANSFORMATION_ALGO = "AES/CBC/PKCS7Padding";

    /**
     * The caller's input stream is closed in the finally block whether decryption succeeds or
     * throws, so it must not be reused afterwards.
     */
    public static void decryptStreamAndSave(InputStream in, File out, String userId) throws IOException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {
        FileOutputStream outFS = null;
        try {
            byte[] iv = new byte[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            // The key is the UTF-8 bytes of the returned string. AES accepts only 16, 24 or 32
            // bytes, so a key string of any other byte length makes cipher.init throw
            // InvalidKeyException.
            SecretKeySpec skeySpec = new SecretKeySpec(Utils.getAESKey(userId).getBytes("UTF-8"),
                    "AES");
            Cipher cipher = Cipher.getInstance(CYPHER_TRANSFORMATION_ALGO);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            CipherInputStream cin = new CipherInputStream(in, cipher);
            outFS = new FileOutputStream(out);
            byte[] buffer = new byte[1024];
            int len = 0;
            // The cipher stream returns decrypted bytes as they become available, and -1 only once
            // the underlying stream is exhausted and the final padded block is processed.
            while ((len = cin.read(buffer)) != -1) {
                outFS.write(buffer, 0, len);
            }
            Timber.d("onResponse: Done!");

        } catch (IOException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException e) {
            throw e;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outFS != null) {
                try {
                    outFS.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public static  void decrypt(String inputFilePath, String outputPath, String userId) throws IOException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {

        FileInputStream inFS = new FileInputStream(inputFilePath);
        // Opening the output stream creates the file or truncates an existing one before any
        // decryption happens.
        FileOutputStream outFS = new FileOutputStream(outputPath);
        byte[] keyBytes =  Utils.getAESKey2(userId).getBytes("UTF-8");
        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        byte[] iv = new byte[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
        IvParameterSpec ivParams = new IvParameterSpec(iv);
        try {
            cipher.init(Cipher.DECRYPT_MODE, key, ivParams);
            CipherInputStream cipherIn = new CipherInputStream(inFS, cipher);
            // The 8-byte buffer only changes how many reads happen. The plaintext written is the
            // same as with a larger buffer.
            byte[] roundBuff = new byte[8];
            int len = -1;
            while ((len = cipherIn.read(roundBuff)) != -1){
                outFS.write(roundBuff, 0, len);
            }
            outFS.flush();
            outFS.close();
            cipherIn.close();
        } catch (InvalidAlgorithmParameterException e) {
            // This exception is only printed and not rethrown. The method then returns normally,
            // leaving an empty output file behind.
            e.printStackTrace();
        } finally {
            try {
                inFS.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                outFS.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false for any IOException from reading, writing or closing. A partly written
     * deltaZip can remain on disk in that case.
     */
    public static  boolean writeResponseToFile(ResponseBody body, File deltaZip) {
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                // FileOutputStream creates deltaZip or truncates it, so a failed copy leaves no
                // earlier content.
                outputStream = new FileOutputStream(deltaZip);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }
}
