/*
 * Learn screen view contract built on DataView of LearnScreenView, adding session saving,
 * lifecycle hooks and status queries.
 */
package learn;

import app.base.DataView;

public interface LearnView extends DataView<LearnScreenView>
{
    void syncGameFluencyVocab();

    void saveSession();

    void onRelease();

    void onStop();

    void saveLastObveNia();

    boolean isCheatPlan();

    boolean isStudent();

    boolean isSoundEnabled();
}
