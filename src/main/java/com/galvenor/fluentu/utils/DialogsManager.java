/*
 * Static factories that build, but do not show, cancelable AlertDialogs styled with
 * R.style.AlertDialogCustom. Each shorter overload ends in the seven-argument version with an
 * empty title. The int overloads first turn their string resource ids into text through the
 * context.
 */
package com.galvenor.fluentu.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.galvenor.fluentu.R;

/**
 * Dialog manager for show dialogs easy
 */

public class DialogsManager {
    /**
     * A button is added only when its label is non-empty and its listener is non-null, so passing
     * null for either one leaves that button off. The title is set as given, even when empty.
     */
    public static AlertDialog buildDialog(final Context context, final String title, final String message, final String positiveMessage, final String negativeMessage, final DialogInterface.OnClickListener onPositiveBtnClick, final DialogInterface.OnClickListener onNegativeBtnClick) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setCancelable(true);
        if (!TextUtils.isEmpty(positiveMessage) && onPositiveBtnClick != null) {
            dialogBuilder.setPositiveButton(positiveMessage, onPositiveBtnClick);
        }
        if (!TextUtils.isEmpty(negativeMessage) && onNegativeBtnClick != null) {
            dialogBuilder.setNegativeButton(negativeMessage, onNegativeBtnClick);
        }
        return dialogBuilder.create();
    }

    /**
     * Takes each label before its listener and reorders them for the full overload.
     */
    public static AlertDialog buildDialog(final Context context, final String message, final String positiveMessage, final DialogInterface.OnClickListener onPositiveBtnClick, final String negativeMessage, final DialogInterface.OnClickListener onNegativeBtnClick) {
        return buildDialog(context, "", message, positiveMessage, negativeMessage, onPositiveBtnClick, onNegativeBtnClick);
    }

    /**
     * Negative label and listener are null, so the dialog has only a positive button.
     */
    public static AlertDialog buildDialog(final Context context, final String message, final String positiveMessage, final DialogInterface.OnClickListener onPositiveBtnClick) {
        return buildDialog(context, "", message, positiveMessage, null, onPositiveBtnClick, null);
    }

    /**
     * Every id, including the negative one, goes through getString, so each must be a valid string
     * resource id, or Resources.NotFoundException is thrown.
     */
    public static AlertDialog buildDialog(final Context context, final int message, final int positiveMessage, final DialogInterface.OnClickListener onPositiveBtnClick, final int negativeMessage, final DialogInterface.OnClickListener onNegativeBtnClick) {
        return buildDialog(context, "", context.getString(message), context.getString(positiveMessage), context.getString(negativeMessage), onPositiveBtnClick, onNegativeBtnClick);
    }

    /**
     * Resource-id form of the positive-only dialog. The negative button is omitted.
     */
    public static AlertDialog buildDialog(final Context context, final int message, final int positiveMessage, final DialogInterface.OnClickListener onPositiveBtnClick) {
        return buildDialog(context, "", context.getString(message), context.getString(positiveMessage), null, onPositiveBtnClick, null);
    }
}
