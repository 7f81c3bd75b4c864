/*
 * Prefetches explore-screen images into Fresco's disk cache. loadExploreImages first rebuilds
 * genresMap from the current topic and format filters. It then, on an IO coroutine, merges the
 * string flows from the newest repository and up to seven genre repositories into one
 * de-duplicated set. That set goes to startCacheImages, which parses each string as a URI.
 * cachedUrl is shared between the two steps, so a URL is requested at most once per
 * loadExploreImages call.
 */
package com.galvenor.fluentu.interactors

import android.net.Uri
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.galvenor.fluentu.datasource.FiltersLocalDataSource
import com.galvenor.fluentu.datasource.impl.ContentsLocalDataSource
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.model.category.CategoryType
import com.galvenor.fluentu.repository.CategoryContentRepository
import com.galvenor.fluentu.repository.CategoryContentRepositoryImpl
import com.galvenor.fluentu.ui.main_flow.filters.FilterModel
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.galvenor.fluentu.utils.PrefetchSubscriber
import com.galvenor.fluentu.utils.SharedHelper
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PreloadImageInteractor
@Inject
constructor(
        private val daoSession: Provider<DaoSession>,
        private val imageUrlBuilder: ImageUrlBuilder,
        private val accessCheckInteractor: IAccessCheckInteractor,
        private val sharedHelper: SharedHelper,
        val filtersLocalDataSource: FiltersLocalDataSource
): IPreloadImagesInteractor {

    val audioContentRepository: CategoryContentRepository = CategoryContentRepositoryImpl(
        ContentsLocalDataSource(
            daoSession,
            imageUrlBuilder,
            accessCheckInteractor,
            sharedHelper
        ),
        "Audio",
        CategoryType.AudioContent,
        emptyList()
    )

    val videoContentRepository: CategoryContentRepository = CategoryContentRepositoryImpl(
        ContentsLocalDataSource(
            daoSession ,
            imageUrlBuilder,
            accessCheckInteractor,
            sharedHelper
        ),
        "Video",
        CategoryType.VideoContent,
        emptyList()
    )

    val flashcardRepository: CategoryContentRepository = CategoryContentRepositoryImpl(
        ContentsLocalDataSource(
            daoSession,
            imageUrlBuilder,
            accessCheckInteractor,
            sharedHelper
        ),
        "Flashcard",
        CategoryType.FlashcardContent,
        emptyList()
    )

    // Among the fixed repositories, only this one feeds loadExploreImages, and its flow always
    // comes first in the combined list.
    val newestRepository: CategoryContentRepository = CategoryContentRepositoryImpl(
        ContentsLocalDataSource(
            daoSession,
            imageUrlBuilder,
            accessCheckInteractor,
            sharedHelper
        ),
        "New",
        CategoryType.Newest,
        emptyList()
    )

    // Replaced as a whole by preloadAllCategories on each load, never edited in place. Its
    // insertion order (selected topics, selected formats, unselected topics, unselected formats)
    // decides which genres fall within the preload limit.
    var genresMap: Map<String, CategoryContentRepository> = mapOf()

    @DelicateCoroutinesApi
    override fun loadExploreImages() {
        // Must run before the coroutine starts so the loop below sees the fresh map.
        preloadAllCategories()
        // Clearing here lets a new load prefetch again URLs already requested by an earlier call.
        cachedUrl.clear()
        var maxpos = 0
        val flows = mutableListOf<Flow<List<String>>>()
        GlobalScope.launch(Dispatchers.IO) {
            flows.add(newestRepository.dataContentId())
            if (genresMap.isNotEmpty()) {
                // Only the first few genre categories are preloaded
                genresMap.forEach generation@{
                    // Every entry is still visited, but only the first seven add a flow: maxpos
                    // goes 0 to 6 while adding, and 7 skips the rest. At most eight flows are
                    // combined, counting the newest flow.
                    if (maxpos > 6) return@generation
                    flows.add(it.value.dataContentId())
                    maxpos++
                }
            }

            // combine waits until every flow has emitted once, then re-emits the merged set
            // whenever any flow emits. With no genres, only the newest flow is combined.
            combine(flows) { list ->
                val result: LinkedHashSet<String> = linkedSetOf()
                list.forEach {
                    result.addAll(it)
                }
                result
            }.collect {
                // An empty merge is skipped. Repeated emissions only prefetch URLs not yet in
                // cachedUrl.
                if (it.isNotEmpty())
                    startCacheImages(it)
            }
        }
    }

    // Holds URLs already requested since the last loadExploreImages. It is filled from the
    // collecting coroutine and cleared on the caller's thread.
    val cachedUrl = mutableSetOf<String>()

    // Builds the replacement for genresMap, keyed "topic<id>" or "format<id>". An existing
    // repository is reused when its key is already present, so it keeps the state it has. Keys
    // missing from the current filters are dropped.
    private fun preloadAllCategories(){
        val topics = filtersLocalDataSource.getTopicsList()
        val formats = filtersLocalDataSource.getFormatsList()

        val selectedTopics = mutableListOf<FilterModel>()
        val selectedFormats = mutableListOf<FilterModel>()
        val unselectedTopics = mutableListOf<FilterModel>()
        val unselectedFormats = mutableListOf<FilterModel>()

        // Uses mutableMapOf, which keeps insertion order, so the order of the loops below carries
        // into genresMap. A later entry with the same key overwrites an earlier one.
        val map = mutableMapOf<String, CategoryContentRepository>()

        if (topics.isNotEmpty()) {
            topics
                .forEach {
                    if (it.selected)
                        selectedTopics.add(it)
                    else unselectedTopics.add(it)
                }
        }

        if (formats.isNotEmpty()) {
            formats.forEach {
                if (it.selected)
                    selectedFormats.add(it)
                else unselectedFormats.add(it)
            }
        }
        // Grows as categories are processed. Each newly built repository gets a snapshot of the
        // types added before it. Example: with selected topic 3 and then unselected topic 5, topic
        // 3 gets an empty list and topic 5 gets [TopicContent(3)]. Reused repositories keep the
        // list they were built with.
        val contentTypes = mutableListOf<CategoryType>()

        if (selectedTopics.isNotEmpty()){

            selectedTopics.forEach {

                if (!genresMap.containsKey("topic${it.id}")) {

                    val repository = CategoryContentRepositoryImpl(
                        ContentsLocalDataSource(
                            daoSession,
                            imageUrlBuilder,
                            accessCheckInteractor,
                            sharedHelper,
                        ),
                        it.name,
                        CategoryType.TopicContent(it.id),
                        contentTypes.toMutableList()
                    )
                    map["topic${it.id}"] = repository
                }else{
                    // The !! holds because containsKey has just confirmed the key.
                    map["topic${it.id}"] = genresMap["topic${it.id}"]!!
                }
                contentTypes.add(CategoryType.TopicContent(it.id))
            }
        }

        if (selectedFormats.isNotEmpty()){
            selectedFormats.forEach {

                if (!genresMap.containsKey("format${it.id}")) {


                    val repository = CategoryContentRepositoryImpl(
                        ContentsLocalDataSource(
                            daoSession,
                            imageUrlBuilder,
                            accessCheckInteractor,
                            sharedHelper,
                        ),
                        it.name,
                        CategoryType.FormatContent(it.id),
                        contentTypes.toMutableList()
                    )


                    map["format${it.id}"] = repository
                }else{
                    map["format${it.id}"] = genresMap["format${it.id}"]!!
                }
                contentTypes.add(CategoryType.TopicContent(it.id))
            }
        }

        // Unselected categories come after the selected ones, so they fill the remaining slots of
        // the seven-genre limit.
        if (unselectedTopics.isNotEmpty()){

            unselectedTopics.forEach {
                if (!genresMap.containsKey("topic${it.id}")) {


                    val repository = CategoryContentRepositoryImpl(
                        ContentsLocalDataSource(
                            daoSession,
                            imageUrlBuilder,
                            accessCheckInteractor,
                            sharedHelper,
                        ),
                        it.name,
                        CategoryType.TopicContent(it.id),
                        contentTypes.toMutableList()
                    )
                    map["topic${it.id}"] = repository

                }else{
                    map["topic${it.id}"] = genresMap["topic${it.id}"]!!
                }
                contentTypes.add(CategoryType.TopicContent(it.id))

            }
        }
        if (unselectedFormats.isNotEmpty()){

            unselectedFormats.forEach {
                if (!genresMap.containsKey("format${it.id}")) {
                    val repository = CategoryContentRepositoryImpl(
                        ContentsLocalDataSource(
                            daoSession,
                            imageUrlBuilder,
                            accessCheckInteractor,
                            sharedHelper,
                        ),
                        it.name,
                        CategoryType.FormatContent(it.id),
                        contentTypes.toMutableList()
                    )
                    map["format${it.id}"] = repository
                }else{
                    map["format${it.id}"] = genresMap["format${it.id}"]!!
                }
                contentTypes.add(CategoryType.TopicContent(it.id))

            }
        }

        // Assigned only after the whole map is built, so genresMap is never seen half-filled.
        genresMap = map
    }

    internal fun startCacheImages(images: Set<String>){


        // One subscriber instance receives the results of all prefetches started in this call.
        val subscriber = PrefetchSubscriber()

        images.forEach {
            if (!cachedUrl.contains(it)) {
                // The URL is marked before the request is made, so a later emission will not
                // request it again even if this prefetch fails.
                cachedUrl.add(it)
                // The request is only fetched into the disk cache, with no decoding. Callbacks run
                // through the UI-thread immediate executor.
                Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(Uri.parse(it)),true)
                    .subscribe(subscriber, UiThreadImmediateExecutorService.getInstance())
            }
        }
    }
}
