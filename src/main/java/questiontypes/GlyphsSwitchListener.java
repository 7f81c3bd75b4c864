/*
 * Only clickability changes: turning glyphs off ignores taps on the pinyin switch without touching
 * its checked state, so a pinyin switch that is on stays on; turning glyphs back on frees it.
 * PinyinSwitchListener mirrors this.
 */
package questiontypes;

import android.widget.CompoundButton;

import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesActivity;

/**
 * Keeps at least one question type on: while glyphs questions are off, the pinyin switch is locked.
 */
public final class GlyphsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsQuestionsTypesActivity activity;

    public GlyphsSwitchListener(SettingsQuestionsTypesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.getBinding().sPinyin.setClickable(isChecked);
    }
}
