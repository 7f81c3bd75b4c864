/*
 * Declares loading of best content, uploading favourite genres as one String, a synchronous
 * BestContent query by locale, limit and app version, and a refresh.
 */
package com.galvenor.fluentu.interactors.interfaces;

import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.interactors.model.BestContent;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface IBestContentInteractor {
    Observable<List<FContent>> loadBestContent();

    Observable<ResponseBody> uploadFavouriteGenres(String genres);

    List<BestContent> getBestContent(String locale, int limit, String appVersion);

    void refreshData();
}
