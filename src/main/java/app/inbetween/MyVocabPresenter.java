/*
 * Marks the my-vocabulary presenter as a DataView that drives a MyVocabView.
 */
package app.inbetween;

import app.base.DataView;

public interface MyVocabPresenter extends DataView<MyVocabView> {
}
