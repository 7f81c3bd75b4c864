/*
 * Runnable that receives its work as a kind code plus three untyped arguments. For kind 0 the
 * arguments must be the WordCardFragment, the anchor view and the tooltip tag, in that order. In
 * that case run builds a tooltip anchored to the view, with text taken from the word repository,
 * stores it in the fragment's nextTask and shows it as a drop-down. Every other kind throws.
 */
package app.learn.wordcard;

import com.galvenor.fluentu.R;
import android.view.View;

import com.mimedor.tooltip.TooltipDemo;

public final class ActionRunnable implements Runnable {

    /**
     * Chooses the branch taken in run, and only 0 is handled.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // kind 0 shows a tooltip on the word card; any other kind sends a feature request
    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // These casts throw ClassCastException if the constructor arguments were passed in
                // another order.
                WordCardFragment owner = (WordCardFragment) first;
                View tabAnchorView = (View) second;
                String tag = (String) third;

                TooltipDemo.Builder builder = new TooltipDemo.Builder(owner.getActivity());

                builder.anchorView(tabAnchorView);
                builder.attachDirection(1);
                builder.arrowDrawable(R.drawable.balloon_background);

                builder.buttonId(R.id.balloonView);
                builder.attachAlignment(1);
                builder.contentView(R.layout.tooltip_content, com.galvenor.fluentu.R.id.tvTooltip);
                builder.arrowRotation(180);
                builder.arrowMargin((int) owner.getContext().getResources().getDimension(R.dimen.tip_margin));
                builder.text(owner.wordRepository.getTooltipText(owner.getContext(), tag));
                builder.callback(new ActionCallback(owner, tag));

                // The tooltip is stored even when it is not shown. It is shown only while the
                // fragment has an activity that is not finishing.
                owner.nextTask = builder.build();
                if (owner.getActivity() != null && !owner.getActivity().isFinishing()) {
                    owner.nextTask.showAsDropDown(0L);
                }
                break;
            }
            default: {
                throw new UnsupportedOperationException("Instabug feature request send: library-internal, not used here");
            }
        }
    }

}
