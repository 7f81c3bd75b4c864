/*
 * One RxJava mapping function that uses an integer type to choose between two unrelated lambdas,
 * each working on a captured target and argument. Type 0 deletes a content item's downloads when
 * the browse view is in downloaded mode and then emits TRUE. Any other type fills a definition
 * view model from the incoming list.
 */
package app.browse;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import app.content2.ContentItem;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;

public final class DefinitionMapper implements Function {
    public final int type;
    public final Object target;
    public final Object argument;

    public DefinitionMapper(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                BrowsePresenter browsePresenter = (BrowsePresenter) this.target;
                ContentItem contentItem = (ContentItem) this.argument;
                ContentItem mappedItem = (ContentItem) obj;
                // These checks throw if the captured presenter or item is null; checkNotNull below
                // also throws when the presenter has no view attached.
                Intrinsics.checkNotNullParameter(browsePresenter, "this$0");
                Intrinsics.checkNotNullParameter(contentItem, "$contentModel");
                ContentView contentView = browsePresenter.view;
                Intrinsics.checkNotNull(contentView);
                // areEqual accepts null, so a null content mode simply does not match and nothing
                // is deleted.
                if (Intrinsics.areEqual("downloaded", contentView.getContentMode())) {
                    browsePresenter.getIContentDataInteractor().deleteDownloads(contentItem.primaryKey);
                }
                // TRUE is always returned, whether or not downloads were deleted; the mapped item itself is
                // not used.
                return Boolean.TRUE;
            // target must be a FakeDefinitionBuilder and argument a DefinitionViewModel, or the
            // casts throw ClassCastException.
            default:
                FakeDefinitionBuilder fakeDefinitionBuilder = (FakeDefinitionBuilder) this.target;
                DefinitionViewModel definitionViewModel = (DefinitionViewModel) this.argument;
                List list = (List) obj;
                return fakeDefinitionBuilder.fillContentByPartOfSpeech(definitionViewModel, list);
        }
    }
}
