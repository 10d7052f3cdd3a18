// R8 host class (no library has coil.util._Collections): hands on to Compose's painterResource (with the caller's
// composer).
package coil.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class _Collections {
    private _Collections() {}

    public static Painter painterResource(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
