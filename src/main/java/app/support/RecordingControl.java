package app.support;

import android.content.Context;
import android.media.AudioManager;

public final class RecordingControl {
    /**
     * Resets the audio manager to the normal mode and unmutes the microphone.
     */
    public static void resetAudioMode(Context context) {
        // The audio mode and microphone mute are device-wide, so these resets also affect other
        // apps using audio.
        AudioManager m = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Normal is the default mode
        m.setMode(AudioManager.MODE_NORMAL);
        // Reset the microphone unmuted
        if (m.isMicrophoneMute())
            m.setMicrophoneMute(false);
    }
}
