package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.galvenor.fluentu.ui.custom.caption.CaptionViewCQ;
import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.j_2;
import com.google.android.play.core.assetpacks.m_2;

import inject.Lazy2;
import inject.Provider2;
import inject.Providers;
import inject.SecondaryProvider;
import modules.ExecutorModule;
import modules.ModuleState;
import tasks.Task;

/**
 * Builds an m_2 from seven providers. Two of them are wrapped lazily, so their values are only
 * created when m_2 first asks for them.
 */
public final class AssetPackComponentProvider implements Provider2 {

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

    /**
     * Parameter names do not match the dependencies they hold here; the field each argument goes
     * into decides its role in get().
     */
    public AssetPackComponentProvider(Provider2 storageProvider, SecondaryProvider secondaryScroll,
                                      Provider2 extractorProvider, Provider2 leftImage, Provider2 rightImage,
                                      Provider2 leftPanel, Provider2 rightPanel) {
        this.storageProvider = storageProvider;
        this.secondaryScroll = secondaryScroll;
        this.extractorProvider = extractorProvider;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    @Override
    public final Object get() {
        // Every call resolves all dependencies again and returns a new instance, and nothing is
        // cached. A field holding the wrong type fails with ClassCastException here.
        Object storage = ((Provider2) storageProvider).get();
        Lazy2 lazyScroll = Providers.lazy((Provider2) secondaryScroll);
        Object extractor = ((Provider2) extractorProvider).get();
        Lazy2 lazyImage = Providers.lazy((Provider2) leftImage);
        Object image = ((Provider2) rightImage).get();
        Task leftPan = (Task) ((Provider2) leftPanel).get();
        Object rightPan = ((Provider2) rightPanel).get();
        return new m_2((c_2) storage, lazyScroll, (j_2) extractor, lazyImage, (ExecutorModule) image,
                leftPan, (ModuleState) rightPan);
    }

    public final Object storageProvider;
    public final Object extractorProvider;
    public final Object leftImage;
    public final Object rightImage;
    public final Object leftPanel;
    public final Object rightPanel;
    public final Object secondaryScroll;
}
