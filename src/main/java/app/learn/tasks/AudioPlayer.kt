/*
 * Plays a raw PCM file synchronously and assumes 16 kHz mono 16-bit samples. The whole file is
 * read into memory and written to a streaming AudioTrack, and the track is stopped and released
 * before the method returns.
 */
package app.learn.tasks

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class AudioPlayer {
    @Throws(IOException::class)
    fun playAudio(filePath: String) {
        val audioFile: File
        val audioFileInfo: FileInputStream
        audioFile = File(filePath)
        audioFileInfo = try {
            FileInputStream(audioFile)
        } catch (e: FileNotFoundException) {
            // A missing file is reported as a plain IOException with no message or cause.
            throw IOException()
        }
        // The buffer size comes from the file length cast to Int, so the whole file is held in
        // memory at once.
        val soundData = ByteArray(audioFile.length()
            .toInt())
        audioFileInfo.read(soundData)
        audioFileInfo.close()
        val buffSize = AudioTrack.getMinBufferSize(16000,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT)
        val audioAttributes =
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        val audioFormat = AudioFormat.Builder().setSampleRate(16000)
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
            .build()
        val audioTrack =
            AudioTrack(audioAttributes, audioFormat, buffSize, AudioTrack.MODE_STREAM, 0)
        audioTrack.play()
        // In stream mode this write blocks until all bytes are queued, so stop and release run
        // only after the whole buffer has been handed to the track.
        audioTrack.write(soundData, 0, soundData.size)
        audioTrack.stop()
        audioTrack.release()
    }
}
