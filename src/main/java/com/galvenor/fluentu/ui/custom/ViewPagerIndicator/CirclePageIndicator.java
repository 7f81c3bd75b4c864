/*
 * Draws a centred row of dots, one per page of the bound ViewPager, and fills the dot at
 * currentPage. The page count is read from the adapter at each draw. setViewPager registers this
 * view as the pager's page listener; onPageSelected then moves currentPage and redraws, and every
 * page callback is also passed on to the optional listener. Nothing is drawn until a pager with an
 * adapter is bound.
 */
package com.galvenor.fluentu.ui.custom.ViewPagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a ViewPager, one per page; the dot of the current page is filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint pageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3dp in pixels; with density 2 it is 6px.
        radius = 3 * getResources().getDisplayMetrics().density;
        pageFill.setStyle(Paint.Style.FILL);
        pageFill.setColor(Color.LTGRAY);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // Centres are 3 radii apart, so neighbouring dots have one radius of gap, and the row is
        // centred. With radius 6, count 5 and width 200: spacing 18, start (200 - 72) / 2 = 64, so
        // the centres are at 64, 82, 100, 118 and 136.
        float spacing = radius * 3;
        float start = (getWidth() - spacing * (count - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * spacing, cy, radius, i == currentPage ? fill : pageFill);
        }
    }

    /** Colour of the current page's dot. */
    public void setFillColor(int fillColor) {
        fill.setColor(fillColor);
        invalidate();
    }

    /** Colour of the other pages' dots. */
    public void setPageColor(int pageColor) {
        pageFill.setColor(pageColor);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again does nothing. The old pager loses this listener before the
        // new one is checked, and view must be non-null and already have an adapter.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Throws unless setViewPager ran first. The pager's own onPageSelected callback may also
        // set currentPage; the assignment below keeps it in step either way.
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // The dot count is read from the adapter in onDraw, so a redraw is enough after the page
        // count changes.
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only forwarded: the dots change when a page is selected, not while it is dragged.
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
