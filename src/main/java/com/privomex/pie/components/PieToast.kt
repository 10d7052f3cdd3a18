/*
 * Lays out a snackbar's message and optional action in one full-width rounded row, with background
 * and text colours picked by the toast variant. PieToast keeps no state of its own. The message,
 * the action label and the action all come from the SnackbarData passed in.
 */
package com.privomex.pie.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.privomex.pie.theme.JetTheme

/**
 * The kinds of toast; Regular toasts come in the colours of their meaning.
 */
sealed interface ToastVariant {
    /**
     * Each Regular value is itself a ToastVariant, so a caller passes it directly as PieToast's
     * type.
     */
    enum class Regular : ToastVariant { Neutral, Positive, Warning, Error }
}

/**
 * A toast showing [snackbarData]'s message with, when it has one, its action label as a button that
 * performs the action.
 */
@Composable
fun PieToast(
    snackbarData: SnackbarData,
    type: ToastVariant,
    modifier: Modifier = Modifier,
) {
    val colors = JetTheme.colors
    // Neutral uses the inverse container and content colours; the other three put contentDefault
    // text on a 02 support colour.
    val (background, text) = when (type) {
        ToastVariant.Regular.Neutral -> colors.containerInverse to colors.contentInverse
        ToastVariant.Regular.Positive -> colors.supportPositive02 to colors.contentDefault
        ToastVariant.Regular.Warning -> colors.supportWarning02 to colors.contentDefault
        ToastVariant.Regular.Error -> colors.supportError02 to colors.contentDefault
    }
    // Padding comes after the background, so the rounded background also covers the padding; the
    // row is at least 48 dp tall.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .background(background, JetTheme.shapes.roundedB)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("Pie::Toast"),
    ) {
        // weight(1f) gives the message whatever width the action button leaves, so a long message
        // wraps instead of pushing the button out.
        Text(
            text = snackbarData.message,
            color = text,
            style = JetTheme.typography.bodyS,
            modifier = Modifier.weight(1f),
        )
        // With no action label no button is drawn. performAction makes the waiting showSnackbar
        // call return SnackbarResult.ActionPerformed.
        snackbarData.actionLabel?.let { label ->
            TextButton(onClick = { snackbarData.performAction() }) {
                Text(text = label, color = text, style = JetTheme.typography.interactiveS)
            }
        }
    }
}
