package app.ui.callbacks2;

import com.galvenor.fluentu.ui.deals.IDealsView;

/**
 * The deals screen as DealsPresenter and its result callbacks (app.sync.ResultConsumer) hold it;
 * they cast it to DealsActivity and call no member through this type.
 */
public interface DealsView extends IDealsView {
}
