package com.galvenor.fluentu.utils;

import android.graphics.Rect;
import android.view.View;

public class ViewsUtil {

    /**
     * Left and right come from the view's position relative to its parent, while top and bottom
     * are screen coordinates. The bounds are strict, so points on an edge are outside.
     */
    public static boolean isPointInsideView(int x, int y, View view) {
        Rect location = new Rect();
        view.getGlobalVisibleRect(location);

        int viewLeft = view.getLeft();
        int viewRight = view.getRight();

        return x > viewLeft && x < viewRight && y > location.top && y < location.bottom;
    }
}
