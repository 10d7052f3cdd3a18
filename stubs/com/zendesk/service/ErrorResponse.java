// Stand-in for Zendesk's com.zendesk.service.ErrorResponse (the Zendesk SDK is served by no registry here).
package com.zendesk.service;

public interface ErrorResponse {
    String getReason();

    boolean isNetworkError();
}
