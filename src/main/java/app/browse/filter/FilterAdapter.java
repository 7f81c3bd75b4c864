/*
 * Shows filter groups as a RecyclerView list of header and option rows, and keeps each group's
 * selection consistent when rows are tapped. Rows come from items. Type 1 is an option row and any
 * other type is a header. Option rows in the same group share the same count value. A tap goes
 * through ItemViewHolder.onClick, which changes selected flags in items, redraws the list and
 * hands the row to listener. getCheckedItemsByGroup later gathers the selected options under their
 * header titles.
 */
package app.browse.filter;

import android.view.LayoutInflater;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class FilterAdapter extends RecyclerView.Adapter {
  public List<FilterRow> items = new ArrayList<FilterRow>();
  public FilterSelectionListener listener;
  /**
   * Looked up with a row's count boxed as Integer. A true value makes that group single choice. It
   * must be set before the first click.
   */
  public HashMap selectedLevelMap;

  public final HashMap<String, List<FilterOptionRow>> getCheckedItemsByGroup()
  {
    HashMap<String, List<FilterOptionRow>> selectedItems = new HashMap<>();

    // title follows the last type-0 row seen. Options before any such row, or under an empty
    // title, are left out.
    String title = null;
    for (FilterRow item : items) {
      if (item.getType() == 0) {
        title = ((FilterHeaderRow) item).title;
      } else if (item.getType() == 1) {
        FilterOptionRow optionRow = (FilterOptionRow) item;
        if (optionRow.selected && !TextUtils.isEmpty(title)) {
          List<FilterOptionRow> checkedItems = selectedItems.get(title);
          checkedItems =
              checkedItems == null ? new ArrayList<>() : checkedItems;
          checkedItems.add(optionRow);

          selectedItems.put(title, checkedItems);
        }
      }
    }

    return selectedItems;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position)
        .getType();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (getItemViewType(position) == 1) {
      ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
      FilterOptionRow optionRow = (FilterOptionRow) items.get(position);
      itemViewHolder.titleView.setText(optionRow.name);
      itemViewHolder.checkBox.setChecked(optionRow.selected);
      // A negative order hides the count; 0 and up show as "(0)", "(12)" and so on.
      if (optionRow.order > -1) {
        itemViewHolder.countView.setText(
            String.format(Locale.getDefault(), "(%d)", optionRow.order));
      } else {
        itemViewHolder.countView.setText("");
      }
    } else {
      HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
      FilterHeaderRow headerRow = (FilterHeaderRow) items.get(position);
      // The header text is the title and subtitle joined by a space.
      headerViewHolder.titleView.setText(
          headerRow.title + " " + headerRow.subtitle);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 1) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_option, parent, false);
      return new ItemViewHolder(view);
    } else {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_filter, parent, false);
      return new HeaderViewHolder(view);
    }
  }

  public static interface FilterRow {
    int getType();
  }

  public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public HeaderViewHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(R.id.titleView4);
    }
  }

  public final class ItemViewHolder extends RecyclerView.ViewHolder implements
      View.OnClickListener {
    public TextView titleView;
    public CheckBox checkBox;
    public TextView countView;

    public ItemViewHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.tv_title);
      checkBox = itemView.findViewById(R.id.checkbox);
      countView = itemView.findViewById(R.id.tv_count);
      itemView.setOnClickListener(this);
      // The checkbox takes no clicks itself, so every tap reaches onClick on the row and the box
      // only mirrors selected.
      checkBox.setClickable(false);
    }

    /**
     * Deselects the other options in the same group, matched by count, but leaves any row with the
     * same id. Then it redraws the whole list.
     */
    public final void clearOtherChecked(FilterOptionRow optionRow)
    {
      for (FilterRow item : items) {
        if (item.getType() == 1) {
          FilterOptionRow other = ((FilterOptionRow) item);
          if (other.count == optionRow.count && other.id != optionRow.id) {
            other.selected = false;
          }
        }
      }
      notifyDataSetChanged();
    }

    @Override
    public void onClick(View view)
    {
      // The layout position is used as an index into items, so items must match what is on screen.
      int position = getLayoutPosition();
      FilterOptionRow optionRow = (FilterOptionRow) items.get(position);
      final boolean wasSelected = optionRow.selected;

      // In a single-choice group, tapping an unselected row selects it and clears the rest, and
      // tapping the selected row does nothing. listener is not told in this branch.
      Boolean checkedLevel =
          (Boolean) selectedLevelMap.get(optionRow.count);
      final boolean levelsChecked = checkedLevel != null && checkedLevel;
      if (levelsChecked) {   // single choice
        if (!wasSelected) {
          clearOtherChecked(optionRow);
          optionRow.selected = true;
          checkBox.setChecked(true);
        }
        return;
      }

      if (optionRow.id == 0) {  // "All" option
        // Tapping an All row that is already selected changes nothing.
        if (wasSelected) return;
        clearOtherChecked(optionRow);
        optionRow.selected = true;
        checkBox.setChecked(true);
        listener.onFilterSelected(optionRow);
        return;
      }

      // For example, if only topic 7 is selected in its group, tapping 7 clears it. No option is
      // then left, so the group's All row is selected again.
      if (wasSelected) {
        optionRow.selected = false;
        boolean anyChecked = false;
        for (FilterRow item : items) {
          if (item.getType() == 1) {
            FilterOptionRow f = (FilterOptionRow) item;
            if (f.count == optionRow.count && f.selected) {
              anyChecked = true;
              break;
            }
          }
        }
        if (!anyChecked) { // Nothing was checked -> check all option
          for (FilterRow item : items) {
            if (item.getType() == 1) {
              FilterOptionRow f = (FilterOptionRow) item;
              if (f.count == optionRow.count && f.id == 0) {
                f.selected = true;
                break;
              }
            }
          }
        }
        notifyDataSetChanged();
      } else {
        // Picking a specific option clears the group's All row, so All and that choice are not
        // both left selected.
        optionRow.selected = true;
        for (FilterRow item : items) {
          if (item.getType() == 1) {
            FilterOptionRow f = (FilterOptionRow) item;
            if (f.count == optionRow.count && f.id == 0) {
              f.selected = false;
              break;
            }
          }
        }
        notifyDataSetChanged();
      }
      // The tapped box is updated directly, and listener receives the row after its state has
      // changed.
      checkBox.setChecked(!wasSelected);
      listener.onFilterSelected(optionRow);
    }
  }
}
