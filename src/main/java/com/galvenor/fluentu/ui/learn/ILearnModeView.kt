/*
 * Declares the calls a learn-mode screen must answer: score, progress and button updates, error
 * and end-of-game display, and access to its extras, content id and Context.
 */
package com.galvenor.fluentu.ui.learn

import android.content.Context
import android.os.Bundle

interface ILearnModeView {

    fun highlightAnswerButton(answerType: Int)

    fun showPointsView(changeScore: Int, fromAlreadyKnown: Boolean)

    fun updateProgress(percent: Float)

    fun showProgress()

    fun hideProgress()

    fun changeCheckAnswerButtonBackground(checkAnswerButtonEnabled: Boolean)

    fun changeCheckAnswerButtonTitle(toString: String)

    fun enableAlreadyKnown()

    fun showError(res: String)

    fun onEndOfGame()

    fun enableNextPerformAction()

    fun backToBrowse()

    fun getExtras(): Bundle?

    fun changeGameItemTitle(titleOfNextGameItem: String)

    fun updateTextToSpeach()

    fun getContentId(): Long

    /**
     * Takes an action code and optional extras and returns an IViewGameItem.
     */
    fun bindNextAction(nextGameAction: Int, extras: Bundle?): IViewGameItem

    fun provideContext(): Context?

    fun hideBubble()
}
