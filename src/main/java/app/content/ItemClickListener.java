/*
 * Routes a click to one of five handlers chosen by kind, each reading a target and a data object
 * fixed at construction. Kind 0 reports a progress row's item to its listener, and kind 1 asks a
 * caption presenter to speak a word. Kinds 2 and 3 hand a content card and its views to the owning
 * adapter's listener or host, and any other kind opens a playlist row.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;

import app.content2.ContentAdapter;
import app.content2.ContentItem;
import app.learn.LearnCaptionFragment;
import app.learn.LearnCaptionPresenter;
import app.playlist.PlaylistAdapter;
import app.playlist.PlaylistRow;
import app.playlist.PlaylistRowListener;
import app.study.MediaInfo;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public ItemClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                PlaylistAdapter playlistAdapter = (PlaylistAdapter)this.target;
                PlaylistRow playlistRow = (PlaylistRow)this.data;
                Intrinsics.checkNotNullParameter(playlistAdapter, "this$0");
                Intrinsics.checkNotNullParameter(playlistRow, "$data");
                PlaylistRowListener listener = playlistAdapter.getListener();
                // A playlist adapter without a listener fails this null check instead of opening
                // the row.
                Intrinsics.checkNotNull(listener);
                listener.onRowOpen(playlistRow);
                return;
            }
            case 3: {
                // The adapter that bound this holder supplies the host, which is cast to
                // BrowseView. The holder's thumbnail, title, lock, status and check views are
                // passed along with the item.
                ContentAdapter.ContentViewHolder contentViewHolder = (ContentAdapter.ContentViewHolder)this.target;
                ContentItem contentItem = (ContentItem)this.data;
                ((app.browsecontract.BrowseView) ((ContentAdapter) contentViewHolder.getBindingAdapter()).contentHost).openContent(contentItem, contentViewHolder.thumbnail, contentViewHolder.titleText, contentViewHolder.lockIcon, contentViewHolder.statusIcon, contentViewHolder.checkIcon);
                return;
            }
            case 2: {
                app.contentlist.ContentAdapter.ViewHolder viewHolder = (app.contentlist.ContentAdapter.ViewHolder)this.target;
                app.contentlist.ContentItem contentItem = (app.contentlist.ContentItem)this.data;
                // The premium icon is read once and passed as both the fourth and the sixth
                // argument of bindCard.
                ImageView imageViewShare = viewHolder.premiumIcon;
                ((app.contentlist.ContentAdapter) viewHolder.getBindingAdapter()).listener.bindCard(contentItem, viewHolder.imageView, viewHolder.titleView, imageViewShare, viewHolder.badgeView, imageViewShare);
                return;
            }
            case 1: {
                LearnCaptionFragment learnCaptionFragment = (LearnCaptionFragment)this.target;
                LearnCaptionModel learnCaptionModel = (LearnCaptionModel)this.data;
                LearnCaptionPresenter learnCaptionPresenter = learnCaptionFragment.presenter;
                String audio = learnCaptionModel.getCaptionWordsViewModel().getAudio();
                String pronounceText = learnCaptionModel.getPronounceText();
                // The id of the clicked view goes to speakWord with the caption's audio and
                // pronunciation text, and the final true is passed unchanged.
                int viewId = view.getId();
                learnCaptionPresenter.speakWord(audio, viewId, pronounceText, true);
                return;
            }
            case 0: 
        }
        ProgressViewHolder progressViewHolder = (ProgressViewHolder)this.target;
        MediaInfo mediaInfo = (MediaInfo)this.data;
        // The row's item id, content id and content type are forwarded, with false as the last
        // argument.
        progressViewHolder.listener.onItemAction(mediaInfo.itemId, mediaInfo.contentId, mediaInfo.contentType, false);
    }
}
