/*
 * Keeps audio on disk in two places: MP3s named by audio id in a fu_audio folder under the app
 * cache directory, and per-id folders under files/audios for named files. The cache folder is
 * created when the instance is built. removeUnusedAudio runs asynchronously: it deletes the cached
 * MP3 for each listed id, then removes those ids from the speech audio table, and observes the
 * outcome on the main thread.
 */
package audio;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Context;

import com.galvenor.fluentu.db.room.AppRoomDatabase;


import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import app.mapping.SwitchedFunctionAdapter;
import java.util.List;

public final class AudioStorage implements AudioStore {

    public AppRoomDatabase db;
    public String filesPath;
    public String cacheDir;

    @Inject
    public AudioStorage(AppRoomDatabase db, Context context) {
        this.db = db;
        this.cacheDir = context.getCacheDir().getAbsolutePath() + "/fu_audio/";
        this.filesPath = context.getFilesDir().getAbsolutePath();
        // create cache dir if not exists
        File dir = new File(cacheDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
    }

    @Override
    public final void removeUnusedAudio(ArrayList audioPlayIds) {
        Observable.just(audioPlayIds)
                .flatMapIterable(new SwitchedFunctionAdapter(13))
                .doOnNext(audioId -> {
                    // Each id is turned into a string, so id 42 maps to fu_audio/42.mp3 in the
                    // cache.
                    File file = getMp3File(String.valueOf(audioId));
                    if (file.exists()) {
                        file.delete();
                    }
                })
                .toList()
                .doOnEvent((audioIds, error) -> db.getFuSpeechAudioDao().deleteUnusedAudios((List<Long>) audioIds))
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
                .subscribe(new RemoveUnusedAudioAction(), new com.google.cloud.speech.v1p1beta1.stub.d_2(9));
    }

    @Override
    public final String getAudioFilePath(String audioName, String audioId) {
        // For example, audioId 7 and audioName clip.mp3 give <filesDir>/audios/7/clip.mp3; the
        // folder and its parents are created on the first request, so callers can write straight
        // to the returned path.
        String path = filesPath + File.separator + "audios" + File.separator + audioId;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path + "/" + audioName;
    }

    public final File getMp3File(String fileName) {
        return new File(this.cacheDir + "/" + fileName + ".mp3");
    }
}
