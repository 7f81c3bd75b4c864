/*
 * Binds a FragmentView to the base presenter and adds no behaviour of its own.
 */
package app.fragment;

import presentation.BasePresenter;

public final class FragmentPresenter extends BasePresenter<FragmentView> {

    public FragmentPresenter(FragmentView view) {
        super(view);
    }

}
