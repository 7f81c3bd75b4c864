/*
 * Holds the inputs for one of three server requests until call() runs, with each constructor
 * fixing kind and the owner type. The requests are logging a content-detail screen visit, syncing
 * playlists for a user, and updating user settings. Kinds 0 and 2 read the access token from
 * AppPreferences when call() runs, not when the object is built.
 */
package app.sync;

import com.galvenor.fluentu.interactors.PlaylistInteractor;
import com.galvenor.fluentu.interactors.PlaylistInteractorSyncPlaylistsClosure1x2;
import com.galvenor.fluentu.interactors.PlaylistInteractorSyncPlaylistsClosure1x3;
import com.galvenor.fluentu.net.models.PlaylistResponse;
import kotlin.Pair;

import io.reactivex.Observable;
import com.galvenor.fluentu.db.dao.FUser;

import app.api.ApiService;
import app.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class RequestCallable implements Callable {
  public final int kind;
  // A ContentRemoteSource, PlaylistInteractor or SettingsInteractor, as the constructor fixes.
  public final Object owner;
  public final String key;
  public final Object payload;
  public final String text;

  /**
   * Sets up kind 0, where payload is the Integer value sent with the visit log.
   */
  public RequestCallable(ContentRemoteSource owner, String key, Integer payload, String text) {
    this.kind = 0;
    this.owner = owner;
    this.key = key;
    this.payload = payload;
    this.text = text;
  }

  /**
   * Sets up kind 1, where key and text are later paired together for the playlist sync.
   */
  public RequestCallable(String key, String text, PlaylistInteractor owner, FUser payload) {
    this.kind = 1;
    this.key = key;
    this.text = text;
    this.owner = owner;
    this.payload = payload;
  }

  /**
   * Sets up kind 2, where payload is the settings map sent to the server.
   */
  public RequestCallable(SettingsInteractor owner, HashMap payload, String key, String text) {
    this.kind = 2;
    this.owner = owner;
    this.payload = payload;
    this.key = key;
    this.text = text;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        {
          ApiService service = ((ContentRemoteSource) owner).api.service;
          String token = AppPreferences.getInstance().getAccessToken();
          // Unboxing payload throws NullPointerException if a null Integer was passed in.
          int value = (Integer) payload;
          return service.logVisit(token, "event/content-detail-screen-viewed", key, value, text);
        }
      case 1:
        {
          PlaylistInteractor interactor = (PlaylistInteractor) owner;
          FUser user = (FUser) payload;
          // zip pairs key and text into a single emission; flatMap starts the sync for that pair
          // with the interactor and user, and doOnNext passes each PlaylistResponse to a second
          // step before the final map.
          return Observable.zip(Observable.just(key), Observable.just(text), new com.google.cloud.speech.v1p1beta1.stub.e_2(0))
              .flatMap(pair -> new PlaylistInteractorSyncPlaylistsClosure1x2(interactor, user).invoke((Pair<String, String>) pair))
              .doOnNext(response -> new PlaylistInteractorSyncPlaylistsClosure1x3(interactor).invoke((PlaylistResponse) response))
              .map(new com.google.cloud.speech.v1.stub.c_2(1));
        }
      default:
        {
          Map settings = (Map) payload;
          return ((SettingsInteractor) owner).api.service.updateUserSettings(AppPreferences.getInstance().getAccessToken(), "set-user-settings", settings, key, text);
        }
    }
  }
}
