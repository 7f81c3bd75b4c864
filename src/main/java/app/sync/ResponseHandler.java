package app.sync;

import app.listing.RecordsPresenter;
import browse.BrowsePagedSource;
import com.galvenor.fluentu.net.models.sign.SignResponse;

import java.util.List;

/**
 * Shared consumer whose type decides how target, context and callback are cast; the order of
 * constructor arguments differs from ResultDispatcher.
 */
public final class ResponseHandler implements mw.g_2 {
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
                // A null response, a missing data block or any success other than 1 is forwarded
                // as is; only success == 1 logs in with the same credentials.
                if (signResponse != null) {
                    authInteractor.getClass();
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
                a1.l_2.d_2 params = (a1.l_2.d_2) this.target;
                RecordsPresenter recordsPresenter = (RecordsPresenter) this.context;
                a1.l_2.b_2 loadCallback = (a1.l_2.b_2) this.callback;
                List list = (List) obj;
                qx.l_2.f(params, "$params");
                qx.l_2.f(recordsPresenter, "this$0");
                qx.l_2.f(loadCallback, "$callback");
                // Both paged loaders pass 0 as the position, so every load is delivered as if it
                // were the first page.
                loadCallback.a(0, list);
                return;
            default:
                a1.l_2.d_2 params2 = (a1.l_2.d_2) this.target;
                BrowsePagedSource browsePagedSource = (BrowsePagedSource) this.context;
                a1.l_2.b_2 loadCallback2 = (a1.l_2.b_2) this.callback;
                List list2 = (List) obj;
                qx.l_2.f(params2, "$params");
                qx.l_2.f(browsePagedSource, "this$0");
                qx.l_2.f(loadCallback2, "$callback");
                loadCallback2.a(0, list2);
                return;
        }
    }
}
