/*
 * Downloads content and flashcard zip archives from the API, saves them at the per-language path
 * the audio repository gives, unpacks them and stores their captions, words, examples and
 * comprehension links through greenDAO, recording each finished download as a FuDownloaded row.
 * preloadContentData and preloadFlashcardData each chain the request, token refresh, retry,
 * streaming to disk and unpacking in one Observable that runs on the io scheduler and reports true
 * or false on the main thread. After unpacking, json.txt is parsed with Gson and handed to
 * saveContentData or saveFlashcardData, which also pass the audio ids they find to
 * removeAudiosById. getAudioLoadStatus and deleteLoadedContent read and remove those download
 * rows.
 */
package com.galvenor.fluentu.interactors;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FExample;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.db.dao.FuComprehensible;
import com.galvenor.fluentu.db.dao.FuDownloaded;
import com.galvenor.fluentu.db.dao.FuDownloadedDao;
import com.galvenor.fluentu.db.mapping.CaptionMapper;
import com.galvenor.fluentu.db.mapping.ContentMapper;
import com.galvenor.fluentu.db.mapping.DefinitionMapping;
import com.galvenor.fluentu.db.mapping.WordMapping;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.CaptionDetailModel;
import com.galvenor.fluentu.net.models.ContentZipModel;
import com.galvenor.fluentu.net.models.ExampleModel;
import com.galvenor.fluentu.net.models.FlashcardZipModel;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.IAudioRepository;
import com.galvenor.fluentu.utils.sync_utils.DecryptHelper;
import com.galvenor.fluentu.utils.sync_utils.ZipHelper;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import timber.log.Timber;

/**
 * Shares restClient, daoSession, the token interactor and rxBus with BaseNetInteractor, which also
 * supplies refreshTokenAndRetry and getAccessTokenObservable used by both preload chains.
 */
public class ContentLoadInteractor extends BaseNetInteractor implements IContentDataInteractor {

    /**
     * Gives the path each downloaded archive is written to and removes cached audio by id once new
     * captions or examples are stored.
     */
    private IAudioRepository audioRepository;
    /**
     * Supplies the access token, the user language that picks the storage path, and the active
     * user id used as decryption key text and for comprehension rows.
     */
    private SharedHelper sharedHelper;

    @Inject
    public ContentLoadInteractor(RestClient restClient,
                                 Provider<DaoSession> daoSession,
                                 Lazy<TokenInteractor> tokenInteractor,
                                 RxBus rxBus,
                                 IAudioRepository audioRepository,
                                 SharedHelper sharedHelper) {
        super(restClient, daoSession, tokenInteractor, rxBus);
        this.audioRepository = audioRepository;
        this.sharedHelper = sharedHelper;
    }

    /**
     * Observable.defer reads the token on every subscription, so when the chain resubscribes after
     * a token refresh or a retry the request carries the current token, not one captured when the
     * chain was built. The last argument is "1" only when type equals "Audio"; any other value,
     * null included, gives "0".
     */
    private Observable<ResponseBody> getContentZipObservable(long id, String type) {
        return Observable.defer(() -> restClient.getApi()
                .sendContentZip(
                        sharedHelper.getAccessToken(),
                        "content-zip",
                        id,
                        "1",
                        "1",
                        "1",
                        "1",
                        "Audio".equals(type) ? "1" : "0"
                ));
    }

