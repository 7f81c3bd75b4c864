/*
 * A speaking quiz screen shows a word and its optional image, records the learner's voice, and
 * streams that audio to Google Cloud Speech for recognition. Tapping the speak area leads to
 * checkRecordPermission, which either starts recording at once or asks for the microphone
 * permission; onRequestPermissionsResult resumes the same path once it is granted. startRecording
 * opens a streaming call, attaches a SpeechResponseObserver and sends each recorded chunk, while
 * `answers`, `recording` and `firstRun` hold the state that showRightAnswer and showBestAnswer
 * read later. The presenter must be injected and bound in onViewCreated before any presenter call,
 * and onDestroy ends recording and shuts the speech client down.
 */
package com.galvenor.fluentu.ui.learn.swq

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.transition.TransitionManager
import app.callbacks.FragmentTaskRunnable
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.FragmentSwQuestionBinding
import com.galvenor.fluentu.ui.learn.IViewGameItem
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel
import com.galvenor.fluentu.ui.learn.LearnModeActivity
import com.google.api.gax.rpc.ClientStream
import com.google.api.gax.rpc.ResponseObserver
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.speech.v1.SpeechClient
import com.google.cloud.speech.v1.SpeechSettings
import com.google.cloud.speech.v1.StreamingRecognizeRequest
import com.google.cloud.speech.v1.RecognitionConfig
import com.google.cloud.speech.v1.SpeechContext
import com.google.cloud.speech.v1.StreamingRecognitionConfig
import java.util.concurrent.atomic.AtomicBoolean
import com.google.cloud.speech.v1.StreamingRecognizeResponse
import app.ui.dialogs.ViewClickDispatcher
import app.ui.callbacks2.DispatchRunnable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import com.galvenor.fluentu.ui.learn.BaseWordLearnFragment
import app.learnmode2.ActionClickListener
import timber.log.Timber
import app.ui.callbacks.DelayedViewRunnable
import app.course.progress.CourseCompleteAction
import app.base.ScreenClickRouter
import app.streak.ClickDispatcher
import app.learn.tasks.AudioRecorder
import app.learn.tasks.CallbackTask
import app.learn.tasks.EmptyCheckTask
import app.learn.tasks.ImageResetTask
import app.learn.tasks.SWTransitionListener
import app.learn.tasks.SpeechResponseObserver
import app.learn.tasks.ViewTask

/**
 * Acts as the view for ISWQuestionPresenter: the presenter drives loading and validation, and the
 * fragment turns its decisions into UI changes posted to the main thread.
 */
class SWQuestionFragment : BaseWordLearnFragment(), ISWQuestionView, IViewGameItem {

    /**
     * The recorder, observer and request stream are created together in startRecording and cleared
     * in stopRecording; they are non-null only while a recording session is open.
     */
    var audioRecorder: AudioRecorder? = null
    var responseObserver: ResponseObserver<StreamingRecognizeResponse>? = null
    var requestStream: ClientStream<StreamingRecognizeRequest>? = null

    @Inject
    lateinit var presenter: ISWQuestionPresenter

    @JvmField
    var binding: FragmentSwQuestionBinding? = null

    /**
     * Blocks a second session: checkRecordPermission does nothing while this is true, and only
     * stopRecording sets it back to false.
     */
    private var recording = false
    /**
     * Set in onPause and cleared in onResume, so onInitialAnimationEnd does not load data while
     * the fragment is in the background.
     */
    private var paused = false

    /**
     * Matched in onRequestPermissionsResult so that only the microphone request started here
     * begins a recording.
     */
    val requestCode = 1

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Keyed by playback position; donePlay replaces any earlier runnable stored for the same
     * position.
     */
    @JvmField
    val pendingRunnables = SparseArray<Runnable>()

    /**
     * Cleared at the start of each recording; showRightAnswer and showBestAnswer choose their
     * result from whatever it holds when they run.
     */
    @JvmField
    var answers = ArrayList<SpeechModel>()

    /**
     * Posted 6000 ms after a recording starts and removed in onDestroy.
     */
    val timeoutRunnable = EmptyCheckTask(this)

    val timeoutHandler = Handler(Looper.getMainLooper())
    
    // Lazy initialization of SpeechClient, credentials are read from a raw resource
    private val mSpeechClient by lazy {
        // The lazy body runs on first access, so the fragment must be attached at that moment or
        // `context!!` throws; `use` closes the resource stream once the client has been created.
        val stream = context!!.resources.openRawResource(R.raw.application_default_credentials_key)
        stream.use {
            val speechSettings = SpeechSettings.newBuilder()
                .setCredentialsProvider { GoogleCredentials.fromStream(stream) }
                .build()

            SpeechClient.create(speechSettings)
        }
    }

