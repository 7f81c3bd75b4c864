/*
 * Keeps speech audio on disk. Cached mp3 clips live in a fu_audio folder under the app cache
 * directory, and per-language content files go under the app files directory. Removal deletes each
 * clip file first and then the matching database rows, so callers pass the same numeric ids that
 * name the files.
 */
package com.galvenor.fluentu.utils.speech;

import android.content.Context;

import com.galvenor.fluentu.db.room.AppRoomDatabase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AudioRepository implements IAudioRepository {
	private AppRoomDatabase appRoomDatabase;
	public String baseAudioPath;
	public String mediaPath;

	@Inject
	public AudioRepository(AppRoomDatabase appRoomDatabase, Context context) {
		this.appRoomDatabase = appRoomDatabase;
		this.baseAudioPath = context.getCacheDir().getAbsolutePath() + "/fu_audio/";
		mediaPath = context.getFilesDir().getAbsolutePath();
		File directory = new File(baseAudioPath);
		if (!directory.exists()) {
			directory.mkdir();
		}
	}

	@Override
	public void removeAudiosById(List<Long> audioByIds) {
		// There is no subscribeOn, so the file and database deletes run on the calling thread.
		// Only the final log callback moves to the main thread.
		Observable.just(audioByIds)
				.flatMapIterable(unusedAudio -> unusedAudio)
				.doOnNext(audioId -> {
					File file = pathToAudioFile(String.valueOf(audioId));
					if (file.exists()) {
						file.delete();
					}
				})
				.toList()
				.doOnEvent((audioIds, throwable) -> {
					// delete in chunks of 900 ids per query
					if (audioIds.size() > 900) {
						// Example: 2000 ids give 2 full chunks, 0–900 and 900–1800, and then the
						// remainder 1800–2000 below. Exactly 900 ids take the else branch as a
						// single query.
						int interactions = audioIds.size() / 900;
						for (int i = 0; i < interactions; i++) {
							appRoomDatabase.getFuSpeechAudioDao().deleteUnusedAudios(audioIds.subList(i * 900, (i + 1) * 900));
						}
						if (audioIds.size() > interactions * 900) {
							appRoomDatabase.getFuSpeechAudioDao().deleteUnusedAudios(audioIds.subList(interactions * 900, audioIds.size()));
						}
					} else {
						appRoomDatabase.getFuSpeechAudioDao().deleteUnusedAudios(audioIds);
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.ignoreElement()
				.subscribe(() -> Timber.d("removeUnusedAudio success"), throwable -> {
					throwable.printStackTrace();
					Timber.e(throwable);
				});
	}

	public File pathToAudioFile(String id) {
		return new File(this.baseAudioPath + "/" + id + ".mp3");
	}

	@Override
	public String getPathToFile(String contentId, String lang){
		// Creates mediaPath/audios/<lang> if needed, but never the file itself. The returned path
		// is that folder plus contentId, for example .../audios/en/42.
		String filePath = this.mediaPath + File.separator + "audios" + File.separator + lang;
		File dir = new File(filePath);
		if (!dir.exists()) dir.mkdirs();
		filePath += "/" + contentId;
		return filePath;
	}
}
