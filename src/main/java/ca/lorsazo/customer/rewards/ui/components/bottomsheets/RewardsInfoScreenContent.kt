/*
 * Builds the content of a rewards information bottom sheet in Jetpack Compose. The public entry
 * point gathers its table data from string resources and constants, then hands it to a private
 * overload. That overload stacks these sections in one scrolling column: a drag handle, a title
 * and subtitle, a tier status table, a points redemption heading, a points-to-dollars table and a
 * dismiss button. Both tables share TableHeadingRow, split each row into two weighted halves
 * around a 1dp vertical divider, and alternate row backgrounds by index parity. The formatters are
 * passed down, so the points table holds raw numbers until its rows are drawn.
 */
package ca.lorsazo.customer.rewards.ui.components.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.number.INumberFormatter
import ca.lorsazo.customer.core_android.formatters.number.NumberFormatter
import ca.lorsazo.customer.uikit.pie.compose.ModePreviews
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer

import com.privomex.pie.components.ButtonSize
import com.privomex.pie.components.ButtonVariant
import com.privomex.pie.components.ButtonWidth
import com.privomex.pie.components.DividerOrientation
import com.privomex.pie.components.PieButton
import com.privomex.pie.components.PieDivider
import com.privomex.pie.theme.JetTheme

/**
 * Public entry point. gatherRewardsInfoScreenData reads string resources, so it must run here
 * inside composition rather than before the call. The RewardsInfoScreenData it returns makes the
 * call resolve to the private overload.
 */
@Composable
fun RewardsInfoScreenContent(
    numberFormatter: INumberFormatter,
    currencyFormatter: ICurrencyFormatter,
    onInfoModalDismissButtonClick: () -> Unit,
) {
    RewardsInfoScreenContent(
        rewardsInfoScreenData = gatherRewardsInfoScreenData(),
        numberFormatter, currencyFormatter, onInfoModalDismissButtonClick
    )
}

/**
 * Design-time preview. It wraps the content in JetTheme because every section reads JetTheme
 * colors, spacings and typography.
 */
@ModePreviews
@Composable
fun SheetPreview() {
    val formatter = MockCurrencyFormatter()
    JetTheme {
        Box(
            modifier = Modifier.background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // The empty trailing lambda is the dismiss callback, so the button does nothing in the
            // preview.
            RewardsInfoScreenContent(gatherRewardsInfoScreenData(), NumberFormatter(), formatter) {
                
            }
        }
    }
}

/**
 * Lays out the whole sheet from already gathered data. It holds no state of its own, and dismissal
 * is left entirely to the caller's callback.
 */
@Composable
private fun RewardsInfoScreenContent(
    rewardsInfoScreenData: RewardsInfoScreenData,
    numberFormatter: INumberFormatter,
    currencyFormatter: ICurrencyFormatter,
    onInfoModalDismissButtonClick: () -> Unit,
) {
    // The outer Box fills the width and centers the narrower column inside it. The Box paints the
    // same container color as the column, so the side margins match the content background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(JetTheme.colors.containerDefault),
        contentAlignment = Alignment.Center
    ) {
        // Modifier order matters here. The 0.9 width fraction is applied first, so a 400dp wide
        // sheet gives a 360dp column with 20dp margins on each side. Padding comes before the
        // background and the scroll. verticalScroll is last, so the padded content scrolls as one
        // unit when the sheet is shorter than the content.
        Column(
            modifier = Modifier
                .fillMaxWidth(LAYOUT_WEIGHT_90)
                .padding(vertical = JetTheme.spacings.spacingC.dp)
                .wrapContentSize(Alignment.Center)
                .background(JetTheme.colors.containerDefault)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DraggableTopBar()
            InfoScreenTitle()
            InfoScreenSubTitle()
            // Each section gap uses the fixed 12dp SPACER_HEIGHT, while the button is framed by
            // the larger theme spacingF above and below.
            VerticalSpacer(SPACER_HEIGHT.dp)
            StatusMatrix(rewardsInfoScreenData.statusMatrixData)
            VerticalSpacer(SPACER_HEIGHT.dp)
            PointsRedemptionTitle()
            PointsRedemptionSubtitle()
            VerticalSpacer(SPACER_HEIGHT.dp)
            PointsMatrix(numberFormatter, currencyFormatter, rewardsInfoScreenData.pointsRewardsMatrixData)
            VerticalSpacer(JetTheme.spacings.spacingF.dp)
            // The button calls onInfoModalDismissButtonClick directly on every click and keeps no
            // state of its own.
            PieButton(
                label = stringResource(R.string.rewards_challenge_info_got_it),
                variant = ButtonVariant.Primary,
                modifier =  Modifier.padding(JetTheme.spacings.spacingB.dp),
                size = ButtonSize.Medium,
                width = ButtonWidth.Fluid,
                onClick = onInfoModalDismissButtonClick
            )
            VerticalSpacer(JetTheme.spacings.spacingF.dp)
        }
    }

}

