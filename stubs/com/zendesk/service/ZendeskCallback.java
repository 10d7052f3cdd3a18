// Stand-in for Zendesk's com.zendesk.service.ZendeskCallback (the Zendesk SDK is served by no registry here).
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
