/*
 * Only a public view field; a view is attached and detached by assigning it.
 */
package sections;

/**
 * Presenter of a browse section; holds the attached view, null while none is attached. Written
 * from its caller, app.actions.MultiCaseHandler.
 */
public class BrowseSectionPresenter {
    public BrowseSectionView view;
}
