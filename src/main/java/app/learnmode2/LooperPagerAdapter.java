/*
 * Wraps another PagerAdapter so a ViewPager can loop. It reports two more pages than the delegate,
 * one before the first real page and one after the last, and maps each outer position to a real
 * one. With useLooping set, the pages at positions 1 and count are stored in toDestroy instead of
 * being destroyed, and are handed back on the next instantiate at the same position.
 * Fragment-based delegates receive outer positions unmapped. The remaining calls pass straight
 * through.
 */
package app.learnmode2;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import timber.log.Timber;

public final class LooperPagerAdapter extends PagerAdapter {

    /**
     * Keyed by outer position; each entry is removed when instantiateItem returns it.
     */
    public SparseArray<DestroyedItem> toDestroy = new SparseArray();
    public PagerAdapter delegate;
    public boolean useLooping;

    public LooperPagerAdapter(PagerAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Adding 1 and subtracting 1 leaves the delegate's count. For 3 real pages, outer
        // positions run 0 to 4, real pages sit at 1 to 3, and positions 1 and 3 are cached.
        int count = this.delegate.getCount() + 1 - 1;
        PagerAdapter adapter = this.delegate;
        // Fragment adapters get the outer position as is, and all other delegates get the mapped
        // real position.
        int i = (!(adapter instanceof FragmentPagerAdapter) && !(adapter instanceof FragmentStatePagerAdapter)) ? this.getRealPosition(position) : position;
        // The first and last real pages are cached instead of destroyed; instantiateItem hands them back
        if (this.useLooping && (position == 1 || position == count)) {
            this.toDestroy.put(position, new DestroyedItem(object));
        } else {
            this.delegate.destroyItem(container, i, object);
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        this.delegate.finishUpdate(container);
    }

    @Override
    public final int getCount() {
        return this.delegate.getCount() + 2;
    }

    // Maps a position of this adapter (one extra page on each side) to the wrapped adapter's position
    public final int getRealPosition(int position) {
        int count = this.delegate.getCount();
        // An empty delegate maps every position to 0, which also avoids a modulo by zero.
        if (count == 0) {
            return 0;
        }
        // For 3 real pages: position 0 gives -1, which is corrected to 2 (the last page); position
        // 4 gives 0 (the first page); position 2 gives 1.
        int i = (position - 1) % count;
        if (i < 0) {
            i += count;
        }
        return i;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        PagerAdapter adapter = this.delegate;
        int i = (!(adapter instanceof FragmentPagerAdapter) && !(adapter instanceof FragmentStatePagerAdapter)) ? this.getRealPosition(position) : position;
        DestroyedItem item;
        // A cached page is returned once and then removed, so the delegate never sees a second
        // instantiate for it.
        if (this.useLooping && (item = this.toDestroy.get(position)) != null) {
            this.toDestroy.remove(position);
            Timber.d("LooperPagerAdapter mToDestroy.remove(position)%s", position);
            return item.value;
        } else {
            return this.delegate.instantiateItem(container, i);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return this.delegate.isViewFromObject(view, object);
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        this.delegate.restoreState(state, loader);
    }

    @Override
    public final Parcelable saveState() {
        return this.delegate.saveState();
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The outer position is passed without mapping.
        this.delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        this.delegate.startUpdate(container);
    }

    public static final class DestroyedItem {

        public Object value;

        public DestroyedItem(Object value) {
            this.value = value;
        }
    }
}
