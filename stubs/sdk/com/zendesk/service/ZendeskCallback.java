// Stand-in for the Zendesk Support SDK 5.x help center (Guide), which no registry here serves:
// the callback of an asynchronous help-center call.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
