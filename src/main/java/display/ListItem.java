/*
 * Row content item for a list, reporting content type "Other", view type 1 and itemId as its id.
 * equals and hashCode both cover all six fields, so equal items hash alike.
 */
package display;

import java.util.Objects;

public final class ListItem implements ContentItem {
      public int count;
      public long itemId;
      public int position;
      public String text;
      public boolean enabled;
      public int status;

      @Override
      public final String getContentType() {
         return "Other";
      }

      @Override
      public final boolean equals(Object other) {
         boolean result = true;
         if(this == other) {
            return true;
         } else if(other != null && ListItem.class == other.getClass()) {
            ListItem item = (ListItem)other;
            // text is compared with text.equals, so when this item's text is null and the other
            // object is a ListItem, this line throws NullPointerException.
            if(!(this.count == item.count && this.position == item.position && this.enabled == item.enabled && this.status == item.status && this.itemId == item.itemId && this.text.equals(item.text))) {
               result = false;
            }

            return result;
         } else {
            return false;
         }
      }

      @Override
      public final long getId() {
         return this.itemId;
      }

      @Override
      public final int getViewType() {
         return 1;
      }

      @Override
      public final int hashCode() {
         // Objects.hash accepts a null text and boxes the primitives into one array.
         return Objects.hash(this.text, this.count, this.position, this.enabled, this.status, this.itemId);
      }

      public ListItem(String text, int count, int position, boolean enabled, int status, long itemId) {
         this.text = text;
         this.count = count;
         this.position = position;
         this.enabled = enabled;
         this.status = status;
         this.itemId = itemId;
      }
   }
