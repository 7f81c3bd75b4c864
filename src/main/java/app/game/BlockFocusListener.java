/*
 * When its view gains focus, this switches LearnModeFillFragment away from its custom keyboard. It
 * calls setKeyboardVisible(false), relabels the toggle "Use block" so the user can switch back,
 * and saves the off choice in AppPreferences. Losing focus changes nothing.
 */
package app.game;

import android.view.View;

import app.util.AppPreferences;

public final class BlockFocusListener implements View.OnFocusChangeListener {
    public final LearnModeFillFragment fragment;

    public BlockFocusListener(LearnModeFillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        LearnModeFillFragment fillFragment = fragment;
        int none = LearnModeFillFragment.NONE;
        if (hasFocus) {
            fillFragment.setKeyboardVisible(false);
            fillFragment.binding.toggleText.setText("Use block");
            AppPreferences.getInstance().setWqCustomKeyboard(false);
            return;
        }
        fillFragment.getClass();
    }
}
