/*
 * View side of a definition speaking item: it shows the definition, then next or the result.
 */
package app.learn.tasks

import audio.WeakAudioPlayListener
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel

interface DefinitionView2 : WeakAudioPlayListener.PlaybackListener {
    fun showDefinition(definitionViewModel: DefinitionViewModel)

    fun showNext()

    fun showResult()
}
