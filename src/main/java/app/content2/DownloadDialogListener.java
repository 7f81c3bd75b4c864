/*
 * Handles a dialog button press for a content row, whichever button was pressed. It stores a
 * preference flag keyed by the item's content type, for example "download_popup_infoAudio", and
 * switches the row to its downloading look. It then dismisses the dialog and passes the item to
 * the adapter's content host.
 */
package app.content2;

import android.content.DialogInterface;
import android.view.View;

import com.galvenor.fluentu.R;

import app.content2.ContentAdapter.ContentViewHolder;
import app.util.AppPreferences;

public final class DownloadDialogListener implements DialogInterface.OnClickListener {
    public final ContentViewHolder contentViewHolder;
    public final ContentItem item;

    public DownloadDialogListener(ContentViewHolder holder, ContentItem item) {
        contentViewHolder = holder;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppPreferences.getInstance().preferences.edit().putBoolean("download_popup_info" + item.contentType, true).apply();
        contentViewHolder.downloadIcon.setImageDrawable(contentViewHolder.itemView.getResources().getDrawable(R.drawable.abc_ic_clear_material, null));
        dialog.dismiss();
        contentViewHolder.downloadIndicator.setVisibility(View.VISIBLE);
        contentViewHolder.adapter.contentHost.onContentClicked(item);
    }
}
