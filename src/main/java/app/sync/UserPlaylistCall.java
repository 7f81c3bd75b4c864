/*
 * Callable that makes the user-playlist request when invoked. It reads the access token from
 * preferences at call time, not at construction, and passes it to ApiService.fetchPlaylist with
 * the type "user-playlist", the id and the two strings, returning that call's result.
 */
package app.sync;

import app.api.ApiService;
import app.util.AppPreferences;

import java.util.concurrent.Callable;

public final class UserPlaylistCall implements Callable {
  public final PlaylistInteractor playlistInteractor;
  public final long id;
  public final String playlists;
  public final String items;

  public UserPlaylistCall(PlaylistInteractor playlistInteractor, long id, String playlists, String items) {
    this.playlistInteractor = playlistInteractor;
    this.id = id;
    this.playlists = playlists;
    this.items = items;
  }

  @Override public final Object call() {
    PlaylistInteractor playlistInteractor = this.playlistInteractor;
    long id = this.id;
    String playlists = this.playlists;
    String items = this.items;
    ApiService apiService = playlistInteractor.apiClient.apiService;
    String accessToken = AppPreferences.getInstance().getAccessToken();
    return apiService.fetchPlaylist(accessToken, "user-playlist", id, playlists, items);
  }
}
