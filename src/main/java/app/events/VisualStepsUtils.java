/*
 * Helpers for visual steps: finding the directory that holds step files, and creating it on first
 * use, plus testing whether a view is, or lies under, a member of the view set w from n_2.i().
 */
package app.events;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import app.storage.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.Set;

public final class VisualStepsUtils {
    public static File getStepsDirectory(Context context) {
        File file = new File(StorageUtils.getRootDirectory(context) + "/vusf/");
        if (!file.exists()) {
            // .nomedia keeps the Android media scanner out of the directory; it is made only when
            // the directory is made, and the File is returned whether or not creation succeeded.
            file.mkdirs();
            File file2 = new File(file, ".nomedia");
            try {
                file2.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static boolean isDescendantOf(View view, View view2) {
        if (view == null) {
            return false;
        }
        ViewParent parent = view.getParent();
        // Recursion stops at the top of the hierarchy, where the parent is not a View; view itself
        // is never compared with view2.
        if (!(parent instanceof View)) {
            return false;
        }
        if (parent == view2) {
            return true;
        }
        return isDescendantOf((View) parent, view2);
    }

    public static boolean isViewRegistered(View view) {
        for (View view2 : (Set<View>) androidx.recyclerview.widget.n_2.i().w) {
            // True for the view itself or for any view whose chain of parents reaches a member of
            // the set.
            if (view2.equals(view) || isDescendantOf(view, view2)) {
                return true;
            }
        }
        return false;
    }
}
