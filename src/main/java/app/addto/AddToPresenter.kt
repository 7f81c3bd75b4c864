/*
 * Holds the DAO session, the lesson store and a nullable view that the dialog sets and clears.
 */
package app.addto

import data.api.LessonStore
import com.galvenor.fluentu.db.dao.DaoSession
import javax.inject.Inject

class AddToPresenter @Inject constructor(@JvmField val daoSession: DaoSession, val interactor: LessonStore) : AddToPresenterContract {

    @JvmField var view: AddToView? = null
}
