package com.galvenor.fluentu.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import app.util.TextUtils2;

import backend.BackendServer;

import com.galvenor.fluentu.interactors.model.SchoolLearnProgress;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.BaseResponse;
import com.galvenor.fluentu.net.models.CodeModel;
import com.galvenor.fluentu.net.models.ContentListResponseModel;
import com.galvenor.fluentu.net.models.ContentModel;
import com.galvenor.fluentu.net.models.ProgressItemResponseModel;
import com.galvenor.fluentu.net.models.ProgressResponseModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Login, content list and a progress post through the app's FluentUAPI against the backend
 * stand-in. RestClient, SharedHelper and the interactors don't compile yet (they wait on
 * FluentUApplication), so the client is built here the way RestClient.initApi builds it, on the
 * URL of the app's own builder (TextUtils2.buildApiUrl, behind Utils.buildMobileRestUrl).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class FluentUAPIBackendTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer();
        server.start(0);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void loginListsContentAndPostsProgress() {
        OkHttpClient http = new OkHttpClient.Builder()
                .sslSocketFactory(BackendServer.clientSslContext().getSocketFactory(), BackendServer.trustManager())
                .build();
        FluentUAPI api = new Retrofit.Builder()
                .baseUrl(TextUtils2.buildApiUrl(server.getHost(), "312101", "en", "spanish"))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(http)
                .build()
                .create(FluentUAPI.class);

        // Login as AuthInteractorImpl does it: MD5 of the password, code, then token.
        CodeModel code = api.getOrdinaryAuth("anna@example.test", TextUtils2.md5Hex("anna-pass-1"),
                null, null, 0L, null).blockingFirst();
        AccessToken token = api.getAccessToken("authorization_code", code.getCode(),
                "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", null).blockingFirst();
        assertTrue(token.isSuccess());
        assertEquals("anna@example.test", token.getUserData().getEmail());
        String accessToken = token.getAccessToken();

        ContentListResponseModel list = api.getContentList(accessToken, "content-lists", 0L, 0L, "")
                .blockingFirst();
        assertTrue(list.success);
        boolean found = false;
        for (ContentModel content : list.actions.browse) {
            found |= content.getContentId().equals("1001");
        }
        assertTrue("content 1001 in the browse list", found);

        // Progress post as SchoolProgressInteractor sends it: Gson list, URL-safe Base64.
        String json = new Gson().toJson(Collections.singletonList(new SchoolLearnProgress(1001, 5, 4, "content")));
        String actions = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        BaseResponse posted = api.syncSchoolProgress(accessToken, "school-progress", actions).blockingFirst();
        assertTrue(posted.isSuccess());

        ProgressResponseModel progress = api.syncProgress(accessToken, "progress-all").blockingFirst();
        ProgressItemResponseModel item = null;
        for (ProgressItemResponseModel p : progress.getData().getContentProgresses()) {
            if (p.getId() == 1001) item = p;
        }
        assertNotNull("progress of content 1001 comes back", item);
        assertEquals(80, item.getLearned());
    }
}
