/*
 * Maps an upstream value to a progress lookup on the presenter's progress interactor, with mode
 * selecting the lookup. Mode 0 ignores its Boolean input and asks for progress on the presenter's
 * contentId. Any other mode asks for the progress of the incoming playlist items.
 */
package app.callbacks3;

import io.reactivex.functions.Function;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterMapper implements Function {
    public final ContentPresenter presenter;
    public final int mode;

    public PresenterMapper(ContentPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter =presenter ;
    }
    @Override
    public final Object apply(Object o) {
        switch (mode) {
            case 0: {
                    ContentPresenter presenter = this.presenter;
                    Boolean user = (Boolean) o;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    // The Boolean is checked for null, but its value does not change the result.
                    Intrinsics.checkNotNullParameter(user, "it");
                    return presenter.getProgressInteractor().getProgressForContent(presenter.contentId);
            }
            default: {
                ContentPresenter presenter = this.presenter;
                List fuPlaylist = (List) o;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                return presenter.getProgressInteractor().getProgressForItems(fuPlaylist);
            }
        }
    }
}
