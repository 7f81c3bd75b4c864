/*
 * Activity-owned counterpart of the fragment listener for the same choice. On a pick it closes the
 * dialog. If the row differs from the stored mode value, it sends the presenter true when the
 * picked label equals the localized simplified label, and false otherwise.
 */
package settings;

import android.content.DialogInterface;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.settings.SettingsPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class ObreFenListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;
    public final String[] obreFen;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsPresenter settingsPresenter;
        switch (this.mode) {
            default:
                int initialState = SettingsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(this.obreFen, "$obreFenArray");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                // Equal values mean the row matching mode was picked, which only closes the
                // dialog.
                if (this.mode != which) {
                    settingsPresenter = this.activity.getSettingsPresenter();
                    // The label at the picked row is compared by exact string equality. The array
                    // must list labels in row order, and a which beyond its length throws.
                    boolean simplified = Intrinsics.areEqual(this.obreFen[which],
                                       this.activity.getResources().getString(R.string.setting_label_simplified));
                    settingsPresenter.changeObreFen(simplified);
                }
        }
    }

    public ObreFenListener(int mode, SettingsActivity settingsActivity, String[] obreFenLabels) {
        this.mode = mode;
        this.activity = settingsActivity;
        this.obreFen = obreFenLabels;
    }
}
