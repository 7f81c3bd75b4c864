/*
 * Contract to cache a SchoolLearnProgress, to sync learn progress and watch progress for given
 * video ids, and to report whether syncing is needed.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.interactors.model.SchoolLearnProgress;

import io.reactivex.Observable;

import java.util.List;

public interface ISchoolProgressInteractor {

	void cacheLearnProgress(SchoolLearnProgress progress);

	Observable<Boolean> syncLearnProgress();

	Observable<Boolean> syncWatchProgress(List<Long> videoIds);

	boolean needSyncProgress();
}
