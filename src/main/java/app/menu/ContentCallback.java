/*
 * Declares a single callback that is handed an FContent record when content is selected.
 */
package app.menu;

import com.galvenor.fluentu.db.dao.FContent;

public interface ContentCallback
{
  void onContentSelected(FContent content);
}
