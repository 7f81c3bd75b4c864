/*
 * One click listener whose action depends on kind: 0 opens section 3 with a vocab set holder's
 * name text and premium icon, 1 hands a drawer parent item's first sub-item to an item click
 * listener, and any other value passes a list item to its adapter's listener. Target and payload
 * are cast to the types that kind expects, so a mismatched pair throws ClassCastException on
 * click.
 */
package app.menu;

import android.view.View;

import app.drawer.DrawerAdapter;
import app.drawer.DrawerParentItem;
import app.drawer.ItemClickListener;
import app.items.adapter.ItemAdapter;
import app.items.adapter.ItemListener;
import app.items.model.ListItem;

public final class ClickHandler
  implements View.OnClickListener
{
  public final Object payload;
  public final Object target;
  public final int kind;
  
  public ClickHandler(int kind, Object target, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }
  
  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        VocabSetViewHolder holder = (VocabSetViewHolder)this.target;
        holder.clickListener.openSection(holder.nameText, holder.premiumIcon, 3);
        return;
      case 1:
        ItemClickListener itemClickListener = (ItemClickListener)this.target;
        DrawerParentItem drawerParentItem = (DrawerParentItem)this.payload;
        int itemType = DrawerAdapter.ExpandableViewHolder.ITEM_TYPE;
        // An empty subItems list makes this get throw.
        itemClickListener.onSubItemSelected(drawerParentItem.subItems.get(0));
        return;
    }
    ListItem item = (ListItem)this.target;
    ItemAdapter adapter = (ItemAdapter)this.payload;
    int holderType = ItemAdapter.ItemHolder.ITEM_TYPE;
    // Locked items and a null adapter listener both drop the click.
    if (!item.locked) {
      ItemListener listener = adapter.listener;
      if (listener != null) {
        listener.onItemClicked(item);
      }
    }
    }
  }
