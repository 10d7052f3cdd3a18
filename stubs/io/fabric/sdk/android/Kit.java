// Stand-in for Fabric's Kit (Fabric is served by no registry here).
package io.fabric.sdk.android;

import android.content.Context;

/** A part that Fabric.with starts. */
public abstract class Kit {
    protected abstract void onStart(Context context);
}
