package com.galvenor.fluentu.utils;

import android.graphics.Rect;
import android.view.View;

public class ViewsUtil {

    /**
     * Left, right, top and bottom are all screen coordinates taken from the view's global
     * visible rect. The bounds are strict, so points on an edge are outside.
     */
    public static boolean isPointInsideView(int x, int y, View view) {
        Rect location = new Rect();
        view.getGlobalVisibleRect(location);

        int viewLeft = location.left;
        int viewRight = location.right;

        return x > viewLeft && x < viewRight && y > location.top && y < location.bottom;
    }
}
