/*
 * Only carries the public presenter field for injection to fill; it declares no lifecycle or view
 * code of its own.
 */
package com.galvenor.fluentu.ui.playlist;

import androidx.fragment.app.Fragment;

/**
 * Screen for naming a new playlist (see INewPlaylistView). Only the injected presenter is known
 * from its callers (NewPlaylistFragment_MembersInjector, InbetweenComponent).
 */
public class NewPlaylistFragment extends Fragment {
  public INewPlaylistPresenter presenter;
}
