/*
 * A mutable row holder filled field by field; getId returns pk, and unset fields stay 0 or null.
 */
package dictionary;

/**
 * One row of the dictionary's DEFINITIONS table (PK, ENTITY_SIMPL, ENGDEFINITION, FREQUENCY) as the
 * definition search reads it, with the similarity (in percent) of the entry to the searched text.
 */
public final class DictionaryEntry {
    public long pk;
    public String word;
    public String definition;
    public int frequency;
    public int similarity;

    public long getId() {
        return pk;
    }
}
