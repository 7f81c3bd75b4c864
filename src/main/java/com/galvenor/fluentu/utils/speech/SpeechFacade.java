/*
 * Requests go through one queue. playText picks a cached clip or text-to-speech and starts playing
 * at once only when the queue was empty; otherwise the request waits. Clip events arrive through
 * audioCallback and speech events through the TTSEngine.Listener methods; both forward to
 * ttsCallback and then call playNext, which drops the finished head and starts the next request.
 * stopSpeech and setTTSCallback empty the queue. The playback rate comes from the active user's
 * language level, and preloadAudiosByIds fills the clip cache in the background.
 */
package com.galvenor.fluentu.utils.speech;

import android.content.Context;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.utils.LimitedQueue;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * Plays speech requests one at a time: a downloaded audio clip when it is cached, otherwise the
 * text through text-to-speech. The head of the queue is the request now playing; it stays queued
 * until a done, error or stop event removes it and starts the next one.
 */
public class SpeechFacade implements TTSEngine.Listener {
    /**
     * Stored in each SpeechRequest; playNext speaks MODE_TTS requests and treats every other mode
     * as a clip.
     */
    private static final int MODE_TTS = 0;
    private static final int MODE_AUDIO = 1;

    private TTSEngine ttsEngine;
    private final ISpeechEngine speechEngine;
    private final Context context;
    private final Provider<DaoSession> daoSessionProvider;
    private final SharedHelper sharedHelper;
    private final LimitedQueue<SpeechRequest> queue = new LimitedQueue<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * While this is null, engine events are dropped, and done or error events do not call
     * playNext, so the queue does not advance.
     */
    private ITTSCallback ttsCallback;

    private final ITTSCallback audioCallback = new ITTSCallback() {
        @Override
        public void onStartPlay(String id) {
            if (ttsCallback != null) ttsCallback.onStartPlay(id);
        }

        @Override
        public void onDonePlay(String id) {
            if (ttsCallback != null) {
                ttsCallback.onDonePlay(id);
                // Forwarding first lets the listener see this clip end before the next request
                // starts.
                playNext();
            }
        }

        @Override
        public void onErrorPlay(String id) {
            if (ttsCallback != null) {
                ttsCallback.onErrorPlay(id);
                playNext();
            }
        }

        @Override
        public void startLoading(String id) {
            if (ttsCallback != null) ttsCallback.startLoading(id);
        }

        @Override
        public void stopLoading(String id) {
            if (ttsCallback != null) ttsCallback.stopLoading(id);
        }

        @Override
        public void notSupportedLangError() {
            if (ttsCallback != null) ttsCallback.notSupportedLangError();
        }
    };

    public SpeechFacade(TTSEngine ttsEngine, ISpeechEngine speechEngine, Context context,
                        Provider<DaoSession> daoSessionProvider, SharedHelper sharedHelper) {
        this.speechEngine = speechEngine;
        this.context = context;
        this.daoSessionProvider = daoSessionProvider;
        this.sharedHelper = sharedHelper;
        // Registered in the constructor so clip events reach the queue from the first playback on.
        this.speechEngine.setITTSCallback(audioCallback);
        setTtsEngine(ttsEngine);
    }

    /**
     * For MODE_AUDIO, text holds the audioId, which playNext turns back into a file path.
     */
    private static final class SpeechRequest {
        final int mode;
        final String id;
        final String text;
        final Locale locale;
        final boolean slow;

        SpeechRequest(int mode, String id, String text, Locale locale, boolean slow) {
            this.mode = mode;
            this.id = id;
            this.text = text;
            this.locale = locale;
            this.slow = slow;
        }
    }

    /**
     * Replaces the engine, e.g. after the user's language changed.
     */
    public void setTtsEngine(TTSEngine ttsEngine) {
        this.ttsEngine = ttsEngine;
        if (ttsEngine != null) {
            // The facade listens to whichever engine is set; with a null engine, speakText does
            // nothing.
            ttsEngine.setListener(this);
        }
    }

    /**
     * Pending requests meant for the old callback are dropped.
     */
    public void setTTSCallback(ITTSCallback callback) {
        // With the head gone, the next done event from the earlier playback finds an empty queue
        // and starts nothing.
        queue.clear();
        this.ttsCallback = callback;
    }

    /**
     * audioId names a downloaded clip; when it is not cached the text is spoken by the engine.
     * Playback starts at once only when nothing is playing.
     */
    public void playText(String audioId, String text, Locale locale, String id, boolean slow) {
        Timber.d("playText %s %s %s", audioId, text, id);
        // A null audioId skips the cache lookup and goes straight to text-to-speech.
        File file = audioId == null ? null : speechEngine.pathToAudioFile(audioId);
        // Read before the add. With A playing, playText(B) queues B without starting it, and B
        // starts when A's done event reaches playNext.
        boolean start = queue.isEmpty();
        if (file != null && file.exists()) {
            queue.add(new SpeechRequest(MODE_AUDIO, id, audioId, locale, slow));
            if (start) {
                speechEngine.playAudio(file, id, computeSpeechRate(slow, false));
            }
            return;
        }
        queue.add(new SpeechRequest(MODE_TTS, id, text, locale, slow));
        if (start) {
            speakText(text, locale, id, slow);
        }
    }

    private void speakText(String text, Locale locale, String id, boolean slow) {
        if (ttsEngine != null) {
            ttsEngine.speakText(text, locale, id, computeSpeechRate(slow, true));
        }
    }

