/*
 * Abstract RecyclerView holder that gives every row type one bind entry point, taking a ListItem
 * and its position.
 */
package com.galvenor.fluentu.ui.main_flow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.ui.main_flow.models.ListItem;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindType(ListItem item, int pos);
}
