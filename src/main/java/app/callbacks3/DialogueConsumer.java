/*
 * Updates a content presenter in one of two modes. Mode 0 stores the incoming dialogue list,
 * trimmed when the content is not locked. Any other mode ignores its input and sets the view's
 * status bar colour from DownloadedFactory.
 */
package app.callbacks3;

import io.reactivex.functions.Consumer;
import java.util.List;

import app.mapping.DownloadedFactory;

import kotlin.jvm.internal.Intrinsics;

public final class DialogueConsumer implements Consumer {
    public final ContentPresenter presenter;
    public final int mode;

    public DialogueConsumer(ContentPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }
    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0: {
                    ContentPresenter presenter = this.presenter;
                    List dialogues = (List) value;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    Intrinsics.checkNotNullParameter(dialogues, "dialogues");
                    if (!presenter.locked && dialogues.size() > presenter.viewMode) {
                        presenter.dialogueLines = dialogues.subList(0, presenter.viewMode);
                    } else {
                        presenter.dialogueLines = dialogues;
                    }
                break;
            }
            default: {
                    ContentPresenter presenter = this.presenter;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    ContentDetailView view = presenter.view;
                    Intrinsics.checkNotNull(view);
                    DownloadedFactory.INSTANCE.getClass();
                    view.setStatusBarColor(DownloadedFactory.statusBarColor);
            }
        }
    }
}
