/*
 * Processes a downloaded content zip: it unzips the file into a temporary folder next to it and
 * reads json.txt with Gson into a ContentZipModel. It then merges that model's captions with the
 * captions already stored for contentId, and saves the caption words, examples and example words
 * through the repository's DAO session, asking the API client to remove the collected audio ids.
 * For the "Audio" media type it decrypts audio.mp3 into <contentId>.mp3 beside the temporary
 * folder and records that path as a completed download; other media types are recorded with an
 * empty path. The zip and temporary folder are removed afterwards, and unless an exception
 * escapes, the method returns Observable.just(true), even when unzipping fails.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import android.text.TextUtils;

import app.mapping.CaptionMapper;
import app.mapping.DownloadedFactory;
import app.mapping.ExampleMapper;
import app.mapping.SwitchedFunctionAdapter;
import app.mapping.WordMapper;
import app.streak.RxCallbacks;
import app.util.AppPreferences;
import app.util.TextUtils2;
import app.sync.archive.ZipExtractor;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FExample;
import com.galvenor.fluentu.db.dao.FuDownloaded;
import com.galvenor.fluentu.net.models.CaptionDetailModel;
import com.galvenor.fluentu.net.models.ContentZipModel;
import com.galvenor.fluentu.net.models.ExampleModel;
import com.galvenor.fluentu.net.models.WordModel;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import logging.AppLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Rx Function that holds the repository, content id and media type fixed when it is built, so
 * apply needs only the downloaded zip as input.
 */
public final class ContentDownloadFunction implements Function {
   /**
    * Supplies the DAO session through daoProvider and the API client used to remove audio.
    */
   public final FlashcardDownloader repository;
   public final long contentId;
   /**
    * Compared with "Audio" to decide whether an encrypted track must be decrypted.
    */
   public final String mediaType;

   public ContentDownloadFunction(FlashcardDownloader repository, long contentId, String mediaType) {
      this.repository = repository;
      this.contentId = contentId;
      this.mediaType = mediaType;
   }

