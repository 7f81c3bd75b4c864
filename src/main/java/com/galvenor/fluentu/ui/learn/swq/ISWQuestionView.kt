/*
 * Extends ISpeechView with calls to bind a DefinitionViewModel and to show correct feedback or the
 * right answer.
 */
package com.galvenor.fluentu.ui.learn.swq

import com.galvenor.fluentu.ui.common.model.DefinitionViewModel
import com.galvenor.fluentu.utils.speech.BaseTTSCallback

interface ISWQuestionView : BaseTTSCallback.ISpeechView {

    fun bindData(data: DefinitionViewModel)

    fun showCorrectAnimation()

    fun showRightAnswer()

}
