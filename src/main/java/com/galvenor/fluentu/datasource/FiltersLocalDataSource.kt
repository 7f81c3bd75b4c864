/*
 * Reads the user's stored filter choices for formats, topics, levels, progress status and sort
 * order, and offers a change stream for each by preference key. Topic and format lists come from
 * the local database. Each entry is marked selected when its primary key is among the stored ids.
 * A DaoSession is taken from the Provider on every list query.
 */
package com.galvenor.fluentu.datasource

import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FFormatDao
import com.galvenor.fluentu.db.dao.FTopicDao
import com.galvenor.fluentu.db.mapping.FilterModelMapping
import com.galvenor.fluentu.ui.main_flow.filters.FilterModel
import com.galvenor.fluentu.utils.SharedHelper

import javax.inject.Inject
import javax.inject.Provider

class FiltersLocalDataSource @Inject constructor(private val daoSession: Provider<DaoSession>, private val sharedHelper: SharedHelper) {

    /**
     * Returns a new mutable copy, so callers may edit it without changing the stored selection.
     */
    fun getselectedFormats(): MutableSet<Long> = sharedHelper.formatFilterIds.toMutableSet()

    fun getselectedTopics(): MutableSet<Long> = sharedHelper.topicFilterIds.toMutableSet()

    val progresFilterBy: Int
        get() = sharedHelper.getSelectedStatusType

    val selectedLevel: MutableSet<Long>
        get() = sharedHelper.levelFilterIds.toMutableSet()

    val sortedBy: Int
        get() = sharedHelper.browseSortType

    fun observeFilterChanges() = sharedHelper.observe("formatFilter")

    fun observeSelectedTopic() = sharedHelper.observe("topicFilter")

    fun observeSortByChanges() = sharedHelper.observeInt("browse_sort_type")

    fun observeLevelsChanges() = sharedHelper.observe("levelFilter")

    fun observeProgressStatusChanges() = sharedHelper.observeInt("statusFilter")

    fun getTopicsList(): List<FilterModel> {
        // Holds the stored topic ids. With ids {3, 7}, a topic whose pk is 7 comes back selected
        // and one with pk 4 does not.
        val formatFilterIds = sharedHelper.topicFilterIds
        return daoSession.get().fTopicDao.queryBuilder()
                .orderDesc(FTopicDao.Properties.Popularity)
                .list()
                .map { topic ->
                    val model = FilterModelMapping.fromFTopic(topic)
                    model.isSelected = formatFilterIds.contains(topic.pk)
                    model
                }
    }

    fun getFormatsList(): List<FilterModel> {
        val formatFilterIds = sharedHelper.formatFilterIds
        // Formats come sorted by name ascending, while topics are ordered by popularity, highest
        // first.
        return daoSession.get().fFormatDao.queryBuilder()
                .orderAsc(FFormatDao.Properties.Name)
                .list()
                .map { format ->
                    val model = FilterModelMapping.fromFFormat(format)
                    model.isSelected = formatFilterIds.contains(format.pk)
                    model
                }
    }
}