   @Override
   public final Object apply(Object ziped) throws FileNotFoundException, UnsupportedEncodingException,
         NoSuchAlgorithmException, NoSuchPaddingException {
      FlashcardDownloader repository = this.repository;
      long contentId = this.contentId;
      String mediaType = this.mediaType;
      // The input must be the downloaded zip File; any other type throws ClassCastException here.
      File zipFile = (File) ziped;
      // The temporary folder is named after the content, e.g. content_42_temp for contentId 42,
      // and it is deleted recursively at the end.
      File unzipDir = new File(zipFile.getParent(), "content_" + contentId + "_temp");
      ZipExtractor extractor = new ZipExtractor(unzipDir);
      // If unzip reports failure, every step below is skipped, the zip is left on disk and only
      // true is returned.
      if (extractor.unzip(zipFile)) {
         File unzipped = extractor.destDir;
         File jsonFile = new File(unzipped, "json.txt");
         ContentZipModel contentZip = null;
         // A missing json.txt leaves contentZip null, so the database steps are skipped but a
         // download record is still written below.
         if (jsonFile.exists()) {
            BufferedReader sr = null;
            try {
               sr = new BufferedReader(new FileReader(jsonFile));
               contentZip = (ContentZipModel) new Gson().fromJson(sr, ContentZipModel.class);
            } catch (FileNotFoundException ffe) {
               ffe.printStackTrace();
               AppLogger.logError(ffe);
            } catch (JsonSyntaxException | JsonIOException jex) {
               jex.printStackTrace();
            } finally {
               // The reader is closed in finally, so the file handle is released whether parsing
               // succeeded or not.
               if (sr != null) {
                  try {
                     sr.close();
                  } catch (IOException e) {
                     e.printStackTrace();
                  }
               }
            }
         }

         if (contentZip != null) {
            List<CaptionDetailModel> captions = contentZip.getCaptions();
            if (captions != null && !captions.isEmpty()) {
               // Loads the captions already stored for this content so that incoming captions can
               // be matched by primary key instead of all being mapped as new rows.
               QueryBuilder queryBuilder = repository.daoProvider.get().getFCaptionDao().queryBuilder();
               WhereCondition condition = FCaptionDao.Properties.Content.eq(contentId);
               WhereCondition[] moreConditions = new WhereCondition[0];
               queryBuilder.where(condition, moreConditions);
               List fCaptions = queryBuilder.list();
               if (fCaptions != null && !fCaptions.isEmpty()) {
                  // Indexes stored captions by pk; incoming caption ids are strings parsed with
                  // Long.parseLong, so a non-numeric id throws NumberFormatException out of apply.
                  HashMap<Long, FCaption> captionsMap = new HashMap<>();
                  for (FCaption capt : (List<FCaption>) fCaptions) {
                     captionsMap.put(capt.getPk(), capt);
                  }

                  // A stored caption with the same id is updated in place from the model;
                  // otherwise a new FCaption is mapped. Both end up in fCaptions, which is later
                  // saved with insertOrReplace, so a row with an existing key is overwritten.
                  for (CaptionDetailModel caption : captions) {
                     boolean isFound = false;
                     if (captionsMap.containsKey(Long.parseLong(caption.getId()))) {
                        FCaption curCaption = captionsMap.get(Long.parseLong(caption.getId()));
                        if (curCaption != null) {
                           CaptionMapper.updateFromModel(caption, curCaption, (int) contentId);
                           fCaptions.add(curCaption);
                           isFound = true;
                        }
                     }

                     if (!isFound) {
                        // contentId is narrowed to int for the mapper, so an id above
                        // Integer.MAX_VALUE wraps to a different value.
                        int captionContentId = (int) contentId;
                        FCaption newCaption = CaptionMapper.fromModel(captionContentId, caption);
                        CaptionMapper.updateFromModel(caption, newCaption, captionContentId);
                        fCaptions.add(newCaption);
                     }
                  }
               } else {
                  // With no stored captions, every incoming caption is mapped as new; a null query
                  // result is first replaced by an empty list so the adds work.
                  if (fCaptions == null) {
                     fCaptions = new ArrayList<>();
                  }

                  Iterator<CaptionDetailModel> iterator = captions.iterator();
                  while (iterator.hasNext()) {
                     fCaptions.add(CaptionMapper.fromModel((int) contentId, iterator.next()));
                  }
               }

               // Maps and flattens the incoming captions through SwitchedFunctionAdapter and
               // RxCallbacks into the words saved next; blockingIterable pulls them synchronously
               // on the calling thread.
               Iterable words = Observable.fromIterable(captions).map(new SwitchedFunctionAdapter(1)).flatMap(new RxCallbacks(1)).blockingIterable();
               repository.daoProvider.get().getFWordDao().insertOrReplaceInTx(words);
               // Groups the words into a multimap keyed by app.dispatch.MappingFunction(2);
               // MultiActionHandler receives this map for each caption as it is emitted.
               Map wordsMap = (Map) Observable.fromIterable(words).toMultimap(new app.dispatch.MappingFunction(2)).blockingGet();
               // blockingIterable subscribes lazily, so the doOnNext handler runs while
               // insertOrReplaceInTx iterates captionsToSave, just before each caption is written.
               Iterable captionsToSave = Observable.fromIterable(fCaptions).doOnNext(new MultiActionHandler(wordsMap, 0)).blockingIterable();
               repository.daoProvider.get().getFCaptionDao().insertOrReplaceInTx(captionsToSave);
               ArrayList captionAudios = new ArrayList<>();
               // Each caption with a non-empty audio value adds its id; Long.valueOf throws on a
               // non-numeric value.
               for (FCaption fCaption : (List<FCaption>) fCaptions) {
                  if (!TextUtils.isEmpty(fCaption.getAudio())) {
                     captionAudios.add(Long.valueOf(fCaption.getAudio()));
                  }
               }

               // The API client is called only when at least one caption audio id was found.
               if (!captionAudios.isEmpty()) {
                  AppLogger.log("Remove audios size captions - %s", captionAudios.size());
                  repository.apiClient.removeUnusedAudio(captionAudios);
               }
            }

            ArrayList<FExample> examples = new ArrayList<>();
            ArrayList exampleWords = new ArrayList<>();
            ArrayList audios = new ArrayList<>();
            // Examples arrive grouped under a definition id; each example is mapped, tagged with
            // that key, and its audio id and word models are collected for saving below.
            for (Map.Entry<Long, List<ExampleModel>> entry : contentZip.getExamples().entrySet()) {
               List<ExampleModel> value = entry.getValue();
               // A null list under a key is skipped rather than failing the whole zip.
               if (value != null) {
                  for (ExampleModel model : value) {
                     FExample example = ExampleMapper.toExample(model);
                     example.setDefinitionId(entry.getKey());
                     examples.add(example);
                     if (!TextUtils.isEmpty(model.getAudioId())) {
                        audios.add(Long.valueOf(model.getAudioId()));
                     }

                     List<WordModel> wordModelList = model.getWordModelList();
                     exampleWords.addAll(WordMapper.selectByKey(model.getId(), wordModelList));
                  }
               }
            }

            // Each comprehensibles key is expanded by MapLookupFunction for the active user, the
            // results are gathered into one list, and MappingFunction is applied with the
            // repository; blockingGet makes this finish before examples are saved.
            Map<Integer, List<CaptionDetailModel>> comprehensibles = contentZip.getComprehensibles();
            if (comprehensibles != null && !comprehensibles.isEmpty()) {
               int userId = AppPreferences.getInstance().getActiveUserId();
               Observable.fromIterable(comprehensibles.keySet()).flatMap(new MapLookupFunction(userId, comprehensibles)).toList().map(new MappingFunction(repository, 1)).blockingGet();
            } else {
               Observable.just(true);
            }

            int comprehensibleContentId = (int) contentId;
            if (comprehensibles != null && !comprehensibles.isEmpty()) {
               AppPreferences.getInstance().getActiveUserId();
               Observable.fromIterable(comprehensibles.keySet()).flatMap(new ListMapFunction(comprehensibles, comprehensibleContentId, 1)).toList().map(new SyncResultFunction(repository, 2)).toObservable();
            } else {
               Observable.just(true);
            }

            // Examples and their words are each saved in one transaction, with insertOrReplace so
            // repeated downloads overwrite earlier rows.
            DaoSession daoSession = repository.daoProvider.get();
            daoSession.getFExampleDao().insertOrReplaceInTx(examples);
            daoSession.getFWordDao().insertOrReplaceInTx(exampleWords);
            if (!audios.isEmpty()) {
               AppLogger.log("Remove audios size examples - %s", audios.size());
               repository.apiClient.removeUnusedAudio(audios);
            }
         }

         if ("Audio".equals(mediaType)) {
            File decryptedFile = new File(unzipped, "audio.mp3");
            // The decrypted file is written one level above the temporary folder, e.g. 42.mp3 for
            // contentId 42, so it survives the recursive delete of that folder.
            File decryptedMp3File = new File(unzipped.getParent(), contentId + ".mp3");
            String path = decryptedFile.getAbsolutePath();
            String decryptedPath = decryptedMp3File.getAbsolutePath();
            // The key depends on the user id active at this moment, turned into its decimal
            // string.
            String uId = new StringBuilder("").append(AppPreferences.getInstance().getActiveUserId()).toString();
            FileInputStream is = new FileInputStream(path);
            FileOutputStream os = new FileOutputStream(decryptedPath);
            // The key is taken from a double hash of the user id and a salt
            byte[] secret = TextUtils2.md5Hex(TextUtils2.md5Hex(uId + "AUDIO_KEY_SALT_PLACEHOLDER"))
                  .substring(8, 24).getBytes("UTF-8");
            // substring(8, 24) keeps 16 characters, and as single-byte UTF-8 characters they give
            // the 16-byte key that AES-128 takes.
            SecretKeySpec key2 = new SecretKeySpec(secret, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});

            try {
               // Mode 2 is Cipher.DECRYPT_MODE.
               cipher.init(2, key2, ivParameterSpec);
               // CipherInputStream decrypts as it is read and removes the PKCS7 padding at the
               // end; the loop copies chunks of up to 8 bytes until read returns -1.
               CipherInputStream cis = new CipherInputStream(is, cipher);
               byte[] buffer = new byte[8];

               while (true) {
                  int length = cis.read(buffer);
                  if (length == -1) {
                     break;
                  }

                  os.write(buffer, 0, length);
               }

               os.flush();
               os.close();
               cis.close();
            } catch (IOException | InvalidKeyException | InvalidAlgorithmParameterException e) {
               e.printStackTrace();
            } finally {
               // Both streams are closed in finally, each in its own try, so a failure closing one
               // does not stop the other.
               try {
                  is.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }

               try {
                  os.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }

            String downloadedPath = decryptedMp3File.getAbsolutePath();
            // Download time is stored in whole seconds, e.g. 12345 ms becomes 12.
            long downloadedAt = System.currentTimeMillis() / 1000L;
            FuDownloaded audioDl = DownloadedFactory.INSTANCE.createDownloaded(contentId, downloadedPath, DownloadedFactory.STATUS_COMPLETE, downloadedAt);
            // insertOrReplace keeps one download record per content, so downloading again replaces
            // the earlier record.
            repository.daoProvider.get().getFuDownloadedDao().insertOrReplace(audioDl);
         } else {
            long downloadedAt = System.currentTimeMillis() / 1000L;
            FuDownloaded postDl = DownloadedFactory.INSTANCE.createDownloaded(contentId, "", DownloadedFactory.STATUS_COMPLETE, downloadedAt);
            repository.daoProvider.get().getFuDownloadedDao().insertOrReplace(postDl);
         }

         // The zip and the temporary folder are removed only after a successful unzip.
         zipFile.delete();
         unzipped.delete();
         FlashcardDownloader.deleteRecursively(unzipDir);
      }

      return Observable.just(true);
   }
}
