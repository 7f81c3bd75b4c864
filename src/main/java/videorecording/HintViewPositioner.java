/*
 * Places the hint to the left of the record button and roughly centres it on the button
 * vertically. It is posted to the hint view so that the hint's measured width and height are real
 * when it runs.
 */
package videorecording;

import android.widget.FrameLayout;

public final class HintViewPositioner implements Runnable {
    public final VideoRecordingOverlay owner;
    public final FrameLayout.LayoutParams params;

    public HintViewPositioner(VideoRecordingOverlay owner, FrameLayout.LayoutParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final void run() {
        if (owner.hintView != null && owner.buttonParams != null) {
            params.leftMargin = owner.buttonParams.leftMargin - owner.hintView.getWidth();
            params.rightMargin = owner.screenWidth - owner.buttonParams.leftMargin;
            // For example, topMargin 100, fabSize 56, button height 56 and hint height 20 give 100
            // + (56 - 20) / 2 = 118.
            params.topMargin = owner.buttonParams.topMargin +
                ((owner.fabSize + owner.buttonParams.height) / 2 - owner.hintView.getHeight()) / 2;
            owner.hintView.setLayoutParams(params);
        }
    }
}
