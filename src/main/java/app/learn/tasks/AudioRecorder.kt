/*
 * Records microphone audio as 16 kHz mono 16-bit PCM into a cache file while a scheduled task
 * polls the recorder. startRecording creates the AudioRecord, a read buffer of the minimum size
 * and the output stream. It then starts a single-thread scheduler that runs ContentTaskRunnable
 * every 10 ms, passing it this recorder, the buffer size and the listener. The public fields are
 * the state shared with that task. stopRecording must follow to shut down the scheduler, close the
 * stream and release the recorder.
 */
package app.learn.tasks

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.content.ContentTaskRunnable
import com.google.protobuf.ByteString
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class AudioRecorder(val context: Context) {
    val executor: ExecutorService
    var filePath: String? = null
    var audioRecord: AudioRecord? = null
    var scheduler: ScheduledExecutorService? = null
    var buffer: ByteArray? = null
    var os: FileOutputStream? = null

    init {
        executor = Executors.newSingleThreadExecutor()
    }

    fun startRecording(mRecordingListener: ((ByteString) -> Unit)?) {
        scheduler = Executors.newSingleThreadScheduledExecutor()
        val minBufferSize = AudioRecord.getMinBufferSize(16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT)
        audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, 16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            minBufferSize)
        buffer = ByteArray(minBufferSize)
        audioRecord!!.startRecording()
        filePath =
            File(context.cacheDir.absolutePath + "/fu_audio/").absolutePath + "/mic_rec.pcm"
        val file = File(filePath)
        // An existing file is only marked for deletion at VM exit, so it still exists and the
        // creation step below is skipped; FileOutputStream then truncates it.
        if (file.exists()) {
            file.deleteOnExit()
        }
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            file.createNewFile()
        }
        os = FileOutputStream(filePath)
        scheduler?.scheduleAtFixedRate(ContentTaskRunnable(this,
            minBufferSize,
            mRecordingListener,
            1),
            0,
            10,
            TimeUnit.MILLISECONDS)
    }

    fun stopRecording() {
        scheduler?.shutdown()
        // shutdown stops further runs but lets a run already in progress finish. Nulling the field
        // lets a later startRecording create a fresh scheduler.
        scheduler = null
        try {
            if (os != null) {
                os!!.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        os = null
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
    }
}
