/*
 * Captures every DropdownMenu argument so the Compose runtime can later call
 * AndroidMenuKt.DropdownMenu_x0xb5LI through a Function2 given only a composer.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.PopupProperties

import kotlin.jvm.internal.Lambda

class DropdownMenuLambda2(
    val expanded: Boolean,
    val initialFirstVisibleItemIndex: Int,
    val onDismissRequest: () -> Unit,
    val modifier: Modifier,
    val offset: Long,
    val properties: PopupProperties,
    val content: ColumnScope.() -> Unit,
    val changed: Int,
    val default: Int,
) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * p1 is not forwarded; changed is always ORed with 1, and default passes through unchanged.
     */
    override fun invoke(p0: Composer, p1: Int) {
        AndroidMenuKt.DropdownMenu_x0xb5LI(
            expanded,
            initialFirstVisibleItemIndex,
            onDismissRequest,
            modifier,
            offset,
            properties,
            content,
            p0,
            changed or 1,
            default
        )
    }
}
