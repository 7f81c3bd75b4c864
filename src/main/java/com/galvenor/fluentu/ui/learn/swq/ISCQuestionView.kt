/*
 * Extends ISpeechView with calls to bind a LearnCaptionModel and definition text and to show
 * correct feedback or the right answer.
 */
package com.galvenor.fluentu.ui.learn.swq

import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel
import com.galvenor.fluentu.utils.speech.BaseTTSCallback

interface ISCQuestionView : BaseTTSCallback.ISpeechView {

    fun bindData(mNextCaptionUri: LearnCaptionModel, definition: String)

    fun showCorrectAnimation()

    fun showRightAnswer()

}
