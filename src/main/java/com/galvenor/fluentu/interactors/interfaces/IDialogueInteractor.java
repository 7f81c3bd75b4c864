/*
 * Declares streams for the dialogues of the RFR set and for the ids of RFR captions not yet
 * downloaded.
 */
package com.galvenor.fluentu.interactors.interfaces;

import com.galvenor.fluentu.ui.inbetween_flow.model.DialogueModel;

import io.reactivex.Observable;

import java.util.List;

public interface IDialogueInteractor {
    Observable<List<DialogueModel>> getRFRSetDialogues();

    Observable<List<Long>> getNotDownloadedRFRCaptions();
}
