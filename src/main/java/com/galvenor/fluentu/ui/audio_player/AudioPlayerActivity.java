/*
 * Hosts the audio player screen as a single fragment. newIntent packs the content id and flags
 * into the intent. onCreate sets fullscreen, picks a day or night theme, copies selected extras
 * into the fragment's arguments and adds the fragment to the back stack. onBackPressed unwinds
 * that stack before leaving the activity.
 */
package com.galvenor.fluentu.ui.audio_player;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvenor.fluentu.R;

import app.base.LocalizedActivity;

public class AudioPlayerActivity extends LocalizedActivity {

    public static Intent newIntent(Context context, long id, String type, boolean fromBuiltInCourse) {
        Intent intent = new Intent(context, AudioPlayerActivity.class);
        intent.putExtra("id", id)
                .putExtra("type", "audio").putExtra("course", fromBuiltInCourse)
                .putExtra("ids", type);
        return intent;
    }

    public boolean fullscreen = true;
    public static final int NO_FLAGS = 0;


    @Override
    public final void onBackPressed() {
        // The fragment is added with addToBackStack, so one entry sits on the stack while it is
        // shown. With exactly one entry, the pop runs immediately so the container is empty before
        // the activity finishes. With more than one, only the top entry is popped.
        if (this.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            this.getSupportFragmentManager().popBackStack();
        } else if (this.getSupportFragmentManager().getBackStackEntryCount() == 1) {
            this.getSupportFragmentManager().popBackStackImmediate();
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this runs ahead of
        // super.onCreate and setContentView.
        if (fullscreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        UiModeManager uiManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        // The theme follows the system night mode reported by UiModeManager and is set before
        // setContentView, so the views inflated there use it.
        if (uiManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
            setTheme(R.style.ThemeDarkMode);
        } else {
            setTheme(R.style.MyTheme);
        }
        setContentView(R.layout.activity_audio_player);

        Fragment audioFragment = new AudioPlayerFragment();
        Bundle args = new Bundle();

        if (getIntent().getBooleanExtra("course", false)) {
            args.putBoolean("course", true);
        }
        // caption_id is copied only when positive, since 0 is what getLongExtra returns for a
        // missing extra.
        if (getIntent().getLongExtra("caption_id", 0) > 0) {
            args.putLong("caption_id", getIntent().getLongExtra("caption_id", 0));
        }


        if (getIntent() != null) {
            args.putLong("id", getIntent().getLongExtra("id", 0));
            audioFragment.setArguments(args);
        }


        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.activity_main, audioFragment);
        fragmentTransaction.addToBackStack("audio");
        // After a restart the fragment manager restores the earlier fragment and back stack
        // itself, so the transaction is committed only on a first launch.
        if (savedInstanceState == null) {
            fragmentTransaction.commit();
        }

    }
}
