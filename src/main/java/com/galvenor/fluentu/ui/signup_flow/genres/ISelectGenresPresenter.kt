package com.galvenor.fluentu.ui.signup_flow.genres

/**
 * Favourite genres chosen during setup, sent with "set-favorite-genres".
 */
interface ISelectGenresPresenter {
    fun attachView(view: SelectGenresView)
    fun detachView()
    fun saveGenres(genres: List<String>)
}
