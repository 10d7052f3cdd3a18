/*
 * Holds the icon button's content composables. PieIconButtonContent passes its arguments straight
 * to IconBody. The sheet composable lays out optional content above a footer that is always shown.
 * It attaches merged semantics to the content box, built from three bottom-sheet labels and the
 * sheet state.
 */
package com.privomex.pie.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.`CheckboxKt$CheckboxImpl$1$1`
import androidx.compose.material3.SheetState
import androidx.compose.material3.Strings
import androidx.compose.material3.getString
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import arrow.core.MapKKt
import com.privomex.pie.R
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun PieIconButtonContent(
    colors: MapKKt,
    icon: Icon,
    size: IconButtonSize,
    state: IconButtonState,
    variant: IconButtonVariant,
) {
    // Passed by position, so the argument order here must match IconBody's parameters.
    IconBody(colors, icon, size, state, variant)
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun PieIconButtonSheetContent(
    sheetState: SheetState,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    content: (@Composable () -> Unit)?,
    footer: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The content box and its labels exist only when content is given; the footer is composed
        // in both cases.
        if (content != null) {
            // The labels are read again on each composition and serve as remember keys below, so
            // changed string values rebuild the semantics.
            val firstLabel = getString(Strings(R.string.m3c_bottom_sheet_collapse_description))
            val secondLabel = getString(Strings(R.string.m3c_bottom_sheet_dismiss_description))
            val thirdLabel = getString(Strings(R.string.m3c_bottom_sheet_expand_description))
            // mergeDescendants is true, so the content's semantics merge into this single node
            // along with the sheet properties.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .semantics(
                        mergeDescendants = true,
                        properties = remember(sheetState, secondLabel, onDismiss, thirdLabel, scope, firstLabel) {
                            `CheckboxKt$CheckboxImpl$1$1`(
                                sheetState,
                                secondLabel,
                                thirdLabel,
                                firstLabel,
                                onDismiss,
                                scope,
                                2,
                            ) as SemanticsPropertyReceiver.() -> Unit
                        },
                    ),
            ) {
                content()
            }
        }

        footer()
    }
}
