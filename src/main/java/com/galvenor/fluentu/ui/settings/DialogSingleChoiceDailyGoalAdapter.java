/*
 * Adapts a list of DailyGoalModel entries into single-choice rows whose text is the goal's
 * frequency followed by its formatted points, with the points part tinted grey and the check mark
 * taken from the model's isChoosed flag. The grey color and the points format string are resolved
 * once in the constructor. getView recycles rows through a tagged ViewHolder, and applyData builds
 * a new styled span on every bind.
 */
package com.galvenor.fluentu.ui.settings;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.DailyGoalModel;

import java.util.List;

public final class DialogSingleChoiceDailyGoalAdapter extends ArrayAdapter<DailyGoalModel> {


    private final LayoutInflater layoutInflater;
    private final List<DailyGoalModel> models;
    /**
     * Resolved color int, not a resource id, so it can go straight into a ForegroundColorSpan.
     */
    private int greyColor;
    /**
     * Format string that receives model.getPoints() through String.format in applyData.
     */
    private String points;

    public DialogSingleChoiceDailyGoalAdapter(Context context, List<DailyGoalModel> models) {
        super(context, R.layout.item_single_choice, models);
        this.layoutInflater = LayoutInflater.from(context);
        this.models = models;
        this.greyColor = ContextCompat.getColor(context, R.color.color_grey_9e9d9d);
        points = context.getString(R.string.points_formatted);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_single_choice, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.applyData(models.get(position));
        return convertView;
    }

    private class ViewHolder {
        CheckedTextView textView;

        ViewHolder(View view) {
            textView = (CheckedTextView) view.findViewById(R.id.textDialog);
        }

        void applyData(DailyGoalModel model) {
            String pointsFormatted = String.format(points, model.getPoints());
            Spannable formattedText = new SpannableString(model.getFrequency() + " " + pointsFormatted);
            // indexOf returns the first occurrence, which is just after the frequency and its
            // space unless that text already appears earlier. For example, if the frequency is
            // "Casual" and pointsFormatted is "(10)", the text is "Casual (10)", start is 7 and
            // the span ends at 11.
            int start = formattedText.toString().indexOf(pointsFormatted);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the grey span from spreading to text that is inserted
            // at its edges.
            formattedText.setSpan(new ForegroundColorSpan(greyColor), start, start + pointsFormatted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(formattedText);
            // Set on every bind because a recycled row keeps its previous checked state.
            textView.setChecked(model.isChoosed());
        }
    }


}
