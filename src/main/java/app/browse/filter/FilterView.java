/*
 * Lets the presenter reach a Context, push rows and read tab state.
 */
package app.browse.filter;

import android.content.Context;

import java.util.List;

public interface FilterView {
  Context getContext();

  void setItems(List<FilterAdapter.FilterRow> items);

  int getTabState();

}
