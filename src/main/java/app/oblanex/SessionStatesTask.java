/*
 * Turns fetched session-state bundles into the list of pack names whose status counts as active,
 * and completes the task with that list.
 */
package app.oblanex;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 *    Handles get session states information.
 *
 */
public final class SessionStatesTask extends AssetPackTask<List<String>> {

    public final com.google.android.play.core.assetpacks.a_2 manager;

    public SessionStatesTask(
            com.google.android.play.core.assetpacks.a_2 manager, tasks.TaskCompleter completer) {
        super(manager, completer);
        this.manager = manager;
    }

    /**
     * Process the fetched session states.
     *
     * @param states list of fetched intermediates session states.
     */
    @Override
    public final void onGetSessionStates(ArrayList states) {
        super.onGetSessionStates(states);
        com.google.android.play.core.assetpacks.a_2 manager = this.manager;
        ArrayList activePackNames = new ArrayList<>();
        // Each bundle is handled on its own: its pack names are mapped to AssetPackState objects
        // using the manager's b and c values and StateMapper.
        for (Bundle bundle : (ArrayList<Bundle>) states) {
            Extractor extractor = manager.b;
            ModuleState moduleState = manager.c;
            ArrayList extraPackNames = new ArrayList<>();
            StateMapper stateMapper = StateMapper.INSTANCE;
            List packNames = bundle.getStringArrayList("pack_names");
            HashMap stateMap = new HashMap<>();
            int size = packNames.size();
            int active = 0;
            for (int index = 0; index < size; index++) {
                String packName = (String) packNames.get(index);
                stateMap.put(packName, AssetPackState.i(bundle, packName, extractor, moduleState, stateMapper));
            }
            for (String packName : (ArrayList<String>) extraPackNames) {
                stateMap.put(packName, AssetPackState.h(packName, 4, 0, 0L, 0L, 0.0, 1, "", ""));
            }
            long totalBytes = bundle.getLong("total_bytes_to_download");
            // Only the first value of PackStates' states is examined, so each bundle contributes
            // at most one name; a null value logs an error and skips the bundle.
            AssetPackState state = (AssetPackState) new PackStates(totalBytes, stateMap).states.values().iterator().next();
            if (state == null) {
                com.google.android.play.core.assetpacks.a_2.g.error("onGetSessionStates: Bundle contained no pack.");
                continue;
            }
            int status = state.d();
            // Status 1, 2, 3 or 7 marks the pack as active. For example, two bundles whose packs
            // report 2 and 4 yield a list holding only the first pack's name.
            if (status == 1 || status == 7 || status == 2 || status == 3) {
                active = 1;
            }
            if (active != 0) {
                activePackNames.add(state.c());
            }
        }
        // The result lists names in bundle order and is empty when no bundle qualifies.
        completer.setResult(activePackNames);
    }
}
