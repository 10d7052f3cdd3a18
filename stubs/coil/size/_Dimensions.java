// R8 host class (no library has coil.size._Dimensions): hands on to Compose's Modifier.testTag.
package coil.size;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

public final class _Dimensions {
    private _Dimensions() {}

    public static Modifier testTag(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }
}
