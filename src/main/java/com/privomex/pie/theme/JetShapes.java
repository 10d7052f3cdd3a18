/*
 * Shared rounded-corner shapes: fixed 4, 8, 12 and 0 dp corners, plus roundedE whose corners scale
 * with the shape's size.
 */
package com.privomex.pie.theme;

import androidx.compose.foundation.shape.PercentCornerSize;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class JetShapes {
    public static final JetShapes INSTANCE = new JetShapes();
    public static final RoundedCornerShape roundedA = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4);
    public static final RoundedCornerShape roundedB = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8);
    public static final RoundedCornerShape roundedC = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(12);
    public static final RoundedCornerShape roundedE;
    public static final RoundedCornerShape roundedNone = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(0);

    static {
        // One 50% corner size shared by all four corners
        PercentCornerSize size = new PercentCornerSize(50);
        // With 50 percent on every corner, a 40 by 100 shape gets 20-unit corners, so its short
        // ends become full semicircles.
        roundedE = new RoundedCornerShape(size, size, size, size);
    }
}
