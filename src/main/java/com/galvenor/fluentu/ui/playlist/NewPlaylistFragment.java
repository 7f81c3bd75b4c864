package com.galvenor.fluentu.ui.playlist;

import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

/**
 * The dialog that creates a custom playlist. Written from its callers (InbetweenComponent's inject
 * and NewPlaylistFragment_MembersInjector): it holds the injected presenter and is the view the
 * presenter tells when the playlist was created.
 */
public class NewPlaylistFragment extends DialogFragment implements INewPlaylistView {
    @Inject
    public INewPlaylistPresenter presenter;

    @Override
    public void playlistCreated(String name) {
        dismissAllowingStateLoss();
    }
}
