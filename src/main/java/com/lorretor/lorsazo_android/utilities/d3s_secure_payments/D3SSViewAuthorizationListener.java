/*
 * Callbacks a D3SView uses to report loading start, page progress, an HTTP error on the return
 * URL, and completion.
 */
package com.lorretor.lorsazo_android.utilities.d3s_secure_payments;

import java.util.List;

public interface D3SSViewAuthorizationListener {
    void onAuthorizationStarted(D3SView sender);

    void onAuthorizationWebPageLoadingProgressChanged(int newProgress);
    void onAuthorizationWebPageLoadingError(int statusCode, String description, String failingUrl, List<String> processedUrls);
    void onAuthorizationCompleted();
}
