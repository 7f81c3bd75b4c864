/*
 * Base RecyclerView holder whose subclasses must bind a ContentItem to the view they wrap.
 */
package app.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import display.ContentItem;

public abstract class ItemViewHolder
        extends RecyclerView.ViewHolder
{
  public ItemViewHolder(View view)
  {
    super(view);
  }
  
  public abstract void bind(ContentItem item);
}
