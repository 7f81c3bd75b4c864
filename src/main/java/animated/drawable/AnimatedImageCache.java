/*
 * Groups what is needed to cache animation frames in a counting memory cache: the image's key, the
 * cache itself, an insertion-ordered set of pending keys, and an entry-state listener that holds a
 * reference back to this object. FrameCacheKey builds a per-frame key by pairing the image key
 * with a frame index. Two frame keys are equal only when both the index and the image key are
 * equal.
 */
package animated.drawable;

import android.net.Uri;

import animationkey.AnimatedImageKey;
import cache.CacheKey;
import common.ToStringUtil;
import image.CloseableImage;
import memorycache.CountingMemoryCache;

import java.util.LinkedHashSet;

public final class AnimatedImageCache
{
    public final CacheKey cacheKey;
    public final CountingMemoryCache<CacheKey, CloseableImage> cache;
    /**
     * The LinkedHashSet keeps each key once while preserving insertion order.
     */
    public final LinkedHashSet<CacheKey> pendingKeys;
    public final CacheEntryListener subscriber;

    public AnimatedImageCache(AnimatedImageKey cacheKey, CountingMemoryCache cache)
    {
        this.cacheKey = cacheKey;
        this.cache = cache;
        this.pendingKeys = new LinkedHashSet<>();
        this.subscriber = new CacheEntryListener(this);
    }

    public static final class FrameCacheKey implements CacheKey
    {
        public final CacheKey cacheKey;
        public final int frameIndex;

        public FrameCacheKey(CacheKey cacheKey, int frameIndex)
        {
            this.cacheKey = cacheKey;
            this.frameIndex = frameIndex;
        }

        @Override
        public final String getUriString() {
            return null;
        }
        @Override
        public final boolean isResourceIdForDebugging() {
            return false;
        }
        @Override
        public final boolean containsUri(Uri uri) {
            // URI matching is passed on to the image key, so every frame of an image matches the
            // same URIs.
            return cacheKey.containsUri(uri);
        }

        @Override
        public final boolean equals(Object other) {
            if(other == this) { return true; }
            if(!(other instanceof FrameCacheKey)) { return false; }
            FrameCacheKey frameCacheKey = (FrameCacheKey)other;
            return (frameIndex == frameCacheKey.frameIndex) && cacheKey.equals(frameCacheKey.cacheKey);
        }

        @Override
        public final int hashCode() {
            // Equal keys give equal hashes because equals compares the same two fields; e.g. an
            // image hash of 2 and frame 3 give 2*1013+3 = 2029.
            return (cacheKey.hashCode()*1013) + frameIndex;
        }

        @Override
        public final String toString() {
            ToStringUtil.Helper helper = ToStringUtil.toStringHelper(this);
            helper.add(cacheKey,"imageCacheKey");
            helper.add(frameIndex,"frameIndex");
            return helper.toString();
        }
    }
}
