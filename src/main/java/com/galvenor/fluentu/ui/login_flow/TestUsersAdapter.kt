/*
 * Displays TestUser entries in a list widget, with each row showing the name, role and password in
 * the item_test_user layout. The data comes from the testUsers list passed in, not from
 * ArrayAdapter's internal storage, so getItem and getCount are overridden to read that list. Rows
 * are recycled through a ViewHolder kept in each view's tag.
 */
package com.galvenor.fluentu.ui.login_flow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.galvenor.fluentu.R

/**
 * The superclass receives no items, so its own list stays empty and the overrides below supply all
 * the data.
 */
class TestUsersAdapter(context: Context?, private val testUsers: List<TestUser>) : ArrayAdapter<TestUser>(context!!, R.layout.item_test_user) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItem(position: Int): TestUser? {
        return testUsers[position]
    }

    override fun getCount(): Int {
        return testUsers.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemView: View
        val holder: ViewHolder
        // A new row is inflated only when there is no recycled view; a recycled view reuses the
        // holder stored in its tag.
        if (convertView == null) {
            itemView = layoutInflater.inflate(R.layout.item_test_user, null)
            holder = ViewHolder(itemView)
            itemView.tag = holder
        } else {
            itemView = convertView
            holder = itemView.tag as ViewHolder
        }
        holder.applyData(testUsers[position])
        return itemView
    }

    /**
     * Caches the three TextView lookups so a recycled row skips findViewById.
     */
    private class ViewHolder(view: View?) {
        var tvName: TextView = view!!.findViewById(R.id.tvName)!!
        var tvRole: TextView = view!!.findViewById(R.id.tvRole)!!
        var tvPass: TextView = view!!.findViewById(R.id.tvPass)!!

        fun applyData(testUser: TestUser) {
            tvName.text = testUser.name
            tvRole.text = testUser.role
            tvPass.text = testUser.password
        }
    }
}
