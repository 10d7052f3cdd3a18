// R8 host class (no library has coil.util._Calls): the optimised build moved view-binding's
// findChildViewById here; it hands on to androidx.viewbinding.ViewBindings.
package coil.util;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class _Calls {
    private _Calls() {}

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
