/*
 * View side of the launch presenter; showEmptyObveNia receives the same untyped course content the
 * presenter keeps.
 */
package app.obvenia.launch;

/**
 * Screen that starts a study plan: opens it, or shows the empty state for the course content.
 * Written from its caller, app.mapping.TaskDispatcher.
 */
public interface ObveNiaLaunchView {

    void openObveNia();

    void showEmptyObveNia(Object courseContent);
}
