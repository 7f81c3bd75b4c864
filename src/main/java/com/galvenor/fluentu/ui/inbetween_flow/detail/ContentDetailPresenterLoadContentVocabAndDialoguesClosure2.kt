/*
 * Turns a caption list into an Observable that emits each caption in list order; an empty list
 * completes without emitting.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.db.dao.FCaption

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ContentDetailPresenterLoadContentVocabAndDialoguesClosure2 : (List<FCaption>) -> ObservableSource<out FCaption> {
    override fun invoke(list: List<FCaption>): ObservableSource<out FCaption> {
        return Observable.fromIterable(list)
    }
}
