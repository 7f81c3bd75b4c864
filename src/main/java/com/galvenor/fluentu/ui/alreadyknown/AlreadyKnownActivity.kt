/*
 * Lists a vocabulary set titled from the category_already_know string and lets the user play, open
 * or remove each word. Dagger injects the presenter in onCreate. The presenter is then bound to
 * this view, loads the data and reports back through the IAlreadyKnownView methods: list, count,
 * playback, loading and error updates. Clicks from the vocab view arrive through
 * VocabViewClickListener and go either to the presenter or to the word lookup screen. The
 * presenter follows the activity's pause and resume and is unbound in onDestroy.
 */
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
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity
import com.google.android.material.appbar.AppBarLayout
import com.galvenor.fluentu.ui.inbetween_flow.VocabViewClickListener
import com.galvenor.fluentu.databinding.ActivityAlreadyKnownBinding
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.util.AppPreferences
import app.util.DialogFactory
import app.util.LanguageUtils
import app.ui.callbacks.DelayedViewRunnable
import app.ui.callbacks.DialogClickListener
import app.ui.callbacks.PlaybackRunnable
import app.ui.callbacks.ViewUtils

class AlreadyKnownActivity : ToolbarActivity(), IAlreadyKnownView, VocabViewClickListener {

    /**
     * This field is filled by AndroidInjection.inject. Every use dereferences it with !!, so it
     * must not be read before injection in onCreate.
     */
    @JvmField
    @Inject
    var presenter: IAlreadyKnownPresenter? = null

    /**
     * Set by inflateContentView. onCreate dereferences it right after super.onCreate, so the view
     * must already be inflated by then.
     */
    var binding: ActivityAlreadyKnownBinding? = null
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Keyed by position; posting again for the same position replaces the stored entry.
     */
    val runnables: SparseArray<Runnable> = SparseArray<Runnable>()

    companion object {
        @JvmStatic
        fun buildIntent(context: Context?): Intent = Intent(context, AlreadyKnownActivity::class.java)
    }

    override fun updateTextToSpeach() {
        DialogFactory.createDialogFromResources(
            this,
            R.string.generic_warning,
            R.string.tts_init_failed,
            DialogClickListener(this, 0)
        ).show()
    }


    override fun onSpeakVocabClicked(audio: String, vocabId: Long, textToSpeech: String, isTts: Boolean) {
        // isTts is not forwarded, and the vocab id reaches the presenter as its decimal string,
        // for example 42L becomes "42".
        presenter!!.speachWord(audio, textToSpeech, vocabId.toString())
    }

    override fun inflateContentView(): View {
        binding = ActivityAlreadyKnownBinding.inflate(layoutInflater)
        return binding!!.root
    }

    fun resetAppBarScrollFlags() {
        val param = binding!!.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        // Flags of 0 stop the collapsing toolbar from scrolling with the content. The params are
        // assigned back so the change takes effect.
        param.scrollFlags = 0
        binding!!.collapsingToolbar.layoutParams = param
    }

    fun setVocabAccessEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            binding!!.vwVocab.setScrollEnabled(true)
        } else {
            // Disabling does not turn scrolling off; it shows the limit-access state instead.
            binding!!.vwVocab.showLimitAccess()
        }
    }

    override fun onWordClicked(vocabId: Long) {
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

    override fun setAlreadyKnownCount(wordCount: Int) {
        // Passed through runOnUiThread because the presenter may call this from a background
        // thread.
        runOnUiThread(PlaybackRunnable(wordCount, 0, this))
    }

    fun showEmptyWordCount() {
        binding!!.tvWords.setText(String.format(getString(R.string.formatted_words), 0))
        binding!!.tvItemsCount.setText("0")
        resetAppBarScrollFlags()
    }

    override fun onRemoveClicked(vocabId: Long) {
        presenter!!.removeFromVocab(vocabId)
    }

    override fun setVocabList(vocabModels: List<VocabModel>, totalVocabCount: Int) {
        // A total of 0 hides the words label, but the items count still shows "0". The app bar
        // flags depend on the given list being empty, not on the total.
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
        binding!!.tvItemsCount.setText(totalVocabCount.toString())
        if (vocabModels.isEmpty()) {
            resetAppBarScrollFlags()
        }
        binding!!.vwVocab.showVocabList(vocabModels)
    }

    override fun startVocabPlay(definitionId: Int) {
        // The definition id is widened to Long to match the vocab view's ids. Here the flag is
        // true for playing; doneVocabPlay passes false.
        runOnUiThread { binding!!.vwVocab.updateItem(definitionId.toLong(), true, false) }
    }

    override fun doneVocabPlay(definitionId: Int) {
        runOnUiThread { binding!!.vwVocab.updateItem(definitionId.toLong(), false, false) }
    }

    override fun updateLoadingState(loading: Boolean) {
        if (loading) binding!!.vwVocab.progressBar.show() else binding!!.vwVocab.progressBar.hide()
    }

    override fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the presenter exists when the rest of onCreate
        // uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        showBackButton()
        setToolbarTitle("")
        presenter!!.bindView(this)
        // Only Chinese switches the adapter here, while onWordClicked checks for Chinese or
        // Japanese.
        if (LanguageUtils.isChinese(AppPreferences.getInstance().userLang)) {
            binding!!.vwVocab.adapter.setChineseOrJapanese(true)
        }
        binding!!.vwVocab.setOwnVocabSet(getString(R.string.category_already_know))
        binding!!.vwVocab.setClickListener(this)
        presenter!!.loadData()
    }

    override fun onDestroy() {
        // Unbinding happens before super.onDestroy so the presenter stops calling into a view that
        // is being destroyed.
        presenter!!.unbindView()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
        binding!!.vwVocab.updateLoadingState()
    }

    fun postDelayedRunnable(pos: Int) {
        runnables.put(pos, DelayedViewRunnable(pos, 0, this))
        // Posted on the main looper with a 10 ms delay.
        handler.postDelayed(runnables.get(pos), 10L)
    }
}
