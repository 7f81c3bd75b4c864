package app.task;

import app.util.DiacriticUtils;

import java.util.concurrent.Executor;

/**
 * Task Dispatcher that can execute the DiacriticUtils
 */
public interface TaskDispatcher {

    /**
     * execute the DiacriticUtils
     *
     * @param diacriticUtils Task to be performed
     */
    void execute(DiacriticUtils diacriticUtils);

    /**
     * execute on the given executor
     *
     * @param executor       executor to run the task on
     * @param resultCallback callback that receives the task Result
     */
    void executeOn(Executor executor, ResultCallback resultCallback);
}