/**
 * Renders the points table as a heading row followed by one row per PointsRewardsRow, in list
 * order.
 */
@Composable
private fun PointsMatrix(
    numberFormatter: INumberFormatter,
    currencyFormatter: ICurrencyFormatter,
    pointsRewardsMatrixData: PointsRewardsMatrixData,
) {
    // The index % 2 lookup below picks from these two colors. With four rows, rows 0 and 2 get
    // backgroundSubtle and rows 1 and 3 get backgroundDefault.
    val colors = listOf(JetTheme.colors.backgroundSubtle, JetTheme.colors.backgroundDefault)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TableHeadingRow(pointsRewardsMatrixData.headingData)
        pointsRewardsMatrixData.pointsRewardsRow.mapIndexed { index, tier ->
            PointsMatrixRow(numberFormatter, currencyFormatter, tier, colors[index % 2])
        }
    }
}


/**
 * Renders one points row. IntrinsicSize.Min sets the row height to the tallest cell's minimum, so
 * the vertical divider and the fillMaxHeight dollar box stretch to that height instead of
 * collapsing or filling the screen.
 */
@Composable
private fun PointsMatrixRow(
    numberFormatter: INumberFormatter,
    currencyFormatter: ICurrencyFormatter,
    rowData: PointsRewardsRow,
    backgroundColor: Color
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(backgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Column 1: points amount
        Row(
            modifier = Modifier
                .padding(JetTheme.spacings.spacingD.dp)
                .weight(LAYOUT_WEIGHT_50),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The points count goes through the injected number formatter. For example, the 2500
            // row passes the Int 2500 to formatInteger.
            Text(
                text = numberFormatter.formatInteger(rowData.points),
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.bodyStrongL,
                textAlign = TextAlign.Center,
                modifier = Modifier.wrapContentHeight()
            )
            // The point icon sits to the right of the number inside the same centered left half.
            Image(
                painter = painterResource(ca.lorsazo.customer.uikit.R.drawable.ic_skip_point),
                contentDescription = "skip points",
                modifier = Modifier
                    .padding(horizontal = JetTheme.spacings.spacingA.dp, vertical = JetTheme.spacings.spacingNone.dp)
            )
        }
        // A 1dp vertical divider. Its height comes from the row's intrinsic height, set above.
        PieDivider(
            orientation = DividerOrientation.Vertical,
            modifier = Modifier
                .width(DIVIDER_SIZE.dp)
                .background(JetTheme.colors.borderDefault),
        )
        // Column 2: dollar value
        Box(
            modifier = Modifier
                .weight(LAYOUT_WEIGHT_50)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // dollarValue is passed unchanged to formatCentsToSmartDollars. The 2500 points row,
            // for example, passes 250L.
            Text(
                text = currencyFormatter.formatCentsToSmartDollars(rowData.dollarValue),
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.bodyStrongL,
                modifier = Modifier.wrapContentSize(),
            )
        }
    }
}

/**
 * Same structure as PointsMatrix, with the same alternating row colors, but applied to tier rows.
 */
@Composable
private fun StatusMatrix(
    statusMatrixData: StatusMatrixData,
) {
    val colors = listOf(JetTheme.colors.backgroundSubtle, JetTheme.colors.backgroundDefault)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TableHeadingRow(statusMatrixData.headingData)
        statusMatrixData.matrixRows.mapIndexed { index, tier ->
            StatusTierRow(tier, colors[index % 2])
        }
    }
}

