// Host class standing in for R8's "zendesk.belvedere.L" (no library has these members; Belvedere is served by no
// registry here anyway): the optimised build moved calls of Kotlin's Intrinsics here. Each member hands on to it.
package zendesk.belvedere;

import kotlin.jvm.internal.Intrinsics;

public final class L {
    private L() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The callers pass the value first and the string it follows second: stringPlus(x, "a: ") is "a: " + x. */
    public static String stringPlus(Object other, String self) {
        return Intrinsics.stringPlus(self, other);
    }
}
