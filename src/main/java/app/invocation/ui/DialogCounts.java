/*
 * Contract supplying maximum and minimum item counts.
 */
package app.invocation.ui;

public interface DialogCounts {

    int getMaxItems();

    int getMinItems();

}
