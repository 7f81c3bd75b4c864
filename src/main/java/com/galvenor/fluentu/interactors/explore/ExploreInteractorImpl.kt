/*
 * Routes Explore requests to per-category content repositories. There are four fixed repositories
 * (newest, video, audio, flashcards) plus a genre map that holds one repository per topic or
 * format filter. preloadAllCategories rebuilds that map from the filter lists, so it must run
 * before data() for genre rows to appear. data() gathers a flow from every repository. The other
 * methods take a CategoryType, pick the matching repository and forward init, paging, query saving
 * or refresh to it; categories with no repository are ignored.
 */
package com.galvenor.fluentu.interactors.explore

import com.galvenor.fluentu.datasource.FiltersLocalDataSource
import com.galvenor.fluentu.datasource.impl.ContentsLocalDataSource
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.category.CategoryContentModel
import com.galvenor.fluentu.model.category.CategoryType
import com.galvenor.fluentu.repository.CategoryContentRepository
import com.galvenor.fluentu.repository.CategoryContentRepositoryImpl
import com.galvenor.fluentu.ui.main_flow.filters.FilterModel
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.galvenor.fluentu.utils.SharedHelper
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class ExploreInteractorImpl @Inject constructor(
    private val daoSession: Provider<DaoSession>,
    private val imageUrlBuilder: ImageUrlBuilder,
    private val accessCheckInteractor: IAccessCheckInteractor,
    private val sharedHelper: SharedHelper,
    val filtersLocalDataSource: FiltersLocalDataSource
) : IExploreInteractor {

    /**
     * Each fixed repository is built once per instance with its own ContentsLocalDataSource from
     * the same injected dependencies; the string is its title and the last argument an empty
     * CategoryType list.
     */
    val audioContentRepository: CategoryContentRepository =
        CategoryContentRepositoryImpl(
            ContentsLocalDataSource(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper),
            "All Audios",
            CategoryType.AudioContent,
            emptyList()
        )

    val videoContentRepository: CategoryContentRepository =
        CategoryContentRepositoryImpl(
            ContentsLocalDataSource(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper),
            "All Videos",
            CategoryType.VideoContent,
            emptyList()
        )

    val flashcardRepository: CategoryContentRepository =
        CategoryContentRepositoryImpl(
            ContentsLocalDataSource(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper),
            "All Flashcards",
            CategoryType.FlashcardContent,
            emptyList()
        )

    val newestRepository: CategoryContentRepository =
        CategoryContentRepositoryImpl(
            ContentsLocalDataSource(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper),
            "New",
            CategoryType.Newest,
            emptyList()
        )

    /**
     * Keys are "topic" or "format" followed by the filter id, so topic id 12 is stored under
     * "topic12"; the map is replaced as a whole at the end of preloadAllCategories, never edited
     * in place.
     */
    var genresMap: Map<String, CategoryContentRepository> = emptyMap()

    var order: List<String> = emptyList()

    /**
     * Builds a new genre map from the current topic and format filters. The repository already
     * held for a key is reused, so its loaded state survives, and keys whose filter no longer
     * appears are dropped. Insertion order is selected topics, selected formats, unselected
     * topics, then unselected formats; mutableMapOf keeps that order, which becomes the row order
     * in data().
     */
    override fun preloadAllCategories() {
        val selectedTopics: MutableList<FilterModel> = mutableListOf()
        val selectedFormats: MutableList<FilterModel> = mutableListOf()
        val notSelectedTopics: MutableList<FilterModel> = mutableListOf()
        val notSelectedFormats: MutableList<FilterModel> = mutableListOf()

        val newGenresMap: MutableMap<String, CategoryContentRepository> = mutableMapOf()

        val allTopics = filtersLocalDataSource.getTopicsList()
        val allFormats = filtersLocalDataSource.getFormatsList()

        // Splits each list by its selected flag; an empty filter list just leaves both of its
        // buckets empty.
        if (allTopics.isNotEmpty()) {
            allTopics.forEach {
                if (it.selected) {
                    selectedTopics.add(it)
                } else {
                    notSelectedTopics.add(it)
                }
            }
        }

        if (allFormats.isNotEmpty()) {
            allFormats.forEach {
                if (it.selected) {
                    selectedFormats.add(it)
                } else {
                    notSelectedFormats.add(it)
                }
            }
        }

        // Always empty here; each new repository receives its own copy through toMutableList, so
        // no two repositories share one list.
        val list = mutableListOf<CategoryType>()

        if (selectedTopics.isNotEmpty()) {
            selectedTopics.forEach {
                // An existing repository is carried over instead of recreated; the !! holds
                // because containsKey has just confirmed the key.
                if (!genresMap.containsKey("topic" + it.id)) {
                    val repository = CategoryContentRepositoryImpl(
                        ContentsLocalDataSource(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper),
                        it.name,
                        CategoryType.TopicContent(it.id),
                        list.toMutableList()
                    )
                    newGenresMap["topic" + it.id] = repository
                } else {
                    newGenresMap["topic" + it.id] = genresMap["topic" + it.id]!!
                }
            }
        }

        if (selectedFormats.isNotEmpty()) {
            selectedFormats.forEach {
                // Same reuse rule as for topics, under the "format" key prefix, so a format and a
                // topic with equal ids never collide.
                if (!genresMap.containsKey("format" + it.id)) {
                    val repository = CategoryContentRepositoryImpl(
                        ContentsLocalDataSource(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper),
                        it.name,
                        CategoryType.FormatContent(it.id),
                        list.toMutableList()
                    )
                    newGenresMap["format" + it.id] = repository
                } else {
                    newGenresMap["format" + it.id] = genresMap["format" + it.id]!!
                }
            }
        }

        // Unselected filters still get repositories; the selected ones were inserted first only so
        // that they come earlier in the map order.
        if (notSelectedTopics.isNotEmpty()) {
            notSelectedTopics.forEach {
                if (!genresMap.containsKey("topic" + it.id)) {
                    val repository = CategoryContentRepositoryImpl(
                        ContentsLocalDataSource(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper),
                        it.name,
                        CategoryType.TopicContent(it.id),
                        list.toMutableList()
                    )
                    newGenresMap["topic" + it.id] = repository
                } else {
                    newGenresMap["topic" + it.id] = genresMap["topic" + it.id]!!
                }
            }
        }

        if (notSelectedFormats.isNotEmpty()) {
            notSelectedFormats.forEach {
                if (!genresMap.containsKey("format" + it.id)) {
                    val repository = CategoryContentRepositoryImpl(
                        ContentsLocalDataSource(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper),
                        it.name,
                        CategoryType.FormatContent(it.id),
                        list.toMutableList()
                    )
                    newGenresMap["format" + it.id] = repository
                } else {
                    newGenresMap["format" + it.id] = genresMap["format" + it.id]!!
                }
            }
        }

        // Swapping the finished map in at once means no reader sees a half-built map, and filters
        // no longer listed lose their repositories here.
        genresMap = newGenresMap
    }

    /**
     * Collects one flow per repository in display order: newest first, then each genre in map
     * order, then video, audio and flashcards. The array is passed to
     * ExploreInteractorImplDataInlinedCombineClosure. genresMap is read once here, so a later
     * preloadAllCategories does not change a flow already returned.
     */
    override fun data(): Flow<List<ContentListItem>> {
        val categoryFlows: MutableList<Flow<CategoryContentModel>> = mutableListOf()
        categoryFlows.add(newestRepository.data())
        if (genresMap.isNotEmpty()) {
            genresMap.forEach {
                categoryFlows.add(it.value.data())
            }
        }
        categoryFlows.add(videoContentRepository.data())
        categoryFlows.add(audioContentRepository.data())
        categoryFlows.add(flashcardRepository.data())

        return ExploreInteractorImplDataInlinedCombineClosure(*categoryFlows.toList().toTypedArray())
    }

    /**
     * Starts loading for one category; a genre whose key is not in genresMap is skipped by the
     * safe call.
     */
    override suspend fun initCategory(category: CategoryType) {
        Timber.d("initCategory(category: CategoryType)${category.internalId}")
        when (category) {
            CategoryType.AudioContent -> {
                audioContentRepository.init()
            }
            CategoryType.VideoContent -> {
                videoContentRepository.init()
            }
            CategoryType.Newest -> {
                newestRepository.init()
            }
            CategoryType.FlashcardContent -> {
                flashcardRepository.init()
            }
            // Matches when category equals a FormatContent built from its own internalId, so
            // FormatContent(7) looks up "format7".
            CategoryType.FormatContent(category.internalId) -> {
                genresMap["format" + category.internalId]?.init()
            }
            CategoryType.TopicContent(category.internalId) -> {
                genresMap["topic" + category.internalId]?.init()
            }
            else -> Unit
        }
    }

    /**
     * Saves the matching repository's content query. An unknown category saves an empty string,
     * and a genre missing from the map passes null.
     */
    override fun nextContentLoadQuery(category: CategoryType, selectedPosition: Int) {
        sharedHelper.saveLastContentQuery(
            when (category) {
                CategoryType.AudioContent -> {
                    audioContentRepository.contentLoadQuery()
                }
                CategoryType.VideoContent -> {
                    videoContentRepository.contentLoadQuery()
                }
                CategoryType.Newest -> {
                    newestRepository.contentLoadQuery()
                }
                CategoryType.FlashcardContent -> {
                    flashcardRepository.contentLoadQuery()
                }
                CategoryType.FormatContent(category.internalId) -> {
                    genresMap["format" + category.internalId]?.contentLoadQuery()
                }
                CategoryType.TopicContent(category.internalId) -> {
                    genresMap["topic" + category.internalId]?.contentLoadQuery()
                }
                else -> ""
            }
        )
        // Saved even when no query was found for the category.
        sharedHelper.saveLastContentPosition(selectedPosition)
    }

    /**
     * Forwards a paging request with the visible index to the matching repository; unmatched
     * categories and missing genres do nothing.
     */
    override suspend fun tryToLoadMore(category: CategoryType, index: Int) {
        when (category) {
            CategoryType.AudioContent -> {
                audioContentRepository.tryToLoadMore(index)
            }
            CategoryType.VideoContent -> {
                videoContentRepository.tryToLoadMore(index)
            }
            CategoryType.Newest -> {
                newestRepository.tryToLoadMore(index)
            }
            CategoryType.FlashcardContent -> {
                flashcardRepository.tryToLoadMore(index)
            }
            CategoryType.FormatContent(category.internalId) -> {
                genresMap["format" + category.internalId]
                    ?.tryToLoadMore(index)
            }
            CategoryType.TopicContent(category.internalId) -> {
                genresMap["topic" + category.internalId]
                    ?.tryToLoadMore(index)
            }
            else -> {
            }
        }
    }

    /**
     * Refreshes one category, or with null runs the five refresh blocks at once. Genre
     * repositories are refreshed only when asked for by their own category.
     */
    override suspend fun refresh(category: CategoryType?) {
        when (category) {
            CategoryType.AudioContent -> {
                audioContentRepository.refresh(false)
            }
            CategoryType.VideoContent -> {
                videoContentRepository.refresh(false)
            }
            CategoryType.Newest -> {
                newestRepository.refresh(false)
            }
            CategoryType.FlashcardContent -> {
                flashcardRepository.refresh(false)
            }
            null -> {
                // No category given: run the refresh jobs concurrently and wait for all of them
                coroutineScope {
                    // If one block throws, coroutineScope cancels the others and rethrows the
                    // exception to the caller.
                    awaitAll(
                        async(block = ExploreInteractorImplRefreshClosure2x1(this@ExploreInteractorImpl)),
                        async(block = ExploreInteractorImplRefreshClosure2x2(this@ExploreInteractorImpl)),
                        async(block = ExploreInteractorImplRefreshClosure2x3(this@ExploreInteractorImpl)),
                        async(block = ExploreInteractorImplRefreshClosure2x4(this@ExploreInteractorImpl)),
                        async(block = ExploreInteractorImplRefreshClosure2x5(this@ExploreInteractorImpl))
                    )
                }
            }
            CategoryType.FormatContent(category.internalId) -> {
                genresMap["format" + category.internalId]?.refresh(false)
            }
            // TopicContent(3) refreshes the repository under "topic3" if preloadAllCategories
            // created one, and otherwise does nothing.
            CategoryType.TopicContent(category.internalId) -> {
                genresMap["topic" + category.internalId]?.refresh(false)
            }
            else -> {}
        }
    }
}
