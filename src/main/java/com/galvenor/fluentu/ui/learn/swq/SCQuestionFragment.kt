/*
 * Runs a speaking question: the learner taps to record, audio is streamed to Google Cloud
 * Speech-to-Text, and the recognized answers are graded and shown with colors and a bubble
 * animation. A tap goes through onRecordClicked, which checks or requests the microphone
 * permission and then calls startRecording. startRecording opens a streaming recognize call and
 * starts an AudioRecorder that feeds it. Recognition results are collected in answers, which
 * showRightAnswer and processAnswers read to choose a result and pass its state to the presenter.
 * stopRecording and a six-second timeout end the stream, and onDestroy also shuts down the speech
 * client.
 */
package com.galvenor.fluentu.ui.learn.swq

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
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

import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.FragmentSwQuestionBinding
import com.galvenor.fluentu.ui.learn.IViewGameItem
import com.galvenor.fluentu.ui.learn.LearnModeActivity
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel
import com.google.api.gax.rpc.ClientStream
import com.google.api.gax.rpc.ResponseObserver
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.speech.v1.SpeechClient
import com.google.cloud.speech.v1.SpeechSettings
import com.google.cloud.speech.v1.StreamingRecognizeRequest
import com.google.cloud.speech.v1.StreamingRecognizeResponse

import app.audio.ClickActionHandler

import app.course.progress.CourseCompleteAction
import app.course.progress.DeferredAction

import app.learn.tasks.AudioRecorder
import app.learn.tasks.DispatchTask
import app.learn.tasks.QuestionClickTask
import app.learn.tasks.UiTask
import app.learn.tasks.SCTransitionListener

import app.callbacks.DispatchRunnable
import app.callbacks3.DrawableRunnable
import flashcard.callbacks.ShowAnswerRunnable
import app.learnmode2.ActionClickListener
import app.base.ScreenClickRouter
import app.base.FlowClickRouter
import app.streak.DeferredTask
import com.galvenor.fluentu.ui.learn.BaseWordLearnFragment
import timber.log.Timber

import javax.inject.Inject

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Gets its presenter and helpers injected by the host activity's component in onAttach, so that
 * activity must be a LearnModeActivity.
 */
class SCQuestionFragment : BaseWordLearnFragment(), ISCQuestionView, IViewGameItem {
    @Inject
    lateinit var presenter: ISCQPresenter
    @Inject
    lateinit var sharedHelper: SharedHelper
    /**
     * Guards onRecordClicked so a second tap does not open a second stream while one is running;
     * set by startRecording and cleared by stopRecording.
     */
    var isRecording = false
    /**
     * Only startRecording clears this flag, so showRightAnswer can tell that the learner never
     * recorded apart from having recorded with no result.
     */
    var recordingNotStarted = true
    @JvmField
    var answers = ArrayList<SpeechModel>()
    var audioRecorder: AudioRecorder? = null
    @JvmField
    val answerHandler = Handler(Looper.getMainLooper())


    @JvmField
    var binding: FragmentSwQuestionBinding? = null

    var isPaused = false
    /**
     * Request code that onRecordClicked passes with the permission request, and that
     * onRequestPermissionsResult matches to resume recording.
     */
    val recordAudioRequestCode = 1
    val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Posted 6000 ms after recording starts. It stops the stream only if no answer has arrived by
     * then, so a started answer is never cut off by it.
     */
    val timeoutRunnable = Runnable { if (answers.isEmpty()) stopRecording() }
    @JvmField
    val pendingRunnables = SparseArray<Runnable>()
    var clientStream: ClientStream<StreamingRecognizeRequest>? = null
    var responseObserver: ResponseObserver<StreamingRecognizeResponse>? =
        null

    /**
     * Built lazily on first use from the bundled credentials resource, so it needs an attached
     * context. `use` closes the resource stream after SpeechClient.create returns.
     */
    val mSpeechClient: SpeechClient by lazy {
        context!!.resources.openRawResource(R.raw.application_default_credentials_key).use {
            SpeechClient.create(
                SpeechSettings
                    .newBuilder()
                    .setCredentialsProvider { GoogleCredentials.fromStream(it) }
                    .build()
            );
        }
    }

