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
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel
import com.galvenor.fluentu.ui.learn.LearnModeActivity
import com.google.api.gax.rpc.ClientStream
import com.google.api.gax.rpc.ResponseObserver
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.speech.v1.SpeechClient
import com.google.cloud.speech.v1.SpeechSettings
import com.google.cloud.speech.v1.StreamingRecognizeRequest
import com.google.cloud.speech.v1.StreamingRecognizeResponse
import content.CloseContentTask
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import app.databinding.FragmentBinding
import app.ui.dialogs.ViewClickDispatcher
import dispatch.DispatchRunnable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import learn.BaseFragment
import learn.TouchHandler
import app.learnmode2.ActionClickListener
import logging.Logger2
import player.PlayerPositionTask
import app.course.progress.CourseCompleteAction
import refresh.ViewRefreshTask
import reveal.AnswerRevealTask
import app.base.ScreenClickRouter
import app.streak.ClickDispatcher
import app.learn.tasks.Answer
import app.learn.tasks.AudioRecorder
import app.learn.tasks.CallbackTask
import app.learn.tasks.DefinitionView2
import app.learn.tasks.EmptyCheckTask
import app.learn.tasks.ImageResetTask
import app.learn.tasks.SWTransitionListener
import app.learn.tasks.SpeechGamePresenter
import app.learn.tasks.SpeechResponseObserver
import app.learn.tasks.ViewTask

class SWQuestionFragment : BaseFragment(), DefinitionView2, TouchHandler {

    var audioRecorder: AudioRecorder? = null
    var responseObserver: ResponseObserver<StreamingRecognizeResponse>? = null
    var requestStream: ClientStream<StreamingRecognizeRequest>? = null

    @Inject
    lateinit var presenter: SpeechGamePresenter

    private var binding: FragmentBinding? = null

    private var recording = false
    private var paused = false

    val requestCode = 1

    private val mainHandler = Handler(Looper.getMainLooper())

    private val pendingRunnables = SparseArray<Runnable>()

    var answers = ArrayList<Answer>()

    val timeoutRunnable = EmptyCheckTask(this)

    private val timeoutHandler = Handler(Looper.getMainLooper())
    
    // Lazy initialization of SpeechClient, credentials are read from a raw resource
    private val mSpeechClient by lazy {
        val stream = context?.resources?.openRawResource(R.raw.speechapikey)
        stream.use {
            val speechSettings = SpeechSettings.newBuilder()
                .setCredentialsProvider { GoogleCredentials.fromStream(stream) }
                .build()

            SpeechClient.create(speechSettings)
        }
    }

    var firstRun = true

