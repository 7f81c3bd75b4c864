package app.sync;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FExample;
import com.galvenor.fluentu.net.models.ExampleModel;
import com.galvenor.fluentu.net.models.FlashcardZipModel;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.mapping.DownloadedFactory;
import app.mapping.ExampleMapper;
import app.mapping.WordMapper;
import app.sync.archive.ZipExtractor;
import logging.AppLogger;

/**
 * Unpacks a downloaded flashcard archive, stores its examples and their words, and records the
 * download with an empty path (flashcards have no audio file). A failed unzip stores nothing and
 * leaves the archive on disk; the step emits true either way.
 */
public final class FlashcardStoreStep implements Function {
    public final FlashcardDownloader repository;
    public final long flashcardId;

    public FlashcardStoreStep(FlashcardDownloader repository, long flashcardId) {
        this.repository = repository;
        this.flashcardId = flashcardId;
    }

    @Override
    public final Object apply(Object ziped) {
        File zipFile = (File) ziped;
        File unzipDir = new File(zipFile.getParent(), "flashcard_" + flashcardId + "_temp");
        ZipExtractor extractor = new ZipExtractor(unzipDir);
        if (extractor.unzip(zipFile)) {
            File unzipped = extractor.destDir;
            File jsonFile = new File(unzipped, "json.txt");
            FlashcardZipModel model = null;
            if (jsonFile.exists()) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(jsonFile));
                    model = new Gson().fromJson(reader, FlashcardZipModel.class);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    AppLogger.logError(e);
                } catch (JsonSyntaxException | JsonIOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            if (model != null) {
                ArrayList<FExample> examples = new ArrayList<>();
                ArrayList exampleWords = new ArrayList<>();
                ArrayList audios = new ArrayList<>();
                for (Map.Entry<Long, List<ExampleModel>> entry : model.getExamples().entrySet()) {
                    List<ExampleModel> value = entry.getValue();
                    if (value != null) {
                        for (ExampleModel example : value) {
                            FExample fExample = ExampleMapper.toExample(example);
                            fExample.setDefinitionId(entry.getKey());
                            examples.add(fExample);
                            if (!TextUtils.isEmpty(example.getAudioId())) {
                                audios.add(Long.valueOf(example.getAudioId()));
                            }
                            exampleWords.addAll(WordMapper.selectByKey(example.getId(), example.getWordModelList()));
                        }
                    }
                }
                DaoSession daoSession = repository.daoProvider.get();
                daoSession.getFExampleDao().insertOrReplaceInTx(examples);
                daoSession.getFWordDao().insertOrReplaceInTx(exampleWords);
                if (!audios.isEmpty()) {
                    AppLogger.log("Remove audios size examples - %s", audios.size());
                    repository.apiClient.removeUnusedAudio(audios);
                }
            }

            long downloadedAt = System.currentTimeMillis() / 1000L;
            repository.daoProvider.get().getFuDownloadedDao().insertOrReplace(
                    DownloadedFactory.INSTANCE.createDownloaded(flashcardId, "", DownloadedFactory.STATUS_COMPLETE, downloadedAt));

            zipFile.delete();
            unzipped.delete();
            FlashcardDownloader.deleteRecursively(unzipDir);
        }
        return Observable.just(true);
    }
}
