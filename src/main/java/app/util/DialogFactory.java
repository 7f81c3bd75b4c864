/*
 * Builds styled AlertDialogs that can be cancelled and have a title, a message, an optional
 * positive button and an optional neutral button. Every shortcut ends in the seven-argument
 * createDialog, passing an empty title and no neutral button. The dialogs are only created; the
 * caller shows them.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import com.galvenor.fluentu.R;


public final class DialogFactory {

    public static AlertDialog createDialogFromResources(Context context, int resMsg, int resBtn, DialogInterface.OnClickListener listener) {
        // Resolves both string resources with the given context before the dialog is built.
        return createDialog(context, "", context.getString(resMsg), context.getString(resBtn), null, listener, null);
    }

    /**
     * The same dialog under the names its callers use.
     */
    public static AlertDialog createDialog(Context context, int resMsg, int resBtn, DialogInterface.OnClickListener listener) {
        return createDialogFromResources(context, resMsg, resBtn, listener);
    }

    public static AlertDialog createConfirmDialog(Context context, int resMsg, int resBtn, DialogInterface.OnClickListener listener) {
        return createDialogFromResources(context, resMsg, resBtn, listener);
    }

    public static AlertDialog createMessageDialog(Context context, String msg, String btn, DialogInterface.OnClickListener listener) {
        return createDialogFromStrings(context, msg, btn, listener);
    }

    public static AlertDialog createDialogFromStrings(Context context, String msg, String btn, DialogInterface.OnClickListener listener) {
        return createDialog(context, "", msg, btn, null, listener, null);
    }

    public static AlertDialog createDialog(Context context, String title, String msg, String btnIgnore,
                                           String btnOk, DialogInterface.OnClickListener listener,
                                           DialogInterface.OnClickListener neutralListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(true);
        // An empty or null label leaves out the positive button, and the dialog stays cancelable.
        if (!TextUtils.isEmpty(btnIgnore)) {
            builder.setPositiveButton(btnIgnore, listener);
        }
        // The neutral button needs both a label and its own listener; if either is missing, the
        // button is left out.
        if (!TextUtils.isEmpty(btnOk) && neutralListener != null) {
            builder.setNeutralButton(btnOk, neutralListener);
        }
        AlertDialog dialog = builder.create();
        return dialog;
    }

}
