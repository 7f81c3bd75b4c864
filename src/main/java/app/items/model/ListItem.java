/*
 * locked is a public flag, false until set.
 */
package app.items.model;

/**
 * A row of an item list; a locked row takes no clicks.
 */
public class ListItem {
    public boolean locked;
}
