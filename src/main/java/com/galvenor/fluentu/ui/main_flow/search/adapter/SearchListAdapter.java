/*
 * Contract for a search result list: replace all its items at once and report how many it holds.
 */
package com.galvenor.fluentu.ui.main_flow.search.adapter;

import java.util.List;

public interface SearchListAdapter<T> {

    void setItems(List<T> newData);

    int getItemCount();

}
