/*
 * Immutable value pairing a non-null page URL with a dismissible flag. Equality is value-based, so
 * two instances with the same URL and flag are equal and hash alike.
 */
package ca.lorsazo.age.gate.models;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewData {

    public final String pageURL;
    public final boolean dismissible;

    public WebViewData(String pageURL, boolean dismissible) {
        Intrinsics.checkNotNullParameter(pageURL, "pageURL");
        this.pageURL = pageURL;
        this.dismissible = dismissible;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebViewData)) {
            return false;
        }
        WebViewData webViewData = (WebViewData) other;
        return Intrinsics.areEqual(this.pageURL, webViewData.pageURL) && this.dismissible == webViewData.dismissible;
    }

    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode returns for true and false; for example, a
        // dismissible page adds 1231 to its URL hash times 31.
        return this.pageURL.hashCode() * 31 + (this.dismissible ? 1231 : 1237);
    }

    public final String toString() {
        return "WebViewData(pageURL=" + this.pageURL + ", dismissible=" + this.dismissible + ")";
    }
}
