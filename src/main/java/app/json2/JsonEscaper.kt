/*
 * Writes a string as a quoted JSON literal, replacing characters that need escaping with the
 * sequences held in a lookup table indexed by character code. The init block fills that table and
 * a parallel flag array once, and appendJsonString consults only the table.
 */
package app.json2

object JsonEscaper {
    // Non-zero for characters that must be escaped; holds the letter used after the backslash
    @JvmField
    val escapeFlags: ByteArray
    @JvmField
    val jsonEscapes: Array<String?>

    init {
        val escapes = arrayOfNulls<String>(0x5d)
        for (i in 0..0x1f) {
            val hex = "\\u${hexDigit(i shr 12)}${hexDigit(i shr 8)}${hexDigit(i shr 4)}${hexDigit(i)}"
            escapes[i] = hex
        }
        escapes['"'.code] = "\\\""
        escapes['\\'.code] = "\\\\"
        escapes['\t'.code] = "\\t"
        escapes['\b'.code] = "\\b"
        escapes['\n'.code] = "\\n"
        escapes['\r'.code] = "\\r"
        escapes['\u000C'.code] = "\\f"
        jsonEscapes = escapes

        val flags = ByteArray(0x5d)
        // Every control character is flagged 1; the named ones are then given their escape letter
        // instead.
        for (i in 0..0x1f) {
            flags[i] = 1
        }
        flags['"'.code] = '"'.code.toByte()
        flags['\\'.code] = '\\'.code.toByte()
        flags['\t'.code] = 't'.code.toByte()
        flags['\b'.code] = 'b'.code.toByte()
        flags['\n'.code] = 'n'.code.toByte()
        flags['\r'.code] = 'r'.code.toByte()
        flags['\u000C'.code] = 'f'.code.toByte()
        escapeFlags = flags
    }

    @JvmStatic
    fun appendJsonString(out: StringBuilder, value: String) {
        out.append('"')
        var start = 0
        var index = 0
        val length = value.length
        while (index < length) {
            val c = value[index]
            // Codes at or past the table size, and codes whose entry is null, are copied
            // unchanged.
            if (c.code < jsonEscapes.size && jsonEscapes[c.code] != null) {
                // Flushes the unescaped run since the last escape before the escape itself; e.g.
                // for a"b this appends a, then \", and start moves to 2.
                out.append(value, start, index)
                out.append(jsonEscapes[c.code])
                start = index + 1
            }
            index++
        }
        // start stays 0 only when nothing was escaped, so the whole value is appended at once; an
        // empty value yields "".
        if (start != 0) {
            out.append(value, start, value.length)
        } else {
            out.append(value)
        }
        out.append('"')
    }

    @JvmStatic
    fun hexDigit(value: Int): Char {
        val digit = value and 0x0f
        return if (digit < 10) {
            ('0'.code + digit).toChar()
        } else {
            ('a'.code + (digit - 10)).toChar()
        }
    }
}
