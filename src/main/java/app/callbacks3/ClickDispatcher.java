/*
 * Routes a view click to one of several screens by type, with target cast to the activity that
 * type expects, so a mismatched pair throws ClassCastException. Types 0 to 4 act on the learn,
 * end-of-session, search or settings screens. Any other type shows an access dialog on a player
 * screen, chosen by the active user's role.
 */
package app.callbacks3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvenor.fluentu.ui.youtube.player.YoutubePresenterImpl;
import app.util.AppPreferences;

import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrActivity;
import com.galvenor.fluentu.ui.main_flow.search.SearchActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.settings.SettingsSoundActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
  public final Object target;

  public final int type;

  public ClickDispatcher(Object target, int type) {
    this.type = type;
    this.target = target;
  }


  @Override
  public final void onClick(View v) {
    switch(type) {
      case 0: {
        ContentDetailActivity.Companion companion = ContentDetailActivity.Companion;
        Intrinsics.checkNotNullParameter(((ContentDetailActivity)target), "this$0");
        ((ContentDetailActivity)target).onLearnClicked();
        return;
      }
      case 1: {
        ((EndOfSessionActivity)target).presenter.goNext();
        return;
      }
      case 2: {
        int initMarker = EndOfSessionRfrActivity.DEFAULT_CODE;
        ((EndOfSessionRfrActivity)target).onBackPressed();
        return;
      }
      case 3: {
        int initMarker = SearchActivity.initialExpandType;
        ((SearchActivity)target).getClass();
        throw null;
      }
      case 4: {
        int initMarker = SettingsActivity.defaultValue;
        SettingsActivity activity = (SettingsActivity)target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Opens the sound settings screen, using the settings activity as the launching context.
        activity.startActivity(new Intent((Context)activity, SettingsSoundActivity.class));
        return;
      }
    }
    // Any type above 4 requires target to be a PlayerBaseActivity whose presenter is a
    // YoutubePresenterImpl.
    YoutubePresenterImpl presenter = (YoutubePresenterImpl) ((PlayerBaseActivity) target).presenter;
    AppPreferences preferences = AppPreferences.getInstance();
    // The role comparison is exact and case-sensitive: only a role code of "student" gets the
    // student dialog, and every other code gets the non-student one.
    if (presenter.daoSession.getFUserDao().load((long)preferences.getActiveUserId()).getRoleCode().equals("student")) {
      presenter.view.showStudentAccessDialog();
    } else {
      presenter.view.showNonStudentAccessDialog();
    }
  }
}
