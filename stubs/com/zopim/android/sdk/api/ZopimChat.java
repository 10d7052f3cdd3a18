// Stand-in for Zopim Chat v1's ZopimChat (the Zopim SDK is served by no registry here).
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;

public final class ZopimChat {
    private static VisitorInfo visitorInfo;

    private ZopimChat() {
    }

    /** The details that the next chat's visitor rows carry. */
    public static synchronized void setVisitorInfo(VisitorInfo info) {
        visitorInfo = info;
    }

    public static synchronized VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }
}
