/*
 * Feeds a list of daily goals into a single-choice dialog list. Each row shows the goal's
 * frequency followed by its formatted point count in the accent color, with a check mark on the
 * goal flagged as chosen. Rows reuse recycled views through a holder stored in the view's tag. The
 * format string and the color are resolved once, in the constructor.
 */
package settings;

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

import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.DailyGoalModel;
import com.galvenor.fluentu.R;

import java.util.List;

public final class GoalAdapter extends ArrayAdapter<DailyGoalModel> {
  public final LayoutInflater inflater;
  public final List<DailyGoalModel> goals;

  /**
   * Format string with one argument, filled with the goal's points in getView.
   */
  public String countFormat;
  public int highlightColor;

  public GoalAdapter(Context context, List<DailyGoalModel> goals) {
    super(context, R.layout.dialog_item_selectable, goals);
    this.inflater = LayoutInflater.from(context);
    this.goals = goals;
    this.highlightColor = ContextCompat.getColor(context, R.color.colorAccentSalmon);
    this.countFormat = context.getString(R.string.count_format);
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    GoalViewHolder holder;
    // A fresh view gets a holder cached in its tag, and a recycled view reuses it, so findViewById
    // is not repeated for every bind.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.dialog_item_selectable, parent, false);
      holder = new GoalViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (GoalViewHolder) convertView.getTag();
    }

    final DailyGoalModel dailyGoal = goals.get(position);

    final String count = String.format(countFormat, dailyGoal.getPoints());
    SpannableString title = new SpannableString(dailyGoal.getFrequency() + " " + count);
    // indexOf returns the first match of the count text. For example, if the count came out as "10
    // points" and the frequency is "Casual", the title is "Casual 10 points" and the span covers
    // indexes 7 to 16.
    int countIndex = title.toString().indexOf(count);

    // Highlights the point count after the goal name
    title.setSpan(new ForegroundColorSpan(highlightColor), countIndex,
            countIndex + count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    holder.label.setText(title);
    // Set on every bind, true or false, so a recycled row does not keep the previous goal's check
    // state.
    holder.label.setChecked(dailyGoal.isChoosed());

    return convertView;
  }

  public final class GoalViewHolder {
    public CheckedTextView label;

    public GoalViewHolder(View view) {
      this.label = view.findViewById(R.id.checked_text);
    }
  }
}
