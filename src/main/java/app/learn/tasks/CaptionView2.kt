/*
 * View side of a caption speaking item: it shows the caption with its image, then next or the
 * result.
 */
package app.learn.tasks

import audio.WeakAudioPlayListener
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel

interface CaptionView2 : WeakAudioPlayListener.PlaybackListener {
    fun showCaption(obveNiaEvent: LearnCaptionModel, imageUrl: String)

    fun showNext()

    fun showResult()
}
