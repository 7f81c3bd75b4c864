/*
 * Declares the view-count store's operations: single and bulk insert-or-replace, update, clear,
 * full load, and lookup by content id, either once or as an RxJava Flowable.
 */
package com.galvenor.fluentu.db.room;

import io.reactivex.Flowable;

import java.util.List;

public interface FUContentViewsCountDao {

    void insertOrReplace(FUContentViewsCount contentView);

    void insertOrReplace(List<FUContentViewsCount> contentViews);

    void update(FUContentViewsCount... contentViews);

    void clearAll();

    List<FUContentViewsCount> loadAll();

    FUContentViewsCount loadById(long fuContentId);

    Flowable<FUContentViewsCount> loadByIdRx(long fuContentId);
}
