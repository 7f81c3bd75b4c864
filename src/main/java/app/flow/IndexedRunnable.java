/*
 * Packs a deferred action, its target and an int into one Runnable so it can be scheduled. run
 * switches on kind and casts target to the type that kind needs; any other kind does nothing.
 */
package app.flow;

import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;

import app.learn.wordcard.DismissCallback;
import app.learn.wordcard.WordCardFragment;
import com.mimedor.tooltip.TooltipDemo;
import com.galvenor.fluentu.R;

/**
 * Runnable shared by several screens; kind selects the action and target must match that kind.
 * index carries the value the action works with, where it needs one.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final int kind;
    public final Object target;

    public IndexedRunnable(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    /**
     * Form for actions that need no value; index is 0.
     */
    public IndexedRunnable(Object target, int kind) {
        this(0, kind, target);
    }

    @Override
    public final void run() {
        // Only kinds 2 and 4 act; a target of the wrong type for its kind throws
        // ClassCastException.
        switch (kind) {
            case 2: {
                InbetweenFlashcardActivity activity = (InbetweenFlashcardActivity) target;
                // Follows the progress drawable set 700 ms earlier with the styling of that state,
                // keeping the progress where it is.
                activity.setLearningState(index, true, activity.binding.pbContentProgress.getProgress());
                return;
            }
            case 4: {
                WordCardFragment owner = (WordCardFragment) target;
                // A detached fragment has no context, so the tip is skipped rather than built
                // against a null context.
                if (owner.getContext() == null) {
                    return;
                }
                // The CTW tip, built like the clue tip but anchored to the word and kept as
                // hideTask, which blocks scheduleHint while it stands.
                TooltipDemo.Builder builder = new TooltipDemo.Builder(owner.getActivity());
                builder.anchorView(owner.binding.wordView);
                builder.attachDirection(1);
                builder.arrowDrawable(R.drawable.balloon_background);
                builder.buttonId(R.id.balloonView);
                builder.attachAlignment(1);
                builder.contentView(R.layout.tooltip_content, com.galvenor.fluentu.R.id.tvTooltip);
                builder.arrowRotation(180);
                builder.arrowMargin((int) owner.getContext().getResources().getDimension(R.dimen.tip_margin));
                // The text is fetched from the word repository by the "CTW" key.
                builder.text(owner.wordRepository.getTooltipText(owner.getContext(), "CTW"));
                builder.callback(new DismissCallback(owner));
                // Stored before the finishing check, so the fragment keeps the tip even when the
                // activity is finishing and it is never shown.
                owner.hideTask = builder.build();
                if (owner.getActivity() != null && !owner.getActivity().isFinishing()) {
                    owner.hideTask.showAsDropDown(0L);
                }
                return;
            }
        }
    }
}
