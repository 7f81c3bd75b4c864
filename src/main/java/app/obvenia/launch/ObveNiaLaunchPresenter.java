/*
 * Holds the launch screen's state for the code that drives it. The manager is a Dagger Lazy, so it
 * is created on the first get and then reused. The course content is fixed at construction, while
 * view and obveNiaStarted stay null and false until assigned.
 */
package app.obvenia.launch;

import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;

import dagger.Lazy;

/**
 * Presenter of the plan launch screen: the attached view (null while detached), the plan manager,
 * the course content the plan is built from and whether a plan was opened. Written from its caller,
 * app.mapping.TaskDispatcher.
 */
public class ObveNiaLaunchPresenter {
    public ObveNiaLaunchView view;
    public Lazy<ObveNiaManager> obveNiaManager;
    public Object courseContent;
    public boolean obveNiaStarted;

    public ObveNiaLaunchPresenter(Lazy<ObveNiaManager> obveNiaManager, Object courseContent) {
        this.obveNiaManager = obveNiaManager;
        this.courseContent = courseContent;
    }
}
