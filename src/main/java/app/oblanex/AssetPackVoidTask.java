/*
 * AssetPackTask with a Void result that passes its manager and completer straight to the base
 * class.
 */
package app.oblanex;

public final class AssetPackVoidTask extends AssetPackTask<Void> {

    public AssetPackVoidTask(
            com.google.android.play.core.assetpacks.a_2 manager, tasks.TaskCompleter completer) {
        super(manager, completer);
    }

}
