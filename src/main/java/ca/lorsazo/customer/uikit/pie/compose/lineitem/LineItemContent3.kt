/*
 * Preview that matches the second one except for where the icon sits.
 */
package ca.lorsazo.customer.uikit.pie.compose.lineitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ca.lorsazo.customer.uikit.R
import com.privomex.pie.theme.LocalJetColors

@Composable
@Preview
fun LineItemContent3() {
    // Setting iconPlacement to RIGHT_OF_LEFT_TEXT is the only change from the second preview, so
    // comparing the two shows both icon positions.
    LineItem(
        LineItemState(
            title = "Delivery Fee",
            newPrice = "$0.00",
            price = "$2.00",
            iconState = IconState(
                icon = R.drawable.ic_savings_pass_16,
                iconColor = LocalJetColors.current.supportBrand05,
                iconPlacement = IconPlacement.RIGHT_OF_LEFT_TEXT
            )
        )
    )
}
