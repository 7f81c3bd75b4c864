/*
 * Dialog that lists player options and lets the user save or cancel. In onViewCreated it injects
 * its presenter, sets up the adapter and buttons, binds itself to the presenter and asks it to
 * load data. The presenter answers through updateOptions, which passes the list and the Chinese
 * flag to the adapter. OK hands the adapter's edited list to saveOptions and then calls onSave,
 * while Cancel only calls onDismiss.
 */
package com.galvenor.fluentu.ui.audio_player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.dagger.component.DaggerAudioContentComponent;
import com.galvenor.fluentu.databinding.FragmentPlayerOptionsBinding;

import java.util.List;

import javax.inject.Inject;

public class PlayerOptionsFragment extends DialogFragment implements IPlayerView {

  @Inject IPlayerOptionsPresenter presenter;
  private PlayerOptionsAdapter adapter;
  private FragmentPlayerOptionsBinding binding;
  private PlayerOptionsCallback callback;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    binding = FragmentPlayerOptionsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared because the binding holds views that no longer exist after onDestroyView.
    binding = null;
    presenter.unbindView();
    removeCallback();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Injection must come before init and the presenter calls below, because presenter is null
    // until then.
    DaggerAudioContentComponent.builder()
        .applicationComponent(FluentUApplication.Companion.getAppComponent(getActivity()))
        .build()
        .inject(this);
    init();
    // The view is bound before loadData, so the loaded options have a view to reach.
    presenter.bindView(this);
    presenter.loadData();
  }

  private void init() {
    adapter = new PlayerOptionsAdapter();
    binding.rvPlayerOptions.setAdapter(adapter);
    binding.rvPlayerOptions.setLayoutManager(new LinearLayoutManager(getContext()));

    binding.btnOk.setOnClickListener(v -> onSaveClick());
    binding.btnCancel.setOnClickListener(v -> onCancelClick());
  }

  @Override
  public void updateOptions(List<PlayerOption> optionList, boolean isChinese) {
    adapter.setItems(optionList);
    adapter.setChinese(isChinese);
  }

  public void onSaveClick() {
    presenter.saveOptions(adapter.getPlayerOptionList());
    if (callback != null) {
      callback.onSave();
    }
  }

  public void onCancelClick() {
    if (callback != null) {
      callback.onDismiss();
    }
  }

  /**
   * Holds one callback; a new call replaces the previous one.
   */
  public void addCallback(PlayerOptionsCallback callback) {
    this.callback = callback;
  }

  public void removeCallback() {
    callback = null;
  }

  public interface PlayerOptionsCallback {
    void onSave();

    void onDismiss();
  }
}
