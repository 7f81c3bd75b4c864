/*
 * Subscribe callback that emits nothing and never completes the emitter.
 */
package migrations;

import rx.Emitter;
import rx.OnSubscribe;

public final class NoOpSubscribe implements OnSubscribe<Migration> {
    public NoOpSubscribe() {

    }

    @Override
    public final void subscribe(Emitter<Migration> emitter) {
    }
}
