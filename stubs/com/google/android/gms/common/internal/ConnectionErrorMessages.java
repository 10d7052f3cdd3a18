// Stand-in for play-services-base's ConnectionErrorMessages, which 18.1.0 ships renamed to
// com.google.android.gms.common.internal.zac; the called members hand on to it.
package com.google.android.gms.common.internal;

import android.content.Context;

public final class ConnectionErrorMessages {
    private ConnectionErrorMessages() {}

    public static String getErrorTitle(Context context, int errorCode) {
        return zac.zag(context, errorCode);
    }

    public static String getErrorMessage(Context context, int errorCode) {
        return zac.zad(context, errorCode);
    }

    public static String getErrorDialogButtonMessage(Context context, int errorCode) {
        return zac.zac(context, errorCode);
    }
}
