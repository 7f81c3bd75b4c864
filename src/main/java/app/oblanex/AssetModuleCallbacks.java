/*
 * Declares the callbacks an asset module client handles: reset, failure and module status notices,
 * pack names, chunk readiness, and two requests that each return a TaskResult.
 */
package app.oblanex;

import app.tasks.TaskResult;
import java.util.HashMap;
import java.util.List;

public interface AssetModuleCallbacks
{
    void reset();

    void notifyFailure(int i, String s);

    void notifyModuleStatus(int i);

    TaskResult requestPackLocations(HashMap hashmap);

    void notifyPackNames(List<String> list);

    TaskResult requestChunkDescriptor(int i, int j, String s, String s1);

    void notifyChunkReady(int i, int j, String s, String s1);
}
