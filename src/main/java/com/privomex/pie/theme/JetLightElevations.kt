/*
 * Defines the light palette's shadow stacks as fixed lists of black Shadow layers, with one list
 * per elevation level 01 to 05, a card level and an inverse variant of each. Each list holds
 * exactly three layers, and the level is set by their alphas, offsets and blurs together. The
 * values are JetDarkElevations with the roles swapped: the plain levels here are the faint stacks,
 * with no alpha above 0.12, while the inverse levels carry the heavy ones, reaching 0.40. Property
 * names match JetElevations' constructor parameters, so the lists can be passed to it by name.
 */
package com.privomex.pie.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

/**
 * Object initialization builds every list once, and all callers share those same read-only List
 * instances.
 */
object JetLightElevations {
    /**
     * All four base colors are Color.Black, so layers differ only by the alpha given to copy.
     * Level 05 and both card stacks draw from colorL01.
     */
    private val colorL01 = Color.Black
    private val colorL02 = Color.Black
    private val colorL03 = Color.Black
    private val colorL04 = Color.Black

    /**
     * Is the faint first level, with alphas 0.03, 0.07 and 0.06. That is a quarter of
     * elevationInverse01, which shares the offsets 2, 3, 1 and blurs 2, 1, 5.
     */
    val elevation01 = listOf(
        Shadow(
            color = colorL01.copy(alpha = 0.03f),
            offset = Offset(0f, 2f),
            blurRadius = 2f,
        ),
        Shadow(
            color = colorL01.copy(alpha = 0.07f),
            offset = Offset(0f, 3f),
            blurRadius = 1f,
        ),
        Shadow(
            color = colorL01.copy(alpha = 0.06f),
            offset = Offset(0f, 1f),
            blurRadius = 5f,
        ),
    )

    /**
     * Equals JetDarkElevations.elevationInverse02, with alphas 0.02, 0.08 and 0.06 over offsets 4,
     * 2 and 3.
     */
    val elevation02 = listOf(
        Shadow(
            color = colorL02.copy(alpha = 0.02f),
            offset = Offset(0f, 4f),
            blurRadius = 6f,
        ),
        Shadow(
            color = colorL02.copy(alpha = 0.08f),
            offset = Offset(0f, 2f),
            blurRadius = 12f,
        ),
        Shadow(
            color = colorL02.copy(alpha = 0.06f),
            offset = Offset(0f, 3f),
            blurRadius = 6f,
        ),
    )

    /**
     * Its deepest layer sits at offset 8 with blur 12, and its alphas are 0.04, 0.06 and 0.04.
     */
    val elevation03 = listOf(
        Shadow(
            color = colorL03.copy(alpha = 0.04f),
            offset = Offset(0f, 2f),
            blurRadius = 6f,
        ),
        Shadow(
            color = colorL03.copy(alpha = 0.06f),
            offset = Offset(0f, 8f),
            blurRadius = 12f,
        ),
        Shadow(
            color = colorL03.copy(alpha = 0.04f),
            offset = Offset(0f, 4f),
            blurRadius = 6f,
        ),
    )

    /**
     * Two layers drop 8 down, the second with blur 20. In elevationInverse04 that second layer is
     * offset only 3.
     */
    val elevation04 = listOf(
        Shadow(
            color = colorL04.copy(alpha = 0.04f),
            offset = Offset(0f, 8f),
            blurRadius = 8f,
        ),
        Shadow(
            color = colorL04.copy(alpha = 0.10f),
            offset = Offset(0f, 8f),
            blurRadius = 20f,
        ),
        Shadow(
            color = colorL04.copy(alpha = 0.06f),
            offset = Offset(0f, 4f),
            blurRadius = 8f,
        ),
    )

    /**
     * Mirrors elevation02 with the y offsets negated to -4, -2 and -3, casting the stack upward
     * while keeping its alphas and blurs.
     */
    val elevation05 = listOf(
        Shadow(
            color = colorL01.copy(alpha = 0.02f),
            offset = Offset(0f, -4f),
            blurRadius = 6f,
        ),
        Shadow(
            color = colorL01.copy(alpha = 0.08f),
            offset = Offset(0f, -2f),
            blurRadius = 12f,
        ),
        Shadow(
            color = colorL01.copy(alpha = 0.06f),
            offset = Offset(0f, -3f),
            blurRadius = 6f,
        ),
    )

