/*
 * Acts as one RxJava consumer whose behaviour is picked by type, with three captured values fixed
 * at construction. Type 0 handles a sign response: it logs in with the captured email and password
 * when the server reports success, and otherwise hands the response to the api client. The other
 * two types deliver a loaded first page to a paging callback, one for a records presenter and one
 * for a browse source.
 */
package app.sync;

import androidx.paging.PositionalDataSource;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import app.listing.RecordsPresenter;
import browse.BrowsePagedSource;
import com.galvenor.fluentu.net.models.sign.SignResponse;

import java.util.List;

public final class ResponseHandler implements Consumer {
    public final int type;
    public final Object target;
    public final Object context;
    public final Object callback;

    public ResponseHandler(int type, Object target, Object context, Object callback) {
        this.type = type;
        this.target = target;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                AuthInteractor authInteractor = (AuthInteractor) this.target;
                String email = (String) this.context;
                String password = (String) this.callback;
                SignResponse signResponse = (SignResponse) obj;
                if (signResponse != null) {
                    authInteractor.getClass();
                    // A null response, null data, a null success flag or any success value other
                    // than 1 all end in apiClient.send. Only a success value equal to 1 triggers
                    // login.
                    if (signResponse.getData() != null) {
                        if (signResponse.getData().getSuccess() != null && signResponse.getData().getSuccess().intValue() == 1) {
                            authInteractor.login(email, password);
                            return;
                        }
                        authInteractor.apiClient.send(signResponse);
                        return;
                    }
                }
                authInteractor.apiClient.send(signResponse);
                return;
            case 1:
                PositionalDataSource.LoadInitialParams params = (PositionalDataSource.LoadInitialParams) this.target;
                RecordsPresenter recordsPresenter = (RecordsPresenter) this.context;
                PositionalDataSource.LoadInitialCallback loadCallback = (PositionalDataSource.LoadInitialCallback) this.callback;
                List list = (List) obj;
                // These checks throw before onResult if a captured value is null, and in that case
                // the paging callback is never answered.
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullParameter(recordsPresenter, "this$0");
                Intrinsics.checkNotNullParameter(loadCallback, "$callback");
                // Position 0 places the loaded items at the start of the list, and no total count
                // is passed.
                loadCallback.onResult(list, 0);
                return;
            default:
                PositionalDataSource.LoadInitialParams params2 = (PositionalDataSource.LoadInitialParams) this.target;
                BrowsePagedSource browsePagedSource = (BrowsePagedSource) this.context;
                PositionalDataSource.LoadInitialCallback loadCallback2 = (PositionalDataSource.LoadInitialCallback) this.callback;
                List pageItems = (List) obj;
                // This branch works the same way as type 1, with the browse source as the captured
                // owner.
                Intrinsics.checkNotNullParameter(params2, "$params");
                Intrinsics.checkNotNullParameter(browsePagedSource, "this$0");
                Intrinsics.checkNotNullParameter(loadCallback2, "$callback");
                loadCallback2.onResult(pageItems, 0);
                return;
        }
    }
}
