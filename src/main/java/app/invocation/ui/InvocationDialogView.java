/*
 * View contract for an activity-hosted dialog showing a titled list of InstabugDialogItem options,
 * plus the initial type and count the presenter reads at construction and title, subtitle and icon
 * resource ids.
 */
package app.invocation.ui;

import androidx.appcompat.app.AppCompatActivity;
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

import java.util.ArrayList;

import ui.toolbar.Container;

public interface InvocationDialogView extends Container<AppCompatActivity> {

    void showOptions(String title, boolean isCancelable, ArrayList<InstabugDialogItem> list);

    void dismiss();

    int getInitialType();

    int getInitialCount();

    int getTitleRes();

    int getSubtitleRes();

    int getIconRes();

}
