// R8 host class (no library has coil.util._Bitmaps): hands on to Compose's rememberSaveableStateHolder (called with
// the caller's composer).
package coil.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;

public final class _Bitmaps {
    private _Bitmaps() {}

    public static SaveableStateHolder rememberSaveableStateHolder(Composer composer) {
        return SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
    }
}
