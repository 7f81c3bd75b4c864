/*
 * Runs one of three deferred actions picked by kind, casting target and argument to the types that
 * action needs. The three actions are an email validity check, storing a new playlist item
 * together with an offline-sync record, and a saved-progress check for a game mode.
 */
package app.sync;

import app.content.ContentPresenter;
import app.mapping.PlaylistMapper;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuPlaylistItem;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;

import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
  public final int kind;
  public final Object target;
  public final Object argument;

  public DispatchCallable(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final Object call() throws Exception {
    // Only kinds 0 and 1 are named; any other kind is treated as the saved-progress check.
    switch (kind) {
      case 0:
        return ((AuthInteractor) target).authService.service.checkEmail("check-email-is-valid-and-used", (String) argument);
      case 1:
        {
          ContentPresenter presenter = (ContentPresenter) target;
          String channelId = (String) argument;
          FuPlaylistItem item = PlaylistMapper.Companion.createPlaylistItem((int) presenter.contentId, channelId);
          // insertOrReplace returns the row id, which is set as the item's pk so that the offline
          // record below can refer to it.
          item.setPk(presenter.daoSession.get().getFuPlaylistItemDao().insertOrReplace(item));
          // Record the new item so it is synced once the device is online
          FuOfflineConnection connection = new FuOfflineConnection();
          connection.setObjectId(String.valueOf(item.getPk()));
          connection.setType("FuPlaylistItem");
          presenter.daoSession.get().getFuOfflineConnectionDao().insertOrReplace(connection);
          return Boolean.TRUE;
        }
      default:
        return ((ObveNiaManager) target).checkSavedProgress((GameMode) argument);
    }
  }
}
