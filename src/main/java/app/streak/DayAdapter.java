/*
 * Shows one row per day of the week in a RecyclerView. `updateItems` diffs the new list against
 * the held items and then replaces them. A full bind sets the label and the state icon. A bind
 * that carries a Bundle payload animates the change instead. Most changes fade the icon out and
 * then show the new state. A change from state 0 to state 1 shrinks the icon to half size with the
 * future-day drawable.
 */
package app.streak;

import android.view.LayoutInflater;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.diff.StateDiffCallback;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import logging.Logger2;

public final class DayAdapter extends RecyclerView.Adapter {
    public StreakFragment owner;
    /**
     * Filled only by `updateItems`; positions in this list are the adapter positions.
     */
    public ArrayList items = new ArrayList();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;

        public ItemViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.image);
            this.label = (TextView) view.findViewById(R.id.label);
        }

        /**
         * States 0 to 3 each pick a drawable, and only state 1 disables the label. Any other value
         * leaves the icon and label as they were, which can keep a recycled holder's previous
         * look.
         */
        public final void showState(int state) {
            if (state == 0) {
                this.icon.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.ic_day_done));
                this.label.setEnabled(true);
            } else if (state == 1) {
                this.icon.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.shape_day_today));
                this.label.setEnabled(false);
            } else if (state == 2) {
                this.icon.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.shape_day_freeze));
                this.label.setEnabled(true);
            } else if (state == 3) {
                this.icon.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.shape_day_missed));
                this.label.setEnabled(true);
            }
        }
    }

    public final void updateItems(List<DayItem> list) {
        // The diff must be computed while `items` still holds the old list. Clearing it first
        // would make the callback compare against an empty list.
        DiffUtil.calculateDiff(new StateDiffCallback(list, this.items)).dispatchUpdatesTo(this);
        this.items.clear();
        this.items.addAll(list);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        DayItem dayItem = (DayItem) this.items.get(i);
        Objects.requireNonNull(itemViewHolder);
        itemViewHolder.label.setText(dayItem.name);
        itemViewHolder.showState(dayItem.state);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_day_of_week, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // With no payloads, super falls through to the full two-argument bind.
        if (list.isEmpty()) {
            super.onBindViewHolder(itemViewHolder, i, list);
        } else if (((Bundle) list.get(0)).size() != 0) {
            int oldState = ((Bundle) list.get(0)).getInt("state");
            DayItem dayItem = (DayItem) this.items.get(i);
            Objects.requireNonNull(itemViewHolder);
            itemViewHolder.label.setText(dayItem.name);
            int newState = dayItem.state;
            // Every change except old 0 to new 1 fades the icon. For example, old 1 to new 0 fades
            // for 500 ms, and then the listener shows state 0.
            if (newState != 1 || oldState != 0) {
                AnimationEndListener2 animationEndListener2 = new AnimationEndListener2(itemViewHolder, dayItem, oldState);
                // The fade does not fill after, so the icon returns to full opacity once the
                // listener has swapped its drawable.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(500L);
                alphaAnimation.setAnimationListener(animationEndListener2);
                itemViewHolder.icon.startAnimation(alphaAnimation);
                return;
            }
            Logger2.log(new StringBuilder("applyData ").append(dayItem.state).append(" oldState ").append(oldState).append(" model ").append(dayItem.name).toString());
            itemViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(itemViewHolder.itemView.getContext(), R.drawable.shape_day_future));
            // Pivot type 1 with 0.5 scales about the icon's centre, and fillAfter keeps it at half
            // size after the 500 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setDuration(500L);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setAnimationListener(new AnimationEndListener(itemViewHolder));
            itemViewHolder.icon.startAnimation(scaleAnimation);
        }
    }
}
