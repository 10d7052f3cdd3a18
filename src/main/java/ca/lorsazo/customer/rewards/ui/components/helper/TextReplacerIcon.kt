/*
 * Lays out a string in a row, swapping each occurrence of a placeholder token for a
 * caller-supplied icon and drawing the text between them through a caller-supplied text
 * composable.
 */
package ca.lorsazo.customer.rewards.ui.components.helper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ca.lorsazo.customer.uikit.pie.compose.ModePreviews
import com.privomex.pie.theme.JetTheme

private const val PLACEHOLDER_FOR_ICON_1 = "<iSkipPoints_1>"

@Composable
fun TextReplacerIcon(
    text: String,
    iconPlaceholder: String = PLACEHOLDER_FOR_ICON_1,
    textComposable: @Composable (String) -> Unit,
    iconComposable: @Composable () -> Unit,
) {
    // For "Earn P now" split on P, trimming gives "Earn" and "now"; a placeholder at the start or
    // end leaves an empty segment that draws no text.
    val rendered = text.split(iconPlaceholder).map { it.trim() }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every segment except the last is followed by the icon that replaced the placeholder.
        rendered.forEachIndexed { index, item ->
            if (index != rendered.size - 1) {
                if (item.isNotEmpty()) textComposable(item)
                iconComposable()
            } else {
                if (item.isNotEmpty()) textComposable(item)
            }
        }
    }
}

@ModePreviews
@Composable
fun TextReplacerIconPreview() {
    JetTheme {}
}
