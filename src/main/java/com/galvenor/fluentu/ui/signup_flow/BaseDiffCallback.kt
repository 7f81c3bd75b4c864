package com.galvenor.fluentu.ui.signup_flow

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when their ids match and unchanged when they are equal.
 */
class BaseDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}
