/*
 * The listener is looked up on each click rather than stored, so one set on the adapter after this
 * row was bound still gets the tap, and a null listener makes the click do nothing. item is fixed
 * at construction, so the click reports the row as it was bound.
 */
package signup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.ui.signup_flow.SelectLanguageActivity;

import language.LanguageSelectListener;

/**
 * Click on a language row: hands the row's item to the adapter's listener, if one is set.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final SelectLanguageActivity.LanguageAdapter adapter;
    public final LanguageItem item;

    public LanguageClickListener(RecyclerView.ViewHolder holder, SelectLanguageActivity.LanguageAdapter adapter,
                                 LanguageItem item) {
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        LanguageSelectListener listener = adapter.getListener();
        if (listener != null) {
            listener.onLanguageSelected(item);
        }
    }
}
