/*
 * Callback interface that receives one ListItem result through onResult.
 */
package callback2;

import items.ListItem;

public interface ItemListener
{
    void onResult( ListItem listItem );
}
