// Part of the Sendbird UIKit stand-in (the UIKit is served by no registry here): finds the UIKit's resources
// (sb_*) by name in the app's merged resources, since no UIKit R class is built.
package com.sendbird.uikit.utils;

import android.content.Context;

public final class UIKitResources {
    private UIKitResources() {
    }

    /** The id of resource name of type, or 0 when the app's resources have none. */
    public static int id(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The string resource name, or fallback when there is none. */
    public static String string(Context context, String name, String fallback) {
        int id = id(context, "string", name);
        return id == 0 ? fallback : context.getString(id);
    }
}