    /**
     * Stays true until a recording has started, which tells showRightAnswer that the learner never
     * spoke.
     */
    var firstRun = true

    companion object {

        @JvmStatic
        fun checkRecordPermission(fragment: SWQuestionFragment) {
            // Taps that arrive while a session is open are ignored, so two recorders never run at
            // the same time.
            if (!fragment.recording) {
                if (ContextCompat.checkSelfPermission(
                        fragment.activity!!,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // runBlocking holds the calling thread until the IO setup in startRecording
                    // returns, so the listening UI appears only after the stream and recorder
                    // exist.
                    runBlocking {
                        fragment.startRecording()
                    }
                    fragment.showListeningState()
                } else if (ContextCompat.checkSelfPermission(
                        fragment.activity!!,
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {

                    // Either way the permission is requested again; the rationale case only adds a
                    // toast first. The answer arrives in onRequestPermissionsResult.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            fragment.activity!!,
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) {
                        Toast.makeText(
                            fragment.activity,
                            "Please grant permissions to record audio",
                            Toast.LENGTH_LONG
                        ).show()
                        fragment.requestPermissions(
                            arrayOf(Manifest.permission.RECORD_AUDIO),
                            fragment.requestCode
                        )
                    } else {
                        fragment.requestPermissions(
                            arrayOf(Manifest.permission.RECORD_AUDIO),
                            fragment.requestCode
                        )
                    }
                } else if (ContextCompat.checkSelfPermission(
                        fragment.activity!!,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    runBlocking {
                        fragment.startRecording()
                    }
                    fragment.showListeningState()
                }
            }
        }
    }

    /**
     * The flags are set on the calling thread before the switch to IO, so a second tap that comes
     * during setup already sees `recording` as true.
     */
    suspend fun startRecording() {
        recording = true
        firstRun = false
        answers.clear()
        // Use withContext to switch from the Main thread to an IO thread
        withContext(Dispatchers.IO) {

            // create here audioRecorder
            audioRecorder = AudioRecorder(context!!)

            // The observer must exist before splitCall, because splitCall binds the responses of
            // this call to it.
            responseObserver = SpeechResponseObserver(this@SWQuestionFragment)
            val callable = mSpeechClient.streamingRecognizeCallable()
            requestStream = callable.splitCall(responseObserver)
            // Starts the 6-second window as soon as the call is opened, before any audio chunk has
            // been sent.
            timeoutHandler.postDelayed(timeoutRunnable,6000)

            // getAndSet returns true only once, so the config goes out on exactly one request even
            // if the recorder calls back on another thread.
            val isFirstRequest = AtomicBoolean(true)
            audioRecorder!!.startRecording { bytes ->
                val request = StreamingRecognizeRequest.newBuilder().setAudioContent(bytes)
                // Only the first chunk carries the recognition config with the phrase hints.
                if (isFirstRequest.getAndSet(false)) {
                    // LINEAR16 at 16000 Hz has to match the format the recorder produces. Interim
                    // results let the observer receive partial transcripts, and with single
                    // utterance off the stream stays open through pauses until closeSend.
                    request.setStreamingConfig(StreamingRecognitionConfig.newBuilder()
                        .setConfig(RecognitionConfig.newBuilder()
                            .setLanguageCode(presenter.getLanguageCode())
                            .addSpeechContexts(SpeechContext.newBuilder().addAllPhrases(presenter.getPhrases()).build())
                            .setEncoding(RecognitionConfig.AudioEncoding.LINEAR16)
                            .setSampleRateHertz(16000)
                            .build())
                        .setInterimResults(true)
                        .setSingleUtterance(false)
                        .build())
                }
                // The safe call turns chunks that arrive after stopRecording has cleared the
                // stream into no-ops.
                requestStream?.send(request.build())
            }
        }
    }


    fun showListeningState() {
        binding!!.llTapSpeak.background =
            getResources().getDrawable(R.drawable.background_swq_recording,
                null)
        binding!!.tvTapSpeak.visibility = View.GONE
        binding!!.imAnimate.visibility = View.VISIBLE
        val animatedVectorDrawable: Drawable = binding!!.imAnimate.drawable
        // The animation is started only when the image holds an AnimatedVectorDrawable; any other
        // drawable is just shown.
        if (animatedVectorDrawable is AnimatedVectorDrawable) animatedVectorDrawable.start()
    }

    fun stopRecording() {
        Timber.d("StreamingRecognizeResponse Stop recording")
        // Close the gRPC streaming connection.
        if (requestStream != null) {
            // closeSend half-closes the call, so the server can still deliver final results to the
            // observer after no more audio is sent.
            requestStream?.closeSend()
            requestStream = null
        }

        // Stop recording and release resources.
        if (audioRecorder != null) {
            audioRecorder?.stopRecording()
        }
        // If neither object is set, the only effect of calling this is resetting `recording`.
        audioRecorder = null
        recording = false
    }

    /**
     * Kick off the game unless the fragment is paused.
     */
    override fun onInitialAnimationEnd() {
        if (!paused) {
            val gamePresenter = presenter
            // The definition id must be in the arguments under this key, or `arguments!!` or the
            // lookup fails.
            gamePresenter.loadData(arguments!!.getLong("definition_id_bundle"))
        }
    }

    override fun startPlay(position: Int) {
        // ImageResetTask is posted to the UI thread because playback callbacks may come from other
        // threads.
        activity!!.runOnUiThread(ImageResetTask(this, position))
    }

    override fun donePlay(position: Int) {
        if (activity != null) {
            // If the fragment is detached, no runnable is stored or posted; otherwise it runs
            // after a 10 ms delay.
            pendingRunnables.put(position, DelayedViewRunnable(position, 2, this))
            mainHandler.postDelayed(pendingRunnables.get(position), 10)
        }
    }

    override fun startLoading(id: Int) {
    }

    override fun stopLoading(id: Int) {
    }

    override fun langNotSupported() {
    }

    fun showAnswerText(text: String) {
        binding!!.llAnswer.visibility = View.VISIBLE
        binding!!.btnReplay.visibility = View.VISIBLE
        binding!!.tvAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.light_grey, null))

        // An empty transcript shows the not-recognized message and hides replay, since there is
        // nothing to play back.
        if (TextUtils.isEmpty(text)) {
            binding!!.tvAnswer.setText(getString(R.string.not_recognized))
            binding!!.btnReplay.visibility = View.GONE
        } else {
            var resultText =
                SpannableString(
                    getString(R.string.swq_result,
                        text))
            // The accent colour starts at character 10 and runs for the text length plus 2; for
            // "hola" that is characters 10 to 15 (end 16, exclusive). The formatted string must be
            // at least that long, or setSpan throws IndexOutOfBoundsException.
            resultText.setSpan(
                ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null)),
                10,
                10 + text.length + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.tvAnswer.setText(resultText)
        }

        // The bubble switches from the recording background back to a static one and asks the
        // learner to continue.
        binding!!.llTapSpeak.background = null
        binding!!.llTapSpeak.background =
            getResources().getDrawable(R.drawable.bubble_wrong_shape,
                null)
        binding!!.tvTapSpeak.visibility = View.VISIBLE
        binding!!.imAnimate.visibility = View.GONE
        binding!!.tvTapSpeak.setText(getString(R.string.swq_press_continue))
        binding!!.tvTapSpeak.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null))
        // Index 0 is the left compound drawable; tvTapSpeak must have one or `!!` throws.
        binding!!.tvTapSpeak.getCompoundDrawables()[0]!!
            .setTint(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null))
        binding?.llAnswer?.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.black, null))
    }

    override fun showCorrectAnimation() {
        // A 700 ms delay, a zero score and end=true; with postScore=true animateBubble makes the
        // bubble visible.
        animateBubble(700, 0, true, true)
    }

    /**
     * Shows the word and, when present, its image.
     */
    override fun bindData(model: DefinitionViewModel) {
        binding!!.llTapSpeak.background = getResources().getDrawable(R.drawable.bubble_shape, null)
        binding!!.tvTapSpeak.getCompoundDrawables()[0]!!
            .setTint(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null))
        binding!!.tvWord.setText(model.word)
        if (model.imageUrl != null) {
            val builder = Fresco.newDraweeControllerBuilder()
            // Clearing the old controller makes each bind start a fresh image request and not
            // reuse the previous one.
            builder.setOldController(null)
            builder.setImageRequest(ImageRequest.fromUri(model.imageUrl))
            builder.setAutoPlayAnimations(true)
            binding!!.ivSWDef.setController(builder.build())
        }

        // Posted on the slow-play button's view, so it runs only after a 50 ms delay and while
        // that view is attached.
        binding!!.ivPlayWordSlowSW.postDelayed(CourseCompleteAction(this, 5), 50)
    }

    override fun manualShowRightAnswer() {
        presenter.manualShowRightAnswer()
    }

    override fun showRightAnswer() {
        // No recording ever started: "not recognized" is shown and validation is reported with
        // state 1 and the flag true.
        if (firstRun) {
            activity!!.runOnUiThread { showAnswerText("") }
            presenter.answerValidated(1, true)
        } else if (answers.isNotEmpty()) {
            // The presenter picks one model from all collected results, and its state selects the
            // UI task: 0 uses DispatchRunnable, 2 uses CallbackTask, and any other value uses
            // ViewTask.
            val answer = presenter.getPreferableAnswerModel(answers)
            when (answer.state) {
                0 -> activity!!.runOnUiThread(DispatchRunnable(1, this, answer))
                2 -> activity!!.runOnUiThread(CallbackTask(0, this, answer))
                else -> activity!!.runOnUiThread(ViewTask(0, this, answer))
            }

            presenter.handleAnswer(answer.state, false)

            Timber.d("StreamingRecognizeResponse handleAnswer showRightAnswer")
            presenter.answerValidated(answer.state, false)
        } else {
            // A recording happened but produced no results; this counts as state 2 for both
            // handleAnswer and answerValidated.
            activity!!.runOnUiThread { showAnswerText("") }
            presenter.handleAnswer(2, false)

            Timber.d("StreamingRecognizeResponse handleAnswer showRightAnswer")
            presenter.answerValidated(2, false)
        }
    }

    fun showBestAnswer() {
        if (answers.isEmpty()) {
            // With no results, FragmentTaskRunnable with code 4 runs on the UI thread.
            activity!!.runOnUiThread(FragmentTaskRunnable(this, 4))
        } else {
            var bestAnswer: SpeechModel? = null
            // Keeps the highest eqValue among results whose state is not 0, and a strict `<` keeps
            // the earliest on ties. For (state 0, eq 9), (1, 3), (2, 5) it selects (2, 5).
            for (answer in answers) {
                if (answer.state != 0 && (bestAnswer == null || bestAnswer.eqValue < answer.eqValue)) bestAnswer =
                    answer
            }
            // Only whether such a result exists decides if the runnable is posted; the selected
            // model itself is not passed to it.
            if (bestAnswer != null) activity!!.runOnUiThread(app.dispatch.DispatchRunnable(this, 3))
        }
    }

    fun animateBubble(delay: Int, score: Long, end: Boolean, postScore: Boolean) {
        Timber.d("StreamingRecognizeResponse Animate buble")
        val transitionSet = getBubleTransition(delay.toLong(), score.toInt(), end)
        transitionSet.addListener(SWTransitionListener(end, this, postScore))
        // beginDelayedTransition records the current layout first, so the visibility change below
        // is animated by transitionSet and not applied instantly.
        TransitionManager.beginDelayedTransition(binding!!.llContainerSWQ, transitionSet)

        if (postScore) {
            binding!!.vBubble.visibility = View.VISIBLE
        } else {
            // Without postScore, the bubble is visible only on the end animation and otherwise
            // becomes invisible while still taking up space.
            binding!!.vBubble.visibility = if (end) View.VISIBLE else View.INVISIBLE
        }
    }

    public override fun onResume() {
        // Cleared before super so anything triggered during resume already sees the fragment as
        // active.
        paused = false
        super.onResume()
        presenter.onResume()
    }

    public override fun onPause() {
        super.onPause()
        paused = true
        presenter.onPause()
        // Speech output is stopped as well so nothing keeps playing in the background.
        presenter.stopTTS()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        binding = FragmentSwQuestionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

     override fun onViewCreated(view: View,
                                savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LearnModeActivity must host this fragment.
        (activity as LearnModeActivity?)!!.learnModeComponent.inject(this)
        // presenter is lateinit and set only by inject, so bindView and every later presenter call
        // depend on this order.
        presenter.bindView(this)
        binding!!.llTapSpeak.setOnClickListener(ViewClickDispatcher(this, 3))
        binding!!.ivPlayWordSlowSW.setOnClickListener(ClickDispatcher(this, 4))
        binding!!.ivPlayWordSW.setOnClickListener(ActionClickListener(this, 6))
        binding!!.btnReplay.setOnClickListener(ScreenClickRouter(this, 6))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the recorder and stream first, then removes the pending timeout so it cannot run
        // after destruction.
        stopRecording()
        timeoutHandler.removeCallbacks(timeoutRunnable)

        // Reading the lazy property here creates the client if no recording ever started, then
        // shuts it down.
        mSpeechClient.shutdown()
    }

    /**
     * Callback for Permissions requested
     *
     * @param requestCode  The request code passed in
     * [.requestPermissions].
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     * which is either [PackageManager.PERMISSION_GRANTED]
     * or [PackageManager.PERMISSION_DENIED]. Never null.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode) {
            // An empty result array means the request was interrupted, which is handled the same
            // as a denial.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                runBlocking {
                    startRecording()
                }
                showListeningState()
            } else {
                Toast.makeText(this.activity, "Permissions Denied to record audio",
                    Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun hideKeyboard(ev: MotionEvent): Boolean {
        // Always reports the touch as handled.
        return true
    }

    override fun isSpeakingQuestion(): Boolean {
        return true
    }

    override fun onSoundPlayingEnded() {
    }

    override fun provideNextAction() {
        // The fragment only forwards this; the presenter decides the next step.
        presenter.provideNextAction()
    }
}
