/*
 * Declares per-user lesson and profile operations and removals from playlists and favorites, as
 * RxJava Singles or Observables.
 */
package data.api

import app.addto.AddToItem
import io.reactivex.Single as BooleanSingle
import io.reactivex.Observable as Stream

interface LessonStore {

    fun observeProgress(userId: Long): BooleanSingle<Boolean>
    fun observeUser(userId: Long): BooleanSingle<Boolean>

    fun isLoggedIn(): Stream<Boolean>
    fun getLanguages(userId: Long): Stream<List<AddToItem>>
    fun updateProfile(userId: Long,lang: String): Stream<*>
    fun saveProfile(userId: Long,lang: String): Stream<*>
    /**
     * Both the email argument and the returned stream may be null, so callers must check the
     * result before subscribing.
     */
    fun checkEmail(email: String?): Stream<Boolean>?

    fun removeFromPlaylist(contentId: Long, playlistUuid: String): Stream<Boolean>
    fun removeFlashcardFromFavorites(flashcardId: Long): Stream<Boolean>
    fun removeContentFromFavorites(contentId: Long): Stream<Boolean>
}
