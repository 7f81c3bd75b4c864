package com.galvenor.fluentu.ui.alreadyknown

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.widget.Toast
import app.base.ToolbarActivity
import com.galvenor.fluentu.R
import com.galvenor.fluentu.ui.common.model.VocabModel
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity
import com.google.android.material.appbar.AppBarLayout
import app.content.ItemActionListener
import app.databinding.AlreadyKnownBinding
import injection.Injector
import javax.inject.Inject
import app.util.AppPreferences
import app.util.DialogFactory
import app.util.LanguageUtils
import app.ui.callbacks.DelayedViewRunnable
import app.ui.callbacks.DialogClickListener
import app.ui.callbacks.PlaybackRunnable
import vocab.VocabContract
import app.ui.callbacks.VocabPresenter
import app.ui.callbacks.VocabView2
import app.ui.callbacks.ViewUtils

class AlreadyKnownActivity : ToolbarActivity(), VocabView2, ItemActionListener {

    @JvmField
    @Inject
    var presenter: VocabContract? = null

    var binding: AlreadyKnownBinding? = null
    val handler: Handler = Handler(Looper.getMainLooper())

    val runnables: SparseArray<Runnable> = SparseArray<Runnable>()

    companion object {
        @JvmStatic
        fun buildIntent(context: Context?): Intent = Intent(context, AlreadyKnownActivity::class.java)
    }

    override fun showConfirmationDialog() {
        DialogFactory.createDialogFromResources(
            this,
            R.string.generic_warning,
            R.string.tts_init_failed,
            DialogClickListener(this, 0)
        ).show()
    }


    override fun onItemAction(textToSpeech: String, vocabId: Long, audio: String, isTts: Boolean) {
        (presenter!! as VocabPresenter).onTextToSpeech(textToSpeech, vocabId.toString(), audio, isTts)
    }

    override fun inflateContentView(): View {
        binding = AlreadyKnownBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * Clearing all scroll flags keeps the collapsing toolbar fixed in place.
     */
    fun resetAppBarScrollFlags() {
        val param = binding!!.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        param.scrollFlags = 0
        binding!!.collapsingToolbar.layoutParams = param
    }

    override fun setVocabAccessEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            binding!!.vocabAccess.enable()
        } else {
            binding!!.vocabAccess.disable()
        }
    }

    /**
     * Removing an item opens word lookup in learn mode for that vocab id, with the character flag
     * set for Chinese or Japanese.
     */
    override fun onItemRemoved(vocabId: Long) {
        startActivity(
            LearnModeWordLookupActivity.createLearnModeIntent(
                this,
                vocabId,
                true,
                LanguageUtils.isChineseOrJapanese(AppPreferences.getInstance().userLang),
                0L
            )
        )

    }

    override fun updateWordCount(wordCount: Int) {
        // The count update is run on the UI thread because the caller may report from another
        // thread.
        runOnUiThread(PlaybackRunnable(wordCount, 0, this))
    }

    /**
     * With no words, the count shows zero and the toolbar stops collapsing, since there is no list
     * to scroll under it.
     */
    override fun showEmptyWordCount() {
        binding!!.tvWords.setText(String.format(getString(R.string.formatted_words), 0))
        binding!!.wordCount.setText("0")
        resetAppBarScrollFlags()
    }

    override fun onVocabClicked(vocabId: Long) {
        (presenter!! as VocabPresenter).onVocabClicked(vocabId)
    }

    override fun updateVocabList(totalVocabCount: Int, vocabModels: MutableList<VocabModel>) {
        // A zero total hides the words label but the numeric count still shows "0".
        if (totalVocabCount == 0) {
            ViewUtils.hide(binding!!.tvWords)
        } else {
            ViewUtils.show(binding!!.tvWords)
            binding!!.tvWords.setText(
                String.format(
                    getString(R.string.formatted_words), totalVocabCount
                )
            )
        }
        binding!!.wordCount.setText(totalVocabCount.toString())
        // An empty page also pins the toolbar, even when the total count is above zero.
        if (vocabModels.isEmpty()) {
            resetAppBarScrollFlags()
        }
        binding!!.vocabAccess.showVocabList(vocabModels)
    }

    override fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showError(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Back finishes this screen directly.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        // Injection runs before super.onCreate so the presenter is set by the time the base class
        // inflates the content and the presenter calls below run.
        super.onCreate(savedInstanceState)
        showBackButton()
        setToolbarTitle("")
        (presenter!! as VocabPresenter).view = this
        (presenter!! as VocabPresenter).registerRxBusEvents()
        // Chinese mode is enabled only for Chinese, while word lookup below checks Chinese or
        // Japanese.
        if (LanguageUtils.isChinese(AppPreferences.getInstance().userLang)) {
            binding!!.vocabAccess.enableChineseMode()
        }
        binding!!.vocabAccess.setOwnVocabSet(getString(R.string.category_already_know))
        binding!!.vocabAccess.setClickListener(this)
        (presenter!! as VocabPresenter).viewReady()
    }

    /**
     * The view is detached and subscriptions dropped before super.onDestroy, so no later callback
     * touches the released binding.
     */
    override fun onDestroy() {
        (presenter!! as VocabPresenter).detachView()
        (presenter!! as VocabPresenter).unsubscribe()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        (presenter!! as VocabPresenter).pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        (presenter!! as VocabPresenter).resumePlayback()
        binding!!.vocabAccess.updateLoadingState()
    }

    /**
     * Each position keeps its own runnable; posting again for the same position replaces the
     * stored entry and runs after a 10 ms delay.
     */
    override fun postDelayedRunnable(pos: Int) {
        runnables.put(pos, DelayedViewRunnable(pos, 0, this))
        handler.postDelayed(runnables.get(pos), 10L)
    }
}