    /**
     * Removes the finished head, then starts the new head if there is one.
     */
    private void playNext() {
        // LinkedList.remove throws on an empty list, so an event that arrives after stopSpeech or
        // setTTSCallback cleared the queue returns here.
        if (queue.isEmpty()) {
            return;
        }
        queue.remove();
        // When the finished request was the last one, the facade stays idle, and the next playText
        // call starts at once.
        SpeechRequest next = queue.peek();
        if (next == null) {
            return;
        }
        if (next.mode == MODE_TTS) {
            speakText(next.text, next.locale, next.id, next.slow);
        } else {
            speechEngine.playAudio(speechEngine.pathToAudioFile(next.text), next.id, computeSpeechRate(next.slow, false));
        }
    }

    /**
     * Slow rates are 0.25/0.5 for level 1-2, 0.3/0.6 for level 3-4 and 0.35/0.7 otherwise
     * (engine/clip). The normal rate is 0.65 for the engine and 1.0 for a clip. With no active
     * user the rate is 1.0.
     */
    private float computeSpeechRate(boolean slow, boolean tts) {
        float rate = 1.0f;
        // One DAO load per call, keyed by the active user id that SharedHelper keeps.
        FUser user = daoSessionProvider.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        if (user != null) {
            // A null level becomes 0 and falls into the last branch, so slow speech then uses 0.35
            // or 0.7. For example, level 3 with slow on the engine gives 0.3, and a normal-speed
            // clip stays 1.0.
            int level = user.getLanguageLevel() == null ? 0 : user.getLanguageLevel();
            if (slow) {
                if (level == 1 || level == 2) {
                    rate = tts ? 0.25f : 0.5f;
                } else if (level == 3 || level == 4) {
                    rate = tts ? 0.3f : 0.6f;
                } else {
                    rate = tts ? 0.35f : 0.7f;
                }
            } else if (tts) {
                rate = 0.65f;
            }
        }
        return rate;
    }

    public void stopSpeech() {
        Timber.d("stopSpeech");
        // The queue is emptied before the engines stop, so the done, error or stop events they
        // report afterwards reach playNext with nothing to start.
        queue.clear();
        if (ttsEngine != null) {
            ttsEngine.stop();
        }
        speechEngine.stopPlay();
    }

    /**
     * Downloads, as one zip, the clips of audioIds that are not cached yet (and did not fail
     * before), and records the extracted files. Does nothing offline.
     */
    public void preloadAudiosByIds(List<String> audioIds) {
        // The connection is checked once here; losing it later surfaces as a download error.
        if (audioIds == null || !Utils.checkConnection(context)) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String audioId : audioIds) {
            // For example, [a, b, null] with a already cached gives [b]; null ids are skipped as
            // well.
            if (audioId != null && !speechEngine.checkAudioFailedToLoad(audioId)
                    && !speechEngine.pathToAudioFile(audioId).exists()) {
                missing.add(audioId);
            }
        }
        if (missing.isEmpty()) {
            return;
        }
        File folder = speechEngine.getBaseAudioFolder();
        // The download, unzip and save steps all run on an io thread; saveDownloadedAudioIds
        // receives the extracted names together with the requested ids.
        disposables.add(speechEngine.downloadAudioByIds(missing)
                .subscribeOn(Schedulers.io())
                .map(body -> unzip(body, folder))
                .map(fileNames -> speechEngine.saveDownloadedAudioIds(fileNames, missing))
                .subscribe(saved -> Timber.d("preloadAudiosByIds saved %s", saved.size()),
                        throwable -> {
                            // Failures are only logged: nothing is retried and no callback is
                            // told.
                            Timber.e(throwable);
                            throwable.printStackTrace();
                        }));
    }

    /**
     * Extracts the downloaded zip into folder and returns the entry names; an entry that would
     * land outside the folder is refused.
     */
    private static List<String> unzip(ResponseBody body, File folder) throws IOException {
        List<String> names = new ArrayList<>();
        // The canonical form resolves .. and symbolic links, so the prefix check compares real
        // locations.
        String folderPath = folder.getCanonicalPath();
        try (InputStream in = body.byteStream(); ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            byte[] buffer = new byte[4096];
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(folder, entry.getName());
                String targetPath = target.getCanonicalPath();
                // An entry such as ../x.mp3 resolves outside folder and throws, which ends the
                // whole extraction; files written before it stay on disk. The separator is
                // appended so that a sibling folder whose name merely starts with the same text,
                // such as audio2 next to audio, does not pass.
                if (!targetPath.startsWith(folderPath + File.separator)) {
                    throw new IOException("Zip entry outside of target directory: " + entry.getName());
                }
                // Directory entries are skipped: nothing is created for them and their names are
                // not returned.
                if (!entry.isDirectory()) {
                    try (OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                        int read;
                        while ((read = zip.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    // Names are returned as they are stored in the zip, relative to folder.
                    names.add(entry.getName());
                }
                zip.closeEntry();
            }
        }
        return names;
    }

    @Override
    public void onTtsStart(String id) {
        if (ttsCallback != null) ttsCallback.onStartPlay(id);
    }

    @Override
    public void onTtsDone(String id) {
        if (ttsCallback != null) {
            ttsCallback.onDonePlay(id);
            // As with clips, the listener hears the end before playNext starts the next request.
            playNext();
        }
    }

    @Override
    public void onTtsError(String id) {
        if (ttsCallback != null) {
            ttsCallback.onErrorPlay(id);
            playNext();
        }
    }

    @Override
    public void onTtsStopped() {
        if (ttsCallback != null) {
            ttsCallback.notSupportedLangError();
            playNext();
        }
    }
}
