/*
 * Public listener field, null until set; ItemHolder's ITEM_TYPE gives view type 0.
 */
package app.items.adapter;

/**
 * Holds the listener that the rows of an item list report their clicks to.
 */
public class ItemAdapter {
    public ItemListener listener;

    public static final class ItemHolder {
        public static final int ITEM_TYPE = 0;
    }
}
