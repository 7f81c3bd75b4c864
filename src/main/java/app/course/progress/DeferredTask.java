package app.course.progress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import apm.NetworkLogCleaner;
import app.databinding.HeaderBinding;
import androidx.core.content.ContextCompat;
import database.DatabaseManager;
import database.DatabaseWrapper;
import app.game.LearnModeFillFragment;
import logging.AppLogger;
import app.menu.ContentFragment;
import app.menu.TooltipCallback;
import app.tooltip.BalloonPopup;
import app.learn.wordcard.WordCardFragment;

import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;
import com.google.android.exoplayer2.source.dash.DashMediaSource;

/**
 * Runs one of several deferred tasks on its target, chosen by kind.
 */
public final class DeferredTask implements Runnable {
    
    public final int kind;
    public final Object target;

    public DeferredTask(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        // The default branch, used for any kind outside 0 to 4, treats the target as the network
        // log cleaner.
        switch (this.kind) {
            default: {
                NetworkLogCleaner cleaner = (NetworkLogCleaner)this.target;
                DatabaseManager manager = cleaner.networkLogStore.databaseManager;
                if (manager != null) {
                    DatabaseWrapper database = manager.openDatabase();
                    if (database != null) {
                        // Deletes only rows that have a gRPC method name. Other log rows are kept.
                        database.delete("apm_network_log", "grpc_method_name IS NOT NULL", null);
                        // waits for any operation holding the database lock
                        synchronized (database) {}
                    }
                }
                DatabaseManager danglingManager = (DatabaseManager)cleaner.danglingLogStore.databaseManager;
                if (danglingManager != null) {
                    DatabaseWrapper database = danglingManager.openDatabase();
                    if (database != null) {
                        database.delete("dangling_apm_network_log", "grpc_method_name IS NOT NULL", null);
                        synchronized (database) {}
                    }
                }
                return;
            }
            case 4: {
                DashMediaSource dashMediaSource = (DashMediaSource)this.target;
                int flag = DashMediaSource.g0;
                dashMediaSource.A(false);
                return;
            }
            case 3: {
                ContentFragment contentFragment = (ContentFragment)this.target;
                // No tooltip is built when there is no user session.
                if (contentFragment.userSession == null) return;
                View anchor = ((HeaderBinding)contentFragment.binding.header).anchorView;
                BalloonPopup.TipDialogBuilder builder = new BalloonPopup.TipDialogBuilder(contentFragment.getActivity());
                builder.anchorView = anchor;
                builder.setBackground(2131230863);
                builder.contentViewId = 2131361924;
                builder.setContentView(2131558808, 2131363326);
                builder.gravity = 1;
                builder.alignment = 1;
                builder.arrowDirection = 3;
                builder.width = 180;
                builder.margin = (int)contentFragment.getContext().getResources().getDimension(2131165278);
                builder.text = contentFragment.userSession.getTip(contentFragment.getActivity(), "BEC");
                builder.listener = new TooltipCallback(contentFragment);
                contentFragment.tooltip = builder.build();
                AppLogger.log("Drawer showAsDropDown ");
                // The tooltip is built and stored but is shown only while the activity is alive.
                if (contentFragment.getActivity() == null) return;
                if (contentFragment.getActivity().isFinishing()) return;
                contentFragment.tooltip.show(0L);
                return;
            }
            case 2: {
                LearnModeFillFragment fillFragment = (LearnModeFillFragment)this.target;
                ViewGroup container = fillFragment.binding.scrollContainer;
                // This needs at least one child. An empty container gives a null child here.
                View lastChild = container.getChildAt(container.getChildCount() - 1);
                fillFragment.binding.scrollContainer.smoothScrollBy(0, lastChild.getHeight());
                return;
            }
            case 1: {
                WordCardFragment wordCardFragment = (WordCardFragment)this.target;
                int topMargin = wordCardFragment.topMargin;
                // Unlike DeferredAction kind 6, this adds the extra-info height without checking
                // visibility and passes the header height to the adapter.
                wordCardFragment.topMargin = wordCardFragment.binding.extraInfo.getHeight() + topMargin;
                wordCardFragment.exampleAdapter.updateItemHeight(wordCardFragment.binding.examplesList, wordCardFragment.binding.headerContainer.getHeight());
                return;
            }
            // Kind 0 falls through to the completion-image code after the switch.
            case 0: 
        }
        ContentCompleteActivity contentCompleteActivity = (ContentCompleteActivity)this.target;
        ImageView image = contentCompleteActivity.binding.statusIcon;
        image.setImageDrawable(ContextCompat.getDrawable(contentCompleteActivity, 2131231225));
        contentCompleteActivity.showCompleteMessage(true);
    }
}
