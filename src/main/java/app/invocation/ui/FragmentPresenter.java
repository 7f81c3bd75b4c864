/*
 * BasePresenter bound to a FragmentView, adding nothing beyond the base constructor.
 */
package app.invocation.ui;

import presenter.BasePresenter;

public final class FragmentPresenter extends BasePresenter {

    public FragmentPresenter(FragmentView v) {
        super(v);
    }

}
