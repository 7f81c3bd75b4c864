/*
 * Builds FuDownloaded records from download details and holds the download status constants.
 */
package app.mapping

import com.galvenor.fluentu.db.dao.FuDownloaded

object DownloadedFactory {

    fun createDownloaded(objId: Long, audioPath: String, status: Int, date: Long): FuDownloaded {
        val downloaded = FuDownloaded()

        // Narrowed to Int, so ids outside Int range wrap.
        downloaded.objId = objId.toInt()
        // The one date fills both date fields.
        downloaded.comprehDownlDate = date
        downloaded.dateDownload = date
        downloaded.downloadedStatus = status
        downloaded.type = audioPath

        return downloaded
    }

    var STATUS_PENDING = 1
    @JvmField var STATUS_DOWNLOADING = 2
    @JvmField var STATUS_COMPLETE = 3

}
