/*
 * Final mapping step of preloadAudio's download chain. It unzips the downloaded archive into the
 * cache folder, records each extracted MP3 id with the current time in the speech audio table, and
 * deletes both the archive and the batch file named by cacheId. It then starts a separate
 * background pass that removes audio entries older than fourteen days. A null input skips all of
 * this, and the step returns TRUE either way.
 */
package audio;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;


import app.mapping.SwitchedFunctionAdapter;

import com.galvenor.fluentu.db.room.FUSpeechAudio;
import java.util.List;

import app.sync.ErrorConsumer;
import app.sync.EventConsumer;

import app.sync.archive.ZipExtractor;


import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableFlattenIterable;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.ArrayList;

public final class TtsCacheCleaner implements Function {
    public final SpeechPlayer manager;
    public final File cacheDir;
    /**
     * The array hash of the requested keys from preloadAudio, also used as a file name in
     * cacheDir.
     */
    public final int cacheId;

    @Override
    public final Object apply(Object obj) {
        SpeechPlayer playerManager = manager;
        File cacheDirectory = cacheDir;
        int id = cacheId;
        File zipFile = (File) obj;
        if (zipFile != null) {
            ZipExtractor extractor = new ZipExtractor(new File(cacheDirectory.getAbsolutePath()));
            extractor.unzip(zipFile);
            AudioPlayer storage = playerManager.storage;
            ArrayList extractedNames = extractor.extractedNames;
            // extracted files are named "<id>.mp3"; each one is recorded with the current time
            ArrayList records = new ArrayList<>();
            for (String name : (ArrayList<String>) extractedNames) {
                // "1234.mp3" is stored as id 1234; a name not in that form makes parseLong throw
                // and fails this stream step.
                records.add(new FUSpeechAudio(Long.parseLong(name.replace(".mp3", "")), System.currentTimeMillis()));
            }
            if (!records.isEmpty()) {
                storage.database.getFuSpeechAudioDao().insertOrReplace(records);
            }
            // For a cacheId of -5 this is the file "-5" in the cache folder.
            final File batchFile = new File(cacheDirectory.getAbsolutePath(), "" + id);
            zipFile.delete();
            batchFile.delete();

            // The ids are loaded, each is passed to EventConsumer with the player, and the
            // collected list is then deleted from the table. The chain is subscribed on its own,
            // so apply returns without waiting for it.
            AudioPlayer player = playerManager.storage;
            // entries stored more than 14 days ago
            player.database.getFuSpeechAudioDao().loadUnusedAudioIds(System.currentTimeMillis() - 1209600000L)
                    .subscribeOn(Schedulers.io())
                    .flatMapIterable(new SwitchedFunctionAdapter(13))
                    .doOnNext(new EventConsumer(player, 16))
                    .toList()
                    .doOnEvent((ids, error) -> player.database.getFuSpeechAudioDao().deleteUnusedAudios((List<Long>) ids))
                    .observeOn(AndroidSchedulers.mainThread())
                    .ignoreElement()
                    .subscribe(new RemoveUnusedAudioLogger(), new ErrorConsumer(10));
        }
        // The result does not reflect whether extraction or cleanup succeeded.
        return Boolean.TRUE;
    }

    public TtsCacheCleaner(SpeechPlayer speechPlayer, File file, int batchId) {
        manager = speechPlayer;
        cacheDir = file;
        cacheId = batchId;
    }
}
