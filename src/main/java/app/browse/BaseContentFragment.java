/*
 * Base fragment for list screens that show content items. It reads the content type, mode and
 * optional playlist id from its arguments, inflates a shared list layout, and gives empty bodies
 * for part of the ContentView contract. The class is abstract and implements only five ContentView
 * methods, so subclasses must supply the rest.
 */
package app.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;

import app.content2.ContentItem;
import app.databinding.FragmentListBinding;
import app.drawer.DrawerItemListener;

public abstract class BaseContentFragment extends Fragment implements ContentView {
    public String contentType;
    public String playlistId;
    public String contentMode;
    public DrawerItemListener contentPresenter;
    public FragmentListBinding binding;

    public BaseContentFragment() {
        // Empty constructor required for fragment subclasses
    }

    /**
     * Final, so subclasses cannot change how arguments are read; the fields are filled in before
     * the fragment creates its view.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments all three fields stay null; Bundle.getString also yields null for a
        // missing key.
        if (bundle != null) {
            contentType = bundle.getString("content_type");
            contentMode = bundle.getString("content_mode");
            // playlist_uuid is optional, so playlistId is set only when the key is present.
            if (bundle.containsKey("playlist_uuid")) {
                playlistId = bundle.getString("playlist_uuid");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentListBinding.inflate(inflater, null);
        return binding.rootView;
    }

    @Override
    public String getContentMode() {
        return null;
    }

    @Override
    public void showContentModel(ContentItem article) {

    }

    @Override
    public void setFavorite(boolean isFavorite) {

    }

    @Override
    public void bindItemViews(ContentItem contentItem, SimpleDraweeView image, TextView tvArticle, ImageView star, ImageView progress, ImageView exception) {

    }

    @Override
    public void showContentItem(ContentItem contentItem) {

    }
}
