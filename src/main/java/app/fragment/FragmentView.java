/*
 * Declares what a fragment-backed view must offer: toasts, a message dialog with two buttons, a
 * confirm dialog, and dismissal.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import ui.toolbar.Container;

/**
 * Fragment V part
 */
public interface FragmentView extends Container<Fragment> {

    void showToast(String msg);

    void showMessageDialog(String title, String message,
                           String buttonTitle, String elseButtonTitle);

    void showConfirmDialog(String dialogTitle, String message, String buttonTitle);

    void dismiss();

}
