/*
 * Runnable that registers the text question fragment as a TextWatcher on its answer field; the
 * fragment posts it with a delay and cancels it in onDestroyView.
 */
package survey;

import android.widget.EditText;

public final class AttachTextWatcherTask implements Runnable {
    public final EditText editText;
    public final TextQuestionFragment watcher;

    public AttachTextWatcherTask(TextQuestionFragment textQuestionFragment, EditText editText) {
        this.watcher = textQuestionFragment;
        this.editText = editText;
    }

    @Override
    public final void run() {
        this.editText.addTextChangedListener(this.watcher);
    }
}
