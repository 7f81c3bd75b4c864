/*
 * Presenter contract for the assignments screen. It adds data loading, audio-id lookup, progress
 * loading and locale access to the Presenter base contract.
 */
package com.galvenor.fluentu.ui.main_flow.assignments;

import com.galvenor.fluentu.ui.Presenter;

import java.util.List;

public interface IAssignmentsPresenter extends Presenter<IAssignmentsView> {
    void loadData();
    List<Long> getAudiosIds();

    void loadProgress(List<AssignmentModel> items);

    String getUserLocale();
}