/**
 * Renders one tier row. Both halves use weight(1f), which splits the width equally, just as the
 * two 0.5 weights do in the points row. Unlike the points row, its cells are centered vertically.
 */
@Composable
private fun StatusTierRow(tierData: StatusMatrixRowData, backgroundColor: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(backgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Column 1: tier icon and name
        Row(
            modifier = Modifier
                .padding(JetTheme.spacings.spacingD.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is fixed at ICON_SIZE (24dp), and its content description is built from the
            // tier name.
            Image(
                painter = painterResource(tierData.tierIcon),
                contentDescription = "icon for ${tierData.tierName}",
                modifier = Modifier.size(ICON_SIZE.dp)
            )
            // Only start padding is set here, which spaces the name away from the icon without
            // adding vertical height.
            Text(
                text = tierData.tierName,
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.bodyStrongL,
                modifier = Modifier.padding(JetTheme.spacings.spacingB.dp, JetTheme.spacings.spacingNone.dp, JetTheme.spacings.spacingNone.dp, JetTheme.spacings.spacingNone.dp)
            )
        }
        PieDivider(
            orientation = DividerOrientation.Vertical,
            modifier = Modifier
                .width(DIVIDER_SIZE.dp)
                .background(JetTheme.colors.borderDefault),
        )
        // Column 2: tier description
        Row(
            modifier = Modifier
                .padding(JetTheme.spacings.spacingB.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The description uses the smaller bodyS style and centers its text, so a long
            // description wraps within the right half and sets the row height.
            Text(
                text = tierData.description,
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.bodyS,
                textAlign = TextAlign.Center,
                modifier = Modifier.wrapContentHeight()
            )
        }
    }
}

/**
 * Heading for the points section. fillMaxWidth lets the center alignment apply across the whole
 * column.
 */
@Composable
private fun PointsRedemptionTitle() {
    Text(
        text = stringResource(R.string.far_points_title),
        color = JetTheme.colors.contentDefault,
        style = JetTheme.typography.headingS,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = JetTheme.spacings.spacingB.dp)
    )
}

/**
 * Explanatory text under the points heading. It is padded horizontally only, so it stays close to
 * the heading above it.
 */
@Composable
private fun PointsRedemptionSubtitle() {
    Text(
        text = stringResource(R.string.far_points_description),
        color = JetTheme.colors.contentDefault,
        style = JetTheme.typography.bodyS,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = JetTheme.spacings.spacingB.dp, vertical = JetTheme.spacings.spacingNone.dp)
    )
}

/**
 * Draws a two-cell header with a divider between the cells. Only entries 0 and 1 are read, and any
 * further entries are ignored. If the list has fewer than HEADINGS_REQUIRED entries, the Row is
 * still emitted but holds no children, which also avoids an index-out-of-bounds read.
 */
@Composable
private fun TableHeadingRow(listHeading: List<String>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (listHeading.size >= HEADINGS_REQUIRED) {
            Text(
                text = listHeading[0],
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.bodyStrongS,
                modifier = Modifier
                    .padding(JetTheme.spacings.spacingD.dp)
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .weight(LAYOUT_WEIGHT_50)
            )
            PieDivider(
                orientation = DividerOrientation.Vertical,
                modifier = Modifier
                    .width(DIVIDER_SIZE.dp)
                    .background(JetTheme.colors.borderDefault)
            )
            Text(
                text = listHeading[1],
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.bodyStrongS,
                modifier = Modifier
                    .padding(JetTheme.spacings.spacingD.dp)
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .weight(LAYOUT_WEIGHT_50)
            )
        }


    }
}

/**
 * Sheet title, padded horizontally only.
 */
@Composable
private fun InfoScreenTitle() {
    Text(
        text = stringResource(R.string.rewards_info_fragment_title),
        color = JetTheme.colors.contentDefault,
        style = JetTheme.typography.headingM,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(
            horizontal = JetTheme.spacings.spacingC.dp,
            vertical = JetTheme.spacings.spacingNone.dp
        )
    )

}

