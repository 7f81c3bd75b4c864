/*
 * A Runnable for work posted to run later, where kind picks the action and position says which
 * item it concerns. Kind 0 tells a StreakAdapter that the item at position was removed. Kind 1
 * shows and animates the learn icon on ContentDetailActivity, then after 700 ms posts a
 * LearnAnimationEndAction. Any other kind deselects the item in the vocabulary adapter of
 * InbetweenRfrSetActivity and passes the position to that screen's pendingTasks.remove.
 */
package app.streak;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;

import contentdetail.LearnAnimationEndAction;
import app.databinding.ContentDetailBinding;
import app.ui.callbacks.ViewUtils;
import com.galvenor.fluentu.R;

public final class DelayedAction2 implements Runnable {
   public final int kind;
   public final Object target;
   public final int position;
	
	/**
	 * The argument order is position, kind, target, while the fields are assigned as kind, target,
	 * position.
	 */
	public DelayedAction2(int position, int kind, Object target){
    	this.kind = kind;
    	this.target = target;
    	this.position = position;
    }
	
	@Override
    public final void run(){
    	switch(this.kind){
    		case 0:
    			StreakAdapter streakAdapter = (StreakAdapter) this.target;
    			// RecyclerView expects the item to be gone from the adapter's data before this
    			// call; position must be the index it had before removal.
    			streakAdapter.notifyItemRemoved(this.position);
    			break;
    		case 1:
    			ContentDetailActivity detailActivity = (ContentDetailActivity) this.target;
    			int learnPosition = this.position;
    			ContentDetailActivity.Companion detailCompanion = ContentDetailActivity.Companion;
    			// getDrawable can return null; the instanceof check below is then false, so no
    			// animation starts.
    			Drawable drawable = ContextCompat.getDrawable(detailActivity, R.drawable.arrow_expand_less);
				ContentDetailBinding detailBinding = detailActivity.binding;
				detailBinding.ivLearn.setImageDrawable(drawable);

				detailBinding = detailActivity.binding;
				ImageView learnIcon = detailBinding.ivLearn;
				ViewUtils.makeVisible(learnIcon);
				// Only drawables that implement Animatable, such as animated vector drawables, run
				// an animation; a static drawable is just shown.
				if(drawable instanceof Animatable){
				   ((Animatable)drawable).start();
				}
    			
				detailBinding = detailActivity.binding;
				// After 700 ms the end action receives the same activity, position and drawable
				// that were used to start the animation.
				detailBinding.llLearn.postDelayed(new LearnAnimationEndAction(detailActivity, learnPosition, drawable), 700L);
    			break;
    		default:
    			InbetweenRfrSetActivity rfrSetActivity = (InbetweenRfrSetActivity) this.target;
    			int itemPosition = this.position;
    			// Both false flags are passed to setItemSelected along with the position to clear
    			// that item's selection.
    			rfrSetActivity.binding.vwVocab.adapter.setItemSelected(itemPosition, false, false);
    			rfrSetActivity.pendingTasks.remove(itemPosition);
    			break;
    	}
  	}
}
