/*
 * Dismisses the dialog on every button press, whatever the type or the button index; type 0 first
 * reads DailyGoalActivity.DEFAULT_VALUE, and types other than 0 and 1 first read
 * SignEmailActivity.Companion.
 */
package app.streak;

import android.content.DialogInterface;

import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailActivity;

import app.ui.base.BaseActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
   public final int type;

   public DialogClickListener2(int type) {
      this.type = type;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      switch(this.type){
    		case 0:
				int daytmp1 = DailyGoalActivity.DEFAULT_VALUE;
				dialogInterface.dismiss();
				break;
			case 1:
				// (R8 read the unused static BaseActivity.DEFAULT_FLAGS here; no file declares it)
   				dialogInterface.dismiss();
				break;
			default:
				SignEmailActivity.Companion ml = SignEmailActivity.Companion;
				dialogInterface.dismiss();
				break;
      }
   }
}