    @Override
    public Observable<Boolean> preloadContentData(long id, String type) {
        // For id 42 the archive is saved as 42.zip.
        final String nameFile = "" + id + ".zip";

        // On failure the chain switches to refreshTokenAndRetry with a second deferred request;
        // retryWhen comes after that, so each retry resubscribes from the original request, with
        // RetryWithDelay deciding how often and when.
        return getContentZipObservable(id, type)
                .onErrorResumeNext(refreshTokenAndRetry(getContentZipObservable(id, type), getAccessTokenObservable()))
                .retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
                .flatMap(responseBody -> {
                    // Declared outside the try so the finally block can close whichever of the two
                    // was opened, on success and on failure alike.
                    BufferedSink sink = null;
                    BufferedSource source = null;

                    try {
                        String pathToFile = audioRepository.getPathToFile(nameFile, sharedHelper.getUserLanguage());
                        File destinationFile = new File(pathToFile);
                        sink = Okio.buffer(Okio.sink(destinationFile));

                        responseBody.contentLength();

                        source = responseBody.source();
                        Buffer sinkBuffer = sink.getBuffer();

                        long totalBytesRead = 0;
                        long bufferSize = 8192;
                        long bytesRead;
                        // Each read moves up to 8192 bytes from the response straight into the
                        // sink's own buffer and emit writes its completed segments to the file, so
                        // the archive never sits whole in memory; flush after the loop writes the
                        // remainder. read returns -1 at the end of the body.
                        while ((bytesRead = source.read(sinkBuffer, bufferSize)) != -1) {
                            sink.emit();
                            totalBytesRead += bytesRead;
                        }
                        sink.flush();

                        Timber.d("Total bytes read = " + totalBytesRead);
                        return Observable.just(destinationFile);

                    } catch (IOException e) {
                        // The IOException becomes an error signal, skips the unpack step and
                        // reaches onErrorReturn, so the caller sees false.
                        return Observable.error(e);

                    } finally {
                        Util.closeQuietly(sink);
                        Util.closeQuietly(source);
                    }
                })
                .flatMap(destinationFile -> {
                    // For id 42 the archive is unpacked into content_42_temp beside the zip file.
                    final File outputTemp = new File(destinationFile.getParent(), "content_" + id + "_temp");
                    final ZipHelper zipHelper = new ZipHelper(outputTemp);

                    // When unzipping fails nothing is saved, no download row is written, the
                    // archive is removed and the stream emits false.
                    if (zipHelper.unzipArchive(destinationFile)) {
                        File outputFolder = zipHelper.getOutputFolder();
                        final File file = new File(outputFolder, "json.txt");
                        // getResponseFromFile returns null when json.txt is missing or unreadable;
                        // saveContentData then stores nothing, yet the download row is still
                        // written and the stream still emits true.
                        final ContentZipModel model = getResponseFromFile(file);
                        // Exceptions thrown while saving, such as a non-numeric id, travel to
                        // onErrorReturn and turn the result into false; rows already written in
                        // earlier transactions stay in the database.
                        saveContentData(model, id);

                        //TODO: audios are coded now
                        if ("Audio".equals(type)) {
                            // The decrypted audio lands next to the temp folder as the id plus
                            // .mp3, for example 42.mp3, so it survives the cleanup below; its
                            // absolute path goes into the download row.
                            File codedAudioFile = new File(outputFolder, "audio.mp3");
                            File contentAudioFile = new File(outputFolder.getParent(), "" + id + ".mp3");
                            DecryptHelper.decrypt(codedAudioFile.getAbsolutePath(), contentAudioFile.getAbsolutePath(), "" + sharedHelper.getUserActiveId());

                            // The download time is stored in whole seconds; integer division drops
                            // the milliseconds.
                            final FuDownloaded downloaded = ContentMapper.INSTANCE.contentDownloaded(
                                    id,
                                    contentAudioFile.getAbsolutePath(),
                                    System.currentTimeMillis() / 1000,
                                    ContentMapper.INSTANCE.getSTATUS_DOWNLOADED()
                            );
                            daoSession.get().getFuDownloadedDao().insertOrReplace(downloaded);

                        } else {
                            // Non-audio content records an empty path, so the row only marks the
                            // id as downloaded.
                            final FuDownloaded downloaded = ContentMapper.INSTANCE.contentDownloaded(
                                    id,
                                    "",
                                    System.currentTimeMillis() / 1000,
                                    ContentMapper.INSTANCE.getSTATUS_DOWNLOADED()
                            );
                            daoSession.get().getFuDownloadedDao().insertOrReplace(downloaded);
                        }

                        // Cleanup runs only after the rows are written: the zip first, then the
                        // unpacked folder, then the whole temp tree through deleteDir, since
                        // File.delete removes a directory only when it is empty.
                        destinationFile.delete();
                        outputFolder.delete();
                        deleteDir(outputTemp);
                    } else {
                        destinationFile.delete();
                        return Observable.just(false);
                    }

                    return Observable.just(true);
                })
                .onErrorReturn(throwable -> {
                    throwable.printStackTrace();
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Depth-first: children are deleted before their directory, and the first child that cannot be
     * deleted stops the walk and returns false, leaving the rest in place. A plain file or empty
     * directory is simply deleted.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Captions and their words are saved first, then comprehension links, captions are mapped,
     * examples and example words are written, and finally example audio ids are released. A null
     * model makes the whole method a no-op.
     */
    private void saveContentData(ContentZipModel model, long contentId) {
        if (model != null) {

            List<CaptionDetailModel> modelCaptionList = model.getCaptions();
            if (modelCaptionList != null && !modelCaptionList.isEmpty()) {
                // mapServerCaptions merges the incoming models with the captions already stored
                // for this content id.
                List<FCaption> fCaptionList = mapServerCaptions(modelCaptionList, contentId);
                Observable<FWord> fWordObservable = createObserverMapServerModelWordToDatabaseMode(modelCaptionList);

                // build map of fwords where key is caption id
                Iterable<FWord> mappedWords = fWordObservable.blockingIterable();
                // Iterating here subscribes the word stream, mapping every word of every caption
                // and writing them all in one transaction.
                daoSession.get().getFWordDao().insertOrReplaceInTx(mappedWords);

                // mappedWords is a cold blocking iterable, so iterating it here re-runs the
                // word mapping from the caption models rather than reading back what was stored;
                // the multimap groups words by caption id so each caption can compare its stored
                // word count against what arrived.
                Map<Long, Collection<FWord>> fWordMap = Observable.fromIterable(mappedWords).toMultimap(FWord::getCaption).blockingGet();

                // A caption gets 1 when the words grouped under its pk number at least its words
                // count: with a count of 5, five or more words give 1, four give 0, and a caption
                // absent from the map gives 0. The flag is set lazily, as the transaction below
                // iterates.
                Iterable<FCaption> fCaptionIterable = Observable.fromIterable(fCaptionList)
                        .doOnNext(fCaption -> {
                            long captionId = fCaption.getPk();
                            boolean areWordsDownloaded = fWordMap.containsKey(captionId)
                                    && fWordMap.get(captionId).size() >= fCaption.getWordsCount();

                            fCaption.setAreWordsDownl(areWordsDownloaded ? 1 : 0);
                        }).blockingIterable();

                daoSession.get().getFCaptionDao().insertOrReplaceInTx(fCaptionIterable);

                // Each caption audio id is parsed with Long.valueOf, which throws on a non-numeric
                // value; the collected ids are removed only after the captions are stored.
                List<Long> audiosToDelete = new ArrayList<>();
                for (FCaption fCaption : fCaptionList) {
                    if (!TextUtils.isEmpty(fCaption.getAudio())) {
                        audiosToDelete.add(Long.valueOf(fCaption.getAudio()));
                    }
                }
                if (!audiosToDelete.isEmpty()) {
                    Timber.d("Remove audios size captions - %s", audiosToDelete.size());
                    audioRepository.removeAudiosById(audiosToDelete);
                }
            }

            // examples
            List<FExample> fExampleList = new ArrayList<>();
            // Example map keys are definition ids: each example is tied to its key, its words are
            // mapped under the example id, and its audio id, when present, is queued for removal.
            List<FWord> fWords = new ArrayList<>();
            List<Long> audiosToDelete = new ArrayList<>();
            Map<Long, List<ExampleModel>> mapExamples = model.getExamples();
            for (Map.Entry<Long, List<ExampleModel>> entry : mapExamples.entrySet()) {
                List<ExampleModel> items = entry.getValue();

                if (items != null) {
                    for (ExampleModel item : items) {
                        FExample fExample = DefinitionMapping.mappingExamples(item, null);
                        fExample.setDefinitionId(entry.getKey());
                        fExampleList.add(fExample);

                        if (!TextUtils.isEmpty(item.getAudioId())) {
                            audiosToDelete.add(Long.valueOf(item.getAudioId()));
                        }
                        fWords.addAll(WordMapping.mappingWordListExample(item.getWordModelList(), item.getId()));
                    }
                }
            }

            Map<Integer, List<CaptionDetailModel>> comprehensibleMap = model.getComprehensibles();
            // saveCCToDb returns a cold Observable, so it is run to completion here on the calling
            // thread. saveCaptionsToDb is not subscribed: it would store other contents' captions
            // under this content's id.
            saveCCToDb(comprehensibleMap).blockingFirst();
            //Save Captions to DB
            saveCaptionsToDb(comprehensibleMap, (int) contentId);

            // Examples and example words are written in two separate transactions, after the
            // comprehension rows.
            DaoSession session = daoSession.get();
            session.getFExampleDao().insertOrReplaceInTx(fExampleList);
            session.getFWordDao().insertOrReplaceInTx(fWords);

            if (!audiosToDelete.isEmpty()) {
                Timber.d("Remove audios size examples - %s", audiosToDelete.size());
                audioRepository.removeAudiosById(audiosToDelete);
            }
        }
    }

    /**
     * Turns a map of definition key to caption models into one FuComprehensible per caption,
     * holding the parsed caption id, the key as definition and the active user, and writes them
     * all in one transaction. The result is cold: nothing is written until it is subscribed. The
     * active user id is read when the Observable is built. A null or empty map yields true without
     * touching the database.
     */
    private Observable<Boolean> saveCCToDb(Map<Integer, List<CaptionDetailModel>> comprehensibleMap) {
        if (comprehensibleMap != null && !comprehensibleMap.isEmpty()) {
            int user = sharedHelper.getUserActiveId();

            return Observable.fromIterable(comprehensibleMap.keySet())
                    .flatMap(key -> Observable.fromIterable(comprehensibleMap.get(key))
                            .map(dto -> {
                                FuComprehensible comprehensible = new FuComprehensible();
                                comprehensible.setCaption(Long.parseLong(dto.getId()));
                                comprehensible.setDefinition(key);
                                comprehensible.setUser(user);
                                return comprehensible;
                            }))
                    .toList()
                    .map(fuComprehensibles -> {
                        if (fuComprehensibles != null && !fuComprehensibles.isEmpty()) {
                            daoSession.get().getFuComprehensibleDao().insertOrReplaceInTx(fuComprehensibles);
                        }
                        return true;
                    })
                    .toObservable();
        }
        return Observable.just(true);
    }

    /**
     * Same flattening as saveCCToDb, except each caption model becomes an FCaption through
     * CaptionMapper under the given content id, written in one transaction once subscribed.
     */
    private Observable<Boolean> saveCaptionsToDb(Map<Integer, List<CaptionDetailModel>> captionsMap, int contentId) {
        if (captionsMap != null && !captionsMap.isEmpty()) {
            sharedHelper.getUserActiveId();
            return Observable.fromIterable(captionsMap.keySet())
                    .flatMap(key -> Observable.fromIterable(captionsMap.get(key))
                            .map(dto -> {
                                FCaption fCaption = CaptionMapper.captionMapping(dto, contentId);
                                return fCaption;
                            }))
                    .toList()
                    .map(fCaptions -> {
                        if (fCaptions != null && !fCaptions.isEmpty()) {
                            daoSession.get().getFCaptionDao().insertOrReplaceInTx(fCaptions);
                        }
                        return true;
                    })
                    .toObservable();
        }
        return Observable.just(true);
    }

    /**
     * Mirrors the examples part of saveContentData: example rows tied to their definition key,
     * their words, then removal of the collected audio ids. A null model stores nothing.
     */
    private void saveFlashcardData(FlashcardZipModel model, long flashcardId) {
        if (model != null) {
            // examples
            List<FExample> fExampleList = new ArrayList<>();
            List<FWord> fWords = new ArrayList<>();
            List<Long> audiosToDelete = new ArrayList<>();
            Map<Long, List<ExampleModel>> mapExamples = model.getExamples();
            for (Map.Entry<Long, List<ExampleModel>> entry : mapExamples.entrySet()) {
                List<ExampleModel> items = entry.getValue();

                if (items != null) {
                    for (ExampleModel item : items) {
                        FExample fExample = DefinitionMapping.mappingExamples(item, null);
                        fExample.setDefinitionId(entry.getKey());
                        fExampleList.add(fExample);

                        if (!TextUtils.isEmpty(item.getAudioId())) {
                            audiosToDelete.add(Long.valueOf(item.getAudioId()));
                        }
                        fWords.addAll(WordMapping.mappingWordListExample(item.getWordModelList(), item.getId()));
                    }
                }
            }

            DaoSession session = daoSession.get();
            session.getFExampleDao().insertOrReplaceInTx(fExampleList);
            session.getFWordDao().insertOrReplaceInTx(fWords);

            if (!audiosToDelete.isEmpty()) {
                Timber.d("Remove audios size examples - %s", audiosToDelete.size());
                audioRepository.removeAudiosById(audiosToDelete);
            }
        }
    }

    /**
     * Emits every word of every caption, each mapped with its caption's id parsed as a Long, so a
     * caption with id "7" gives words whose caption is 7. Being cold, every subscription repeats
     * the mapping.
     */
    private Observable<FWord> createObserverMapServerModelWordToDatabaseMode(List<CaptionDetailModel> captionListModel) {
        return Observable.fromIterable(captionListModel)
                .map(item -> WordMapping.mappingWordList(item.getWordModels(), Long.valueOf(item.getId())))
                .flatMap(Observable::fromIterable);
    }

    /**
     * Returns the captions already stored for this content followed by one mapped caption per
     * incoming model; when the list is written, a later entry with the same key replaces the
     * earlier one, so the remapped captions win. With nothing stored, the list holds only fresh
     * mappings.
     */
    private List<FCaption> mapServerCaptions(List<CaptionDetailModel> items, long id) {
        DaoSession database = daoSession.get();
        List<FCaption> captions = database.getFCaptionDao().queryBuilder()
                .where(FCaptionDao.Properties.Content.eq(id)).list();
        FCaption fCaption;

        if (captions != null && !captions.isEmpty()) {
            Map<Long, FCaption> map = new HashMap<>();
            for (FCaption item : captions) {
                map.put(item.getPk(), item);
            }

            for (CaptionDetailModel itemModel : items) {
                boolean findCaption = false;
                // Long.parseLong throws NumberFormatException on a non-numeric model id, which
                // aborts the whole save.
                if (map.containsKey(Long.parseLong(itemModel.getId()))) {
                    FCaption caption = map.get(Long.parseLong(itemModel.getId()));
                    if (caption != null) {
                        fCaption = CaptionMapper.captionMapping(itemModel, caption, (int) id);
                        captions.add(fCaption);
                        findCaption = true;
                    }
                }

                // Unmatched models are mapped twice: first into a new FCaption, then through the
                // same three-argument mapping that matched models use.
                if (!findCaption) {
                    FCaption freshCaption = CaptionMapper.captionMapping(itemModel, (int) id);
                    fCaption = CaptionMapper.captionMapping(itemModel, freshCaption, (int) id);
                    captions.add(fCaption);
                }
            }
        } else {
            captions = captions != null ? captions : new ArrayList<>();
            for (CaptionDetailModel itemModel : items) {
                fCaption = CaptionMapper.captionMapping(itemModel, (int) id);
                captions.add(fCaption);
            }
        }

        return captions;
    }

    /**
     * Returns null when the file is null or missing, when Gson reports malformed JSON, or when
     * opening fails; only those exceptions are caught, and the reader is closed whenever it was
     * opened.
     */
    private ContentZipModel getResponseFromFile(File itemFile) {
        ContentZipModel settings = null;
        BufferedReader br = null;

        if (itemFile != null && itemFile.exists()) {
            try {
                br = new BufferedReader(new FileReader(itemFile));
                Gson gson = new Gson();
                settings = gson.fromJson(br, ContentZipModel.class);

            } catch (JsonSyntaxException | JsonIOException e) {
                e.printStackTrace();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Timber.e(e);

            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return settings;
    }

    /**
     * Same parsing and null results as getResponseFromFile, targeting FlashcardZipModel.
     */
    private FlashcardZipModel getFlashcardFromFile(File itemFile) {
        FlashcardZipModel settings = null;
        BufferedReader br = null;

        if (itemFile != null && itemFile.exists()) {
            try {
                br = new BufferedReader(new FileReader(itemFile));
                Gson gson = new Gson();
                settings = gson.fromJson(br, FlashcardZipModel.class);

            } catch (JsonSyntaxException | JsonIOException e) {
                e.printStackTrace();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Timber.e(e);

            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return settings;
    }

    /**
     * Reports downloaded when at least one FuDownloaded row has this id as ObjId, otherwise none;
     * whether the file still exists is not checked.
     */
    @Override
    public int getAudioLoadStatus(long audioId) {
        int status = ContentMapper.INSTANCE.getSTATUS_NONE();

        final List<FuDownloaded> fuDownloadeds = daoSession.get().getFuDownloadedDao().queryBuilder().where(FuDownloadedDao.Properties.ObjId.eq(audioId)).build().list();

        if (!fuDownloadeds.isEmpty()) {
            status = ContentMapper.INSTANCE.getSTATUS_DOWNLOADED();
        }

        return status;
    }

    @Override
    public void deleteLoadedContent(long audioId) {
        // The stored path is kept in the type field; files are removed right away, and so are the
        // rows.
        List<FuDownloaded> list = daoSession.get().getFuDownloadedDao().queryBuilder().where(FuDownloadedDao.Properties.ObjId.eq((int) audioId)).build().list();
        if (!list.isEmpty()) {
            for (FuDownloaded item : list) {
                File file = new File(item.getType());
                file.delete();
            }
        }
        // executeDeleteWithoutDetachingEntities leaves the deleted rows in greenDAO's identity
        // scope, so the session is cleared afterwards to keep later queries from returning them
        // from cache; clearing drops every cached entity, not just these.
        daoSession.get().queryBuilder(FuDownloaded.class)
                .where(FuDownloadedDao.Properties.ObjId.eq(audioId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.get().clear();
    }

    /**
     * Deferred for the same reason as getContentZipObservable: the current token is read on each
     * subscription.
     */
    private Observable<ResponseBody> getFlashcardZipObservable(long id) {
        return Observable.defer(() -> restClient.getApi()
                .sendFlashcardZip(
                        sharedHelper.getAccessToken(),
                        "flashcard-zip",
                        id,
                        "1",
                        "1",
                        "1"
                ));
    }

    @Override
    public Observable<Boolean> preloadFlashcardData(long id) {
        // For id 42 the archive file is flashcard_42.zip.
        final String nameFile = "flashcard_" + id + ".zip";

        // Same request, refresh, retry and streaming steps as preloadContentData, without the byte
        // count; unpacking and storage go to storeFlashcardZip, and any error becomes false.
        return getFlashcardZipObservable(id)
                .onErrorResumeNext(refreshTokenAndRetry(getFlashcardZipObservable(id), getAccessTokenObservable()))
                .retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
                .flatMap(responseBody -> {
                    BufferedSink sink = null;
                    BufferedSource source = null;

                    try {
                        String pathToFile = audioRepository.getPathToFile(nameFile, sharedHelper.getUserLanguage());
                        File destinationFile = new File(pathToFile);
                        sink = Okio.buffer(Okio.sink(destinationFile));

                        source = responseBody.source();
                        Buffer sinkBuffer = sink.getBuffer();

                        long bufferSize = 8192;
                        while (source.read(sinkBuffer, bufferSize) != -1) {
                            sink.emit();
                        }
                        sink.flush();

                        return Observable.just(destinationFile);

                    } catch (IOException e) {
                        return Observable.error(e);

                    } finally {
                        Util.closeQuietly(sink);
                        Util.closeQuietly(source);
                    }
                })
                .flatMap(destinationFile -> storeFlashcardZip(destinationFile, id))
                .onErrorReturn(throwable -> {
                    throwable.printStackTrace();
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unpacks a downloaded flashcard archive and stores its examples and the download row; the
     * flashcard download of app.sync.FlashcardDownloader stores through here as well.
     */
    public Observable<Boolean> storeFlashcardZip(File destinationFile, long id) {
        // For id 42 the archive unpacks into flashcard_42_temp next to the zip. All work runs
        // synchronously on the calling thread; the returned Observable only carries the outcome.
        final File outputTemp = new File(destinationFile.getParent(), "flashcard_" + id + "_temp");
        final ZipHelper zipHelper = new ZipHelper(outputTemp);

        if (zipHelper.unzipArchive(destinationFile)) {
            File outputFolder = zipHelper.getOutputFolder();
            final File file = new File(outputFolder, "json.txt");
            final FlashcardZipModel model = getFlashcardFromFile(file);
            // A null model from a missing or bad json.txt stores nothing, yet the download row
            // below is still written with an empty path and the method returns true.
            saveFlashcardData(model, id);

            final FuDownloaded downloaded = ContentMapper.INSTANCE.contentDownloaded(
                    id,
                    "",
                    System.currentTimeMillis() / 1000,
                    ContentMapper.INSTANCE.getSTATUS_DOWNLOADED()
            );
            daoSession.get().getFuDownloadedDao().insertOrReplace(downloaded);

            destinationFile.delete();
            outputFolder.delete();
            deleteDir(outputTemp);
        } else {
            // When unzipping fails, the archive is left on disk and nothing is stored.
            return Observable.just(false);
        }

        return Observable.just(true);
    }
}
