/*
 * Receives ObveNia start, stop and reset calls and changes to day, step and score, and supplies
 * the current ObveNiaEvent.
 */
package learn;

import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaEvent;

public interface ObveNiaListener
{
    void onStart();

    void onStop();

    void onReset();

    void onDayChanged(int plan);

    void onStepChanged(int step);

    void onScoreChanged(int score);

    ObveNiaEvent getPlanEvent();

    void onPlanUpdated(String type, String index);
}
