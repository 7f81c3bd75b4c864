/*
 * Contract the already-known screen uses to bind and unbind itself, load the list, speak words and
 * remove them.
 */
package com.galvenor.fluentu.ui.alreadyknown

interface IAlreadyKnownPresenter {
    fun bindView(view: IAlreadyKnownView)

    fun onResume()

    fun onPause()

    fun loadData()

    fun unbindView()

    fun speachWord(audio: String, text: String, idElement: String)

    fun isChinese(): Boolean

    fun isChineseOrJapanese(): Boolean

    fun removeFromVocab(definitionId: Long)
}
