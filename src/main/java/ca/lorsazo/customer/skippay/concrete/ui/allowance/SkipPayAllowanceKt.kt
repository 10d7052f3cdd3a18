/*
 * Draws a tappable, bordered card with rounded corners that shows an icon, a fixed title, a
 * caller-supplied amount and a trailing arrow. SkipPayAllowanceComponent builds the card and lays
 * out a row: SkipPayImage, a spacer, TitleAndSubtitle, a spacer, then RightArrowComponent. The
 * title column is weighted, so it takes the leftover width and the arrow stays at the right edge.
 * The amount arrives already formatted as text, and unavailableMessage only changes its color. The
 * two previews render the normal and the unavailable state.
 */
package ca.lorsazo.customer.skippay.concrete.ui.allowance

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ca.lorsazo.customer.skippay.concrete.R
import ca.lorsazo.customer.uikit.pie.compose.HorizontalSpacer
import ca.lorsazo.customer.uikit.pie.compose.ModePreviews
import ca.lorsazo.customer.uikit.pie.compose.RightArrow
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography
import com.privomex.pie.theme.JetTheme

/**
 * Fixed card height in dp; after 14dp of vertical padding at the top and the bottom, the row
 * content has 72 − 28 = 44dp.
 */
const val SKIP_PAY_HEIGHT = 72

/**
 * Plain integers that become dp where they are used.
 */
const val BORDER_WIDTH = 1
const val ROUNDED_CORNER_RADIUS = 12
const val PADDING_MID = 14
const val SKIP_PAY_IMAGE_SIZE = 24

@ModePreviews
@Composable
fun PreviewSkipPayAllowance() {
    SkipPayAllowanceComponent(
        allowanceAmount = "$888.88",
        unavailableMessage = false
    )
}

@ModePreviews
@Composable
fun PreviewSkipPayAllowanceUnavailable() {
    SkipPayAllowanceComponent(
        allowanceAmount = "Unavailable",
        unavailableMessage = true
    )
}

/**
 * fillMaxHeight stretches this column to the row's padded height, so the center arrangement
 * centers the arrow vertically while the other row items stay top-aligned.
 */
@Composable
fun RightArrowComponent() {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        RightArrow()
    }
}

@Suppress("LongMethod")
@Composable
fun SkipPayAllowanceComponent(
    modifier: Modifier = Modifier,
    allowanceAmount: String,
    unavailableMessage: Boolean,
    onClick: () -> Unit = {}
) {
    JetTheme {
        // Clip, border and Card shape share one radius so their outlines line up; clip comes
        // before clickable, so the press indication stays inside the rounded corners.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(ROUNDED_CORNER_RADIUS.dp))
                .height(SKIP_PAY_HEIGHT.dp)
                .border(
                    BORDER_WIDTH.dp,
                    LocalJetColors.current.borderDefault,
                    RoundedCornerShape(ROUNDED_CORNER_RADIUS.dp)
                )
                .clickable(onClick = { onClick() }),
            shape = RoundedCornerShape(ROUNDED_CORNER_RADIUS.dp),
            backgroundColor = LocalJetColors.current.containerDefault
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = LocalJetSpacings.current.spacingD.dp,
                    vertical = PADDING_MID.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                SkipPayImage()

                HorizontalSpacer(LocalJetSpacings.current.spacingD.dp)

                // weight(1f) gives this column all the width left after the fixed-size image, both
                // spacers and the arrow.
                TitleAndSubtitle(
                    modifier = Modifier.weight(1f),
                    amount = allowanceAmount,
                    unavailableMessage = unavailableMessage
                )

                HorizontalSpacer(LocalJetSpacings.current.spacingD.dp)

                RightArrowComponent()
            }
        }
    }
}

@Composable
fun SkipPayImage() {
    // The icon has a fixed 24dp size, and its content description comes from a string resource.
    Image(
        painter = painterResource(R.drawable.ic_takeaway_pay_small),
        contentDescription = stringResource(R.string.skippay_image),
        modifier = Modifier.size(SKIP_PAY_IMAGE_SIZE.dp)
    )
}

@Composable
fun TitleAndSubtitle(
    modifier: Modifier = Modifier,
    amount: String,
    unavailableMessage: Boolean
) {
    Column(
        modifier = modifier
    ) {
        // maxLines = 1 on both texts keeps the column within the card's fixed height.
        Text(
            text = stringResource(R.string.skippay_allowance),
            color = LocalJetColors.current.contentDefault,
            maxLines = 1,
            style = LocalJetTypography.current.bodyL
        )

        // The amount is shown as given; the unavailable preview passes the word "Unavailable"
        // itself, and the flag only picks gray instead of the theme's positive color.
        Text(
            text = amount,
            color = if (unavailableMessage) Color.Gray else LocalJetColors.current.contentPositive,
            maxLines = 1,
            style = LocalJetTypography.current.bodyStrongS,
        )
    }
}
