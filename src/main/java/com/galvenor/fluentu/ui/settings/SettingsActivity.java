package com.galvenor.fluentu.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerSettingsComponent;
import com.galvenor.fluentu.ui.GenericToolbarActivity;

import javax.inject.Inject;

/**
 * Settings screen. The settings themselves (account, language, level, sound, quiz, notifications,
 * sync, log out) live in SettingsFragment; this activity hosts it under the toolbar and passes a
 * level change on to its caller as the result.
 */
public class SettingsActivity extends GenericToolbarActivity implements SettingsListener {

    public static final int defaultValue = 0;

    public static final int INITIAL_STATE = 0;

    @Inject
    SettingsPresenter settingsPresenter;

    private FrameLayout container;

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected View bindLayoutView() {
        // The fragment brings its own layout; the activity holds the toolbar and a container for it.
        View root = getLayoutInflater().inflate(R.layout.activity_settings_container, null, false);
        container = root.findViewById(R.id.flContainer);
        return root;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DaggerSettingsComponent.builder()
                .applicationComponent(FluentUApplication.getAppComponent(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        initBackButton();
        setToolBarTitle(getString(R.string.settings_title));
        // After a configuration change the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContainer, new SettingsFragment())
                    .commit();
        }
    }

    public SettingsPresenter getSettingsPresenter() {
        return settingsPresenter;
    }

    @Override
    public void onLevelChanged(int level) {
        // The caller (the main menu) reloads its lists when the level changed.
        Intent data = new Intent();
        data.putExtra("level", level);
        setResult(RESULT_OK, data);
    }
}
