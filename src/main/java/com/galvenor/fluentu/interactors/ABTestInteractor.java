/*
 * Fetches a visitor hash and A/B experiment data from the server and stores both in SharedHelper.
 * loadVisitorHashObservable sends the stored hash with a user-agent string built from resources,
 * saves the response through saveVisitorHashResponse, and emits true. Any failure is printed and
 * turned into false, so callers never get an error signal. saveVisitorHashResponse can also be
 * called on its own and ignores a null response.
 */
package com.galvenor.fluentu.interactors;

import android.content.Context;
import android.os.Build;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.ABTestModel;
import com.galvenor.fluentu.net.models.VisitorHashResponse;
import com.galvenor.fluentu.utils.SharedHelper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ABTestInteractor implements IABTestInteractor {

    private RestClient restClient;
    private Context context;
    private SharedHelper sharedHelper;

    @Inject
    public ABTestInteractor(RestClient restClient, Context context, SharedHelper sharedHelper){
        this.restClient = restClient;
        this.context = context;
        this.sharedHelper = sharedHelper;
    }

    @Override
    public Observable<Boolean> loadVisitorHashObservable(){

        // The stored hash goes with the request, and the hash in the response replaces it.
        return restClient.getApi().getVisitorHash("visitor-hash", sharedHelper.getVisitorHash(), getUserAgent())
                .toObservable()
                .flatMap(visitorHashResponse -> {

                    saveVisitorHashResponse(visitorHashResponse);
                    return Observable.just(true);
                })
                .onErrorReturn(throwable -> {
                    // Errors become false, so a subscriber never sees onError from this stream.
                    throwable.printStackTrace();
                    return false;
                });
    }

    private String getUserAgent(){

        // Fills the string resource's format with two fixed version strings and the OS release,
        // which looks like "Android " followed by Build.VERSION.RELEASE.
        return context.getString(R.string.a_b_test_user_agent,
                "1.4.9(2.0.1)",
                "312101",
                "Android " + Build.VERSION.RELEASE);
    }

    @Override
    public void saveVisitorHashResponse(VisitorHashResponse visitorHashResponse) {

        // A null response leaves the stored hash and experiments as they were.
        if(visitorHashResponse == null){
            return;
        }

        // The hash and the experiment list are saved one after the other, each into its own
        // SharedHelper entry.
        sharedHelper.setVisitorHash(visitorHashResponse.getHash());
        List<ABTestModel> abTestModels = visitorHashResponse.getAbTestModels();
        sharedHelper.setExperimentsData(abTestModels);
    }
}
