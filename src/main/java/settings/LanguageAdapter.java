/*
 * Renders language names in a single-choice dialog list and checks the row whose text equals the
 * selected language. Views are recycled through a holder kept in each row's tag.
 */
package settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.galvenor.fluentu.R;

public final class LanguageAdapter extends ArrayAdapter<String> {
  public final LayoutInflater inflater;
  public final String[] languages;
  /**
   * Name compared against every row; it is fixed for the adapter's lifetime.
   */
  public final String selectedLanguage;

  public LanguageAdapter(Context context, String[] languages, String selectedLanguage) {
    super(context, R.layout.dialog_item_selectable, languages);
    this.inflater = LayoutInflater.from(context);
    this.languages = languages;
    this.selectedLanguage = selectedLanguage;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    LanguageViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.dialog_item_selectable, parent, false);
      holder = new LanguageViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (LanguageViewHolder) convertView.getTag();
    }

    final String language = languages[position];
    holder.label.setText(language);

    // Compares the text as shown, case-sensitively. A null selectedLanguage matches no row, and
    // duplicate names in the array would all be checked.
    if (holder.label.getText().toString().equals(selectedLanguage)) {
      // Both branches set the state because a recycled view may still be checked from an earlier
      // row.
      holder.label.setChecked(true);
    } else {
      holder.label.setChecked(false);
    }

    return convertView;
  }

  public final class LanguageViewHolder {
    public CheckedTextView label;

    public LanguageViewHolder(View view) {
      this.label = view.findViewById(R.id.checked_text);
    }
  }
}
