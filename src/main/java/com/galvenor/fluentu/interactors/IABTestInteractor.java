/*
 * Contract to load a visitor hash, reported as a Boolean observable, and to save a
 * VisitorHashResponse.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.net.models.VisitorHashResponse;

import io.reactivex.Observable;

public interface IABTestInteractor {

    Observable<Boolean> loadVisitorHashObservable();

    void saveVisitorHashResponse(VisitorHashResponse visitorHashResponse);

}
