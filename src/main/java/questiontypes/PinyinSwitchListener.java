/*
 * Mirror of GlyphsSwitchListener: only the glyphs switch's clickability follows this switch, never
 * its checked state. getBinding() is read on every change, so the activity's binding must exist
 * before the switch fires.
 */
package questiontypes;

import android.widget.CompoundButton;

import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesActivity;

/**
 * Keeps at least one question type on: while pinyin questions are off, the glyphs switch is locked.
 */
public final class PinyinSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsQuestionsTypesActivity activity;

    public PinyinSwitchListener(SettingsQuestionsTypesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.getBinding().sGlyphs.setClickable(isChecked);
    }
}