    companion object {

        @JvmStatic
        fun checkRecordPermission(fragment: SWQuestionFragment) {
            // A tap while already recording does nothing, so a second stream and recorder are
            // never opened on top of the first.
            if (!fragment.recording) {
                if (ContextCompat.checkSelfPermission(
                        fragment.activity!!,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // runBlocking holds the calling thread until the IO block has created the
                    // recorder and opened the stream. Only then does the listening UI appear.
                    runBlocking {
                        fragment.startRecording()
                    }
                    fragment.showListeningState()
                } else if (ContextCompat.checkSelfPermission(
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
                        ActivityCompat.requestPermissions(
                            fragment.activity!!,
                            arrayOf(Manifest.permission.RECORD_AUDIO),
                            fragment.requestCode
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            fragment.activity!!,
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

    suspend fun startRecording() {
        // These flags are set before switching threads, so showNext sees firstRun as false and an
        // empty answers list while recording starts.
        recording = true
        firstRun = false
        answers.clear()
        // Use withContext to switch from the Main thread to an IO thread
        withContext(Dispatchers.IO) {

            // create here audioRecorder
            audioRecorder = AudioRecorder(context!!)

            responseObserver = SpeechResponseObserver(this@SWQuestionFragment)
            val callable = mSpeechClient.streamingRecognizeCallable()
            // splitCall opens a bidirectional stream. Results go to responseObserver, and audio is
            // written through requestStream until stopRecording closes it.
            requestStream = callable.splitCall(responseObserver)
            // If nothing else removes this callback, EmptyCheckTask runs 6000 ms after the stream
            // opens. onDestroy removes it so it cannot run after the fragment is gone.
            timeoutHandler.postDelayed(timeoutRunnable,6000)

            audioRecorder!!.start(StreamingCallback(true, this@SWQuestionFragment))
        }
    }


    fun showListeningState() {
        binding!!.container.background =
            getResources().getDrawable(R.drawable.background_swq_recording,
                null)
        binding!!.hintText.visibility = View.GONE
        binding!!.imAnimate.visibility = View.VISIBLE
        val animatedVectorDrawable: Drawable = binding!!.imAnimate.drawable
        if (animatedVectorDrawable is AnimatedVectorDrawable) animatedVectorDrawable.start()
    }

    fun stopRecording() {
        Logger2.log("StreamingRecognizeResponse Stop recording")
        // Close the gRPC streaming connection.
        if (requestStream != null) {
            // closeSend ends the client side of the stream. The reference is dropped so a later
            // call does not close it twice.
            requestStream?.closeSend()
            requestStream = null
        }

        // Stop recording and release resources.
        if (audioRecorder != null) {
            audioRecorder?.stopRecording()
        }
        // Both references are cleared even when they were already null, so recording is always
        // false afterwards.
        audioRecorder = null
        recording = false
    }

    /**
     * Kick off the game unless the fragment is paused.
     */
    override fun onFadeOutEnd() {
        // A fade that ends while paused does not start the game.
        if (!paused) {
            val gamePresenter = presenter
            arguments!!.getLong("definition_id_bundle")
            gamePresenter.startGame()
        }
    }

    override fun onPlayerStarted(position: Int) {
        activity!!.runOnUiThread(ImageResetTask(this, position))
    }

    override fun onPlayerPositionChanged(position: Int) {
        if (activity != null) {
            // Entries are keyed by player position, so a repeat of the same position replaces the
            // earlier runnable in the map before it is posted again.
            pendingRunnables.put(position, PlayerPositionTask(position, 2, this))
            mainHandler.postDelayed(pendingRunnables.get(position), 10)
        }
    }

    override fun onPlayerStopped() {

    }

    fun showAnswerText(text: String) {
        binding!!.captionLayout.visibility = View.VISIBLE
        binding!!.showButton.visibility = View.VISIBLE
        binding!!.answerText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.light_grey, null))

        // An empty result shows the not-recognized text and hides the show button, since there is
        // nothing to reveal.
        if (TextUtils.isEmpty(text)) {
            binding!!.answerText.setText(getString(R.string.not_recognized))
            binding!!.showButton.visibility = View.GONE
        } else {
            var str =
                SpannableString(
                    getString(R.string.swq_result,
                        text))
            // The highlight starts at offset 10 of the formatted string and covers the recognized
            // text plus two more characters. For "hola" (length 4) that is 10 up to 16, exclusive
            // at both ends.
            str.setSpan(
                ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null)),
                10,
                10 + text.length + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.answerText.setText(str)
        }

        // The background is cleared before the new drawable is set.
        binding!!.container.background = null
        binding!!.container.background =
            getResources().getDrawable(R.drawable.bubble_wrong_shape,
                null)
        binding!!.hintText.visibility = View.VISIBLE
        binding!!.imAnimate.visibility = View.GONE
        binding!!.hintText.setText(getString(R.string.swq_press_continue))
        binding!!.hintText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null))
        // Index 0 is the start (left) compound drawable. It must be set in the layout, or this
        // call fails on null.
        binding!!.hintText.getCompoundDrawables().get(0)
            .setTint(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null))
        binding?.captionLayout?.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.black, null))
    }

    override fun showResult() {
        // The delay is 700 with a score of 0, and both end and postScore are true, so the tail
        // stays visible.
        animateBubble(700, 0, true, true)
    }

    /**
     * Shows the word and, when present, its image.
     */
    override fun showDefinition(model: DefinitionViewModel) {
        binding!!.container.background = getResources().getDrawable(R.drawable.bubble_shape, null)
        binding!!.hintText.getCompoundDrawables().get(0)
            .setTint(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null))
        binding!!.wordText.setText(model.word)
        if (model.imageUrl != null) {
            val builder = Fresco.newDraweeControllerBuilder()
            builder.setOldController(null)
            builder.setImageRequest(ImageRequest.fromUri(model.imageUrl))
            builder.setAutoPlayAnimations(true)
            binding!!.wordImage.setController(builder.build())
        }

        binding!!.retryView.postDelayed(CourseCompleteAction(this, 5), 50)
    }

    override fun onHold() {
        presenter!!.onHold()
    }

    override fun showNext() {
        if (firstRun) {
            activity!!.runOnUiThread(ViewRefreshTask(this,1))
        } else if (answers.isNotEmpty()) {
            // The presenter picks one answer from everything collected in this attempt, and its
            // status selects the UI task below.
            val answer = presenter!![answers]
            when (answer.status) {
                // Status 0 and status 2 each get their own task. Every other status falls through
                // to ViewTask.
                0 -> activity!!.runOnUiThread(DispatchRunnable(1, this, answer))
                2 -> activity!!.runOnUiThread(CallbackTask(0, this, answer))
                else -> activity!!.runOnUiThread(ViewTask(0, this, answer))
            }

            // The same status is both marked and recorded, so both calls stay in step with the
            // branch shown.
            presenter!!.markAnswer(answer.status, false)

            Logger2.log("StreamingRecognizeResponse handleAnswer showRightAnswer")
            presenter!!.recordAnswer(answer.status, false)
        } else {
            activity!!.runOnUiThread(CloseContentTask(this, 6))
            presenter!!.markAnswer(2, false)

            Logger2.log("StreamingRecognizeResponse handleAnswer showRightAnswer")
            presenter!!.recordAnswer(2, false)
        }
    }

    fun showBestAnswer() {
        if (answers.isEmpty()) {
            activity!!.runOnUiThread(FragmentTaskRunnable(this, 4))
        } else {
            var bestAnswer: Answer? = null
            // Answers with status 0 are skipped. The highest score wins, and on a tie the earlier
            // answer stays.
            for (answer in answers) {
                if (answer.status != 0 && (bestAnswer == null || bestAnswer.score < answer.score)) bestAnswer =
                    answer
            }
            // If every answer had status 0, nothing is shown.
            if (bestAnswer != null) activity!!.runOnUiThread(AnswerRevealTask(this, 3))
        }
    }

    fun animateBubble(delay: Int, score: Long, end: Boolean, postScore: Boolean) {
        Logger2.log("StreamingRecognizeResponse Animate buble")
        val transitionSet = createTransitionSet(delay, score, end)
        transitionSet.addListener(SWTransitionListener(end, this, postScore))
        // Visibility changes made after beginDelayedTransition are what the transition animates,
        // so the tail update has to follow this call.
        TransitionManager.beginDelayedTransition(binding!!.bubble, transitionSet)

        if (postScore) {
            binding!!.bubbleTail.visibility = View.VISIBLE
        } else {
            // Outside the score phase, the tail is shown only on the end animation. INVISIBLE
            // keeps its layout space so the bubble does not shift.
            binding!!.bubbleTail.visibility = if (end) View.VISIBLE else View.INVISIBLE
        }
    }

    public override fun onResume() {
        // paused is cleared before the presenter resumes, so a fade ending from here on will start
        // the game.
        paused = false
        super.onResume()
        presenter.onResume()
    }

    public override fun onPause() {
        super.onPause()
        // The presenter is both paused and stopped whenever the fragment pauses.
        paused = true
        presenter.onPause()
        presenter.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The binding exists from here on. Methods that use binding!! require the view to have
        // been created.
        binding = FragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

     override fun onViewCreated(view: View,
                                savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = (activity as LearnModeActivity?)!!.component
        // The presenter is assigned by hand here from the activity component's module, not by a
        // field injector. LearnModeActivity must host this fragment.
        presenter = Preconditions.checkNotNullFromProvides(
            component.useCaseModule
                .provideBadgeRepository(
                    Preconditions.checkNotNullFromComponent(component.component.imageUrlBuilder()),
                    Preconditions.checkNotNullFromComponent(component.component.speechPlayer()),
                    DoubleCheck.lazy(component.daoSessionProvider)))
        presenter!!.attach(this)
        binding!!.container.setOnClickListener(ViewClickDispatcher(this, 3))
        binding!!.retryView.setOnClickListener(ClickDispatcher(this, 4))
        binding!!.nextButton.setOnClickListener(ActionClickListener(this, 6))
        binding!!.showButton.setOnClickListener(ScreenClickRouter(this, 6))
    }

    override fun onDestroy() {
        super.onDestroy()

        stopRecording()
        timeoutHandler.removeCallbacks(timeoutRunnable)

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
            // An empty result array, as when the request is interrupted, is handled like a denial.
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

    /**
     * Returning true consumes every touch event passed to this handler.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    override fun onSwipe(): Boolean {
        return true
    }

    override fun onRelease() {
    }
}
