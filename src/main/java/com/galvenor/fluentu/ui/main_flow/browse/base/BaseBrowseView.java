/*
 * Callbacks a browse screen exposes so another object can push list items, paged data, plan state,
 * loading and refresh state and navigation requests to it; it also receives item clicks and hands
 * back its Activity and content mode.
 */
package com.galvenor.fluentu.ui.main_flow.browse.base;

import android.app.Activity;

import androidx.paging.PagedList;

import com.galvenor.fluentu.ui.custom.listeners.OnItemClickListener;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;

import java.util.List;

public interface BaseBrowseView extends OnItemClickListener {

	void setItems(List<BrowseContentModel> items, int size);

	void setFreeUserPlan(boolean state);

	void progressLoaded();

	void contentDownloaded(long contentId);

	void updateContentByStatus(int contentId);

	void onItemRemoved(BrowseContentModel model);

	void openFeedbackScreen();

	void scrollListToStart();

	void startPlayPlaylist(long id, String type);

	void showRateDialog();

	void showProgressLoader();

	void completeRefresh();

	void onZeroItemsLoaded();

	Activity provideActivity();

	String getContentMode();
	
	void hideRatingPopupState();

	void submitList(PagedList<ListItem> pagedList);
}
