/*
 * RxJava function bound to a ContentPresenter that uses its type to pick one of two caption steps.
 * Type 0 turns a caption list into a stream that pairs a result derived from the filtered, mapped
 * captions with the unchanged list. Any other type loads progress for the list through the
 * presenter's progress interactor.
 */
package app.callbacks3;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import com.google.cloud.speech.v1p1beta1.stub.e_2;

import app.sync.MultiFunctionAdapter;
import app.sync.MultiRoleAdapter;

public final class CaptionsMapper implements Function {
    public final int type;
    public final ContentPresenter presenter;

    public CaptionsMapper(ContentPresenter contentPresenter, int i) {
        this.type = i;
        this.presenter = contentPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                ContentPresenter contentPresenter = this.presenter;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(contentPresenter, "this$0");
                Intrinsics.checkNotNullParameter(list, "captions");
                // Observable.just emits the list once, so zip combines it with only the first
                // result of the derived stream.
                return Observable.zip(Observable.fromIterable(list).filter(new MultiRoleAdapter(3)).map(new e_2(4)).toList().toObservable().flatMap(new PresenterMapper(contentPresenter, 1)), Observable.just(list), new MultiFunctionAdapter(5));
            default:
                ContentPresenter contentPresenter2 = this.presenter;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(contentPresenter2, "this$0");
                return contentPresenter2.getProgressInteractor().loadProgress(list2);
        }
    }
}
