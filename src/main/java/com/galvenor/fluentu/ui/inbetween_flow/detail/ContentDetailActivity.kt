/*
 * Runs the detail screen for one piece of content: it shows the title, description, level, word
 * count, cover and learn progress, and offers Watch/Listen, Learn and Dialogue buttons that open a
 * player, learn mode or pricing. onCreate injects dependencies, builds the view binding by hand,
 * reads the launch extras and wires the click listeners; onResume registers a connectivity
 * receiver and asks the presenter to load data. The presenter answers through the
 * IContentDetailView overrides near the end, each forwarding to one of the screen's own methods.
 * The Learn button's tag holds a Boolean meaning captions are ready, which the caption and
 * connectivity methods read and write. Callers build the launch Intent through Builder, which
 * stages values in companion fields that createIntent then reads.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import app.addto.AddToDialogFragment
import app.addto.AddToListener
import app.addto.CreateFlashcardDialogFragment
import app.audio.ClickHandler
import app.audio.ClickHandler2 as TitleClickHandler
import app.audio.ViewClickListener
import app.ui.base.BaseActivity
import androidx.viewbinding.ViewBindings
import app.browse.view.DeferredActionTask
import app.callbacks2.DispatchCallback
import app.streak.ClickDispatcher as DownloadClickListener
import app.streak.DelayedAction2 as LearnSectionUpdater
import app.streak.ProgressAnimationListener as ProgressUpdateListener
import androidx.core.content.ContextCompat as ColorHelper
import app.callbacks3.ActionRunnable
import com.galvenor.fluentu.utils.tooltips.ITooltipManager
import app.callbacks3.ErrorHandler
import app.callbacks3.IcrCallback
import app.callbacks3.LearnSectionUpdater as LearnButtonAction
import app.callbacks3.ClickDispatcher as LearnClickListener
import app.callbacks3.DetailFlagConsumer as PracticeTooltipConsumer
import app.callbacks3.ProgressAnimatorListener
import app.callbacks3.DrawableRunnable as WatchOrListenAction
import app.callbacks3.WatchSectionUpdater
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import app.course.progress.CourseCompleteAction
import app.databinding.ContentDetailBinding
import app.ui.dialogs.ViewClickDispatcher
import app.handlers.ComposedHandler
import dagger.android.AndroidInjection
import app.learnmode2.ActionClickListener
import logging.Logger
import com.galvenor.fluentu.db.mapping.ContentMapper
import app.mapping.RxDispatcher
import app.study.ContentRecord
import android.graphics.drawable.Drawable
import com.galvenor.fluentu.ui.inbetween_flow.model.InbetweenDataModel
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel
import com.jakewharton.rxbinding2.view.RxView
import app.callbacks.FragmentTaskRunnable
import com.mimedor.tooltip.TooltipDemo
import app.tooltip.ClickListener
import app.util.AppPreferences
import app.util.TextUtils2 as CommonUtils
import com.galvenor.fluentu.utils.StylesUtil
import app.ui.callbacks.ViewUtils

import com.facebook.drawee.view.SimpleDraweeView
import com.galvenor.fluentu.R
import com.galvenor.fluentu.ui.audio_player.AudioPlayerActivity
import com.galvenor.fluentu.ui.custom.ExpandableTextView
import com.galvenor.fluentu.ui.learn.LearnModeActivity
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity
import com.galvenor.fluentu.ui.pricing.PricingActivity
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity
import com.galvenor.fluentu.utils.LockableNestedScrollView
import com.google.android.material.progressindicator.CircularProgressIndicator

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Receives dialog callbacks as AddToListener and presenter callbacks as IContentDetailView; every
 * method reaches views through binding, so none of them may run before onCreate has inflated the
 * layout.
 */
class ContentDetailActivity : BaseActivity(), AddToListener, IContentDetailView {

    /**
     * Filled by AndroidInjection.inject in onCreate; updateLearnModeState and
     * showPracticeTooltipInternal cast it to ContentDetailPresenter, so any other implementation
     * makes those calls throw ClassCastException.
     */
    @Inject
    lateinit var presenter: IContentDetailPresenter

    /**
     * Read from the "content_type" extra in onCreate; onResume dereferences it with !!, so
     * launching without that extra crashes on the first resume.
     */
    var contentType: String? = null
    var openFromPlaylist = false
    var openedFromAssignment = false
    /**
     * Set from the "open_player" extra and passed to loadData once; onResume clears it afterwards,
     * so later resumes do not ask for the player again.
     */
    var openPlayer = false
    /**
     * A new receiver is created and registered in every onResume and unregistered in onPause, so
     * registrations stay paired one to one.
     */
    var connectivityReceiver: BaseActivity.ContentChangeReceiver? = null

    @Inject
    lateinit var tooltipManager: ITooltipManager
    /**
     * Holds the practice tooltip built by showTooltip; dismissPqTooltip cancels it and sets it
     * back to null.
     */
    var tooltip: TooltipDemo? = null
    /**
     * Holds the "ICR" tooltip built in updateProgressState; onPause cancels and drops it so it
     * never outlives the visible screen.
     */
    var icrTooltip: TooltipDemo? = null