    /**
     * A zero-offset outline (blur 1) and halo (blur 4) surround the element evenly, and only the
     * middle layer shifts 1 down. The alphas of 0.12, 0.04 and 0.10 equal
     * JetDarkElevations.elevationInverseCard.
     */
    val elevationCard = listOf(
        Shadow(
            color = colorL01.copy(alpha = 0.12f),
            offset = Offset(0f, 0f),
            blurRadius = 1f,
        ),
        Shadow(
            color = colorL01.copy(alpha = 0.04f),
            offset = Offset(0f, 1f),
            blurRadius = 5f,
        ),
        Shadow(
            color = colorL01.copy(alpha = 0.10f),
            offset = Offset(0f, 0f),
            blurRadius = 4f,
        ),
    )

    /**
     * Is the heavy counterpart of elevation01. It keeps identical geometry with the alphas
     * multiplied by four to 0.12, 0.28 and 0.24, the same as JetDarkElevations.elevation01.
     */
    val elevationInverse01 = listOf(
        Shadow(
            color = colorL01.copy(alpha = 0.12f),
            offset = Offset(0f, 2f),
            blurRadius = 2f,
        ),
        Shadow(
            color = colorL01.copy(alpha = 0.28f),
            offset = Offset(0f, 3f),
            blurRadius = 1f,
        ),
        Shadow(
            color = colorL01.copy(alpha = 0.24f),
            offset = Offset(0f, 1f),
            blurRadius = 5f,
        ),
    )

    /**
     * Its alphas of 0.08, 0.32 and 0.24 are four times elevation02's, with the geometry unchanged.
     */
    val elevationInverse02 = listOf(
        Shadow(
            color = colorL02.copy(alpha = 0.08f),
            offset = Offset(0f, 4f),
            blurRadius = 6f,
        ),
        Shadow(
            color = colorL02.copy(alpha = 0.32f),
            offset = Offset(0f, 2f),
            blurRadius = 12f,
        ),
        Shadow(
            color = colorL02.copy(alpha = 0.24f),
            offset = Offset(0f, 3f),
            blurRadius = 6f,
        ),
    )

    /**
     * Its alphas of 0.12, 0.24 and 0.16 stand against 0.04, 0.06 and 0.04 in elevation03. The
     * factor is three for the first layer and four for the other two.
     */
    val elevationInverse03 = listOf(
        Shadow(
            color = colorL03.copy(alpha = 0.12f),
            offset = Offset(0f, 2f),
            blurRadius = 6f,
        ),
        Shadow(
            color = colorL03.copy(alpha = 0.24f),
            offset = Offset(0f, 8f),
            blurRadius = 12f,
        ),
        Shadow(
            color = colorL03.copy(alpha = 0.16f),
            offset = Offset(0f, 4f),
            blurRadius = 6f,
        ),
    )

    /**
     * Carries the highest alpha in this object, 0.40, on its blur-20 layer at offset 3.
     */
    val elevationInverse04 = listOf(
        Shadow(
            color = colorL04.copy(alpha = 0.16f),
            offset = Offset(0f, 8f),
            blurRadius = 8f,
        ),
        Shadow(
            color = colorL04.copy(alpha = 0.40f),
            offset = Offset(0f, 3f),
            blurRadius = 20f,
        ),
        Shadow(
            color = colorL04.copy(alpha = 0.24f),
            offset = Offset(0f, 4f),
            blurRadius = 8f,
        ),
    )

    /**
     * Is elevationInverse02 with negative y offsets, so the heavy stack casts upward.
     */
    val elevationInverse05 = listOf(
        Shadow(
            color = colorL01.copy(alpha = 0.08f),
            offset = Offset(0f, -4f),
            blurRadius = 6f,
        ),
        Shadow(
            color = colorL01.copy(alpha = 0.32f),
            offset = Offset(0f, -2f),
            blurRadius = 12f,
        ),
        Shadow(
            color = colorL01.copy(alpha = 0.24f),
            offset = Offset(0f, -3f),
            blurRadius = 6f,
        ),
    )

    /**
     * The card stack at 0.24, 0.08 and 0.16 doubles elevationCard on the first two layers and is
     * 1.6 times it on the halo.
     */
    val elevationInverseCard = listOf(
        Shadow(
            color = colorL01.copy(alpha = 0.24f),
            offset = Offset(0f, 0f),
            blurRadius = 1f,
        ),
        Shadow(
            color = colorL01.copy(alpha = 0.08f),
            offset = Offset(0f, 1f),
            blurRadius = 5f,
        ),
        Shadow(
            color = colorL01.copy(alpha = 0.16f),
            offset = Offset(0f, 0f),
            blurRadius = 4f,
        ),
    )
}
