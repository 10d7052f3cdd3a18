// R8 host class (no library has coil.util._FileSystems): hands on to Compose's rememberUpdatedState with the
// caller's composer.
package coil.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class _FileSystems {
    private _FileSystems() {}

    /** Compose keeps the remembered value in a MutableState; the callers use it as one. */
    @SuppressWarnings("unchecked")
    public static <T> MutableState<T> rememberUpdatedState(T value, Composer composer) {
        return (MutableState<T>) SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}
