/*
 * Converts content watch statuses between the network model and the FuContentStatus row in both
 * directions. A list form is also provided for storing.
 */
package com.galvenor.fluentu.db.mapping;

import com.galvenor.fluentu.db.dao.FuContentStatus;
import com.galvenor.fluentu.net.models.ContentStatusModel;

import io.reactivex.Observable;

import java.util.List;

public class ContentStatusMapping {
    /**
     * The four status codes are consecutive: 0, 1, 2 and 3.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_COMPL = STATUS_NONE + 1;
    public static final int STATUS_NEED_WATCH = STATUS_COMPL + 1;
    public static final int STATUS_REWATCH = STATUS_NEED_WATCH + 1;

    private static FuContentStatus mapToDb(ContentStatusModel actionModel) {
        FuContentStatus contentStatus = new FuContentStatus();
        contentStatus.setPk((long) actionModel.getContentId());
        // Any positive progress count marks the content as watched, and the count itself is stored
        // unchanged. For example, a count of 3 gives isWatched 1 and a count of 0 gives 0.
        contentStatus.setIsWatched(actionModel.getProgressCount() > 0 ? 1 : 0);
        contentStatus.setWatchCount(actionModel.getProgressCount());
        contentStatus.setWatchStatus(actionModel.getWatchStatus());
        return contentStatus;
    }

    public static ContentStatusModel mapFromDb(FuContentStatus fuContentStatus) {
        ContentStatusModel contentStatusModel = new ContentStatusModel();
        // The pk must be non-null and is narrowed to int. Both counts default to 0 when the row
        // holds null.
        contentStatusModel.setContentId(fuContentStatus.getPk().intValue());
        contentStatusModel.setInProgress(fuContentStatus.getIsWatched());
        contentStatusModel.setProgressCount(fuContentStatus.getWatchCount() != null ? fuContentStatus.getWatchCount() : 0);
        contentStatusModel.setWatchStatus(fuContentStatus.getWatchStatus() != null ? fuContentStatus.getWatchStatus() : 0);
        return contentStatusModel;
    }

    public static List<FuContentStatus> mapToDb(List<ContentStatusModel> actionModels) {
        // Runs synchronously and keeps the input order. An empty list yields an empty list.
        return Observable.fromIterable(actionModels)
                .map(ContentStatusMapping::mapToDb)
                .toList()
                .toObservable().blockingSingle();
    }
}
