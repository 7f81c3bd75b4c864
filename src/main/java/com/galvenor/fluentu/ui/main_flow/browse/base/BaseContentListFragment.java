/*
 * Reads the browse screen's launch arguments into public fields in onCreate, inflates the shared
 * browse layout in onCreateView, and gives empty bodies to several view and click callbacks so a
 * subclass overrides only those it uses. The fields are filled before onCreateView runs, and
 * binding is set only once onCreateView has run.
 */
package com.galvenor.fluentu.ui.main_flow.browse.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvenor.fluentu.databinding.FragmentBrowseBinding;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel;
import com.galvenor.fluentu.ui.main_flow.drawer.DrawerBridge;

import java.util.List;

public abstract class BaseContentListFragment extends Fragment implements BaseBrowseView {

    /**
     * Keys under which the creator of the fragment puts its arguments; onCreate looks each one up.
     */
    public static final String ARGS_KEY_CONTENT_TYPE = "content_type";
    public static final String PLAYLIST_UUID = "playlist_uuid";
    public static final String PLAYLIST_NAME = "playlist_name";
    public static final String ARGS_NEWEST = "newest";
    public static final String CONTENT_MODE = "content_mode";

    public static final String SPECIFIED_FORMAT_ID = "formatId";
    public static final String SPECIFIED_TOPIC_ID = "topicId";

    public String contentType;
    public String contentMode;
    public String playlistUUId;

    /**
     * These stay 0, newest stays false and the strings stay null when the matching key is missing
     * from the arguments.
     */
    public Long formatId = 0L;
    public Long topicId = 0L;

    public boolean newest = false;
    protected DrawerBridge drawerBridge;

    protected FragmentBrowseBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was created without setArguments; the whole block is then skipped
        // and every field keeps its default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            contentType = bundle.getString(ARGS_KEY_CONTENT_TYPE);
            contentMode = bundle.getString(CONTENT_MODE);
            if (bundle.containsKey(ARGS_NEWEST)) {
                newest = bundle.getBoolean(ARGS_NEWEST);
            }

            if (bundle.containsKey(PLAYLIST_UUID)) {
                playlistUUId = bundle.getString(PLAYLIST_UUID);
            }

            if (bundle.containsKey(SPECIFIED_FORMAT_ID)) {
                formatId = bundle.getLong(SPECIFIED_FORMAT_ID);
            }

            if (bundle.containsKey(SPECIFIED_TOPIC_ID)) {
                topicId = bundle.getLong(SPECIFIED_TOPIC_ID);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent container; the binding is kept for subclasses and its root
        // becomes the fragment's view.
        binding = FragmentBrowseBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * No-op defaults; a subclass that actually shows items overrides them.
     */
    @Override
    public void setItems(List<BrowseContentModel> items, int size) {

    }

    @Override
    public void setFreeUserPlan(boolean state) {

    }

    @Override
    public String getContentMode() {
        // Returns null here whatever the contentMode field holds, so a subclass that needs the
        // mode must override this.
        return null;
    }

    @Override
    public void onItemClick(int itemPosition, BrowseContentModel item, View sharedImage, View sharedText, View premiumIcon, View contentStatusIcon, View locked) {

    }

    @Override
    public void onRemoveClicked(BrowseContentModel item) {

    }

    @Override
    public void onItemRemoved(BrowseContentModel model) {

    }
}
