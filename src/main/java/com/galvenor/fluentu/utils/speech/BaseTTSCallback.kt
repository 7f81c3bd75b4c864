/*
 * Forwards text-to-speech callbacks, keyed by a phrase string, to a speech view as integer ids. A
 * phrase is converted and passed on only when it is all digits: "7" reaches startPlay(7), while
 * "hello" is just logged. The unsupported-language error is forwarded with no phrase check.
 */
package com.galvenor.fluentu.utils.speech

import android.text.TextUtils
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Tts callback that forwards playback events to a speech view
 *
 */
class BaseTTSCallback(view: ISpeechView) : ITTSCallback {

    /**
     * Held weakly so the callback does not keep the view alive; every forward is skipped once the
     * view has been collected.
     */
    var viewWeakReference: WeakReference<ISpeechView> = WeakReference(view)

    override fun onStartPlay(pharse: String) {
        Timber.i("onStartPlay %s", pharse)
        viewWeakReference.get()?.let { if (isNumeric(pharse)) it.startPlay(pharse.toInt()) }
    }

    override fun onDonePlay(pharse: String) {
        Timber.i("onDonePlay %s", pharse)
        viewWeakReference.get()?.let { if (isNumeric(pharse)) it.donePlay(pharse.toInt()) }
    }

    override fun startLoading(pharse: String) {
        Timber.i("onDonePlay %s", pharse)
        viewWeakReference.get()?.let { if (isNumeric(pharse)) it.startLoading(pharse.toInt()) }
    }

    override fun stopLoading(pharse: String) {
        Timber.i("onDonePlay %s", pharse)
        viewWeakReference.get()?.let { if (isNumeric(pharse)) it.stopLoading(pharse.toInt()) }
    }

    private fun isNumeric(strNum: String): Boolean {
        return TextUtils.isDigitsOnly(strNum)
    }

    override fun onErrorPlay(pharse: String) {
        Timber.i("onErrorPlay %s", pharse)
        // Errors are reported to the view through donePlay, the same call as a normal finish.
        viewWeakReference.get()?.let { if (isNumeric(pharse)) it.donePlay(pharse.toInt()) }
    }

    override fun notSupportedLangError() {
        viewWeakReference.get()?.langNotSupported()
    }

    interface ISpeechView {
        fun startPlay(id: Int)
        fun donePlay(id: Int)
        fun startLoading(id: Int)
        fun stopLoading(id: Int)
        fun langNotSupported()
    }
}
