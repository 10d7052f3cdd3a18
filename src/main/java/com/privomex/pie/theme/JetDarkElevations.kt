/*
 * Defines the dark palette's shadow stacks as fixed lists of black Shadow layers, with one list
 * per elevation level 01 to 05, a card level and an inverse variant of each. Every list holds
 * exactly three layers, and a level is defined by the three together: their alphas, vertical
 * offsets and blur radii. The values are JetLightElevations with the roles swapped. Each plain
 * level here equals the inverse level of the same name there, and each inverse level here equals
 * the plain level there. Property names match the twelve constructor parameters of JetElevations,
 * so these lists can be passed to it by name.
 */
package com.privomex.pie.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

/**
 * Object initialization builds every list once, and all callers share those same read-only List
 * instances.
 */
object JetDarkElevations {
    /**
     * All four base colors are Color.Black, so layers differ only by the alpha passed to copy.
     * Level 05 and both card stacks draw from colorL01, so changing colorL01 recolors them too.
     */
    private val colorL01 = Color.Black
    private val colorL02 = Color.Black
    private val colorL03 = Color.Black
    private val colorL04 = Color.Black

    /**
     * Shares its geometry with elevationInverse01 (offsets 2, 3, 1 and blurs 2, 1, 5). Its alphas
     * of 0.12, 0.28 and 0.24 are exactly four times the inverse's 0.03, 0.07 and 0.06.
     */
    val elevation01 = listOf(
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
     * Blur widens to 12 on the middle layer, over offsets 4, 2 and 3. Its alphas of 0.08, 0.32 and
     * 0.24 are four times those of elevationInverse02.
     */
    val elevation02 = listOf(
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
     * Adds the deepest layer so far, at offset 8 with blur 12. Against 0.04, 0.06 and 0.04 in
     * elevationInverse03, its alphas of 0.12, 0.24 and 0.16 are three times larger on the first
     * layer and four times on the others, not one fixed factor.
     */
    val elevation03 = listOf(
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
     * Has the widest blur in the object (20) and its highest alpha (0.40) on the second layer at
     * offset 3. In elevationInverse04 that layer sits at offset 8, so the two levels differ in
     * geometry as well as alpha.
     */
    val elevation04 = listOf(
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
     * Repeats elevation02 exactly except that the y offsets are negated to -4, -2 and -3, so the
     * stack is cast upward instead of downward.
     */
    val elevation05 = listOf(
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
     * Two of the three layers have zero offset, so they spread evenly on every side as a thin
     * outline (blur 1) and a soft halo (blur 4). Only the middle layer shifts 1 down.
     */
    val elevationCard = listOf(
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


    /**
     * Keeps elevation01's offsets and blurs with every alpha divided by four: 0.12 becomes 0.03,
     * 0.28 becomes 0.07 and 0.24 becomes 0.06.
     */
    val elevationInverse01 = listOf(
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
     * Matches elevation02's geometry at alphas 0.02, 0.08 and 0.06, again a quarter of the plain
     * level.
     */
    val elevationInverse02 = listOf(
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
     * Follows elevation03's offsets and blurs at alphas 0.04, 0.06 and 0.04.
     */
    val elevationInverse03 = listOf(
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
     * Both of its first two layers drop 8 down, one with blur 8 and one with blur 20. Its alphas
     * of 0.04, 0.10 and 0.06 are a quarter of elevation04's.
     */
    val elevationInverse04 = listOf(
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
     * Is the upward-cast form of elevationInverse02, with the same alphas and blurs and the y
     * offsets negated.
     */
    val elevationInverse05 = listOf(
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
     * Keeps elevationCard's outline-and-halo geometry at half its alpha on the first two layers
     * (0.12 and 0.04) and 0.10 on the halo.
     */
    val elevationInverseCard = listOf(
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
}
