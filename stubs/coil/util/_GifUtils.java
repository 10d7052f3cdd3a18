// R8 host class (no library has coil.util._GifUtils): hands on to Compose's stringResource (with the caller's
// composer).
package coil.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class _GifUtils {
    private _GifUtils() {}

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