/**
 * Sheet subtitle. Its top padding separates it from the title, since the title adds no vertical
 * padding.
 */
@Composable
private fun InfoScreenSubTitle() {
    Text(
        text = stringResource(R.string.rewards_info_fragment_description),
        color = JetTheme.colors.contentDefault,
        style = JetTheme.typography.bodyS,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(
            start = JetTheme.spacings.spacingB.dp,
            top = JetTheme.spacings.spacingC.dp,
            end = JetTheme.spacings.spacingB.dp
        )
    )

}

/**
 * Drag handle, a 32x4dp bar centered in a padded full-width box. The 2dp corner radius is half the
 * 4dp height, which gives it fully rounded ends.
 */
@Composable
private fun DraggableTopBar() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(JetTheme.spacings.spacingD.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .width(TOP_BAR_WIDTH.dp)
                .height(TOP_BAR_HEIGHT.dp)
                .background(JetTheme.colors.borderStrong, RoundedCornerShape(2.dp))
        )
    }
}

/**
 * Composable only because stringResource needs composition. It builds a new RewardsInfoScreenData
 * on every call, with two tier rows and four points rows taken from resources and the constants
 * below.
 */
@Composable
fun gatherRewardsInfoScreenData(): RewardsInfoScreenData {
    // status matrix data
    val tiersHeading =
        listOf(
            stringResource(R.string.far_tiers_header_label),
            stringResource(R.string.rewards_info_fragment_tiers_header_value)
        )
    return RewardsInfoScreenData(
        statusMatrixData = StatusMatrixData(
            headingData = tiersHeading, // hard coded
            matrixRows = listOf(
                StatusMatrixRowData(
                    stringResource(R.string.rewards_tier1_title),
                    R.drawable.ic_rewards_tier1,
                    stringResource(R.string.rewards_tier1_points_per_dollar),
                    ca.lorsazo.customer.uikit.R.drawable.ic_skip_point
                ),
                StatusMatrixRowData(
                    stringResource(R.string.rewards_tier2_title),
                    R.drawable.ic_rewards_tier2,
                    stringResource(R.string.rewards_tier2_points_per_dollar),
                    ca.lorsazo.customer.uikit.R.drawable.ic_skip_point
                )
            ) // hard coded
        ),
        pointsRewardsMatrixData = PointsRewardsMatrixData(
            listOf(
                stringResource(R.string.far_points_header_label),
                stringResource(R.string.far_points_header_value)
            ), // hard coded
            listOf(
                PointsRewardsRow(POINT_2500, POINT_2500_VALUE),
                PointsRewardsRow(POINT_5000, POINT_5000_VALUE),
                PointsRewardsRow(POINT_10000, POINT_10000_VALUE),
                PointsRewardsRow(POINT_15000, POINT_15000_VALUE),
            ) // hard coded
        )
    )
}

/**
 * Drag handle size in dp.
 */
const val TOP_BAR_WIDTH = 32
const val TOP_BAR_HEIGHT = 4
/**
 * Gap in dp between the main sections of the sheet.
 */
const val SPACER_HEIGHT = 12
/**
 * Fraction of the sheet width given to the content column.
 */
const val LAYOUT_WEIGHT_90 = 0.9f
/**
 * Weight of each half in a two-column row. Two halves at 0.5 share the width left after the
 * divider.
 */
const val LAYOUT_WEIGHT_50 = 0.5f
const val DIVIDER_SIZE = 1
/**
 * Minimum number of heading labels TableHeadingRow needs before it draws anything.
 */
const val HEADINGS_REQUIRED = 2
const val ICON_SIZE = 24
/**
 * Points thresholds shown in the points table. Each is paired in a row with the matching _VALUE
 * constant below.
 */
const val POINT_2500 = 2500
const val POINT_5000 = 5000
const val POINT_10000 = 10000
const val POINT_15000 = 15000

/**
 * Values passed as dollarValue, each one tenth of its points count. For example, 2500 points pairs
 * with 250L, and 15000 pairs with 1_500L.
 */
const val POINT_2500_VALUE = 250L
const val POINT_5000_VALUE = 500L
const val POINT_10000_VALUE = 1_000L
const val POINT_15000_VALUE = 1_500L
