// R8 host class (no library has coil.size._Sizes): hands on to Compose Material's MaterialTheme, called with the
// caller's composer and change flags.
package coil.size;

import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class _Sizes {
    private _Sizes() {}

    public static void MaterialTheme(Colors colors, Typography typography, Shapes shapes,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        MaterialThemeKt.MaterialTheme(colors, typography, shapes, content, composer, changed, defaults);
    }
}
