/*
 * Plain mutable holder for one item's code, names, counts and position.
 */
package app.streak;

public final class ItemInfo {
    public String code;
    public int count;
    public String label;
    public String name;
    public int position;
    public int size;
}
