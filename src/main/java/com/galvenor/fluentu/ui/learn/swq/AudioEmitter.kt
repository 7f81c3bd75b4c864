/*
 * Captures 16-bit PCM from the microphone. start opens an AudioRecord, prepares a raw .pcm file in
 * the app cache and schedules a reader every 10 ms that hands each chunk to the caller as a
 * protobuf ByteString and appends it to the file. stop ends that schedule, closes the file and
 * releases the recorder, in that order.
 */
package com.galvenor.fluentu.ui.learn.swq

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.google.protobuf.ByteString
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class AudioEmitter(private val context: Context) {

    private val mTrackPlayer = TrackPlayer(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat
            .ENCODING_PCM_16BIT)

    var samplePath: String? = null
    private var fileoutputstream: FileOutputStream? = null

    private val mExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private var mAudioExecutor: ScheduledExecutorService? = null
    private lateinit var mBuffer: ByteArray
    private var recording: Boolean = false

    private var mAudioRecorder: AudioRecord? = null

    fun start(encoding: Int = AudioFormat.ENCODING_PCM_16BIT, channel: Int = AudioFormat
            .CHANNEL_IN_MONO, sampleRate: Int = SAMPLE_RATE,
              subscriber: (proto: ByteString) -> Unit) {
        mAudioExecutor = Executors.newSingleThreadScheduledExecutor()
        // The minimum buffer size depends on the device and sets both mBuffer and the length of
        // each read. At the defaults, 10 ms of 16000 Hz mono 16-bit audio is only 320 bytes (16000
        // × 2 × 0.01).
        val dataSize = AudioRecord.getMinBufferSize(sampleRate, channel, encoding)
        mAudioRecorder = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channel, encoding,
                dataSize)
        mBuffer = ByteArray(dataSize)
        recording = true

        mAudioRecorder!!.startRecording()

        val fileDir = File(context.cacheDir.absolutePath + "/fu_audio/")
        fileDir.mkdirs()

        samplePath = "${fileDir.absolutePath}/mic_rec.pcm"
        val file = File(samplePath)

        // deleteOnExit removes the file only when the JVM exits, so an old recording is still
        // here, createNewFile is skipped, and the FileOutputStream below truncates it.
        if (file.exists()) {
            file.deleteOnExit()
        }

        if (!file.exists()) {
            file.createNewFile()
        }

        fileoutputstream = FileOutputStream(samplePath)

        // Every 10 ms: read a chunk from the mic, pass it on and append it to the sample file
        mAudioExecutor?.scheduleAtFixedRate({
            // read blocks until data arrives, and a fixed-rate schedule never overlaps runs, so a
            // slow read delays later runs. The callback runs on this thread before the file write,
            // and a failed write is only logged.
            if (mAudioRecorder!!.read(mBuffer, 0, dataSize) > 0) {
                val proto = ByteString.copyFrom(mBuffer, 0, dataSize)
                subscriber(proto)
                try {
                    fileoutputstream!!.write(mBuffer, 0, dataSize)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }, 0, 10, TimeUnit.MILLISECONDS)
    }

    fun stop() {
        // Each reference is nulled so a later start builds fresh ones and a repeated stop skips
        // these null-checked steps.
        if (mAudioExecutor != null) {
            mAudioExecutor!!.shutdown()
            mAudioExecutor = null
        }

        try {
            fileoutputstream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        fileoutputstream = null

        if (mAudioRecorder != null) {
            mAudioRecorder!!.stop()
            mAudioRecorder!!.release()
            mAudioRecorder = null
        }

    }

    companion object {
        private val SAMPLE_RATE = 16000
    }
}
