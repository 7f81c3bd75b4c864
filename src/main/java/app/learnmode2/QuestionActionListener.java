/*
 * Routes a click by the kind fixed at construction, casting target and payload per branch. Kind 0
 * hides a picked CQ2 word tile and tells the listener when no countable tile is left. Kind 1
 * reports an action on a progress item. Kind 2 either starts a content download at once or first
 * asks for confirmation, depending on a saved per-type flag. Any other kind shows a one-button
 * playlist popup under the row's action button.
 */
package app.learnmode2;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.content.ProgressViewHolder;
import app.content2.ContentAdapter;
import app.content2.ContentItem;
import app.content2.DownloadDialogListener;
import app.playlist.PlaylistAdapter;
import app.playlist.PlaylistRow;
import app.study.MediaInfo;
import app.util.AppPreferences;
import app.util.DialogFactory;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ2QuestionView;


public final class QuestionActionListener implements View.OnClickListener {

	public final int kind;
	public final Object target;
	public final Object payload;

	public QuestionActionListener(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:
				CQ2QuestionView questionView = (CQ2QuestionView) target;
				ChoiceTileView wordAnswerView = (ChoiceTileView) payload;
				questionView.wordClickListener.onWordSelected(wordAnswerView.getModel());
				// INVISIBLE keeps the tile's space, so the remaining tiles do not move.
				wordAnswerView.setVisibility(View.INVISIBLE);
				// Stays true only if every tile is hidden or ignored, e.g. three tiles with one
				// hidden and two ignored count as empty.
				boolean emptyQuestion = true;
				for (int i = 0, size = questionView.wordContainer.getChildCount(); i < size; i++) {
					ChoiceTileView wordView = (ChoiceTileView)
							questionView.wordContainer.getChildAt(i);
					if (wordView.getVisibility() == View.VISIBLE && !wordView.ignored) {
						emptyQuestion = false;
						break;
					}
				}

				// Only the empty case sends onObreFenToggled, with false; otherwise nothing more
				// is sent.
				if (emptyQuestion) {
					questionView.wordClickListener.onObreFenToggled(false);
				}
				break;
			case 1:
				ProgressViewHolder progressViewHolder = (ProgressViewHolder) target;
				MediaInfo model = (MediaInfo) payload;
				// Passes the item id, content id and content type from the model, with true as the
				// last argument.
				progressViewHolder.listener.onItemAction(model.itemId,
						model.contentId, model.contentType, true);
				break;
			case 2:
				ContentAdapter.ContentViewHolder contentViewHolder = (ContentAdapter.ContentViewHolder) target;
				ContentItem wrapper = (ContentItem) payload;
				int initialState = ContentAdapter.ContentViewHolder.INITIAL_STATE;
				AppPreferences appPreferences = AppPreferences.getInstance();
				String contentType = wrapper.contentType;
				// The key appends the content type, e.g. "Audio" gives "download_popup_infoAudio".
				// An unset key reads false and leads to the dialog.
				boolean info = appPreferences.preferences.getBoolean("download_popup_info" + contentType, false);
				if (info) {
					// The row switches to its downloading look before the host is asked to
					// download.
					ImageView downloadIcon = contentViewHolder.downloadIcon;
					Resources resources = contentViewHolder.itemView.getResources();
					downloadIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_downloading, null));
					contentViewHolder.downloadIndicator.setVisibility(View.VISIBLE);
					((ContentAdapter) contentViewHolder.getBindingAdapter()).contentHost.onDownloadRequested(wrapper);
				} else {
					Context context = contentViewHolder.itemView.getContext();
					// Only a type exactly equal to "Audio" picks the audio message; null or any
					// other type gets the general one.
					int message = "Audio".equals(wrapper.contentType)
							? R.string.download_audios_confirmation_message
							: R.string.download_confirmation_message;
					// The download itself is left to DownloadDialogListener, built with the same
					// holder and item.
					DialogFactory.createDialogFromResources(context, message, R.string.download_confirmation_title,
							new DownloadDialogListener(contentViewHolder, wrapper)).show();
				}

				break;
			default:
				PlaylistAdapter.PlaylistViewHolder holder = (PlaylistAdapter.PlaylistViewHolder) target;
				PlaylistRow row = (PlaylistRow) payload;
				// These throw when target or payload is null, before the popup is built.
				Intrinsics.checkNotNullParameter(holder, "this$0");
				Intrinsics.checkNotNullParameter(row, "$data");
				View popupView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.popup_menu_nochecklist, null);
				Button button = popupView.findViewById(R.id.nochecklistbutton);
				button.setText(button.getContext().getString(R.string.delete_from_playlist, row.getTitle()));
				PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				popupWindow.setOutsideTouchable(true);
				// Same settings as ActionDispatchListener's playlist popup: empty background,
				// outside touch allowed, not focusable.
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				popupWindow.setFocusable(false);
				popupWindow.showAsDropDown(holder.getActionButton(), 0, 0, Gravity.START);
				PlaylistAdapter adapter = (PlaylistAdapter) holder.getBindingAdapter();
				// Deleting the row from its playlist: PlaylistRowListener (the adapter's listener) has
				// no delete action in this app, so the choice closes the menu and fails loudly.
				button.setOnClickListener(v -> {
					popupWindow.dismiss();
					throw new UnsupportedOperationException("playlist row delete: PlaylistRowListener has no delete action");
				});
				break;
		}
	}
}