    /**
     * Switches the tap-to-speak area into its recording look: it hides the label, shows the
     * animated image and starts it if its drawable is an AnimatedVectorDrawable.
     */
    fun showCancelView() {
        binding!!.llTapSpeak.background = resources.getDrawable(R.drawable.recording_background, null)
        binding!!.tvTapSpeak.visibility = View.GONE
        binding!!.imAnimate.visibility = View.VISIBLE
        (binding!!.imAnimate.drawable as? AnimatedVectorDrawable)?.start()
    }

    /**
     * Null or empty text shows the generic recognizer error and hides the replay button, which was
     * made visible a few lines above. Otherwise it shows the try-again message with the heard text
     * colored.
     */
    fun showError(text: String?) {
        binding!!.llAnswer.visibility = View.VISIBLE
        binding!!.imAnimate.visibility = View.GONE
        binding!!.tvAnswer.setTextColor(ResourcesCompat.getColor(resources, R.color.color_C19B07, null))
        binding!!.btnReplay.visibility = View.VISIBLE
        if (TextUtils.isEmpty(text)) {
            binding!!.tvAnswer.text = getString(R.string.error_google_recognizer)
            binding!!.btnReplay.visibility = View.GONE
        } else {
            val resultText = SpannableString(getString(R.string.try_repeat_please, text))
            // Colors the formatted string from index 10 to index 10 + text length + 2, end
            // exclusive. For a 5-character text that covers indices 10 to 16. setSpan throws if
            // the formatted string is shorter than the end index.
            resultText.setSpan(
                ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.color_C60404, null)),
                10,
                text!!.length + 10 + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding!!.tvAnswer.text = resultText
        }
        binding!!.llTapSpeak.background = null
        binding!!.llTapSpeak.background = resources.getDrawable(R.drawable.record_error_background, null)
        binding!!.tvTapSpeak.visibility = View.VISIBLE
        binding!!.tvTapSpeak.text = getString(R.string.try_again)
        binding!!.tvTapSpeak.setTextColor(ResourcesCompat.getColor(resources, R.color.color_C60404, null))
        binding!!.tvTapSpeak.compoundDrawables[0]!!.setTint(ResourcesCompat.getColor(resources, R.color.color_C60404, null))
        binding?.llAnswer?.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.color_E74C3C_9, null))
    }


    override fun bindData(caption: LearnCaptionModel, url: String) {
        // Resets the record button to its neutral background and tint before showing the new
        // caption.
        binding!!.llTapSpeak.background = resources.getDrawable(R.drawable.record_audio_background, null)
        binding!!.tvTapSpeak.compoundDrawables[0]!!.setTint(ResourcesCompat.getColor(resources, R.color.color_333333, null))
        binding!!.tvWord.text = caption.pronounceText
        if (url != null) {
            binding!!.ivSWDef.setImageURI(Uri.parse(url), activity)
        } else binding!!.ivSWDef.visibility = View.GONE
        // Posting queues the task on the view's message queue, so it runs after the current
        // binding work finishes.
        binding!!.ivPlayWordSW.post(QuestionClickTask(this, 0))
    }

    fun setMarkedForReview(markForReview: Boolean) {
        binding?.llAnswer?.setBackgroundColor(
            ResourcesCompat.getColor(
                resources, if (markForReview)
                    R.color.color_EBF1F6
                else R.color.color_white,
                null
            )
        )
    }

    override fun startPlay(answerIndex: Int) {
        activity!!.runOnUiThread(ShowAnswerRunnable(answerIndex, 1, this))
    }

    override fun donePlay(answerIndex: Int) {
        if (activity != null) {
            // Stores the runnable under its index before posting, so it can be found by that index
            // later, and posts it to the main looper after 10 ms.
            pendingRunnables.put(answerIndex, DrawableRunnable(answerIndex, 1, this))
            answerHandler.postDelayed(pendingRunnables.get(answerIndex), 10)
        }
    }

    override fun startLoading(id: Int) {
    }

    override fun stopLoading(id: Int) {
    }

    override fun langNotSupported() {
    }

    override fun onSoundPlayingEnded() {
    }

    override fun showCorrectAnimation() {
        // Bubble animation with a 700 delay, a 0 duration, the screen click listener on and the
        // delay applied, so the bubble ends up visible.
        animateBubble(700, 0, true, true)

    }

    override fun isSpeakingQuestion(): Boolean {
        return true
    }

    override fun manualShowRightAnswer() {
        presenter.manualShowRightAnswer()
    }

    /**
     * Skips loading while paused. onPause sets isPaused before anything else, so a transition that
     * ends in the background does not start a load.
     */
    override fun onInitialAnimationEnd() {
        if (!isPaused) {
            presenter.loadData()
        }
    }

    override fun hideKeyboard(event: MotionEvent?): Boolean {
        return true
    }

    override fun provideNextAction() {
        presenter.provideNextAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSwQuestionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the presenter before any click listener is attached, so no click can reach an
        // unbound presenter.
        presenter.bindView(this)
        binding!!.llTapSpeak.setOnClickListener(ActionClickListener(this, 5))
        binding!!.ivPlayWordSW.setOnClickListener(ScreenClickRouter(this, 5))
        binding!!.ivPlayWordSlowSW.setOnClickListener(ClickActionHandler(this, 3))
        binding!!.btnReplay.setOnClickListener(FlowClickRouter(this, 5))
    }

    override fun onPause() {
        isPaused = true
        super.onPause()
        Timber.d("onPause")
        presenter.stopTTS()
        presenter.onPause()
    }


    override fun onResume() {
        isPaused = false
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRecording()
        timeoutHandler.removeCallbacks(timeoutRunnable)
        // Accessing the lazy client here creates it if it was never used, and then shuts it down.
        mSpeechClient.shutdown()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only handles the record-audio request. On a grant it starts recording just as
        // onRecordClicked would, blocking the main thread until the IO setup returns.
        if (requestCode == recordAudioRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                runBlocking {
                    startRecording()
                }
                showCancelView()
            } else {
                Toast.makeText(activity, "Permissions Denied to record audio", Toast.LENGTH_LONG)
                    .show()
            }
        }

    }


    override fun onAttach(context: Context) {
        // The component is taken from the hosting activity, and the cast throws if the fragment is
        // hosted by any other activity type.
        val activity = activity as LearnModeActivity
        // Presenter injection as provided by the activity's component
        activity.learnModeComponent.inject(this)
        super.onAttach(context)
    }


    /**
     * Resets the per-attempt state first, so the flags and the cleared answers are in place before
     * any response can arrive. The setup then runs on the IO dispatcher, and callers block on it
     * with runBlocking.
     */
    suspend fun startRecording() {
        isRecording = true
        recordingNotStarted = false
        answers.clear()
        // Shared with the recorder callback so it can tell the first request of the stream apart
        // from later ones.
        val isFirstRequest = AtomicBoolean(true)
        withContext(Dispatchers.IO) {
            audioRecorder = AudioRecorder(context!!)
            responseObserver = StreamingResponseObserver(this@SCQuestionFragment)

            // The handler uses the main looper, so the timeout runs on the main thread even though
            // it is posted from IO.
            timeoutHandler.postDelayed(timeoutRunnable, 6000)
            // The response observer must exist before splitCall, because responses for this stream
            // are delivered to it.
            clientStream = mSpeechClient.streamingRecognizeCallable().splitCall(responseObserver)

            audioRecorder!!.startRecording(SCQuestionFragmentStartRecordingClosure2x2(isFirstRequest, this@SCQuestionFragment))
        }
    }

    /**
     * Can be called more than once, because every step checks for null or resets state. closeSend
     * ends only the sending side of the stream, and the nulls let the next startRecording build
     * fresh objects.
     */
    fun stopRecording() {
        if (audioRecorder != null)
            audioRecorder!!.stopRecording()
        audioRecorder = null
        if (clientStream != null) {
            clientStream!!.closeSend()
            clientStream = null
        }
        isRecording = false
    }


    override fun showRightAnswer() {
        // Three cases: never recorded; recorded with answers, where the presenter picks one and
        // its state chooses the UI runnable; recorded with no answers, where state 2 is reported.
        if (recordingNotStarted) {
            activity!!.runOnUiThread(DeferredAction(this, 4))
        } else if (answers.isNotEmpty()) {
            val quality = presenter.getPreferableAnswerModel(answers)

            when (quality.state) {
                0 -> {
                    activity!!.runOnUiThread(DispatchRunnable(2, this, quality))
                }
                2 -> {
                    activity!!.runOnUiThread(DispatchTask(0, this, quality))
                }
                else -> {
                    activity!!.runOnUiThread(DeferredTask(1, this, quality))
                }
            }

            // Both presenter calls get the same state as the UI branch, so what is shown and what
            // is recorded stay consistent.
            presenter.handleAnswer(quality.state, false)
            Timber.d("StreamingRecognizeResponse handleAnswer showRightAnswer")
            presenter.answerValidated(quality.state, false)
        } else {
            activity!!.runOnUiThread(UiTask(this, 0))
            presenter.handleAnswer(2, false)
            Timber.d("StreamingRecognizeResponse handleAnswer showRightAnswer")
            presenter.answerValidated(2, false)
        }

    }


    fun animateBubble(
        delay: Int,
        duration: Long,
        isScreenClickListenerEnabled: Boolean,
        isDelayApplied: Boolean
    ) {
        Timber.d("StreamingRecognizeResponse Animate buble")
        // The delay is passed as a Long and the duration as an Int, so a duration outside Int
        // range is truncated.
        val transition =
            getBubleTransition(delay.toLong(), duration.toInt(), isScreenClickListenerEnabled)
        transition.addListener(
            SCTransitionListener(
                isScreenClickListenerEnabled,
                this,
                isDelayApplied
            )
        )
        // Visibility changes made after beginDelayedTransition are the ones the transition
        // animates, so this call must come before them.
        TransitionManager.beginDelayedTransition(binding!!.llContainerSWQ, transition)
        // When the delay is applied the bubble always becomes visible. Otherwise it is visible
        // only while the screen click listener is enabled, and invisible rather than gone, so the
        // layout keeps its space.
        if (isDelayApplied) {
            binding!!.vBubble.visibility = View.VISIBLE
        } else binding!!.vBubble.visibility = if (!isScreenClickListenerEnabled) View.INVISIBLE else View.VISIBLE

    }

    companion object {
        @JvmStatic
        fun onRecordClicked(fragment: SCQuestionFragment) {
            // Taps are ignored while recording. If the permission is already held, recording
            // starts at once. If not, the permission is requested, with a toast first when the
            // system says a rationale should be shown, and recording resumes in
            // onRequestPermissionsResult.
            if (!fragment.isRecording) {
                if (ContextCompat.checkSelfPermission(
                        fragment.activity!!,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    runBlocking {
                        fragment.startRecording()
                    }
                    fragment.showCancelView()
                } else {
                    if (ContextCompat.checkSelfPermission(
                            fragment.activity!!,
                            Manifest.permission.RECORD_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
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
                                fragment.recordAudioRequestCode
                            )
                        } else {
                            fragment.requestPermissions(
                                arrayOf(Manifest.permission.RECORD_AUDIO),
                                fragment.recordAudioRequestCode
                            )
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(
                                fragment.activity!!,
                                Manifest.permission.RECORD_AUDIO
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            runBlocking(block = SCQuestionFragmentRequestAudioPermissionsClosure(fragment))
                            fragment.showCancelView()
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun processAnswers(fragment: SCQuestionFragment) {
            if (fragment.answers.isEmpty()) {
                // No answers shows the generic recognizer error, because null text takes the
                // empty-text branch of showError.
                fragment.activity?.runOnUiThread { fragment.showError(null) }
            } else {
                // Best recognized answer: non-zero status with the highest confidence
                var best: SpeechModel? = null
                for (answer in fragment.answers) {
                    // The strict comparison keeps the first of several answers with equal eqValue,
                    // and answers with state 0 are never chosen. For states [0, 1, 1] with values
                    // [9, 3, 5], the third answer wins.
                    if (answer.state != 0 && (best == null || best.eqValue < answer.eqValue)) {
                        best = answer
                    }
                }
                // If every answer has state 0, nothing is posted.
                if (best != null) {
                    fragment.activity?.runOnUiThread(CourseCompleteAction(fragment, 4))
                }
            }
        }
    }

}
