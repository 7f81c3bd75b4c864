/*
 * Builds the "my content" screen from six per-category repositories (vocabulary, recently used,
 * favourites, user flashcards, playlists, downloaded), each wrapping its own data source. Their
 * data flows are merged into one list of content categories, which is created once at construction
 * and handed out by data(). Other calls pick one repository by CategoryType and forward init,
 * paging, refresh or query work to it. For a null category, refresh runs across sections at once,
 * and prepareNextContentQuery stores the chosen repository's query and a position in SharedHelper.
 */
package com.galvenor.fluentu.interactors.mycontent

import com.galvenor.fluentu.datasource.impl.DowloadedDataSource
import com.galvenor.fluentu.datasource.impl.FavouritesDataSource
import com.galvenor.fluentu.datasource.impl.RecentlyUsedDataSource
import com.galvenor.fluentu.datasource.impl.UserFlashcardDataSource
import com.galvenor.fluentu.datasource.impl.UserPlaylistDataSource
import com.galvenor.fluentu.datasource.impl.VocabDataSource
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.explore.ContentCategoryMappers
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor
import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.category.CategoryType
import com.galvenor.fluentu.repository.CategoryContentRepository
import com.galvenor.fluentu.repository.CategoryContentRepositoryImpl
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.galvenor.fluentu.utils.SharedHelper

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The DaoSession provider, image URL builder, access checker and SharedHelper are shared by the
 * five database-backed data sources, while the vocabulary source uses only the vocab RFR
 * interactor.
 */
