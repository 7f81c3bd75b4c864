package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.galvenor.fluentu.ui.custom.caption.CaptionViewCQ;

/**
 * View holder of the caption question layout. (R8 had merged a Play Core asset-pack internal
 * provider into this class; that part is library code no registry serves and nothing here calls,
 * so only the views remain.)
 */
public final class AssetPackComponentProvider {

    public AssetPackComponentProvider(ScrollView storageProvider, CaptionViewCQ extractorProvider,
                                      ImageView leftImage, ImageView rightImage, LinearLayout leftPanel,
                                      LinearLayout rightPanel, ScrollView secondaryScroll) {
        this.storageProvider = storageProvider;
        this.extractorProvider = extractorProvider;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.secondaryScroll = secondaryScroll;
    }

    public final Object storageProvider;
    public final Object extractorProvider;
    public final Object leftImage;
    public final Object rightImage;
    public final Object leftPanel;
    public final Object rightPanel;
    public final Object secondaryScroll;
}
