/*
 * Presenter for the invocation dialog view that records the view's initial type and count at
 * construction and offers a static helper for attachment URIs.
 */
package app.invocation.ui;

import android.net.Uri;
import android.os.Handler;

import androidx.recyclerview.widget.n_2;

import files.FileDeleter;

import com.instabug.library.d_2;
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

import presenter.BasePresenter;

import app.support.AppLog;

public final class InvocationDialogPresenter extends BasePresenter {

    public final InvocationDialogView view;

    public InstabugDialogItem selectedItem;

    public Handler handler;

    public int initialType;
    public int initialCount;

    public InvocationDialogPresenter(InvocationDialogView v) {
        super(v);

        view = v;
        // Read once here, so later changes on the view's side are not seen.
        initialType = view.getInitialType();
        initialCount = view.getInitialCount();
        n_2.i().u = false;
    }

    /**
     * Each URI gets its own FileDeleter, executed with a null argument; with a null d_2.c nothing
     * runs and only a warning is logged.
     */
    public static void dumpAttachments2(Uri... uris) {
        if (d_2.c != null) {
            for (Uri uri : uris) {
                FileDeleter deleter = new FileDeleter(uri);
                deleter.execute(null);
            }
        } else {
            AppLog.warn("Can't execute dumpAttachments() due to null context");
        }
    }

}
