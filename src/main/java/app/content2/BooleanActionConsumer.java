/*
 * Reacts to a yes/no result for one content item. When the value is true it posts an
 * OpenContentEvent for that item on the target's rxBus; when it is false it does nothing.
 */
package app.content2;

import io.reactivex.functions.Consumer;
import app.browse.BrowsePresenter;

import events.OpenContentEvent;


public final class BooleanActionConsumer implements Consumer {
  public final int kind;

  public final BrowsePresenter target;

  public final ContentItem item;

  public BooleanActionConsumer(
      final BrowsePresenter target, final ContentItem item, final int kind) {
    this.kind = kind;
    this.target = target;
    this.item = item;
  }

  @Override
  public final void accept(final Object o) {
    // kind only decides which view-model type target is cast to: 0 means BrowseViewModel and any
    // other value means FlashcardBrowseViewModel. A target of the wrong type throws
    // ClassCastException, and a null value fails when it is unboxed.
    switch (this.kind) {
      case 0:
        {
          BrowsePresenter presenter = (BrowseViewModel) this.target;
          ContentItem item = this.item;
          boolean allowed = (Boolean) o;
          if (allowed) {
            presenter.rxBus.send(new OpenContentEvent(item));
          }
          return;
        }
      default:
        {
          BrowsePresenter presenter = (FlashcardBrowseViewModel) this.target;
          ContentItem item = this.item;
          boolean allowed = (Boolean) o;
          if (allowed) {
            presenter.rxBus.send(new OpenContentEvent(item));
          }
          return;
        }
    }
  }
}
