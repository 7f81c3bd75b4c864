/*
 * Declares caption and Comprehensible lookups keyed by content id or by definition ids, plus
 * loaders that emit a Boolean. getComprehensiblesList is the only synchronous member; it returns a
 * plain List instead of a stream.
 */
package com.galvenor.fluentu.interactors.interfaces;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.ui.common.model.Comprehensible;

import io.reactivex.Observable;

import java.util.List;

public interface ICCaptionsInteractor {

    Observable<List<FCaption>> getDefinitionComprehensible(List<Long> ids);

    Observable<List<Comprehensible>> getComprehensibles(long contentId);

    Observable<List<Comprehensible>> getPreviewComprehensible(long contentId);

    Observable<Boolean> loadPreviewComprehensibles(long contentId, long defId);

    Observable<Boolean> loadComprehensibles();

    List<Comprehensible> getComprehensiblesList(long contentId);
}
