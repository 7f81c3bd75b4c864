/*
 * An empty Fragment subclass that adds nothing to Fragment.
 */
package com.galvenor.fluentu.ui.youtube.player;

import androidx.fragment.app.Fragment;

public final class YoutubePlayerFragment extends Fragment {


}
