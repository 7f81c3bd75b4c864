/*
 * Fetches a visitor hash from the API and saves it, with the returned A/B test list, in shared
 * preferences. The request is exposed as an Observable that ends in a Boolean.
 */
package app.sync;

import io.reactivex.Observable;
import android.content.Context;
import android.os.Build;

import app.api.ApiClient;
import app.util.AppPreferences;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.net.models.ABTestModel;
import com.galvenor.fluentu.net.models.VisitorHashResponse;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;


public final class VisitorHashInteractor implements VisitorHashListener {
    public ApiClient api;

    public Context context;

    @Inject
    public VisitorHashInteractor(ApiClient api, Context context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public final void onVisitorHash(VisitorHashResponse response) {
        // A null response is ignored. Otherwise the hash and the A/B test list, serialized to
        // JSON, are saved under fixed keys with apply, which writes asynchronously.
        if (response == null) {
            return;
        }

        AppPreferences preferences = AppPreferences.getInstance();
        String hash = response.getHash();
        preferences.prefs.edit().putString("visitor_hash", hash).apply();
        List<ABTestModel> abTestModels = response.getAbTestModels();
        AppPreferences testPreferences = AppPreferences.getInstance();
        String value = new Gson().toJson(abTestModels);
        testPreferences.prefs.edit().putString("ab_test_data", value).apply();

    }


    @Override
    public final Observable<Boolean> observeHashResult() {
        // Sends the stored hash and a user agent formatted from fixed build values and the Android
        // release. SwitchFunction kind 0 saves the response and emits true, and onErrorReturn maps
        // any error to a value.
        return this.api.service.fetchVisitorHash(
                "visitor-hash",
                AppPreferences.getInstance().getVisitorHash(),
                this.context.getString(R.string.user_agent, "1.13.5(1.5.8)", "312100",
                        new StringBuilder("Android ").append(Build.VERSION.RELEASE).toString())).toObservable()
                .flatMap(new SwitchFunction(this, 0))
                .onErrorReturn(new com.google.cloud.speech.v1p1beta1.stub.e_2(0));
    }

}
