/*
 * Handles a pick in a single-choice dialog owned by a SettingsFragment. It closes the dialog and,
 * when the picked row differs from the stored mode value, tells the fragment's presenter whether
 * the picked label is the simplified one. The label array and the fragment are fixed at
 * construction, so the array must list labels in the same order as the dialog's rows.
 */
package settings;

import android.content.DialogInterface;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.settings.SettingsFragment;
import com.galvenor.fluentu.ui.settings.SettingsPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class ChineseCharFragmentListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final SettingsFragment owner;
    public final String[] obreFen;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.obreFen, "$obreFenArray");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                // mode is compared with which as a row index; when they are equal, the dialog only
                // closes and the presenter gets no call.
                if (this.mode != which) {
                    SettingsPresenter settingsPresenter = this.owner.presenter;
                    // Compares the picked label with the localized simplified label, so true is
                    // sent only on an exact string match and any other label sends false.
                    boolean simplified = Intrinsics.areEqual(this.obreFen[which],
                                       this.owner.getResources().getString(R.string.setting_label_simplified));
                    settingsPresenter.changeObreFen(simplified);
                }
        }
    }

    public ChineseCharFragmentListener(int mode, SettingsFragment settingsFragment, String[] obreFenLabels) {
        this.mode = mode;
        this.owner = settingsFragment;
        this.obreFen = obreFenLabels;
    }

}
