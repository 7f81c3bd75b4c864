/*
 * Supplies one symmetric key and caches it in memory once a lookup yields a non-null value. Below
 * SDK 23 it keeps a random 32-byte AES key in EncryptionPrefs, wrapped with an RSA pair held in
 * the keystore from KeyStoreHolder. It creates the pair and the wrapped key when nothing is
 * stored, then unwraps the stored value. On SDK 23 and above it asks DataInteractor for the key.
 * When a path produces no usable key, StaticKeyProvider's key is used instead.
 */
package app.security

import android.app.Application
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.util.Base64
import app.context.AppContextHolder
import logging.Logger2
import app.support.AppLog
import com.instabug.library.encryption.StaticKeyProvider
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal

object KeyProvider
{

    // Cached result; while it is null, every getKey call repeats the whole lookup.
    private var key: Key? = null

    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class)
    fun getKey(): Key?
    {
        if (key == null)
        {
            // The two SDK conditions cover every level, so exactly one branch runs.
            when
            {
                Build.VERSION.SDK_INT < 23 ->
                {
                    // Used only for SDK levels below 23 i.e before Android M

                    // try to get stored encrypted key from shared preferences
                    var asymmetricEncryptedKey = EncryptionPrefs.prefs?.getString(
                        "ib_encryption_key",
                        ""
                    ) ?: ""
                    // An empty string covers both nothing stored yet and a previous failed wrap,
                    // since every failure below stores an empty string; either case starts a fresh
                    // wrap.
                    if (asymmetricEncryptedKey.isEmpty())
                    {
                        // encryption key not found, generate it and encrypt it with RSA and store to shared preferences
                        // generate RSA keys
                        val keyStore = KeyStoreHolder.keyStore
                        if (keyStore != null)
                        {
                            // An existing pair is kept, so only the wrapped AES key is
                            // regenerated.
                            if (!keyStore.containsAlias("rsa_keys"))
                            {
                                // Without an application context no pair is created, and the
                                // getEntry cast further down fails inside its try and ends in the
                                // fallback.
                                AppContextHolder.instance?.run {
                                    (application as Application?)?.let { c ->

                                        try
                                        {
                                            // generate and store keys if needed
                                            val start: Calendar = Calendar.getInstance()
                                            val end: Calendar = Calendar.getInstance()
                                            // The certificate is valid from now until 30 years
                                            // ahead, so one created in year N expires in year
                                            // N+30.
                                            end.add(Calendar.YEAR, 30)
                                            val spec = KeyPairGeneratorSpec.Builder(c)
                                                .setAlias("rsa_keys")
                                                .setSubject(X500Principal("CN=rsa_keys"))
                                                .setSerialNumber(BigInteger.ONE)
                                                .setStartDate(start.time)
                                                .setEndDate(end.time)
                                                .build()
                                            // Generating through the AndroidKeyStore provider
                                            // stores the pair under the spec's alias; the later
                                            // getEntry calls read it from there.
                                            val kpGenerator = KeyPairGenerator.getInstance(
                                                "RSA",
                                                "AndroidKeyStore"
                                            )
                                            kpGenerator.initialize(spec)
                                            val kp = kpGenerator.generateKeyPair()
                                        }
                                        catch (ex: Exception)
                                        {
                                            // The failure is logged and reported but swallowed,
                                            // and execution goes on to the wrapping step.
                                            AppLog.error("Error while generating RSA keys")
                                            Logger2.reportError("Error while generating RSA keys", ex)
                                        }
                                    }
                                }
                            }
                        }

                        // generate new key
                        val encryptionKey = ByteArray(32)
                        // 32 random bytes give a 256-bit AES key.
                        val random = SecureRandom()
                        random.nextBytes(encryptionKey)
                        // With no keystore the fresh key cannot be wrapped, so an empty string is
                        // stored and the next uncached call tries again.
                        if (keyStore == null)
                        {
                            asymmetricEncryptedKey = ""
                        }
                        else
                            try
                            {
                                // If the alias is missing, getEntry returns null and the cast
                                // throws; the catch below turns that into an empty stored value.
                                val entry = keyStore.getEntry("rsa_keys", null) as KeyStore.PrivateKeyEntry
                                // Encrypt the key
                                val rsaCipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL")
                                rsaCipher.init(Cipher.ENCRYPT_MODE, entry.certificate.publicKey)
                                val outputStream = ByteArrayOutputStream()
                                val cipherOutputStream = CipherOutputStream(outputStream, rsaCipher)
                                cipherOutputStream.write(encryptionKey)
                                // close() runs the cipher's final step and writes the encrypted
                                // block into outputStream, so toByteArray must come after it.
                                cipherOutputStream.close()
                                val vals = outputStream.toByteArray()
                                // Base64.DEFAULT is also used for decoding below, so the stored
                                // text round-trips.
                                asymmetricEncryptedKey = Base64.encodeToString(vals, Base64.DEFAULT)
                            }
                            catch (ex: Exception)
                            {
                                AppLog.error("Error while encrypting key using RSA")
                                Logger2.reportError("Error while encrypting key using RSA", ex)
                                asymmetricEncryptedKey = ""
                            }
                            catch (ex: OutOfMemoryError)
                            {
                                // OutOfMemoryError is an Error, not an Exception, so it needs its
                                // own catch to get the same empty-string outcome.
                                AppLog.error("OOM while encrypting key using RSA")
                                Logger2.reportError("OOM while encrypting key using RSA", ex)
                                asymmetricEncryptedKey = ""
                            }
                        // store the encrypted encryption key to shared preferences
                        EncryptionPrefs.editor?.apply {
                            // apply() writes to disk in the background but updates the in-memory
                            // map at once, so the read just below already sees this value.
                            putString("ib_encryption_key", asymmetricEncryptedKey)
                            apply()
                        }
                    }
                    // now decrypt stored encryption key to return it
                    var decryptedEncryptionKey: ByteArray? = null
                    // Re-reading sends a newly stored key and one stored earlier through the same
                    // unwrap path; a null prefs yields an empty string here.
                    val finalEncryptedKey = EncryptionPrefs.prefs?.getString(
                        "ib_encryption_key",
                        ""
                    ) ?: ""
                    val keyStore = KeyStoreHolder.keyStore
                    // A null keystore skips unwrapping entirely, which leaves
                    // decryptedEncryptionKey null and leads to the fallback.
                    if (keyStore != null)
                        try
                        {
                            val encryptedKey: ByteArray = Base64.decode(finalEncryptedKey, Base64.DEFAULT)
                            val entry = keyStore.getEntry("rsa_keys", null) as KeyStore.PrivateKeyEntry
                            val rsaCipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL")
                            rsaCipher.init(Cipher.DECRYPT_MODE, entry.privateKey)
                            val cipherInputStream = CipherInputStream(ByteArrayInputStream(encryptedKey), rsaCipher)
                            val values = ArrayList<Byte>()
                            // The loop reads one byte at a time until -1 and collects boxed Bytes,
                            // which are then copied into a ByteArray. Unwrapping a stored 32-byte
                            // key gives a 32-element array.
                            var nextByte: Int = cipherInputStream.read()
                            while (nextByte != -1)
                            {
                                values.add(nextByte.toByte())
                                nextByte = cipherInputStream.read()
                            }
                            val bytes = ByteArray(values.size)
                            for (i in bytes.indices)
                            {
                                bytes[i] = values[i]
                            }
                            decryptedEncryptionKey = bytes
                        }
                        catch (ex: Exception)
                        {
                            AppLog.error("Error while decrypting encryption key using RSA")
                            Logger2.reportError("Error while decrypting encryption key using RSA", ex)
                            decryptedEncryptionKey = null
                        }
                        catch (ex: OutOfMemoryError)
                        {
                            AppLog.error("OOM while decrypting key using RSA")
                            Logger2.reportError("OOM while decrypting encryption key using RSA", ex)
                            decryptedEncryptionKey = null
                        }
                    // return decrypted encryption key
                    key = if (decryptedEncryptionKey == null || decryptedEncryptionKey.isEmpty())
                    {
                        // A null or empty unwrap result falls back to StaticKeyProvider. Otherwise
                        // the recovered bytes become an AES SecretKeySpec, and either value is
                        // cached in key.
                        StaticKeyProvider.getKey()
                    }
                    else
                        SecretKeySpec(decryptedEncryptionKey, "AES")
                }
                Build.VERSION.SDK_INT >= 23 ->
                {
                    // On these levels the prefs and RSA path is never used.
                    key = DataInteractor.getKey()
                    if (key == null)
                    {
                        key = StaticKeyProvider.getKey()
                    }
                }
            }
        }

        // This can still be null if the fallback returns null, in which case the next call runs
        // the lookup again.
        return key
    }
}
