/*
 * A predicate for word view models: a word passes only when its definition id is a key of the
 * definitions map held since construction.
 */
package app.sync;

import io.reactivex.functions.Predicate;

import com.galvenor.fluentu.ui.common.model.WordViewModel;

import java.util.Map;

/**
 * Keeps the words whose definition is in the loaded definitions map, so that VocabWordMapper,
 * which reads the definition of each word, only sees words it can build. Written from its caller,
 * app.callbacks.SwitchCallback (kind 0 is the only one used).
 */
public final class VocabFilter implements Predicate {
    public final Map definitions;
    public final int kind;

    public VocabFilter(Map definitions, int kind) {
        this.definitions = definitions;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        // Each element must be a WordViewModel, or the cast throws; the check looks at keys alone.
        return definitions.containsKey(((WordViewModel) o).getDefinitionId());
    }
}
