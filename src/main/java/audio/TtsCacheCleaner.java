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

import app.callbacks.PlayerCallback;

import app.mapping.SwitchedFunctionAdapter;

import app.model.AudioCacheEntry;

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

/**
 * Applied to the downloaded zip once per preload batch. It unpacks the zip into cacheDir and
 * records each extracted file. It then deletes the zip and the file built from the batch id, and
 * starts a background purge of old entries. The result is always TRUE.
 */
public final class TtsCacheCleaner implements Function {
    public final SpeechPlayer manager;
    public final File cacheDir;
    public final int cacheId;

    @Override
    public final Object apply(Object obj) {
        SpeechPlayer playerManager = manager;
        File cacheDirectory = cacheDir;
        int id = cacheId;
        File zipFile = (File) obj;
        // A null zip skips all of the work, including the purge, but still yields TRUE.
        if (zipFile != null) {
            ZipExtractor extractor = new ZipExtractor(new File(cacheDirectory.getAbsolutePath()));
            extractor.unzip(zipFile);
            AudioPlayer storage = playerManager.storage;
            ArrayList extractedNames = extractor.extractedNames;
            // extracted files are named "<id>.mp3"; each one is recorded with the current time
            ArrayList list = new ArrayList<>();
            for (String name : (ArrayList<String>) extractedNames) {
                // Long.parseLong throws if a name is not numeric once ".mp3" is removed. The time
                // is read per entry, so entries in one batch can differ by a few milliseconds.
                list.add(new AudioCacheEntry(Long.parseLong(name.replace(".mp3", "")), System.currentTimeMillis()));
            }
            // Nothing is inserted when the zip held no files.
            if (!list.isEmpty()) {
                storage.database.audioCacheDao().insert(list);
            }
            final File ff = new File(cacheDirectory.getAbsolutePath(), "" + id);
            zipFile.delete();
            ff.delete();

            AudioPlayer player = playerManager.storage;
            // entries stored more than 14 days ago
            Flowable expired = player.database.audioCacheDao().getEntriesBefore(System.currentTimeMillis() - 1209600000L);
            Scheduler scheduler = Schedulers.io();
            if (scheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            // As in Flowable.subscribeOn, FlowableCreate sources keep their requests on the
            // calling thread instead of rescheduling them.
            boolean requestOn = !(expired instanceof FlowableCreate);
            Flowable subscribed = RxJavaPlugins.onAssembly(new FlowableSubscribeOn(expired, scheduler, requestOn));
            SwitchedFunctionAdapter flattenFunction = new SwitchedFunctionAdapter(13);
            int bufferSize = Flowable.bufferSize();
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            Flowable flattened = RxJavaPlugins.onAssembly(new FlowableFlattenIterable(subscribed, flattenFunction, bufferSize));
            EventConsumer onNext = new EventConsumer(player, 16);
            Consumer onError = Functions.emptyConsumer();
            Action onComplete = Functions.EMPTY_ACTION;
            if (onError == null) {
                throw new NullPointerException("onError is null");
            }
            if (onComplete == null) {
                throw new NullPointerException("onComplete is null");
            }
            Flowable withEach = RxJavaPlugins.onAssembly(new sw.b_2(flattened, onNext, onError, onComplete, onComplete));
            Single single = RxJavaPlugins.onAssembly(new sw.d_2(withEach));
            PlayerCallback callback = new PlayerCallback(player, 2);
            Single observed = RxJavaPlugins.onAssembly(new vw.c_2(single, callback)).j(AndroidSchedulers.mainThread());
            // This subscription is not added to SpeechPlayer.disposables, so clearing those does
            // not stop the purge.
            RxJavaPlugins.onAssembly(new rw.f_2(observed)).g(new CompletionAction(), new ErrorConsumer(10));
        }
        return Boolean.TRUE;
    }

    public TtsCacheCleaner(SpeechPlayer manager2, File file, int i) {
        manager = manager2;
        cacheDir = file;
        cacheId = i;
    }
}
