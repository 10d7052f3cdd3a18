// R8 host class (no library has coil.util._Bitmaps): hands on to Koin's ComponentCallbacks.getKoinScope and to
// Compose's rememberSaveableStateHolder (called with the caller's composer).
package coil.util;

import android.content.ComponentCallbacks;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

public final class _Bitmaps {
    private _Bitmaps() {}

    public static Scope getKoinScope(ComponentCallbacks callbacks) {
        return AndroidKoinScopeExtKt.getKoinScope(callbacks);
    }

    public static SaveableStateHolder rememberSaveableStateHolder(Composer composer) {
        return SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
    }
}
