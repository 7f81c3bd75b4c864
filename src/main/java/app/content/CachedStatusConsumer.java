/*
 * Delivers a loaded value to one of two presenters, chosen by kind. Kind 0 treats the value as a
 * progress list for a ContentPresenter, and any other kind treats it as a definition for a
 * WordLookupPresenter. In both paths the boolean flag feeds the enabled argument of the final view
 * call, but in opposite senses.
 */
package app.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;

import java.util.List;

import app.base.DataView;
import definitions.WordLookupPresenter;

public final class CachedStatusConsumer implements Consumer {
    public final int kind;
    public final DataView presenter;
    public final boolean flag;

    public CachedStatusConsumer(DataView dataView, boolean flag, int kind) {
        this.kind = kind;
        this.presenter = dataView;
        this.flag = flag;
    }

    @Override
    public final void accept(Object object) {
        boolean enabled = false;
        switch (this.kind) {
            default: {
                WordLookupPresenter wordLookupPresenter = (WordLookupPresenter)this.presenter;
                boolean checkPaid = this.flag;
                // The definition is stored on the presenter before it is shown, and enabled needs
                // both the flag and a paid user.
                DefinitionViewModel definitionViewModel = wordLookupPresenter.definitionModel = (DefinitionViewModel)object;
                if (checkPaid && !wordLookupPresenter.isUnpaid()) {
                    enabled = true;
                }
                wordLookupPresenter.view.showDefinition(definitionViewModel, enabled);
                return;
            }
            case 0: 
        }
        ContentPresenter contentPresenter = (ContentPresenter)this.presenter;
        boolean skipStateCheck = this.flag;
        List list = (List)object;
        Timber.d("checkCachedContentStatus " + ((FuProgress)list.get(0)).getLearned() + " " + ((FuProgress)list.get(0)).getStrength());
        FuProgress progress = (FuProgress)list.get(0);
        // Here a set flag forces enabled off. Otherwise enabled needs a non-null, non-premium
        // content state; for example, flag false with premium false gives true.
        if (!skipStateCheck && contentPresenter.contentState != null && !contentPresenter.contentState.premium) {
            enabled = true;
        }
        contentPresenter.showProgress(progress, enabled);
    }
}
