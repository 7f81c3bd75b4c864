/*
 * Plays cached speech clips through one shared MediaPlayer and manages the clips' lifecycle. A
 * download requests a zip of clips by id, and saveDownloadedAudioIds records which ids arrived and
 * remembers the rest as failed. Each playback stamps the clip's use time, which removeUnusedAudio
 * compares against a 14-day cutoff. playAudio and stopPlay lock on the engine, so a release cannot
 * interleave with a pending data-source setup.
 */
package com.galvenor.fluentu.utils.speech;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.Base64;

import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.db.room.FUSpeechAudio;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class ISpeechEngine {
    /**
     * 14 days in milliseconds (14 × 86,400,000).
     */
    private static final long UNUSED_AUDIO_LIMIT_TIMESTAMP = 1209600000l;
    private static final long DAY_LIMIT_TIMESTAMP = 86400000l;
	private RestClient restClient;
	private AppRoomDatabase appRoomDatabase;
	private AudioRepository audioRepository;
	/**
	 * Ids reported missing from a download. Entries are only ever added, so they stay for the
	 * engine's lifetime.
	 */
	private Set<String> failedLoading = new HashSet<>();
	private MediaPlayer mediaPlayer;
	private ITTSCallback ittsCallback;
	private SharedHelper sharedHelper;
	/**
	 * Id passed to the latest playAudio call. The completion listener reports this value to
	 * onDonePlay.
	 */
	private String viewId;


	@Inject
	public ISpeechEngine(RestClient restClient, AppRoomDatabase appRoomDatabase, AudioRepository cacheAudioDataSource, SharedHelper sharedHelper) {
		this.restClient = restClient;
		this.appRoomDatabase = appRoomDatabase;
		this.audioRepository = cacheAudioDataSource;
		this.sharedHelper = sharedHelper;
		initMediaPlayer();
	}

	private void initMediaPlayer() {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(mediaPlayer -> {
			if (ittsCallback != null && viewId != null) {
				ittsCallback.onDonePlay(viewId);
			}
		});
	}

	private void setSpeedRate(float rate) {
		// PlaybackParams needs API 23. On older devices the requested rate is ignored and clips
		// play at normal speed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (mediaPlayer != null) {
				PlaybackParams params = mediaPlayer.getPlaybackParams();
				if (params == null) params = new PlaybackParams();
				params.setSpeed(rate);
				mediaPlayer.setPlaybackParams(params);
			}
		}
	}


	public boolean checkAudioFailedToLoad(String audioId) {
		return failedLoading.contains(audioId);
	}


	public void removeUnusedAudio() {
		// The cutoff is now minus 14 days. Unlike AudioRepository, all collected ids go to one
		// delete call.
		appRoomDatabase.getFuSpeechAudioDao().loadUnusedAudioIds(System.currentTimeMillis() - UNUSED_AUDIO_LIMIT_TIMESTAMP)
				.subscribeOn(Schedulers.io())
				.flatMapIterable(unusedAudio -> unusedAudio)
				.doOnNext(audioId -> {
					File file = pathToAudioFile(String.valueOf(audioId));
					if (file.exists()) {
						file.delete();
					}
				})
				.toList()
				.doOnEvent((audioIds, throwable) -> appRoomDatabase.getFuSpeechAudioDao().deleteUnusedAudios(audioIds))
				.observeOn(AndroidSchedulers.mainThread())
				.ignoreElement()
				.subscribe(() -> Timber.d("removeUnusedAudio success"), throwable -> {
					throwable.printStackTrace();
					Timber.e(throwable);
				});
	}


	public void setITTSCallback(ITTSCallback callback) {
		this.ittsCallback = callback;
	}

	public Observable<ResponseBody> downloadAudioByIds(List<String> audioIds) {
		Gson gson = new Gson();
		// Example: ids ["12","34"] become the JSON text ["12","34"], which is encoded as URL-safe
		// Base64 without padding or line breaks and sent with the access token.
		return Observable.just(audioIds)
				.subscribeOn(Schedulers.io())
				.map(gson::toJson)
				.map(json -> Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE))
				.flatMap(base64 -> restClient.getApi().getAudioByIds(sharedHelper.getAccessToken(), base64, "get-audio-list-zip"));
	}

	public void playAudio(File file, String id, float speedRate) {
		viewId = id;
		if (mediaPlayer == null) {
			initMediaPlayer();
		}
		if (ittsCallback != null) {
			ittsCallback.onStartPlay(viewId);
		}
		// Captures the current player so the background task can detect that stopPlay released it,
		// or that playAudio replaced it, in the meantime.
		final MediaPlayer player = mediaPlayer;
		Observable.just(true)
				.subscribeOn(Schedulers.io())
				.doOnNext(aVoid -> {
					synchronized (ISpeechEngine.this) {
					// Skip if the player was released or replaced before this task ran.
					if (mediaPlayer != player) return;
					mediaPlayer.reset();
					try {
						mediaPlayer.setDataSource(file.getAbsolutePath());
						// Preparation is asynchronous. The prepared listener applies the speed and
						// starts playback, and completion then fires onDonePlay.
						mediaPlayer.prepareAsync();
						mediaPlayer.setOnPreparedListener(mediaPlayer -> {
							setSpeedRate(speedRate);
							mediaPlayer.start();
						});
						// Reached only after setDataSource succeeds. A failed setup leaves the
						// clip's old use timestamp in place.
						updateAudioUseState(id);
					} catch (IOException | RuntimeException e) {
						e.printStackTrace();
					}
					}
				})
				.subscribe(aVoid -> {

				}, throwable -> throwable.printStackTrace());
	}

	private void updateAudioUseState(String id) {
		Observable.just(id)
				.subscribeOn(Schedulers.io())
				.doOnNext(uid -> appRoomDatabase.getFuSpeechAudioDao().updateAudioUseState(uid, System.currentTimeMillis()))
				.subscribe(aVoid -> {

				}, Throwable::printStackTrace);
    }

    public void removeFailedAudio() {
    }

	public void stopPlay() {
		// Locks the same monitor as playAudio's task, so a release cannot happen midway through
		// reset and setDataSource. Nulling the field makes the next playAudio build a new player.
		synchronized (this) {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		}
	}

	public File pathToAudioFile(String id) {
		return audioRepository.pathToAudioFile(id);
	}

	public File getBaseAudioFolder() {
		File baseAudioFolder = new File(audioRepository.baseAudioPath);
		if (!baseAudioFolder.exists()) {
			baseAudioFolder.mkdir();
		}
		return baseAudioFolder;
	}

	public void deleteAllAudios() {
		// Clears the files first and then the table. getBaseAudioFolder recreates the folder if it
		// is missing, and the folder is then deleted along with its contents.
		deleteRecursive(getBaseAudioFolder());
		appRoomDatabase.getFuSpeechAudioDao().clearAll();
	}

	private void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory()) {
			for (File child : fileOrDirectory.listFiles()) {
				deleteRecursive(child);
			}
		}

		fileOrDirectory.delete();
	}

	/**
	 * Example: linkedIds [1,2,3] with fileNames [1.mp3,3.mp3] insert rows for 1 and 3 stamped with
	 * the current time and add 2 to failedLoading. File names must be numeric once .mp3 is
	 * stripped, or parseLong throws.
	 */
	public List<FUSpeechAudio> saveDownloadedAudioIds(List<String> fileNames, List<String> linkedIds) {
		Set<String> audioIds = new HashSet<>(linkedIds);
		List<FUSpeechAudio> speechAudios = new ArrayList<>();
		for (String fileName : fileNames) {
			speechAudios.add(new FUSpeechAudio(Long.parseLong(fileName.replace(".mp3", "")), System.currentTimeMillis()));
			audioIds.remove(fileName.replace(".mp3", ""));
		}
		if (!speechAudios.isEmpty()) {
			appRoomDatabase.getFuSpeechAudioDao().insertOrReplace(speechAudios);
		}
		if (!audioIds.isEmpty()) {
			List<String> ids = new ArrayList<>();
			for (String id : audioIds) {
				if (id != null)
				ids.add(id.replace(".mp3", ""));
			}
			if (!ids.isEmpty()) {
				failedLoading.addAll(ids);
			}
		}
		return speechAudios;
	}
}
