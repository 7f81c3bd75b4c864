/*
 * Adapts a string array into single-choice list rows, each a CheckedTextView that is checked only
 * when its text equals the selectedText given at construction. getView recycles rows through a
 * ViewHolder stored as the view's tag, so inflation and the findViewById lookup happen once per
 * row view.
 */
package com.galvenor.fluentu.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.galvenor.fluentu.R;

public class DialogSingleChoiceAdapter extends ArrayAdapter<String> {


    private final LayoutInflater layoutInflater;
    private final String[] values;
    private final String selectedText;

    public DialogSingleChoiceAdapter(Context context, String[] values, String selectedText) {
        super(context, R.layout.item_single_choice, values);
        this.layoutInflater = LayoutInflater.from(context);
        this.values = values;
        this.selectedText = selectedText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated and its holder is
        // tagged for later calls to reuse.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_single_choice, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.applyData(values[position]);
        return convertView;
    }

    private class ViewHolder {
        CheckedTextView textView;

        ViewHolder(View view) {
            textView = (CheckedTextView) view.findViewById(R.id.textDialog);
        }

        void applyData(String text) {
            textView.setText(text);
            // Compares the text read back from the view with selectedText, so a null selectedText
            // leaves every row unchecked.
            if (textView.getText().toString().equals(selectedText)) {
                textView.setChecked(true);
            } else {
                textView.setChecked(false);
            }
        }
    }


}
