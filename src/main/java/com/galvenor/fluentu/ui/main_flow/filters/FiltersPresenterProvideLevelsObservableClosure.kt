/*
 * Builds the level rows for the filter list: a section header titled from a string resource, then
 * one item per level model, each marked selected when its id is in selectedLevels and tagged with
 * the same section id. The Boolean argument is ignored.
 */
package com.galvenor.fluentu.ui.main_flow.filters

import com.galvenor.fluentu.R

internal class FiltersPresenterProvideLevelsObservableClosure(
    private val levelsModels: List<FilterModel>,
    private val presenter: FiltersPresenter,
    private val selectedLevels: List<Long>
) : Function1<Boolean, List<MultiSelectFiltersAdapter.FilterRowType>> {
    override fun invoke(it: Boolean): List<MultiSelectFiltersAdapter.FilterRowType> {
        val list: MutableList<MultiSelectFiltersAdapter.FilterRowType> = ArrayList<MultiSelectFiltersAdapter.FilterRowType>()
        // 2 is the section id used for the level rows
        if (!levelsModels.isEmpty()) {
            // The presenter's view must be attached here, since the !! throws when it is null.
            val levelTitle = presenter.view!!.context.getString(R.string.level)
            list.add(FilterSection(2, levelTitle))
        }
        for (model in levelsModels) {
            val levelItem: FilterItem = presenter.mapFrom(model)
            // contains scans the list, so each check is linear in the size of selectedLevels.
            levelItem.isSelected = selectedLevels.contains(model.id)
            levelItem.section = 2
            list.add(levelItem)
        }
        return list
    }

}
