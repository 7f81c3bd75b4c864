/*
 * Holds two untyped objects and serves several callback interfaces; each method casts the fields
 * to the types it expects, so a given instance may only be used through the interface that matches
 * what was passed in. onSelectionChanged needs an ActionRegistry in first, d needs an h_2 and an
 * n_2, and invoke uses neither field.
 */
package upload.work;

import android.util.SparseArray;

import app.actions.ActionRegistry;
import app.actions.Disposable;

import com.instabug.library.annotation.ColorPickerPopUpView;

import fc.n_2;

import java.util.Objects;

import upload.work.h_2;

import ne.IdSet;
import ne.PaymentObserver;

public final class ColorPickerBinding implements nc.a_2.a_3, PaymentObserver.SelectionListener,
        PaymentObserver.PaymentListener, ColorPickerPopUpView.c_2 {
    public final Object first;
    public final Object second;

    @Override
    public final void onSelectionChanged(Object o, IdSet ids) {
        ActionRegistry registry = (ActionRegistry) this.first;
        Disposable disposable = (Disposable) o;
        SparseArray<Disposable.Entry> sparseArray = registry.entries;
        // The copy is sized to the selected ids, and each id must have an entry in the registry: a
        // missing one throws NullPointerException before dispose is reached.
        SparseArray<Disposable.Entry> sparseArray2 = new SparseArray(ids.size());
        for (int i = 0; i < ids.size(); i++) {
            int idAt = ids.idAt(i);
            Disposable.Entry entry = sparseArray.get(idAt);
            Objects.requireNonNull(entry);
            sparseArray2.append(idAt, entry);
        }
        disposable.dispose();
    }

    @Override
    public final Object d() {
        h_2 logger = (h_2) this.first;
        n_2 request = (n_2) this.second;
        return logger.c.A(request);
    }

    @Override
    public final void invoke(Object o) {
        Disposable disposable = (Disposable) o;
        // Unbinding happens before clear, and both act on the object passed in rather than on the
        // stored fields.
        disposable.unbind();
        disposable.clear();
    }

    public ColorPickerBinding(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
