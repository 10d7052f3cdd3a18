/*
 * A WebView that runs a card authorization page. authorize sends md, pareq and the return URL to
 * acs as a form POST, or plainly loads acs when md and pareq are both empty, and then watches
 * navigation for the return URL. The page-start, page-finish and HTTP-error callbacks share three
 * flags. Cleared by each authorize call, these flags make completion fire at most once and block
 * it after an HTTP error on the return URL. Started URLs are logged by host and path into
 * processedUrls, which goes along with error reports. Page progress is forwarded to the listener,
 * and every request runs the injected cookie filter first.
 */
package com.lorretor.lorsazo_android.utilities.d3s_secure_payments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.koin.java.KoinJavaComponent;

import ca.lorsazo.customer.analytics.Analytics;
import ca.lorsazo.customer.analytics.events.GoogleTagManager;
import ca.lorsazo.customer.logging.Timber;
import ca.lorsazo.customer.webview.cookie.IWebViewCookieFilter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

public class D3SView extends WebView {
    private static final String METHOD_PAGE_STARTED = "onPageStarted";
    private static final String METHOD_RECEIVED_ERROR = "onReceivedHttpError";
    private static final String METHOD_AUTHORIZE = "authorize";
    private static String JavaScriptNS = "D3SJS";

    private boolean debugMode = false;
    /**
     * Replaced only by a non-empty postback in authorize and not touched by reset, so a later call
     * without postback reuses the last one.
     */
    private String postbackUrl = "https://www.food-delivery.example";
    /**
     * The three flags record whether completion was reported, whether a page containing
     * postbackUrl has started, and whether an HTTP error came back for such a URL. All are cleared
     * by reset.
     */
    private boolean postbackHandled = false;
    private boolean postbackUrlStarted = false;
    private boolean postbackUrlFinishedWithError = false;

    /**
     * Koin resolves these on the first getValue, not when the view is constructed.
     */
    private Lazy<Analytics> analytics = KoinJavaComponent.inject(Analytics.class);
    private Lazy<IWebViewCookieFilter> cookieFilter = KoinJavaComponent.inject(IWebViewCookieFilter.class);

    private D3SSViewAuthorizationListener authorizationListener = null;

    /**
     * Entries take the form index::host/path. The same list instance is handed to error callbacks,
     * and reset clears it.
     */
    private List<String> processedUrls = new ArrayList<>();

    public D3SView(Context context) {
        super(context);

        initUI();
    }