class UserContentInteractorImpl @Inject constructor(
        daoSession: Provider<DaoSession>,
        imageUrlBuilder: ImageUrlBuilder,
        accessCheckInteractor: IAccessCheckInteractor,
        val sharedHelper: SharedHelper,
        vocabRFRInteractor: UserVocabRFRInteractor
): IUserContentInteractor {

    /**
     * None of the six repositories exclude any categories, and each pairs a fixed title with its
     * CategoryType, which the when blocks below use to route calls.
     */
    val vocabRepository: CategoryContentRepository = CategoryContentRepositoryImpl(
            dataSource = VocabDataSource(
                    vocabIntercator = vocabRFRInteractor
            ),
            categoryTitle = "Vocabulary",
            category = CategoryType.Vocabulary,
            excludeCategories = listOf()
    )

    val downloaded: CategoryContentRepository = CategoryContentRepositoryImpl(
            dataSource = DowloadedDataSource(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper),
            categoryTitle = "Downloaded",
            category = CategoryType.Downloaded,
            excludeCategories = listOf()
    )

    val favourites: CategoryContentRepository = CategoryContentRepositoryImpl(
            dataSource = FavouritesDataSource(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper),
            categoryTitle = "Favourites",
            category = CategoryType.Favourites,
            excludeCategories = listOf()
    )

    val userFlashcards: CategoryContentRepository = CategoryContentRepositoryImpl(
            dataSource = UserFlashcardDataSource(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper),
            categoryTitle = "My Flashcards",
            category = CategoryType.UserFlashcards,
            excludeCategories = listOf()
    )

    val recentlyUsed: CategoryContentRepository = CategoryContentRepositoryImpl(
            dataSource = RecentlyUsedDataSource(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper),
            categoryTitle = "Recently Used",
            category = CategoryType.RecentlyUsed,
            excludeCategories = listOf()
    )

    val playlists: CategoryContentRepository = CategoryContentRepositoryImpl(
            dataSource = UserPlaylistDataSource(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper),
            categoryTitle = "My Playlists",
            category = CategoryType.UserPlaylists,
            excludeCategories = listOf()
    )

    /**
     * Kotlin runs property initializers in declaration order, so this line must stay below all six
     * repositories; moved above them, initCategories would read fields that are still null.
     */
    private var dataState: Flow<List<ContentListItem>> = initCategories()
    /**
     * Every caller gets the same Flow instance built at construction, not a new combination per
     * call.
     */
    override fun data(): Flow<List<ContentListItem>> = dataState

    /**
     * The argument order of the flows must match the lambda's parameter order, which also sets the
     * order of sections in the emitted list.
     */
    fun initCategories(): Flow<List<ContentListItem>> {
        return combine(
                vocabRepository.data(),
                recentlyUsed.data(),
                favourites.data(),
                userFlashcards.data(),
                playlists.data(),
                downloaded.data()
        ) { vocabModel, recentlyUsedModel, favouritesModel, userFlashcardsModel,
            playlistsModel, downloadedModel ->
            val list = ArrayList<ContentListItem>()
            // A section is added only when its mapped category has at least one item, so a user
            // with no favourites gets no favourites entry at all, and an all-empty state emits an
            // empty list.
            val vocab = ContentCategoryMappers.mapToCategory(vocabModel)
            if(vocab.contents.isNotEmpty()) {
                // Below five items "view more" is disabled: 3 items gives 3 < 5, so disabled,
                // while 5 items gives false, so enabled.
                vocab.categoryType.isViewMoreDisabled = vocab.contents.size < 5
                list.add(vocab)
            }
            val recentlyUsed = ContentCategoryMappers.mapToCategory(recentlyUsedModel)
            if(recentlyUsed.contents.isNotEmpty()) {
                recentlyUsed.categoryType.isViewMoreDisabled = recentlyUsed.contents.size < 5
                list.add(recentlyUsed)
            }

            val favourites = ContentCategoryMappers.mapToCategory(favouritesModel)
            if(favourites.contents.isNotEmpty()) {
                favourites.categoryType.isViewMoreDisabled = favourites.contents.size < 5
                list.add(favourites)
            }

            val userFlashcards = ContentCategoryMappers.mapToCategory(userFlashcardsModel)
            if(userFlashcards.contents.isNotEmpty()) {
                userFlashcards.categoryType.isViewMoreDisabled = userFlashcards.contents.size < 5
                list.add(userFlashcards)
            }

            val playlists = ContentCategoryMappers.mapToCategory(playlistsModel)
            if(playlists.contents.isNotEmpty()) {
                playlists.categoryType.isViewMoreDisabled = playlists.contents.size < 5
                list.add(playlists)
            }

            // The downloaded section is added with the same non-empty check but without setting
            // its view-more flag here.
            val downloaded = ContentCategoryMappers.mapToCategory(downloadedModel)
            if(downloaded.contents.isNotEmpty()) {
                list.add(downloaded)
            }

            list
        }
    }

    /**
     * Each known type runs that one repository's init; null and any other type are ignored.
     */
    override suspend fun initCategory(category: CategoryType?) {
        when(category) {
            CategoryType.Downloaded -> downloaded.init()
            CategoryType.Favourites -> favourites.init()
            CategoryType.UserFlashcards -> userFlashcards.init()
            CategoryType.RecentlyUsed -> recentlyUsed.init()
            CategoryType.Vocabulary -> vocabRepository.init()
            CategoryType.UserPlaylists -> playlists.init()
            else -> {}
        }
    }

    /**
     * Only the downloaded, favourites, user flashcards, recently used and playlists repositories
     * get load-more requests with the given index; every other value, null included, does nothing.
     */
    override suspend fun tryToLoadMore(category: CategoryType?, index: Int) {
        when(category) {
            CategoryType.Downloaded -> {
                downloaded.tryToLoadMore(index)
            }
            CategoryType.Favourites -> {
                favourites.tryToLoadMore(index)
            }
            CategoryType.UserFlashcards -> {
                userFlashcards.tryToLoadMore(index)
            }
            CategoryType.RecentlyUsed -> {
                recentlyUsed.tryToLoadMore(index)
            }
            CategoryType.UserPlaylists -> {
                playlists.tryToLoadMore(index)
            }
            else -> {}
        }
    }

    /**
     * A single named category is refreshed with false, while the null branch passes true to the
     * downloaded repository.
     */
    override suspend fun refresh(category: CategoryType?) {
        when(category) {
            CategoryType.Downloaded -> downloaded.refresh(false)
            CategoryType.Favourites -> favourites.refresh(false)
            CategoryType.UserFlashcards -> userFlashcards.refresh(false)
            CategoryType.RecentlyUsed -> recentlyUsed.refresh(false)
            CategoryType.Vocabulary -> vocabRepository.refresh(false)
            CategoryType.UserPlaylists -> playlists.refresh(false)
            // No category given: refresh all sections in parallel
            null -> coroutineScope {
                // coroutineScope does not return until all six async children finish, and awaitAll
                // rethrows the first failure, which also cancels the remaining siblings in this
                // scope; the last five blocks come from closure objects that receive this
                // interactor.
                listOf(
                        async { downloaded.refresh(true) },
                        async(block = UserContentInteractorImplRefreshClosure2x2(this@UserContentInteractorImpl)),
                        async(block = UserContentInteractorImplRefreshClosure2x3(this@UserContentInteractorImpl)),
                        async(block = UserContentInteractorImplRefreshClosure2x4(this@UserContentInteractorImpl)),
                        async(block = UserContentInteractorImplRefreshClosure2x5(this@UserContentInteractorImpl)),
                        async(block = UserContentInteractorImplRefreshClosure2x6(this@UserContentInteractorImpl))
                ).awaitAll()
            }
            else -> {}
        }
    }

    /**
     * pos is stored together with the query so the two can be read back as a pair by whatever
     * opens the next content item.
     */
    override fun prepareNextContentQuery(category: CategoryType, pos: Int) {
        // Only five categories yield a query; for any other category, such as Vocabulary, query is
        // null.
        val query = when {
            category == CategoryType.Downloaded -> {
                downloaded.contentLoadQuery()
            }
            category == CategoryType.Favourites -> {
                favourites.contentLoadQuery()

            }
            category == CategoryType.UserFlashcards -> {
                userFlashcards.contentLoadQuery()

            }
            category == CategoryType.RecentlyUsed -> {
                recentlyUsed.contentLoadQuery()

            }
            category == CategoryType.UserPlaylists -> {
                playlists.contentLoadQuery()
            }
            else -> null
        }
        // Both values are saved on every call, so a category without a query still overwrites the
        // last saved query with null while the new position is recorded.
        sharedHelper.saveLastContentQuery(query)
        sharedHelper.saveLastContentPosition(pos)
    }
}
