/*
 * Collects lines from a LineSource into a HeaderSet until an empty line.
 */
package headers

import httpcore.HeaderSet
import java.io.IOException
import textio.LineSource

public class HeaderReader(private val source: LineSource) {

    public var headerLimit: Long = 256 * 1024L


    @Throws(IOException::class)
    public fun readHeaders(): HeaderSet {
        val result = HeaderSet.Builder()
        while (true) {
            val line = source.readLine(headerLimit)
            // The budget shrinks per line and carries across calls: lines of 100 and 30 characters
            // leave 262014.
            headerLimit -= line.length.toLong()
            if (line.length == 0) {
                break
            }
            result.add(line)
        }
        return result.build()
    }

}
