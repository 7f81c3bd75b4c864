/*
 * Lists the operations behind the cheat mode screen: loading word, definition and caption lists,
 * exporting the database, loading an item by id, and building questions from the selected items
 * before starting.
 */
package com.galvenor.fluentu.ui.learn.cheat_mode;

import com.galvenor.fluentu.ui.Presenter;

import java.util.List;

public interface CheatModePresenter extends Presenter<CheatModeView> {

    void loadWords();

    void loadDefinitions();

    void loadCaptions();

    void exportDatabase();

    void loadObveNia(long extraId);

    void generateQuestionsAndStart(List<CheatItem> selectedItems);
}
