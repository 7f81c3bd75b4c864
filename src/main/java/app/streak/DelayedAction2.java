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

/**
 * Posted runnable; kind selects the target type and position is the adapter or list index it works
 * on.
 */
public final class DelayedAction2 implements Runnable {
   public final int kind;
   public final Object target;
   public final int position;
	
	public DelayedAction2(int posi, int key, Object GName){
    	this.kind = key;
    	this.target = GName;
    	this.position = posi;
    }
	
	@Override
    public final void run(){
    	switch(this.kind){
    		case 0:
    			StreakAdapter strkadap = (StreakAdapter) this.target;
    			// Tells the adapter one row was removed; the data must already be gone, or the
    			// adapter counts fall out of step.
    			strkadap.notifyItemRemoved(this.position);
    			break;
    		case 1:
    			ContentDetailActivity cntntdtlactv = (ContentDetailActivity) this.target;
    			int psti = this.position;
    			ContentDetailActivity.Companion ntnlfl = ContentDetailActivity.Companion;
    			Drawable drawabl = ContextCompat.getDrawable(cntntdtlactv, R.drawable.arrow_expand_less);
				ContentDetailBinding detailBinding = cntntdtlactv.binding;
				detailBinding.ivLearn.setImageDrawable(drawabl);

				detailBinding = cntntdtlactv.binding;
				ImageView dwerimgview = detailBinding.ivLearn;
				ViewUtils.makeVisible(dwerimgview);
				// Only animated drawables are started; a static one is just shown.
				if(drawabl instanceof Animatable){
				   ((Animatable)drawabl).start();
				}
    			
				detailBinding = cntntdtlactv.binding;
				// 700 ms after the learn icon starts, the end action runs with the same position
				// and drawable.
				detailBinding.llLearn.postDelayed(new LearnAnimationEndAction(cntntdtlactv, psti, drawabl), 700L);
    			break;
    		default:
    			InbetweenRfrSetActivity intrfractvt = (InbetweenRfrSetActivity) this.target;
    			int pstn = this.position;
    			// The item is refreshed before its pending entry is removed by index.
    			intrfractvt.binding.vwVocab.adapter.setItemSelected(pstn, false, false);
    			intrfractvt.pendingTasks.remove(pstn);
    			break;
    	}
  	}
}
