// Stand-in for Google Play Instant's client (com.google.android.instantapps:instantapps, served only by Google's
// Maven, not here). Stripe's payment controller asks whether the app runs as an instant app; the answer is the
// platform's own (PackageManager.isInstantApp, API 26 and later), false before that.
package com.google.android.instantapps;

import android.content.Context;
import android.os.Build;

public final class InstantApps {
    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}
