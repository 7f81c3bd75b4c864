/*
 * Converts network content models into FContent database rows and builds FuDownloaded records for
 * downloads. String fields from the API are parsed into numbers, with -1 used for empty values.
 * The public contentMapping resets fullDescription and then delegates to the private
 * field-by-field mapper.
 */
package com.galvenor.fluentu.db.mapping

import com.galvenor.fluentu.db.dao.FContent
import com.galvenor.fluentu.db.dao.FuDownloaded
import com.galvenor.fluentu.net.models.ContentModel
import com.galvenor.fluentu.utils.TimeUtils

object ContentMapper {

    /**
     * Download status codes 0 to 3. They are declared var, so any caller can reassign them.
     */
    var STATUS_NONE = 0
    var STATUS_DISABLED = 1
    var STATUS_PROGRESS = 2
    var STATUS_DOWNLOADED = 3

    fun contentMapping(content: ContentModel): FContent {
        val fcontent = FContent()
        // Set here rather than in the shared mapper, so a row built by this entry point starts
        // with fullDescription 0.
        fcontent.fullDescription = 0
        return contentMapping(content, fcontent)
    }

    fun contentDownloaded(
        contentId: Long,
        audioPath: String,
        loadtime: Long,
        status: Int
    ): FuDownloaded {
        val fuDownload = FuDownloaded()
        // toInt keeps only the low 32 bits, so an id above Int.MAX_VALUE wraps to a different
        // number.
        fuDownload.objId = contentId.toInt()
        // Both download dates receive the same loadtime, and audioPath is stored in the type
        // field.
        fuDownload.comprehDownlDate = loadtime
        fuDownload.dateDownload = loadtime
        fuDownload.downloadedStatus = status
        fuDownload.type = audioPath
        return fuDownload
    }

    private fun contentMapping(
        content: ContentModel,
        fcontent: FContent
    ): FContent {
        // Empty strings map to -1, but non-empty text that is not a number, such as 12a, throws
        // NumberFormatException.
        fcontent.pk = if (content.contentId.isNotEmpty()) content.contentId.toLong() else -1
        fcontent.difficulty =
            if (content.difficulty.isNotEmpty()) content.difficulty.toInt() else -1
        fcontent.youtubeId = content.youtube
        fcontent.contentType = content.type
        fcontent.titleEng = content.titleEng
        fcontent.titleAnalyticEn = content.titleAnalyticEn
        fcontent.premiumPlan =
            if (!content.premiumPlan.isEmpty()) content.premiumPlan.toInt() else -1
        fcontent.uniqueWords = if (content.uniqueWords.isNotEmpty()) content.uniqueWords.toInt() else -1
        // An excerpt takes priority: an excerptLength of 95.7 is truncated to 95 seconds before
        // formatting. Otherwise the server's durationHMS string is used unchanged.
        fcontent.durationHMC = if (content.excerptLength.isNotEmpty())
            TimeUtils.formatTimeSec(content.excerptLength.toFloat()
                .toInt()) else content.durationHMS
        fcontent.summary = content.summary
        fcontent.format = if (content.format.isNotEmpty()) content.format.toInt() else -1
        // Falls back from excerptLength to duration and then to -1f, so an excerpt reports its own
        // length rather than the full duration.
        fcontent.durationSec = if (content.excerptLength.isNotEmpty()) content.excerptLength.toFloat()
        else if (content.duration.isNotEmpty()) content.duration.toFloat()
        else -1f
        fcontent.startSec = if (content.excerptStart.isNotEmpty()) content.excerptStart.toFloat() else 0f
        fcontent.featuredWords = content.featuredWords
        // Dividing the milliseconds by 1000 stores whole seconds.
        fcontent.publicTime = TimeUtils.convertDateToMillis(content.publicTime) / 1000
        fcontent.areCaptDownl = 0
        return fcontent
    }
}
