/*
 * Feeds FilterModel names to a Spinner, using a custom layout for the closed selection and the
 * platform simple_spinner_item row, with dp padding, for each drop-down entry. ArrayAdapter's own
 * storage is never filled: getItem and getCount read the filterModelList field instead. setItems
 * therefore changes what the spinner shows, but it only replaces the list reference and sends no
 * change notification.
 */
package com.galvenor.fluentu.ui.main_flow.filters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.utils.Utils;

import java.util.List;

public class FiltersSpinnerAdapter extends ArrayAdapter<FilterModel> {

    private List<FilterModel> filterModelList;
    private LayoutInflater layoutInflater;

    public FiltersSpinnerAdapter(@NonNull Context context, List<FilterModel> filterModelList) {
        // The super call gets a layout but no data; the item count comes from the getCount
        // override below.
        super(context, android.R.layout.simple_spinner_item);
        this.filterModelList = filterModelList;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setItems(List<FilterModel> filterModelList) {
        this.filterModelList = filterModelList;
    }

    @NonNull
    @Override
    public View getView(final int position,
                        @Nullable View convertView,
                        @NonNull ViewGroup parent) {

        // A recycled view is reused as is and only its text is rebound.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_custom_spinner_dropdown, parent, false);
        }

        TextView tvFilterName = convertView.findViewById(R.id.filterName);
        tvFilterName.setText(filterModelList.get(position).getName());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getSpinnerView(convertView, position, parent);
    }

    private View getSpinnerView(@Nullable View convertView, int position, @NonNull ViewGroup parent) {

        if (convertView == null) {
            convertView = layoutInflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }

        DisplayMetrics disp = convertView.getContext().getResources().getDisplayMetrics();
        // The last entry gets 19dp of bottom padding instead of 13dp, which leaves extra space
        // under the list. This applies only when there are at least two entries, so a one-entry
        // list keeps 13dp.
        if (position == filterModelList.size() - 1 && filterModelList.size() > 1) {
            // Left and top padding are converted from dp, but the right padding of 10 is passed as
            // raw pixels.
            convertView.setPadding(Utils.convertDpToPixel(17.33f, disp),
                    Utils.convertDpToPixel(12, disp),
                    10,
                    Utils.convertDpToPixel(19, disp));
        } else {
            convertView.setPadding(Utils.convertDpToPixel(17.33f, disp),
                    Utils.convertDpToPixel(12, disp),
                    10,
                    Utils.convertDpToPixel(13, disp));
        }
        TextView tv = convertView.findViewById(android.R.id.text1);
        tv.setText(filterModelList.get(position).getName());
        // Forces 16sp whatever size simple_spinner_item sets by default.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        return convertView;
    }

    @Override
    public FilterModel getItem(int position) {
        return filterModelList.get(position);
    }

    @Override
    public int getCount() {
        return filterModelList.size();
    }
}
