// R8 host class (no library has coil.util._Contexts): view-binding's findChildViewById with its arguments in the
// order the callers pass them (id, root view); hands on to androidx.viewbinding.ViewBindings.
package coil.util;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class _Contexts {
    private _Contexts() {}

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
