/*
 * Handles a Boolean result using a title captured at construction, with the action chosen by kind.
 * Kind 0 tells a content presenter's view that the item was added to that title. Any other kind
 * tells a flashcard presenter's view that the title was submitted as a name.
 */
package app.content;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import app.addto.CreateFlashcardPresenter;
import app.addto.CreateFlashcardView;
import com.galvenor.fluentu.R;

public final class TitledErrorConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final String title;

    public TitledErrorConsumer(Object target, int kind, String title) {
        this.kind = kind;
        this.target = target;
        this.title = title;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                CreateFlashcardPresenter createFlashcardPresenter = (CreateFlashcardPresenter)this.target;
                String title = this.title;
                Boolean result = (Boolean)object;
                Intrinsics.checkNotNullParameter(createFlashcardPresenter, "this$0");
                Intrinsics.checkNotNullParameter(title, "$title");
                CreateFlashcardView createFlashcardView = createFlashcardPresenter.getView();
                // A flashcard presenter whose view is null fails this check instead of notifying.
                Intrinsics.checkNotNull(createFlashcardView);
                createFlashcardView.onNameSubmitted(title);
                return;
            }
            case 0: 
        }
        ContentPresenter contentPresenter = (ContentPresenter)this.target;
        String title = this.title;
        object = (Boolean)object;
        // The message goes through showError, with the title formatted into the added_to string.
        contentPresenter.view.showError(contentPresenter.view.getViewContext().getString(R.string.added_to, new Object[]{title}));
    }
}