    public D3SView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initUI();
    }

    public D3SView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initUI();
    }

    /**
     * Keeps only host and path, dropping scheme, port, query and fragment. On a parse exception it
     * reports only whether the URL was empty, not the URL, and returns an empty string.
     */
    private String getURLToLog(String url, String sender) {
        String urlToLog;

        try {
            Uri uri = Uri.parse(url);
            urlToLog = uri.getHost() + uri.getPath();
        } catch (Exception e) {
            String message = String.format("%s::%s", sender, TextUtils.isEmpty(url));
            analytics.getValue().trackEvent(new GoogleTagManager.D3SPayment.ParseUrlException(message));
            urlToLog = "";
        }

        return urlToLog;
    }

    @SuppressLint({"AddJavascriptInterface", "InflateParams"})
    private void initUI() {
        // The page starts zoomed out to 40% with a wide viewport and overview mode, so a wide page
        // fits; pinch zoom works without on-screen buttons.
        setInitialScale(40);
        getSettings().setUseWideViewPort(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
        getSettings().setLoadWithOverviewMode(true);

        setWebViewClient(new WebViewClient() {
            private void addToProcessedUrls(String url, String sender) {
                // The index is the list size before the add, so entries number from 0 in arrival
                // order.
                processedUrls.add(String.format("%s::%s", processedUrls.size(), getURLToLog(url, sender)));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Matching is case-insensitive. Once a return-URL page has started, any later
                // finished page also completes, even if its URL differs.
                if (
                        !postbackHandled &&
                        !postbackUrlFinishedWithError &&
                        (url.toLowerCase().contains(postbackUrl.toLowerCase()) || postbackUrlStarted)
                ) {
                    postbackHandled = true;
                    // Without a listener the flag is still set, so completion is not retried; only
                    // an analytics event with the URL trail is sent.
                    if (authorizationListener != null) {
                        authorizationListener.onAuthorizationCompleted();
                    } else {
                        analytics.getValue().trackEvent(new GoogleTagManager.D3SPayment.CompleteAuthorizationListenerNull(processedUrls.toString()));
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                addToProcessedUrls(url, METHOD_PAGE_STARTED);
                // This only marks the start. Completion waits for onPageFinished, so an HTTP error
                // reported before the page finishes can still prevent it.
                if (
                        !postbackHandled &&
                        !postbackUrlFinishedWithError &&
                        url.toLowerCase().contains(postbackUrl.toLowerCase())
                ) {
                    postbackUrlStarted = true;
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                String url = request.getUrl().toString();
                // Errors on other resources are ignored. Unlike the page callbacks, this check is
                // not gated by postbackHandled.
                if (url.toLowerCase().contains(postbackUrl.toLowerCase())) {
                    addToProcessedUrls(url, METHOD_RECEIVED_ERROR);

                    postbackUrlFinishedWithError = true;
                    authorizationListener.onAuthorizationWebPageLoadingError(
                            errorResponse.getStatusCode(),
                            errorResponse.getReasonPhrase(),
                            url,
                            processedUrls
                    );
                }
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                if (debugMode) {
                    handler.proceed();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Called for every resource request, off the UI thread, before the default
                // loading. Returning the base result leaves the response untouched.
                cookieFilter.getValue().filterCookiesByURL(request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

        });

        setWebChromeClient(new WebChromeClient() {
            @SuppressLint({"AddJavascriptInterface", "InflateParams"})
            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                // This is a substring match on the console text; reload does not call reset, so
                // the flags and URL trail carry over.
                if (message.message().contains(String.format("Uncaught TypeError: window.%s", JavaScriptNS))) {
                    // The page's calls into window.D3SJS failed; load the page again.
                    reload();
                }

                return super.onConsoleMessage(message);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (authorizationListener != null) {
                    // Progress is forwarded without checking any flag, so it keeps flowing after
                    // completion.
                    authorizationListener.onAuthorizationWebPageLoadingProgressChanged(newProgress);
                }
            }
        });
    }

    /**
     * Lets a new authorization complete again, and starts the URL trail from index 0; postbackUrl
     * is kept.
     */
    private void reset() {
        processedUrls.clear();

        postbackHandled = false;
        postbackUrlStarted = false;
        postbackUrlFinishedWithError = false;
    }

    public void authorize(String acs, String md, String pareq) {
        // A null postback keeps the current postbackUrl.
        authorize(acs, md, pareq, null);
    }

    public void setAuthorizationListener(D3SSViewAuthorizationListener listener) {
        authorizationListener = listener;
    }

    public void authorize(final String acs, String md, String pareq, String postback) {
        if (authorizationListener != null) {
            // Fires before anything loads, even when an encoding failure later skips the POST.
            authorizationListener.onAuthorizationStarted(this);
        }

        if (!TextUtils.isEmpty(postback)) {
            postbackUrl = postback;
        }

        reset();

        // Only the case where both are empty selects the plain load. If just one is empty, the
        // form is still posted with that field as an empty value.
        if (TextUtils.isEmpty(md) && TextUtils.isEmpty(pareq)) {
            loadUrl(acs);
        } else {
            try {
                // Builds the form body MD=…&TermUrl=…&PaReq=…, with each value URL-encoded as
                // UTF-8. A null md or pareq becomes empty, and TermUrl is the current postbackUrl.
                String postParams = "MD=" + URLEncoder.encode(md == null ? "" : md, "UTF-8") + "&TermUrl=" +
                        URLEncoder.encode(postbackUrl, "UTF-8") + "&PaReq=" +
                        URLEncoder.encode(pareq == null ? "" : pareq, "UTF-8");

                postUrl(acs, postParams.getBytes());
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a required charset in Java, so this is not expected; nothing is loaded,
                // and only the host and path of acs are reported.
                Timber.e(e, "Failed encoding for VBV");
                analytics.getValue().trackEvent(new GoogleTagManager.D3SPayment.UnsupportedEncodingException(getURLToLog(acs, METHOD_AUTHORIZE)));
            }
        }
    }
}
