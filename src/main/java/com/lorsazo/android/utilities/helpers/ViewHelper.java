/*
 * Converts dp to whole pixels using screen density; for example, 3 dp at density 1.5 rounds 4.5 to
 * 5.
 */
package com.lorsazo.android.utilities.helpers;

import android.content.res.Resources;

public final class ViewHelper {

    public static int dpToPx(Resources resources, int dp) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }
}
