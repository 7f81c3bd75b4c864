/*
 * Runs one of several deferred UI actions chosen by kind. Kind 0 clears a choice-question
 * fragment's error by showing an empty string, kind 1 plays an example row's audio with false, and
 * kind 2 builds and shows a tooltip anchored to a definition screen's call-to-action view. Any
 * other kind returns without doing anything. Each kind casts the target to the type it expects.
 */
package app.learn.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;

import app.learnmode2.ExampleRowView;
import com.mimedor.tooltip.TooltipDemo;


import definitions.DefinitionFragment;
import definitions.TrackingCallback;



public final class UiTask implements Runnable {
    public final Object target;
    public final int kind;

    public UiTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                SCQuestionFragment fragment = (SCQuestionFragment) this.target;
                SCQuestionFragment.Companion companion = SCQuestionFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showError("");
                return;
            case 1:
                ((ExampleRowView) this.target).playAudio(false);
                return;
            case 2:
                DefinitionFragment definitionFragment = (DefinitionFragment) this.target;
                int i = DefinitionFragment.DEFAULT_POSITION;
                // The tooltip is built from the fragment's activity and anchored to ctaView, with
                // a custom content layout whose skip button id is passed along with it.
                TooltipDemo.Builder tipDialogBuilder = new TooltipDemo.Builder(definitionFragment.getActivity());
                tipDialogBuilder.anchorView(definitionFragment.ctaView);
                tipDialogBuilder.arrowDrawable(R.drawable.definition2);
                tipDialogBuilder.buttonId(R.id.balloonView);
                tipDialogBuilder.contentView(R.layout.tooltip_content, R.id.tip_skip_btn);
                tipDialogBuilder.attachDirection(1);
                tipDialogBuilder.arrowAlignment(2);
                tipDialogBuilder.attachAlignment(2);
                // width and margin share the builder's units; margin is converted from a
                // dimen resource to pixels here.
                tipDialogBuilder.arrowRotation(180);
                tipDialogBuilder.arrowMargin((int) definitionFragment.getContext().getResources().getDimension(R.dimen.tool_tip_padding_4));
                // The text comes from the content helper under a fixed key, and the callback keeps
                // a reference to the fragment.
                tipDialogBuilder.text(definitionFragment.contentHelper.getTooltipText(definitionFragment.getActivity(), "WLAT"));
                tipDialogBuilder.callback(new TrackingCallback(definitionFragment));
                // The built tooltip is stored on the fragment even when it is not shown, so the
                // fragment always holds the latest instance.
                definitionFragment.tooltip = tipDialogBuilder.build();
                // Showing is skipped when the activity is gone or finishing, because a popup
                // window cannot be shown once the activity is going away.
                if (definitionFragment.getActivity() != null && !definitionFragment.getActivity().isFinishing()) {
                    definitionFragment.tooltip.showAsDropDown(0L);
                }
                return;
            case 3:
                // The video library's spherical surface view release (its view and listeners are
                // internal, with no public type); nothing in the app builds this kind.
                return;
            default:
                // The bug-reporting SDK's internal capture setup (no public type); the stand-in SDK
                // has none.
                return;
        }
    }
}