    @JvmField
    var previousDialog: AddToDialogFragment? = null
    /**
     * Kept so the name callback can dismiss the flashcard dialog it came from.
     */
    var sessionDialog: CreateFlashcardDialogFragment? = null

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires; results from the
     * pricing screen go to the ComposedHandler built with this activity.
     */
    val pricingLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityContract(), ComposedHandler(this, 2) as ActivityResultCallback<ActivityResult>)
    @JvmField
    val playerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityContract(), ErrorHandler(this, 0) as ActivityResultCallback<ActivityResult>)

    /**
     * Turns Learn off through the same check as every other path, so the text and its container
     * always change together.
     */
    fun disableLearnMode() = updateLearnModeState(false)

    /**
     * Assigned only inside inflateContentView; any access before setContentView in onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ContentDetailBinding

    /**
     * Replaces the "add to" dialog with the flashcard dialog, passing contentId under the same
     * "content_id_bundle" key this activity reads from its own extras. When a name is submitted,
     * the dialog is dismissed if still visible and a toast reports the chosen set name.
     */
    override fun onNewFlashcardRequested() {
        // Dismiss the "add to" dialog if visible
        if (previousDialog?.isVisible == true) {
            previousDialog!!.dismiss()
            previousDialog = null
        }

        // Create new dialog instance with the content ID
        val dialog = CreateFlashcardDialogFragment()
        val bundle = Bundle()
        bundle.putLong("content_id_bundle", contentId)
        dialog.arguments = bundle
        sessionDialog = dialog
        // Set up set name submission listener
        dialog.listener = object : CreateFlashcardDialogFragment.NameListener {
            override fun onNameSubmitted(setName: String) {
                // Clean up dialog reference
                if (sessionDialog?.isVisible == true) {
                    sessionDialog!!.dismiss()
                    sessionDialog = null
                }

                Toast.makeText(
                    this@ContentDetailActivity,
                    getString(R.string.added_to, setName),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Shown with an empty tag, so it cannot be looked up later by tag; sessionDialog is the
        // only handle to it.
        dialog.show(supportFragmentManager, "")
    }

    /**
     * The presenter is told first, so the choice is recorded even when the dialog is already gone
     * and nothing needs dismissing.
     */
    override fun onItemSelected(text: String, tag: String) {
        presenter.addToPlaylist(text, tag)

        // Dismiss the "add to" dialog if currently visible
        if (previousDialog?.isVisible == true) {
            previousDialog!!.dismiss()
            previousDialog = null
        }
    }

    /**
     * Only showPlaybackRate changes the view: it picks between the two rate icons, and the speed
     * and swipe values are not read.
     */
    fun setPlaybackSpeed(selectedSpeed: Float, swipeDuration: Int, showPlaybackRate: Boolean) {
        binding.ivPlaybackSpeed.setImageResource(
            if (showPlaybackRate) R.drawable.rate_speed
            else R.drawable.rate_normal)
    }

    /**
     * Redraws learn progress and the two action buttons. The progress drawable is chosen by
     * containerType (2, 3, or any other value) and set only when it is not the object already
     * installed. When the value changes the bar animates over 700 ms from its current value, e.g.
     * from 40 to 70, through ProgressUpdateListener. State 1, 2 or 3 then picks how Watch/Listen
     * and Learn are styled; any other state leaves them as they are. showLearn gates every change
     * to Learn.
     */
    fun updateProgressState(state: Int, containerType: Int, progress: Int, showLearn: Boolean, showTooltip: Boolean) {
        val progressDrawableRes = if (containerType == 2) 2131231457 else if (containerType == 3) 2131231455 else 2131231456
        val drawable = ColorHelper.getDrawable(this, progressDrawableRes)
        if (drawable != null && drawable != binding.progressBar.progressDrawable) {
            binding.progressBar.progressDrawable = drawable
        }
        if (progress != binding.progressBar.progress) {
            val animator = ValueAnimator.ofInt(binding.progressBar.progress, progress)
            animator.duration = 700L
            animator.addUpdateListener(ProgressUpdateListener(this, 1))
            animator.start()
        }
        when (state) {
            // In state 1 Watch/Listen gets the learn-button look with a tick; Learn gets the tick
            // style only for containerType 3, and otherwise the coloured look without tick or
            // selection.
            1 -> {
                styleLearnButton(binding.llWatchOrListen, binding.ivWatchOrListen, binding.ttvWatchOrListen, containerType, true)
                if (containerType != 1) {
                    binding.ivStatus.visibility = View.VISIBLE
                    binding.ivStatus.setImageDrawable(StylesUtil.contentCheckMarkForLearnStatus(this, containerType, true))
                }
                if (showLearn) {
                    if (containerType == 3) {
                        styleLearnButton(binding.llLearn, binding.ivLearn, binding.ttvLearn, containerType, true)
                    } else {
                        styleWatchOrListenButton(binding.llLearn, binding.ivLearn, binding.ttvLearn, containerType, false, false, false)
                    }
                }
            }
            // In state 2 Watch/Listen is drawn selected with a dialogue, which
            // styleWatchOrListenButton turns into the rounded-top background and the unwatched
            // icon; Learn gets a flat background with elevation 0.
            2 -> {
                styleWatchOrListenButton(binding.llWatchOrListen, binding.ivWatchOrListen, binding.ttvWatchOrListen, containerType, false, true, true)
                if (showLearn) {
                    binding.llLearn.background = ColorHelper.getDrawable(this, 2131231496)
                    binding.ttvLearn.setTextColor(ColorHelper.getColor(this, 2131099782))
                    binding.ivLearn.setImageResource(2131231387)
                    binding.llLearn.elevation = 0f
                    ViewUtils.show(binding.ivLearn)
                }
            }
            // In state 3 the status check is always shown, and a tick appears on both buttons only
            // for containerType 3.
            3 -> {
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setImageDrawable(StylesUtil.contentCheckMarkForLearnStatus(this, containerType, true))
                styleWatchOrListenButton(binding.llWatchOrListen, binding.ivWatchOrListen, binding.ttvWatchOrListen,
                        containerType, containerType == 3, true, false)
                if (showLearn) {
                    styleLearnButton(binding.llLearn, binding.ivLearn, binding.ttvLearn, containerType, containerType == 3)
                }
                if (containerType == 3 && tooltipManager.needShowTooltip("ICR")) {
                    // Skips the build while a previous ICR tooltip is still visible, so two are
                    // never stacked on the same anchor.
                    if (icrTooltip?.isVisible() != true) {
                        val builder = TooltipDemo.Builder(this)
                        builder.anchorView(binding.llWatchOrListen)
                        builder.arrowDrawable(2131230863)
                        builder.buttonId(2131361924)
                        builder.contentView(2131558808, 2131363326)
                        builder.arrowRotation(0)
                        builder.attachDirection(2)
                        builder.arrowAlignment(1)
                        builder.attachAlignment(2)
                        builder.arrowMargin(resources.getDimension(2131165276).toInt())
                        builder.text(tooltipManager.textForTooltip("ICR", this))
                        builder.callback(IcrCallback(this))
                        icrTooltip = builder.build()
                        // A finishing activity gets no popup, because showing a window over it
                        // would fail; the delay comes from the tooltip manager for the "ICR" tag.
                        if (!isFinishing) icrTooltip!!.showAsDropDown(tooltipManager.delayInMSForTooltip("ICR").toLong())
                    }
                }
            }
        }
        // Always passes 0 as the container type, whatever containerType this call received.
        if (showTooltip) showPracticeTooltipInternal(0)
    }

    /**
     * totalTime is dereferenced with !!, so a null from startEndOfSession throws before
     * EndOfSessionActivity is started.
     */
    fun openEndOfSession(totalTime: Long?) {
        dismissLoadingDialog()
        startActivity(EndOfSessionActivity.newIntent(
                this, contentType, totalTime!!, true, false, openFromPlaylist))
    }

    /**
     * The container and its label are switched together so their enabled looks never disagree.
     */
    fun setWatchOrListenEnabled(enable: Boolean) {
        binding.llWatchOrListen.isEnabled = enable
        binding.ttvWatchOrListen.isEnabled = enable
    }

    /**
     * Staggers the animations: the Watch/Listen update is posted for 700 ms later and the Learn
     * update for 1400 ms, both as runnables holding this activity.
     */
    fun setPageState(containerType: Int, isContentWatched: Boolean, isDialoguePresent: Boolean) {
        binding.ttvWatchOrListen.postDelayed(WatchOrListenAction(containerType, 0, this), 700L)
        binding.llLearn.postDelayed(LearnButtonAction(isContentWatched, containerType, this, isDialoguePresent), 1400L)
    }


    /**
     * Marks captions as ready through the Learn tag, then enables Learn when the device is online
     * or the content is downloaded; updateLearnModeState can still keep it off when there are no
     * featured words.
     */
    override fun hideProgressCaptionSync() {
        binding.llLearn.tag = true
        Logger.info("hideProgressCaptionSync: %s", binding.llLearn.isEnabled)
        updateLearnModeState(CommonUtils.isNetworkAvailable(applicationContext)
                || presenter.isDownloadedContent())
    }

    /**
     * Reapplies connectivity to both buttons. The Learn tag is first reset from
     * isCaptionsDownloaded, so the read below sees that value. Online, Watch/Listen is enabled,
     * and Learn is enabled when captions are ready or else captions for contentId are requested.
     * Offline, both follow isDownloadedContent. Example: online with captions not downloaded gives
     * tag false, so loadCaptions runs and Learn keeps its current state.
     */
    override fun reactOnInternetConnection() {
        val learnButton: View = binding.llLearn
        val captionsDownloaded = presenter.isCaptionsDownloaded()
        learnButton.tag = captionsDownloaded
        if (CommonUtils.isNetworkAvailable(applicationContext)) {
            setWatchOrListenEnabled(true)
            val tag = binding.llLearn.tag
            Logger.debug("tag %s", tag)
            // toString().toBoolean() accepts the Boolean stored in the tag; a null tag or any text
            // other than "true" counts as not ready.
            if (tag != null && tag.toString().toBoolean()) {
                updateLearnModeState(true)
            } else {
                presenter.loadCaptions(contentId)
            }
            Logger.debug("reactOnInternetConnection")
        } else {
            setWatchOrListenEnabled(presenter.isDownloadedContent())
            updateLearnModeState(presenter.isDownloadedContent())
        }
    }

    /**
     * Fills the header from a ContentRecord and dereferences record with !!, so null throws. The
     * title and the grammar text are highlighted only when their extras are non-empty. The level
     * is levels[rank - 1], so rank 1 shows the first array entry and a rank of 0 or past the array
     * size throws. Premium content hides both Watch/Listen and Learn.
     */
    fun showContent(record: ContentRecord?) {
        reactOnInternetConnection()

        // Without extras the highlight is the empty string, which leaves the title plain.
        val titleHighlight = if (intent.extras != null) intent.extras!!.getString("title_highlight_bundle") else ""

        binding.tvTitle.text = if (TextUtils.isEmpty(titleHighlight)) record!!.title else CommonUtils
                .highlightMatches(ColorHelper.getColor(this, 2131099751), record!!.title, titleHighlight)

        val description = record.subtitle
        var grammarHighlight: String? = ""
        // getString may return null here, and TextUtils.isEmpty treats that like the empty string.
        if (intent.extras != null) grammarHighlight = intent.extras!!.getString("grammar_highlight_bundle")
        if (TextUtils.isEmpty(description)) { binding.tvDescription.visibility = View.GONE }
        else {
            binding.tvDescription.visibility = View.VISIBLE
            val text = if (TextUtils.isEmpty(grammarHighlight)) record.subtitle
                else CommonUtils.highlightMatches(ColorHelper.getColor(this, 2131099751), record.subtitle, grammarHighlight)
            binding.tvDescription.setCompleteText(text.toString())
        }

        val levels = resources.getStringArray(R.array.levels_array)

        // Set level text with or without highlight
        val rank = record.rank
        if (TextUtils.isEmpty(grammarHighlight)) {
            // A null rank shows a single space instead of a level name.
            binding.tvLevel.text = if (rank != null) levels[rank - 1] else " "
        } else {
            binding.tvLevel.text = if (rank != null) {
                CommonUtils.highlightMatches(ColorHelper.getColor(this, 2131099751), levels[rank - 1], grammarHighlight)
            } else " "
        }

        // count is dereferenced with !!; bindData substitutes 0 for a missing word count, so that
        // path never passes null.
        if (record.count!! > 0) {
            binding.tvWordsCount.text =
                    String.format(getString(R.string.formatted_words_1), record.count)
            binding.tvWordsCount.visibility = View.VISIBLE
        } else {
            binding.tvWordsCount.visibility = View.GONE
        }

        binding.ivCover.setImageURI(record.image)
        binding.tvLabel.text = record.countLabel
        // Audio content gets one label and every other type gets the second, so only the exact
        // string "audio" selects the first.
        binding.ttvWatchOrListen.setText(if (record.type == "audio") 2131886162 else 2131887075)
        binding.llWatchOrListen.visibility = if (record.premium) View.GONE else View.VISIBLE
        binding.llLearn.visibility = if (!record.premium) View.VISIBLE else View.GONE
        if (TextUtils.isEmpty(record.subtitle)) ViewUtils.hide(binding.tvLang)

        // An opened dialogue gets the active background, shadow colour, text colour and icon;
        // otherwise the button is raised to elevation 12 with its icon cleared.
        if (record.enabled) {
            binding.llDialogue.background = ColorHelper.getDrawable(this, 2131231505)
            setLayerElevationColor(binding.llDialogue, ColorHelper.getColor(this, 2131099773))
            binding.tvDialogue.setTextColor(ColorHelper.getColor(this, 2131100130))
            binding.ivDialogue.setImageResource(2131231491)
            ViewUtils.show(binding.ivDialogue)
        } else {
            binding.llDialogue.elevation = 12f
            setLayerElevationColor(binding.llDialogue, ColorHelper.getColor(this, 2131099754))
            binding.llDialogue.background = ColorHelper.getDrawable(this, 2131231482)
            binding.ivDialogue.setImageResource(0)
            binding.tvDialogue.setTextColor(ColorHelper.getColor(this, 2131099754))
        }
    }

    /**
     * Goes through playerLauncher, so the player's result comes back to the shared ErrorHandler
     * callback.
     */
    fun openVideoPlayer() {
        playerLauncher.launch(PlayerBaseActivity.createPlaylistIntent(contentId, this, false, openFromPlaylist))
    }

    /**
     * The count is shown only when words is non-null and count is non-zero; Learn is hidden when
     * the list is null or empty. Example: an empty list with count 5 shows the count 5 but hides
     * Learn. Learn is never made visible again here.
     */
    fun showItems(count: Int, words: List<*>?) {
        if ((if (words == null) 0 else count) == 0) {
            binding.tvWordsCount.visibility = View.GONE
        } else {
            binding.tvWordsCount.visibility = View.VISIBLE
            val wordsFormat = getString(R.string.formatted_words)
            binding.tvWordsCount.text = String.format(wordsFormat, if (words == null) 0 else count)
        }
        if (words == null || words.isEmpty()) binding.llLearn.visibility = View.GONE
    }

    /**
     * Every touch anywhere hides the soft keyboard while some view has focus, then the touch is
     * dispatched as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (currentFocus != null) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Closes any loading state first, so the toast is not left under a spinner.
     */
    override fun showError(message: String?) {
        Logger.debug("showError")
        dismissLoadingDialog()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Disposes the click subscription made in onCreate, clears the app-wide redirected-to-content
     * flag if set, and detaches the presenter before the base teardown.
     */
    override fun onDestroy() {
         clickObserver?.let {
             DisposableHelper.dispose(it)
         }
        if (AppPreferences.getInstance().isRedirectedToContent()) AppPreferences.getInstance().setRedirectedToContent(false)
        presenter.unbindView()
        super.onDestroy()
    }

    /**
     * Detaches the presenter before finishing; onDestroy will call unbindView once more
     * afterwards.
     */
    fun finishScreen() {
        presenter.unbindView()
        finish()
    }

    /**
     * Holds the throttled Watch/Listen subscription so onDestroy can dispose it.
     */
    var clickObserver : LambdaObserver<*>? = null

    /**
     * Order matters: injection must come before super.onCreate so the fields exist, and
     * setContentView(inflateContentView()) must come before any use of binding. When the Intent
     * has no extras every launch field keeps its default, and contentType stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(inflateContentView())
        presenter.bindView(this as IContentDetailView)
        intent.extras?.also {
          contentId = it.getLong("content_id_bundle")
          contentType = it.getString("content_type")
          openedFromAssignment = it.getBoolean("opened_from_assignment")
          openPlayer = it.getBoolean("open_player")
          openFromPlaylist = it.getBoolean("open_from_playlist", false)
        }

        // throttleFirst lets through only the first Watch/Listen click in each 600 ms window, so a
        // quick double tap produces a single DispatchCallback call.
        clickObserver = RxView.clicks(
            binding.llWatchOrListen).throttleFirst(600L, TimeUnit.MILLISECONDS)
            .subscribe(DispatchCallback(this, 7)) as LambdaObserver<*>

      /** Set Binding for learnButton */
      binding.llLearn.isEnabled = true
      binding.ttvLearn.isEnabled = true
      binding.llLearn.setOnClickListener(LearnClickListener(this, 0))
      binding.ttvLearn.setOnClickListener(TitleClickHandler(this, 1))

      binding.llDialogue.setOnClickListener(ViewClickListener(this, 3))
      binding.btnInfo.setOnClickListener(ClickListener(this, 5))

      // The presenter is bound a second time just before presenter.onCreate receives the launch
      // values read above.
      presenter.bindView(this as IContentDetailView)
      presenter.onCreate(contentType, contentId, openedFromAssignment)
        // Marks captions as ready by default; reactOnInternetConnection later resets the tag from
        // the presenter.
        binding.llLearn.tag = true

        binding.btnBack.setOnClickListener(ClickHandler(this, 4))
        binding.btnCaptions.setOnClickListener(ViewClickDispatcher(this, 1))
        binding.progressContainer.setOnClickListener(DownloadClickListener(this, 1))
        binding.btnAction.setOnClickListener(ActionClickListener(this, 2))
    }

    /**
     * Unregisters the receiver from onResume, cancels a pending or visible ICR tooltip and drops
     * it. onPause runs on the main thread, so runOnUiThread runs FragmentTaskRunnable immediately
     * instead of posting it.
     */
    override fun onPause() {
      dismissLoadingDialog()
      super.onPause()
      unregisterReceiver(connectivityReceiver)
      icrTooltip?.run {
        cancelShowing()
        if (isVisible()) dismiss() }
      icrTooltip = null
      runOnUiThread(FragmentTaskRunnable(this, 1))
    }

    /**
     * Each resume registers a fresh receiver for the connectivity broadcast, reloads data through
     * the presenter, shows the done icon for downloaded content, and dismisses the practice
     * tooltip once neither the "PWBTN" nor the "PQBTN" tooltip is still due.
     */
    override fun onResume() {
      super.onResume()
      connectivityReceiver = ContentChangeReceiver()
      registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

      presenter.loadData(contentType!!, contentId, openPlayer)

      if (openPlayer) openPlayer = false

      if (presenter.isDownloadedContent()) { binding.ivDownload.setImageDrawable(resources.getDrawable(R.drawable.download_done, null)) }

      if (!tooltipManager.needShowTooltip("PWBTN") && !tooltipManager.needShowTooltip("PQBTN")) dismissPqTooltip()
    }

    /**
     * Marks the "PID" tooltip as seen and closes the practice tooltip before finishing;
     * super.onBackPressed is not called, so finish() is the whole back action.
     */
    override fun onBackPressed() {
        tooltipManager.setWatchedState("PID")
        dismissPqTooltip()
        finish()
    }

    override fun provideContext(): Context = this

    fun dismissPqTooltip() {
        tooltip?.run {
            cancelShowing()
            if (isVisible()) dismiss()
        }
        tooltip = null
    }

    fun hideKeyboard() {
    }

    fun showTitle(p0: String?) {
        // Do nothing
    }

    /**
     * Delegates to the base class's empty-state display, which stands in for a loading dialog on
     * this screen.
     */
    fun showLoadingDialog() {
        super.showEmptyState()
    }

    /**
     * The learn button is enabled only when the caller allows it and the loaded content has at
     * least one featured word. Content that has not loaded yet counts as having no words; a deck
     * has no content record, and showItems hides its Learn when it has no words.
     */
    fun updateLearnModeState(enable : Boolean) {
        // Throws ClassCastException when the injected presenter is not a ContentDetailPresenter.
        val content = (presenter as ContentDetailPresenter).content
        // Example: loaded content with 3 featured words gives true; unloaded content gives true
        // only when contentType is "Flashcard".
        val hasWords = if (content != null) content.featuredWords > 0 else contentType == "Flashcard"
        Logger.info("enableLearnMode: %s", hasWords)
        binding.llLearn.isEnabled = enable && hasWords
        binding.ttvLearn.isEnabled = enable && hasWords
    }

    /**
     * Marks captions as not ready, turns Learn off and shows the message as a long toast.
     */
    fun onCaptionsSyncError(message: String?) {
        binding.llLearn.tag = false
        updateLearnModeState(false)
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Animates the bar to current over 700 ms through ProgressAnimatorListener, then posts the
     * Learn update at 1400 ms and the Watch/Listen update at 2100 ms. The three steps therefore
     * run one after another.
     */
    fun updateCounts(current: Int, prev: Int, total: Int) {
        val progressAnimator = ValueAnimator.ofInt(binding.progressBar.progress, current)
        progressAnimator.duration = 700L
        progressAnimator.addUpdateListener(ProgressAnimatorListener(total, this))
        progressAnimator.start()

        binding.ttvLearn.postDelayed(LearnSectionUpdater(total, 1, this), 1400)
        binding.llWatchOrListen.postDelayed(WatchSectionUpdater(prev, this, total), 2100)
    }

    /**
     * Throws when the activity was started without extras; returns null when the extras lack
     * "content_ids_bundle".
     */
    fun getContentIds(): String? {
        return intent.extras!!.getString("content_ids_bundle")
    }

    /**
     * Offline, an error toast replaces the launch. Online, the URL goes to whichever app handles
     * ACTION_VIEW, and startActivity throws ActivityNotFoundException when no app does.
     */
    fun openUrl(url : String) {
        if (!CommonUtils.isNetworkAvailable(this)) { showError(getString(R.string.internet_error)); return }
          startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Maps a download status to the icon and spinner. 0 shows the download arrow with no spinner;
     * STATUS_PROGRESS shows the pending icon with the spinner. STATUS_DOWNLOADED plays the
     * animated done icon only if the spinner was showing, and otherwise hides the icon. Any other
     * status hides everything and leaves the container INVISIBLE, so it keeps its space in the
     * layout.
     */
    fun showDownloadStatus(status: Int) {
        if (status == 0) {
               binding.progressContainer.visibility = View.VISIBLE
               binding.ivDownload.visibility = View.VISIBLE
               binding.ivDownload.setImageDrawable(resources.getDrawable(R.drawable.download_arrow, null))
               binding.downloadProgress.visibility = View.GONE
           }
        else if (status == ContentMapper.STATUS_PROGRESS) {
            binding.progressContainer.visibility = View.VISIBLE
            binding.ivDownload.setImageDrawable(resources.getDrawable(R.drawable.ic_download_pending, null))
            binding.downloadProgress.visibility = View.VISIBLE
        } else if (status == ContentMapper.STATUS_DOWNLOADED) {
            var isRunning = false
            // Records whether the spinner was showing before the next line hides it; that recorded
            // value chooses between playing the animation and hiding the icon.
            if (binding.downloadProgress.visibility != View.GONE) isRunning = true
            Logger.debug("Prevous status by tag ${binding.ivDownload.getTag(R.id.download_status_tag)}")
            binding.downloadProgress.visibility = View.GONE
 			if (isRunning) {
           	 	binding.ivDownload.visibility = View.VISIBLE
           	 	// The image is cleared so the animation, which runs as the background, is not
           	 	// covered by it; the cast below throws if that drawable is not an
           	 	// AnimationDrawable.
           	 	binding.ivDownload.setImageResource(0)
           	 	binding.ivDownload.setBackgroundResource(R.drawable.animated_download_done)
           	 	(binding.ivDownload.background as AnimationDrawable).start()
           	 }
           	 else {
            	Logger.debug("hide dowload")
                if (binding.downloadProgress.visibility != View.VISIBLE) {
                                    binding.ivDownload.visibility = View.GONE
                                    binding.progressContainer.visibility = View.INVISIBLE } }
           	}
           else {
            Logger.debug("browseContentModel.isDownloaded() == ContentMapper.INSTANCE.getSTATUS_DISABLED()")
            binding.downloadProgress.visibility = View.GONE
            binding.ivDownload.visibility = View.GONE
            binding.progressContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * Closes any loading state and opens learn mode through playerLauncher, so its result reaches
     * the same callback as the players.
     */
    fun openLearnMode() {
        dismissLoadingDialog()
        playerLauncher.launch(LearnModeActivity.newIntent(contentId, this, contentType, false, openFromPlaylist))
    }

    /**
     * Inflates the layout without a parent and looks up each required view in turn. missingId is
     * updated before every lookup, so the first view not found ends the run block early. The
     * exception below then names that view's resource.
     */
    override fun inflateContentView() : View {
        val view : View = layoutInflater.inflate(R.layout.activity_content_detail, null, false)
        // Id reported when a required view is missing from the layout
        var missingId = R.id.cl

        run {
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl) ?: return@run
            missingId = R.id.flAddTo
            val btnBack = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flAddTo) ?: return@run
            missingId = R.id.flBackArrow
            val btnAction = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flBackArrow) ?: return@run
            missingId = R.id.flLoad
            val progressContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flLoad) ?: return@run
            missingId = R.id.flRate
            val btnCaptions = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flRate) ?: return@run
            missingId = R.id.guidelineEnd
            ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineEnd) ?: return@run
            missingId = R.id.guidelineStart
            ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineStart) ?: return@run
            missingId = R.id.ivAddTo
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivAddTo) ?: return@run
            missingId = R.id.ivContentComplete
            val ivStatus = ViewBindings.findChildViewById<ImageView>(view, R.id.ivContentComplete) ?: return@run
            missingId = R.id.ivDialogue
            val ivDialogue = ViewBindings.findChildViewById<ImageView>(view, R.id.ivDialogue) ?: return@run
            missingId = R.id.ivLearn
            val ivLearn = ViewBindings.findChildViewById<ImageView>(view, R.id.ivLearn) ?: return@run
            missingId = R.id.ivLoad
            val ivDownload = ViewBindings.findChildViewById<ImageView>(view, R.id.ivLoad) ?: return@run
            missingId = R.id.ivPlayContent
            val btnInfo = ViewBindings.findChildViewById<ImageView>(view, R.id.ivPlayContent) ?: return@run
            missingId = R.id.ivPreview
            val ivCover = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.ivPreview) ?: return@run
            missingId = R.id.ivRate
            val ivPlaybackSpeed = ViewBindings.findChildViewById<ImageView>(view, R.id.ivRate) ?: return@run
            missingId = R.id.ivWatchOrListen
            val ivWatchOrListen = ViewBindings.findChildViewById<ImageView>(view, R.id.ivWatchOrListen) ?: return@run
            missingId = R.id.llDialogue
            val llDialogue = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llDialogue) ?: return@run
            missingId = R.id.llDialogueCont
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.llDialogueCont) ?: return@run
            missingId = R.id.llLearn
            val llLearn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llLearn) ?: return@run
            missingId = R.id.llLevelWords
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.llLevelWords) ?: return@run
            missingId = R.id.llWatchOrListen
            val llWatchOrListen = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llWatchOrListen) ?: return@run
            missingId = R.id.pIDownload
            val downloadProgress = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.pIDownload) ?: return@run
            missingId = R.id.pbContentProgress
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbContentProgress) ?: return@run
            missingId = R.id.rlActionBar
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlActionBar) ?: return@run
            // The layout's root must be a LockableNestedScrollView, or this cast throws
            // ClassCastException.
            val root = view as LockableNestedScrollView
            missingId = R.id.ttvDialogue
            val tvDialogue = ViewBindings.findChildViewById<TextView>(view, R.id.ttvDialogue) ?: return@run
            missingId = R.id.ttvLearn
            val ttvLearn = ViewBindings.findChildViewById<TextView>(view, R.id.ttvLearn) ?: return@run
            missingId = R.id.ttvWatchOrListen
            val ttvWatchOrListen = ViewBindings.findChildViewById<TextView>(view, R.id.ttvWatchOrListen) ?: return@run
            missingId = R.id.tvContentDesc
            val tvDescription = ViewBindings.findChildViewById<ExpandableTextView>(view, R.id.tvContentDesc) ?: return@run
            missingId = R.id.tvContentLevel
            val tvLevel = ViewBindings.findChildViewById<TextView>(view, R.id.tvContentLevel) ?: return@run
            missingId = R.id.tvContentTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvContentTitle) ?: return@run
            missingId = R.id.tvContentWords
            val tvWordsCount = ViewBindings.findChildViewById<TextView>(view, R.id.tvContentWords) ?: return@run
            missingId = R.id.tvLang
            val tvLang = ViewBindings.findChildViewById<TextView>(view, R.id.tvLang) ?: return@run
            missingId = R.id.tvTimeLength
            val tvLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tvTimeLength) ?: return@run

            // ContentDetailBinding takes its views by position, so this argument order must match
            // its constructor's parameter order.
            binding = ContentDetailBinding(
                root,
                btnBack,
                btnAction,
                progressContainer,
                btnCaptions,
                ivStatus,
                ivDialogue,
                ivLearn,
                ivDownload,
                btnInfo,
                ivCover,
                ivPlaybackSpeed,
                ivWatchOrListen,
                llDialogue,
                llLearn,
                llWatchOrListen,
                downloadProgress,
                progressBar,
                tvDialogue,
                ttvLearn,
                ttvWatchOrListen,
                tvDescription,
                tvLevel,
                tvTitle,
                tvWordsCount,
                tvLang,
                tvLabel)
            // Reached only when every lookup above succeeded; returning here skips the throw
            // below.
            return root
        }
        // Runs only after an early return; getResourceName turns the id into its resource name for
        // the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Raises the layout to elevation 12 and cross-fades to the green selector for containerType 2
     * or the grey one otherwise, with a matching shadow colour. The text colour and check mark
     * follow the learn status.
     */
    fun styleSelectedButton(linearLayout: LinearLayout, imageView: ImageView, textView: TextView, containerType : Int) {
        linearLayout.elevation = 12f
        if(2 == containerType) {
            BaseActivity.crossFadeBackground(linearLayout, ColorHelper.getDrawable(this, R.drawable.selector_light_green))
            setLayerElevationColor(linearLayout, ColorHelper.getColor(this, R.color.color_elevation_active))
        }
        else {
            BaseActivity.crossFadeBackground(linearLayout, ColorHelper.getDrawable(this, R.drawable.selector_grey))
            setLayerElevationColor(linearLayout, ColorHelper.getColor(this, R.color.color_elevation))
        }
        textView.setTextColor(StylesUtil.colorForLearnStatus(this, containerType))
        imageView.setImageResource(StylesUtil.watchCheckMarkResForLearnStatus(containerType))
        ViewUtils.show(imageView)
    }

    /**
     * Cross-fades to the status background with white text, and shows the watched check or the
     * unwatched icon according to isContentWatched.
     */
    fun styleDisabledButton(linearLayout: LinearLayout, imageView: ImageView, textView: TextView, containerType : Int, isContentWatched: Boolean) {
        linearLayout.elevation = 12f
        BaseActivity.crossFadeBackground(linearLayout, StylesUtil.drawableForLearnStatus(this, containerType))
        textView.setTextColor(ColorHelper.getColor(this, android.R.color.white))
        imageView.setImageResource(if (isContentWatched) R.drawable.check_content_watched else R.drawable.ic_player_unwatched)
        ViewUtils.show(imageView)
    }

    fun onUpgradeClicked() {
        presenter.onUpgradeSubscriptionClick()
    }

    /**
     * Sets the background directly, unlike styleSelectedButton's cross-fade. isShowTick false sets
     * image resource 0, which clears the icon but leaves the view's visibility alone.
     */
    fun styleLearnButton(layout: LinearLayout, imageView: ImageView, textView: TextView, containerType : Int, isShowTick: Boolean) {
        layout.elevation = 12f
        if(2 == containerType) {
            layout.background = ColorHelper.getDrawable(this, R.drawable.selector_light_green)
            setLayerElevationColor(layout, ColorHelper.getColor(this, R.color.color_elevation_active)) }
        else {
            layout.background = ColorHelper.getDrawable(this, R.drawable.selector_grey)
            setLayerElevationColor(layout, ColorHelper.getColor(this, R.color.color_elevation)) }
       textView.setTextColor(StylesUtil.colorForLearnStatus(this, containerType))
       imageView.setImageResource(if(isShowTick)  StylesUtil.watchCheckMarkResForLearnStatus(containerType) else 0)
    }

    /**
     * Selected with a dialogue gives the rounded-top background; otherwise the status drawable
     * with a shadow colour picked by containerType (3, 2 or any other). With a dialogue the icon
     * is always visible, either the watched check or the unwatched icon. Without one, only watched
     * content shows the check. Unwatched content's icon is made INVISIBLE, which keeps its space.
     * Example: state 2 passes (false, true, true), giving the rounded top and the unwatched icon.
     */
    fun styleWatchOrListenButton(layout: LinearLayout, imageView: ImageView, textView: TextView, containerType : Int, isContentWatched: Boolean, isDialoguePresent: Boolean, isSelected : Boolean) {
        layout.elevation = 12f
        if(isSelected && isDialoguePresent) {
            layout.background = ColorHelper.getDrawable(this, R.drawable.round_top_mid)
            setLayerElevationColor(layout, ColorHelper.getColor(this, R.color.color_elevation))
         }
         else {
             layout.background =  StylesUtil.drawableForLearnStatus(this, containerType)
            setLayerElevationColor(layout, when {containerType == 3 -> { ColorHelper.getColor(this, R.color.color_container_course)}
                containerType == 2 -> { ColorHelper.getColor(this, R.color.color_container_flashcard) }
                else -> { ColorHelper.getColor(this, R.color.color_container_default)}
            })
        }

        textView.setTextColor(ColorHelper.getColor(this, android.R.color.white))
        if(isDialoguePresent) {
            imageView.setImageResource(if(isContentWatched) R.drawable.check_content_watched else if(isDialoguePresent) R.drawable.ic_player_unwatched else 0)
            ViewUtils.show(imageView)
        } else {
            if(isContentWatched) {
                imageView.setImageResource(R.drawable.check_content_watched)
                ViewUtils.show(imageView)
            }
            else  imageView.visibility = View.INVISIBLE
        }

    }

    /**
     * Shows nothing unless the presenter's content is loaded, has featured words, and the "PWBTN"
     * tooltip is no longer due. In that case RxDispatcher runs on an io thread and
     * PracticeTooltipConsumer receives its result on the main thread. Otherwise the practice
     * tooltip is dismissed and ActionRunnable runs. The subscription is not stored, so onDestroy
     * does not dispose it.
     */
    fun showPracticeTooltipInternal(containerType: Int) {
        val content = (presenter as ContentDetailPresenter).content
        val canShowTooltip = if (content != null) content.featuredWords > 0 else false

        if (canShowTooltip && !tooltipManager.needShowTooltip("PWBTN")) {
            Observable.just(true)
                    .subscribeOn(Schedulers.io())
                    .map(RxDispatcher(this, 5))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PracticeTooltipConsumer(containerType, this)) }
        else { dismissPqTooltip();runOnUiThread(ActionRunnable(containerType, 0, this)) }
    }

    /**
     * Does nothing when the tag's tooltip is not due or one is already visible. The "PID" tag gets
     * its own arrow rotation (120), x offset (.2), attach direction (1) and alignment (3); any
     * other tag gets 0, .4, 2 and 2. The show delay is the manager's delay for the tag plus
     * offset.
     */
    fun showTooltip(anchor: View, tag: String, offset: Long) {
        if (!tooltipManager.needShowTooltip(tag)) return
        if (tooltip?.isVisible() == true) return
        tooltip = TooltipDemo.Builder(this).apply {
            anchorView(anchor)
            arrowDrawable(R.drawable.reading_tooltip_bg)
            buttonId(R.id.balloonView)
            contentView(R.layout.tooltip_content, R.id.tooltipText)
            arrowRotation(if(tag == "PID") 120 else 0)
            simpleArrow()
            arrowXoffset(if(tag == "PID") .2f else .4f)
            attachDirection(if(tag == "PID") 1 else 2)
            arrowAlignment(1)
            attachAlignment(if(tag == "PID") 3 else 2)
        }.build()
        if (!isFinishing) tooltip!!.showAsDropDown(tooltipManager.delayInMSForTooltip(tag) + offset)
    }

    /**
     * Marks both quiz tooltips as seen before asking the presenter to process the quiz, so they
     * will not be due again.
     */
    fun onLearnClicked() {
            runOnUiThread(CourseCompleteAction(this, 3))

        tooltipManager.setWatchedState("PQBTN")
        tooltipManager.setWatchedState("PCQBTN")

        presenter.processQuiz()
    }

    /**
     * Marks both word-practice tooltips as seen, then records the content as watched through the
     * presenter.
     */
    fun onWordsPracticeClicked() {
        runOnUiThread(DeferredActionTask(this, 1))
        tooltipManager.setWatchedState("PWBTN")
        tooltipManager.setWatchedState("PCWBTN")
        presenter.setIsWatched(true)
    }

    /**
     * The pricing result returns to ComposedHandler through pricingLauncher, not to
     * onActivityResult.
     */
    fun showSubscriptionDialog() {
        pricingLauncher.launch(PricingActivity.newIntent(this))
    }

    /**
     * The content ids and the playlist flag travel with the audio player Intent.
     */
    fun openAudioPlayer() {
        val intent = AudioPlayerActivity.newIntent(this, contentId, getContentIds(), false)
        intent.putExtra("open_from_playlist", openFromPlaylist)
        playerLauncher.launch(intent)
    }

    /**
     * Handles only the older request-code path: request 102 with RESULT_OK opens the alert dialog,
     * and every other result is just logged.
     */
    override fun onActivityResult(p1: Int, p2: Int, p3: Intent?) {
        super.onActivityResult(p1, p2, p3)
        Logger.debug("onActivityResult requestCode $p1 resultCode $p2")
        if (p1 == 102 && p2 == Activity.RESULT_OK) showAlertDialog()
    }

    /**
     * Adds to favorites first, then closes the "add to" dialog if it is visible.
     */
    override fun onCreateSetRequested() {
        presenter.addToFavorites()
        if (previousDialog?.isVisible == true) {
            previousDialog!!.dismiss()
            previousDialog = null
        }
    }

    // IContentDetailView: the presenter's calls, each on this screen's own method for the job.
    override fun goToStartScreen() {
    }

    /**
     * Copies the data model into a ContentRecord for showContent, using 0 for a missing word count
     * so the !! there cannot throw.
     */
    override fun bindData(dataModel: InbetweenDataModel) {
        showContent(ContentRecord().apply {
            title = dataModel.title; subtitle = dataModel.fullText; rank = dataModel.difficulty
            count = dataModel.wordsCount ?: 0; countLabel = dataModel.language; image = dataModel.imageUrl
            premium = dataModel.isWatchLearnLocked; type = dataModel.contentType; enabled = dataModel.dialogueOpened
        })
        // A deck has no video, audio or dialogue: its screen offers its words and Learn.
        if (dataModel.contentType == "Flashcard") { ViewUtils.hide(binding.llWatchOrListen); ViewUtils.hide(binding.llDialogue) }
    }

    override fun finishLoading() = dismissLoadingDialog()

    override fun listenAudio() = openAudioPlayer()

    override fun startGame() = openLearnMode()

    override fun watchVideo() = openVideoPlayer()

    /**
     * Sets the drawable and value at once, without the 700 ms animation used by
     * updateProgressState.
     */
    override fun updateLearnProgressValue(drawable: Drawable, progress: Int) {
        binding.progressBar.progressDrawable = drawable
        binding.progressBar.progress = progress
    }

    /**
     * mediaState becomes the state, learnStatus the container type, hasAccessToLearn gates Learn
     * and animatePointArrow triggers the practice tooltip; dialogueOpened is not passed on.
     */
    override fun updateLearningState(hasAccessToLearn: Boolean, mediaState: Int, learnStatus: Int, progress: Int, animatePointArrow: Boolean, dialogueOpened: Boolean) =
        updateProgressState(mediaState, learnStatus, progress, hasAccessToLearn, animatePointArrow)

    /**
     * Always calls setPageState with the watched flag true; hasAccessToLearn takes the
     * dialogue-present slot and animatePoinArrow is not passed on.
     */
    override fun animateContentWatchedState(hasAccessToLearn: Boolean, learnStatus: Int, animatePoinArrow: Boolean) =
        setPageState(learnStatus, true, hasAccessToLearn)

    /**
     * progressValue, mediaState and learnStatus become updateCounts' current, prev and total;
     * dialogueOpened is not passed on.
     */
    override fun animateLearnedState(progressValue: Int, mediaState: Int, learnStatus: Int, dialogueOpened: Boolean) =
        updateCounts(progressValue, mediaState, learnStatus)

    override fun showStudentAccessDialog() = showAlertDialog()

    override fun showNonStudentAccessDialog() = showSubscriptionDialog()

    override fun openPricingActivity() = showSubscriptionDialog()

    /**
     * Turns Learn off while captions sync; hideProgressCaptionSync turns it back on.
     */
    override fun showProgressCaptionSync() = updateLearnModeState(false)

    override fun captionsLoadingError(errorLoadingDialogs: String) = onCaptionsSyncError(errorLoadingDialogs)

    // This layout has no favourite, due-date or rating views; the values are logged.
    override fun updateFavoriteState(isFavorite: Boolean) = Logger.debug("favorite %s", isFavorite)

    override fun updateDowloadStatus(status: Int) = showDownloadStatus(status)

    override fun openBrowserWithUrl(url: String) = openUrl(url)

    override fun showAssignmentDueDate(due: String) = Logger.debug("assignment due %s", due)

    override fun showMessage(message: String) = showError(message)

    override fun setVocabList(vocabModels: List<VocabModel>, count: Int) = showItems(count, vocabModels)

    override fun showProgressBuildingObveNia() = showLoadingDialog()

    /**
     * Null content ids become the empty string, because this interface method returns a non-null
     * String.
     */
    override fun getAudioIds(): String = getContentIds() ?: ""

    override fun showRating(rating: Float, rated: Boolean, ratingCount: Int) = Logger.debug("rating %s (%s)", rating, ratingCount)

    /**
     * contentPk is passed through as totalTime, and a null value throws in openEndOfSession.
     */
    override fun startEndOfSession(contentPk: Long?) = openEndOfSession(contentPk)

    /** Stages every extra at once for createIntent (coursePk is not read by the screen). */
    class Builder(val contentId: Long, val contentType: String?, val contentIds: String? = null, val openFromPlaylist: Boolean? = false,
                  val titleHighlight: String? = null, val grammarHighlight: String? = null, val openedFromAssignment: Boolean = false,
                  val openPlayer: Boolean = false, val coursePk: Long = 0) {
        // Copies every value into the shared companion fields and then calls createIntent, which
        // reads them back. The !! throws when contentType is null or empty. Example: Builder(42,
        // null).build(context) leaves createIntent returning null, so build throws
        // NullPointerException.
        fun build(context: Context): Intent {
            contentIdExtra = contentId; contentTypeExtra = contentType; contentIdsExtra = contentIds
            openFromPlaylistExtra = openFromPlaylist ?: false; titleHighlightExtra = titleHighlight; grammarHighlightExtra = grammarHighlight
            openedFromAssignmentExtra = openedFromAssignment; openPlayerExtra = openPlayer
            return createIntent(context)!!
        }
    }

    /**
     * The staging fields are static, so they are shared by every caller in the process and keep
     * their values until overwritten. An Intent built later without Builder carries whatever the
     * last caller left here.
     */
    companion object {
        var contentIdExtra: Long? = null
        var contentTypeExtra: String? = null
        var contentIdsExtra: String? = null
        var openFromPlaylistExtra: Boolean = false
        var titleHighlightExtra: String? = null
        var grammarHighlightExtra: String? = null
        var openedFromAssignmentExtra: Boolean = false
        var openPlayerExtra: Boolean = false

        /**
         * Returns null unless an id has been staged and the content type is non-empty. The extra
         * keys match the ones onCreate, showContent and getContentIds read.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent? {
            if (contentIdExtra != null && !TextUtils.isEmpty(contentTypeExtra)) {
                val intent = Intent(context, ContentDetailActivity::class.java)
                intent.putExtra("content_id_bundle", contentIdExtra)
                intent.putExtra("content_type", contentTypeExtra)
                intent.putExtra("content_ids_bundle", contentIdsExtra)
                intent.putExtra("open_from_playlist", openFromPlaylistExtra)
                intent.putExtra("title_highlight_bundle", titleHighlightExtra)
                intent.putExtra("grammar_highlight_bundle", grammarHighlightExtra)
                intent.putExtra("opened_from_assignment", openedFromAssignmentExtra)
                intent.putExtra("open_player", openPlayerExtra)
                return intent
            }
            return null
        }

        /**
         * Changes only the staged id; every other staged value keeps what an earlier caller set.
         */
        fun setContentId(id: Long) { contentIdExtra = id }


        /**
         * Sets only the title highlight; the next createIntent puts it into the
         * "title_highlight_bundle" extra.
         */
        fun setTitleHighlight(title: String) { titleHighlightExtra = title }

        // Spot shadow color is only available from API 28
        @JvmStatic
        fun setLayerElevationColor(layout: LinearLayout, color: Int) {
            if (Build.VERSION.SDK_INT >= 28) {
                layout.outlineSpotShadowColor = color
            }
        }
    }

}
