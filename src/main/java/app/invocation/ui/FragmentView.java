/*
 * View contract over a Fragment container with content, empty and error states.
 */
package app.invocation.ui;

import androidx.fragment.app.Fragment;

import ui.toolbar.Container;

public interface FragmentView extends Container<Fragment> {

    void showContent();
    void showEmpty();
    void showError();

}
