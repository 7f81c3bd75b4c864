/*
 * Contract exposing a title, a selection flag, a dismiss action and its ReviewPopupItem.
 */
package feedback;

public interface RatingInteractor {

    String getTitle();
    boolean isSelected();
    void dismiss();

    ReviewPopupItem getItem();
}
