package app.security

/**
 * DEFAULT_MODE is a compile-time constant, inlined at each use.
 */
object EncryptionDefaults
{
    /**
     * Default Encryption mode
     */
    const val DEFAULT_MODE = 0
}
