/*
 * Shows filter rows in a RecyclerView as one flat list in which section headers and checkable
 * items are interleaved. getSelectedItems treats each item as belonging to the header above it.
 * setItems rebuilds sectionsChoiceMap from the headers, marking each section single-choice or
 * multi-choice. A tap on an item row flips the selected flag on the shared FilterItem objects and
 * applies that section's rules; in multi-choice sections the item with id 0 stands for the whole
 * section. The listener is called only for taps in multi-choice sections.
 */
package com.galvenor.fluentu.ui.main_flow.filters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiSelectFiltersAdapter extends RecyclerView.Adapter {

    private List<FilterRowType> filterModels = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Maps a section id to whether that section allows only one selection; it is null until
     * setItems is first called.
     */
    private Map<Integer, Boolean> sectionsChoiceMap;

    /**
     * Rows whose type is SECTION_TYPE are cast to FilterSection, and rows whose type is ITEM_TYPE
     * are cast to FilterItem.
     */
    public interface FilterRowType {
        int SECTION_TYPE = 0;
        int ITEM_TYPE = 1;

        int getType();
    }

    /**
     * Keeps the caller's list rather than a copy, so selection changes made by clicks are visible
     * on the caller's FilterItem objects; no change notification is sent here.
     */
    public void setItems(List<FilterRowType> filterModels) {
        this.filterModels = filterModels;

        // Clearing the map stops section entries from a previous list from surviving into the new
        // one.
        if (sectionsChoiceMap != null) {
            sectionsChoiceMap.clear();
        } else {
            sectionsChoiceMap = new HashMap<>();
        }

        for (FilterRowType rowType : filterModels) {
            if (rowType.getType() == FilterRowType.SECTION_TYPE) {
                FilterSection section = (FilterSection) rowType;
                sectionsChoiceMap.put(section.getId(), section.isSingleChoice());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Groups selected items under the name of the nearest section header above them. For example,
     * rows [Section "Level", A selected, B, Section "Topic", C selected] give {"Level": [A],
     * "Topic": [C]}. Selected items that come before any header, or sit under a header with an
     * empty name, are left out.
     */
    public HashMap<String, List<FilterItem>> getSelectedItems() {
        HashMap<String, List<FilterItem>> selectedItems = new HashMap<>();

        String sectionName = null;

        for (FilterRowType rowType : filterModels) {
            if (rowType.getType() == FilterRowType.SECTION_TYPE) {
                sectionName = ((FilterSection) rowType).getName();
            } else if (rowType.getType() == FilterRowType.ITEM_TYPE) {
                FilterItem filterItem = (FilterItem) rowType;
                if (filterItem.isSelected() && !TextUtils.isEmpty(sectionName)) {
                    List<FilterItem> selectedSectionItems = selectedItems.get(sectionName);
                    if (selectedSectionItems == null) {
                        selectedSectionItems = new ArrayList<>();
                    }
                    selectedSectionItems.add(filterItem);
                    // Putting the list back is only needed when it was just created; for an
                    // existing list it re-puts the same reference.
                    selectedItems.put(sectionName, selectedSectionItems);
                }
            }
        }

        return selectedItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any view type other than ITEM_TYPE gets the header layout and holder.
        if (viewType == FilterRowType.ITEM_TYPE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
            return new ItemViewholder(itemView);
        } else {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_header, parent, false);
            return new HeaderViewHolder(headerView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == FilterRowType.ITEM_TYPE) {
            ((ItemViewholder) holder).bindData((FilterItem) filterModels.get(position));
        } else {
            ((HeaderViewHolder) holder).bindData((FilterSection) filterModels.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return filterModels.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return filterModels.size();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.tv_filter_header);
        }

        public void bindData(FilterSection filterSection) {
            // Shows the section name and its description joined by one space.
            tvTitle.setText(filterSection.getName() + " " + filterSection.getDescription());
        }
    }

    public class ItemViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView nameTextView, tvFilterCount;
        private CheckBox checkBox;

        ItemViewholder(View view) {
            super(view);
            this.nameTextView = view.findViewById(R.id.tv_filter_name);
            this.checkBox = view.findViewById(R.id.cb_filter_checked);

            tvFilterCount = view.findViewById(R.id.tvFilterCount);

            view.setOnClickListener(this);

            // The checkbox is not clickable, so taps reach the row's listener and its state
            // changes only through onClick.
            checkBox.setClickable(false);
        }

        public void bindData(FilterItem filterItem) {
            this.nameTextView.setText(filterItem.getName());
            this.checkBox.setChecked(filterItem.isSelected());
        }

        /**
         * Clears every other item in the same section, including the id 0 item, then rebinds all
         * rows.
         */
        private void deselectItemsInSection(FilterItem filterItem) {

            for (FilterRowType rowType : filterModels) {
                if (rowType.getType() == FilterRowType.ITEM_TYPE) {
                    FilterItem item = (FilterItem) rowType;
                    if (item.getSection() == filterItem.getSection()
                        && item.getId() != filterItem.getId()) {
                        item.setSelected(false);
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Keeps a multi-choice section from ending up with nothing selected. For example, in a
         * section with items 0, A and B where only A is selected, unselecting A leaves the section
         * empty, so item 0 is selected again.
         */
        private void selectAllIfNeeded(FilterItem filterItem) {

            if (isRowIsCleared(filterItem)) {
                for (FilterRowType rowType : filterModels) {
                    if (rowType.getType() == FilterRowType.ITEM_TYPE) {
                        FilterItem item = (FilterItem) rowType;
                        if (item.getSection() == filterItem.getSection()
                            && item.getId() == 0) {
                            item.setSelected(true);
                            break;
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Returns true when no item in the same section is selected; it is checked after the
         * tapped item has already been unselected.
         */
        private boolean isRowIsCleared(FilterItem filterItem) {

            for (FilterRowType rowType : filterModels) {
                if (rowType.getType() != FilterRowType.ITEM_TYPE) {
                    continue;
                }
                FilterItem item = (FilterItem) rowType;
                if (item.getSection() == filterItem.getSection() && item.isSelected()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Selecting a specific item turns off that section's id 0 item, since the two cannot both
         * be selected.
         */
        private void deselectAllInSection(FilterItem filterItem) {
            for (FilterRowType rowType : filterModels) {
                if (rowType.getType() != FilterRowType.ITEM_TYPE) {
                    continue;
                }
                FilterItem item = (FilterItem) rowType;
                if (item.getSection() == filterItem.getSection() && item.getId() == 0) {
                    item.setSelected(false);
                    break;
                }

            }
            notifyDataSetChanged();
        }

        @Override
        public void onClick(View view) {

            // Only item rows register this listener, so the position always points at a
            // FilterItem.
            int position = getLayoutPosition();
            FilterItem filterItem = (FilterItem) filterModels.get(position);

            boolean selected = filterItem.isSelected();

            // A section id with no map entry is treated as multi-choice.
            Boolean isSingleChoiceSection = sectionsChoiceMap.get(filterItem.getSection());

            if (isSingleChoiceSection == null || !isSingleChoiceSection) {
                // The item with id 0 stands for the whole section
                if (filterItem.getId() == 0) {
                    // The whole-section item cannot be unselected by tapping it; a section goes
                    // back to specific items only by tapping one of them.
                    if (selected) {
                        return;
                    }
                    // Other items are cleared before this one is set, because
                    // deselectItemsInSection skips only the tapped id.
                    deselectItemsInSection(filterItem);
                    filterItem.setSelected(true);
                    checkBox.setChecked(true);
                    onItemClickListener.onItemClick(filterItem);
                } else {
                    if (selected) {
                        filterItem.setSelected(false);
                        selectAllIfNeeded(filterItem);
                    } else {
                        filterItem.setSelected(true);
                        deselectAllInSection(filterItem);
                    }
                    // Updates the checkbox straight away; the notifyDataSetChanged done in the
                    // helper methods also rebinds it from the model.
                    checkBox.setChecked(!selected);
                    onItemClickListener.onItemClick(filterItem);
                }
            } else {
                // In a single-choice section, tapping the selected item does nothing and tapping
                // another item moves the selection to it. This branch never calls the listener.
                if (!selected) {
                    deselectItemsInSection(filterItem);
                    filterItem.setSelected(true);
                    checkBox.setChecked(true);
                }
            }
        }
    }


}
