/*
 * Shows filter options in a RecyclerView and passes the user's choices to an injected
 * FilterContract presenter. onStart registers the activity with the presenter and asks it to load
 * filters. The presenter answers through setItems, which refills the adapter and rebuilds its map
 * of header collapse states. Each option tap sends the checked items to applyFilters, while the
 * done item saves them and finishes; onStop and onDestroy call the presenter's loading methods.
 */
package com.galvenor.fluentu.ui.main_flow.filters

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ToolbarActivity
import com.galvenor.fluentu.R
import databinding.ViewState
import app.browse.filter.FilterAdapter
import app.browse.filter.FilterAdapter.FilterRow
import app.browse.filter.FilterContract
import app.browse.filter.FilterHeaderRow
import app.browse.filter.FilterOptionRow
import app.browse.filter.FilterSelectionListener
import app.browse.filter.FilterView
import dagger.android.AndroidInjection
import androidx.viewbinding.ViewBindings
import javax.inject.Inject

class FiltersActivity : ToolbarActivity(), FilterView, FilterSelectionListener {

    @Inject
    lateinit var presenter: FilterContract
    private lateinit var binding: ViewState
    lateinit var adapter: FilterAdapter


    override fun getContext(): Context = this


    /**
     * Throws with the resource name if the layout lacks rvMain; otherwise the root is cast to
     * LinearLayout and kept in binding together with the list.
     */
    override fun inflateContentView(): View {
        val view = layoutInflater.inflate(R.layout.filter_content, null, false)
        val recyclerView = ViewBindings.findChildViewById(view, R.id.rvMain) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(
                    R.id.rvMain
                )}"
            )
        return (view as LinearLayout).also { binding = ViewState(0, it, recyclerView) }
    }

    override fun setItems(rowTypes: List<FilterRow>) {
        adapter.items = rowTypes
        // The map is cleared in place when present, so the adapter keeps the same instance across
        // reloads.
        if (adapter.selectedLevelMap != null) {
            adapter.selectedLevelMap!!.clear()
        } else {
            adapter.selectedLevelMap = HashMap<Any?, Any?>()
        }
        // Header rows are those of type 0; each header's collapsed flag is stored under its id.
        val iterator: Iterator<*> = rowTypes.iterator()
        while (iterator.hasNext()) {
            val row = iterator.next() as FilterRow
            if (row.type == 0) {
                row as FilterHeaderRow
                adapter.selectedLevelMap!![row.id] = row.collapsed
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun getTabState(): Int {
        // Falls back to 0 when the intent has no contentType extra.
        val type = intent.getIntExtra("contentType", 0)
        return type
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that presenter is set before any base-class
        // setup runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        showBackButton()
        setToolbarTitle(getString(R.string.toolbar_filter))
        (binding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(this)
        // The adapter is created here, so setItems must not run before onCreate; loadFilters in
        // onStart comes later.
        adapter = FilterAdapter()
        adapter.listener = this
        (binding.recyclerView as RecyclerView).adapter = adapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_filter, menu)
        return true
    }

    override fun onDestroy() {
        presenter.showLoading()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                onBackPressed()
            R.id.done -> {
                // Saves the checked items grouped as the adapter reports them, then closes the
                // screen. Every menu selection returns true, including unhandled items.
                presenter.saveFilters(adapter.checkedItemsByGroup)
                finish()
            }
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        presenter.showItems(this)
        presenter.loadFilters()
    }

    override fun onStop() {
        presenter.hideLoading()
        super.onStop()
    }

    /**
     * The tapped row is not used; the full checked set is sent again on each tap.
     */
    override fun onFilterSelected(row: FilterOptionRow) {
        presenter.applyFilters(adapter.checkedItemsByGroup)
    }

    companion object
}
