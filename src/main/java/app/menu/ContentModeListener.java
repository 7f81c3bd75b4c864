/*
 * Turns the checked button of the content radio group into a status on the owner's pager adapter:
 * the editor button gives 3, the saved button 1, and any other id 2.
 */
package app.menu;

import android.widget.RadioGroup;

import com.galvenor.fluentu.R;

public final class ContentModeListener
        implements RadioGroup.OnCheckedChangeListener
{
  public final ContentFragment owner;

  public ContentModeListener(ContentFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onCheckedChanged(RadioGroup param1RadioGroup, int param1Int)
  {
    ContentFragment cf = this.owner;
    if (param1Int == R.id.radio_editor_button) {
      cf.pagerAdapter.updateContentStatus(3);
    } else if (param1Int == R.id.radio_button_saved) {
      cf.pagerAdapter.updateContentStatus(1);
    } else {
      cf.pagerAdapter.updateContentStatus(2);
    }
  }
}
