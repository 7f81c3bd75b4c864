/*
 * Declares storage operations for FUSpeechAudio rows, including a reactive stream of ids chosen by
 * a time value and a bulk delete by a list of ids.
 */
package com.galvenor.fluentu.db.room;

import io.reactivex.Flowable;

import java.util.List;

public interface FUSpeechAudioDao {

    void insertOrReplace(List<FUSpeechAudio> speechMedia);

    List<FUSpeechAudio> loadAll();

    void clearAll();

    void update(FUSpeechAudio... speechAudios);

    void updateAudioUseState(String audioUrl, long time);

    void deleteUnusedAudios(List<Long> audioIds);

    Flowable<List<Long>> loadUnusedAudioIds(long time);
}
