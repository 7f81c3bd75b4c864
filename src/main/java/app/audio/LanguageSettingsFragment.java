/*
 * A dialog fragment that lists subtitle languages as checkable rows, followed by one auto-pause
 * row. onCreateView checks that each required child view exists before binding. onViewCreated
 * builds the presenter by hand, wires the OK and cancel buttons, and fills the adapter from
 * AppPreferences. onDestroyView drops the binding, the presenter's view reference and the host.
 * The presenter's view points back at this fragment, and the fragment's adapter is reached through
 * that reference.
 */
package app.audio;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import dagger.internal.Preconditions;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.databinding.FragmentPlayerOptionsBinding;
import com.galvenor.fluentu.dagger.component.ApplicationComponent;
import app.tooltip.ClickListener;
import app.util.AppPreferences;
import app.util.LanguageUtils;

import com.galvenor.fluentu.FluentUApplication;

import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;
import com.galvenor.fluentu.R;

public class LanguageSettingsFragment extends DialogFragment implements ContextProvider {
    @Inject
    public LanguageSettingsPresenter presenter;

    public CheckableListAdapter adapter;
    public FragmentPlayerOptionsBinding binding;
    public ViewHost viewHost;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language_settings, container, false);
        // id always holds the last view looked up, so the exception names the first missing one;
        // for example, if the list is absent, the message ends with the resource name of
        // R.id.list.
        int id = R.id.clearAutoTags;
        AppCompatButton clearAutoTags = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.clearAutoTags);
        if (clearAutoTags != null) {
            id = R.id.resetProgress;
            AppCompatButton resetProgress = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.resetProgress);
            if (resetProgress != null) {
                id = R.id.list;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
                if (list != null) {
                    id = R.id.tvTitle;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (title != null) {
                        // The layout root must be a RelativeLayout for this cast and the binding
                        // to succeed.
                        RelativeLayout root = (RelativeLayout) view;
                        binding = FragmentPlayerOptionsBinding.bind(root);
                        return root;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these keeps the destroyed views and this fragment from staying reachable
        // through the binding or the presenter.
        binding = null;
        ((LanguageSettingsPresenterImpl) presenter).view = null;
        viewHost = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the presenter is built by hand from the app component
        FragmentActivity activity = getActivity();
        ApplicationComponent appComponent = FluentUApplication.Companion.from(activity);
        LanguageSettingsPresenterImpl presenterImpl = new LanguageSettingsPresenterImpl();
        SettingsInteractor repository = appComponent.settingsInteractor();
        // Throws a NullPointerException if the component supplies no SettingsInteractor.
        Preconditions.checkNotNullFromComponent(repository);
        presenterImpl.repository = repository;
        presenter = presenterImpl;
        adapter = new CheckableListAdapter();
        ((RecyclerView) binding.rvPlayerOptions).setAdapter(adapter);
        RecyclerView list = (RecyclerView) binding.rvPlayerOptions;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        ((AppCompatButton) binding.btnOk).setOnClickListener(new ClickListener(this, 1));
        ((AppCompatButton) binding.btnCancel).setOnClickListener(new ClickHandler(this, 0));
        LanguageSettingsPresenterImpl settingsPresenter = (LanguageSettingsPresenterImpl) presenter;
        settingsPresenter.view = this;
        AppPreferences preferences = AppPreferences.getInstance();
        // Holds the language names the user has turned off, and these are matched exactly against
        // the options below.
        String[] disabledLanguages = preferences.getHiddenSubtitles();
        String[] languages = LanguageUtils.getLanguageOptions(settingsPresenter.view.getContext(), preferences.getUserLang());
        // every language starts checked unless the user disabled it
        boolean[] checked = new boolean[languages.length];
        Arrays.fill(checked, true);
        // A language becomes unchecked when it equals any disabled entry. For options [A, B, C]
        // and disabled [B], checked becomes [true, false, true].
        for (int i = 0; i < languages.length; i++) {
            for (String language : disabledLanguages) {
                if (languages[i].equals(language)) {
                    checked[i] = false;
                }
            }
        }
        ArrayList<PlaylistItem2> items = new ArrayList<>();
        for (int i = 0; i < languages.length; i++) {
            String language = languages[i];
            // Language rows are built with 1 and the auto-pause row with 2, which lets the adapter
            // tell the two kinds apart.
            PlaylistItem2 item = new PlaylistItem2(language, 1);
            item.checked = checked[i];
            items.add(item);
        }
        String autoPauseTitle = settingsPresenter.view.getContext().getResources().getString(R.string.auto_pause);
        PlaylistItem2 autoPauseItem = new PlaylistItem2(autoPauseTitle, 2);
        // The auto-pause row defaults to checked when "auto_pause" has never been stored.
        autoPauseItem.checked = preferences.sharedPreferences.getBoolean("auto_pause", true);
        items.add(autoPauseItem);
        ContextProvider settingsView = settingsPresenter.view;
        boolean isChinese = LanguageUtils.isChinese(preferences.getUserLang());
        CheckableListAdapter listAdapter = ((LanguageSettingsFragment) settingsView).adapter;
        listAdapter.items = items;
        // The adapter is enabled only when the user's language is Chinese.
        listAdapter.enabled = isChinese;
    }

    /**
     * Callbacks a host can implement to learn that settings were saved or that the dialog was
     * dismissed.
     */
    public interface ViewHost {
        void onSettingsSaved();

        void onDismissed();
    }
}
