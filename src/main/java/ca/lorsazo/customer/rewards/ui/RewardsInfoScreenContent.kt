/*
 * Builds the rewards info sheet in Compose: a drag handle, a title and description, a two-column
 * table of status tiers, a two-column table of point amounts and their dollar values, and a
 * dismiss button. The public entry point creates the screen data in composition with
 * gatherRewardsInfoScreenData and hands it to a private overload that lays out the sections from
 * top to bottom. Both tables use TableHeadingRow for their headings and alternate row backgrounds
 * by index. Point counts go through INumberFormatter and cash values through ICurrencyFormatter,
 * both passed in by the caller. Every section reads JetTheme colors, spacings and typography, so
 * the content must be composed inside JetTheme, as the preview does.
 */
package ca.lorsazo.customer.rewards.ui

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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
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
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.components.PieButton
import com.privomex.pie.components.PieDivider
import androidx.compose.ui.res.stringResource

/**
 * Size of the drag handle pill in dp; with TOP_BAR_HEIGHT of 4 and a corner radius of 2dp, the
 * short ends are fully rounded.
 */
const val TOP_BAR_WIDTH = 32
const val TOP_BAR_HEIGHT = 4
/**
 * Minimum number of entries TableHeadingRow needs before it draws any heading cells.
 */
const val HEADINGS_REQUIRED = 2
const val DIVIDER_SIZE = 1
const val SPACER_HEIGHT = 12

/**
 * Each of these is paired with a point count in gatherRewardsInfoScreenData and reaches
 * formatCentsToSmartDollars as its cents argument, so 250L is formatted as 250 cents.
 */
const val POINT_10000_VALUE = 1000L
const val POINT_15000_VALUE = 1500L
const val POINT_5000_VALUE = 500L
const val POINT_2500_VALUE = 250L
/**
 * Point counts shown in the left column of the redemption table through formatInteger.
 */
const val POINT_10000 = 10000
const val POINT_15000 = 15000
const val POINT_5000 = 5000
const val POINT_2500 = 2500

/**
 * Only the top two corners of the sheet use this radius; the bottom corners stay square.
 */
const val ROUNDED_CORNER_RADIUS = 16
/**
 * LAYOUT_WEIGHT_50 splits a table row into equal halves. LAYOUT_WEIGHT_90 is used as a
 * fillMaxWidth fraction, not as a row weight.
 */
const val LAYOUT_WEIGHT_50 = 0.5f
const val LAYOUT_WEIGHT_90 = 0.90f
const val BOTTOM_SPACER_HEIGHT = 72

const val ICON_SIZE = 24

/**
 * Public entry point. It builds the data itself, so callers supply only the formatters and the
 * dismiss callback.
 */
@Composable
fun RewardsInfoScreenContent(
    numberFormatter: INumberFormatter,
    currencyFormatter: ICurrencyFormatter,
    onInfoModalDismissButtonClick: () -> Unit,
) {
    // gatherRewardsInfoScreenData calls stringResource, so it has to run here inside composition
    // rather than before it.
    RewardsInfoScreenContent(
        data = gatherRewardsInfoScreenData(),
        numberFormatter = numberFormatter,
        currencyFormatter = currencyFormatter,
        onInfoModalDismissButtonClick = onInfoModalDismissButtonClick,
    )
}

/**
 * Design-time preview only; it uses a mock currency formatter and a plain NumberFormatter.
 */
@ModePreviews
@Composable
fun SheetPreview() {
    val currencyFormatter = MockCurrencyFormatter()
    // JetTheme is needed because every child reads JetTheme colors, spacings and typography.
    JetTheme {
        Box(
            modifier = Modifier.background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            // The trailing empty lambda is the dismiss callback, so the button does nothing in the
            // preview.
            RewardsInfoScreenContent(
                data = gatherRewardsInfoScreenData(),
                numberFormatter = NumberFormatter(),
                currencyFormatter = currencyFormatter,
            ) { }
        }
    }
}

/**
 * Lays out the sheet. The order of calls in the Column is the on-screen order from top to bottom.
 */
@Composable
private fun RewardsInfoScreenContent(
    data: RewardsInfoScreenData,
    numberFormatter: INumberFormatter,
    currencyFormatter: ICurrencyFormatter,
    onInfoModalDismissButtonClick: () -> Unit,
) {
    // Clipping comes before the background, so the background is drawn inside the rounded
    // top-corner shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = ROUNDED_CORNER_RADIUS.dp,
                    topEnd = ROUNDED_CORNER_RADIUS.dp,
                ),
            )
            .background(JetTheme.colors.backgroundDefault),

        contentAlignment = Alignment.Center,
    ) {
        // The column takes 90% of the sheet width and is centered by the outer Box. Because
        // verticalScroll is the last modifier, the whole stack scrolls when it is taller than the
        // space available.
        Column(
            modifier = Modifier
                .fillMaxWidth(LAYOUT_WEIGHT_90)
                .padding(JetTheme.spacings.spacingC.dp)
                .wrapContentSize(Alignment.Center)
                .background(JetTheme.colors.backgroundDefault)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            DraggableTopBar()
            InfoScreenTitle()
            InfoScreenSubTitle()
            VerticalSpacer(SPACER_HEIGHT.dp)
            StatusMatrix(data.statusMatrixData)
            VerticalSpacer(SPACER_HEIGHT.dp)
            PointsRedemptionTitle()
            PointsRedemptionSubtitle()
            VerticalSpacer(SPACER_HEIGHT.dp)
            // Both formatters are passed through to the rows; only PointsMatrixRow uses them.
            PointsMatrix(numberFormatter, currencyFormatter, data.pointsRewardsMatrixData)
            PieButton(
                label = stringResource(R.string.rewards_info_modal_button_label),
                variant = ButtonVariant.Primary,
                modifier = Modifier.padding(JetTheme.spacings.spacingB.dp),
                size = ButtonSize.Medium,
                width = ButtonWidth.Fluid,
                onClick = onInfoModalDismissButtonClick,
            )
            // The extra bottom space lets the button scroll clear of whatever overlaps the bottom
            // of the sheet.
            VerticalSpacer(BOTTOM_SPACER_HEIGHT.dp)
        }
    }
}

/**
 * Decorative handle only; it has no drag handling of its own.
 */
@Composable
private fun DraggableTopBar() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(JetTheme.spacings.spacingD.dp)
            .background(JetTheme.colors.backgroundDefault),
        contentAlignment = Alignment.Center,
    ) {
        // A 32 by 4 dp bar with a 2dp corner radius, half its height, which gives it a pill shape.
        Box(
            modifier = Modifier
                .width(TOP_BAR_WIDTH.dp)
                .height(TOP_BAR_HEIGHT.dp)
                .background(
                    color = JetTheme.colors.borderStrong,
                    shape = RoundedCornerShape(2.dp),
                ),
        )
    }
}

@Composable
private fun InfoScreenTitle() {
    Text(
        text = stringResource(R.string.rewards_info_fragment_title),
        modifier = Modifier.padding(
            horizontal = JetTheme.spacings.spacingC.dp,
            vertical = JetTheme.spacings.spacingNone.dp,
        ),
        color = JetTheme.colors.contentDefault,
        style = JetTheme.typography.headingL,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun InfoScreenSubTitle() {
    Text(
        text = stringResource(R.string.rewards_info_fragment_description),
        modifier = Modifier.padding(
            start = JetTheme.spacings.spacingB.dp,
            top = JetTheme.spacings.spacingC.dp,
            end = JetTheme.spacings.spacingB.dp,
        ),
        color = JetTheme.colors.contentDefault,
        style = JetTheme.typography.bodyS,
        textAlign = TextAlign.Center,
    )
}

/**
 * Draws the heading row, then one StatusTierRow per entry in matrixRows. An empty list leaves only
 * the headings.
 */
@Composable
private fun StatusMatrix(statusMatrixData: StatusMatrixData) {
    val backgroundColors = listOf(
        JetTheme.colors.backgroundSubtle,
        JetTheme.colors.backgroundDefault,
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TableHeadingRow(statusMatrixData.headingData)
        // index % 2 alternates the shades: row 0 gets backgroundSubtle, row 1 backgroundDefault,
        // row 2 backgroundSubtle again.
        statusMatrixData.matrixRows.forEachIndexed { index: Int, statusMatrixRowData: StatusMatrixRowData ->
            StatusTierRow(
                data = statusMatrixRowData,
                backgroundColor = backgroundColors[index % 2],
            )
        }
    }
}

/**
 * Shared by both tables. Only the first two strings are shown, and fewer than HEADINGS_REQUIRED
 * leaves an empty row.
 */
@Composable
private fun TableHeadingRow(
    list: List<String>,
) {
    // IntrinsicSize.Min gives the row a definite height taken from its tallest child, which the
    // vertical divider can size against.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The size check guards the list[0] and list[1] lookups below from an out-of-range index.
        if (list.size >= HEADINGS_REQUIRED) {
            // Both heading cells use weight 0.5 and split the width left after the 1dp divider, so
            // the heading columns line up with the body rows.
            Text(
                list[0],
                modifier = Modifier
                    .padding(JetTheme.spacings.spacingD.dp)
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .weight(LAYOUT_WEIGHT_50),
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.bodyStrongS,

            )
            PieDivider(
                orientation = DividerOrientation.Vertical,
                modifier = Modifier
                    .width(DIVIDER_SIZE.dp)
                    .background(JetTheme.colors.borderDefault),
            )
            Text(
                list[1],
                modifier = Modifier
                    .padding(JetTheme.spacings.spacingD.dp)
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .weight(LAYOUT_WEIGHT_50),
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.bodyStrongS,
            )
        }
    }
}

/**
 * One tier row: an icon and name on the left, a divider, and a centered description on the right.
 */
@Composable
private fun StatusTierRow(
    data: StatusMatrixRowData,
    backgroundColor: Color,
) {
    // The fixed row background carries the alternating shade chosen by StatusMatrix.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(backgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight of 1f on both halves gives the same equal split as the 0.5 weights in the
        // heading row; padding sits inside that share and does not change it.
        Row(
            modifier = Modifier
                .padding(JetTheme.spacings.spacingD.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null because the tier name text next to the icon already
            // labels it.
            Image(
                painter = painterResource(data.tierIcon),
                contentDescription = null,
                modifier = Modifier.size(ICON_SIZE.dp),
            )
            Text(
                data.tierName,
                modifier = Modifier.padding(
                    start = JetTheme.spacings.spacingB.dp,
                    top = JetTheme.spacings.spacingNone.dp,
                    end = JetTheme.spacings.spacingNone.dp,
                    bottom = JetTheme.spacings.spacingNone.dp,
                ),
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.bodyStrongS,
            )
        }
        // The vertical divider sizes against the row height bounded by IntrinsicSize.Min above.
        PieDivider(
            orientation = DividerOrientation.Vertical,
            modifier = Modifier
                .width(DIVIDER_SIZE.dp)
                .background(JetTheme.colors.borderDefault),
        )
        Row(
            modifier = Modifier
                .padding(JetTheme.spacings.spacingB.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Long descriptions wrap within the right half and grow the row height. The left half
            // stays vertically centered.
            Text(
                data.description,
                modifier = Modifier.wrapContentHeight(),
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.bodyS,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun PointsRedemptionTitle() {
    Text(
        text = stringResource(R.string.far_points_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = JetTheme.spacings.spacingB.dp,
            ),
        color = JetTheme.colors.contentDefault,
        style = JetTheme.typography.headingS,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun PointsRedemptionSubtitle() {
    Text(
        text = stringResource(R.string.far_points_description),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = JetTheme.spacings.spacingB.dp,
                vertical = JetTheme.spacings.spacingNone.dp,
            ),
        color = JetTheme.colors.contentDefault,
        style = JetTheme.typography.bodyS,
        textAlign = TextAlign.Center,
    )
}

/**
 * Same structure as StatusMatrix: headings, then rows with alternating shades taken from index %
 * 2.
 */
@Composable
private fun PointsMatrix(
    numberFormatter: INumberFormatter,
    currencyFormatter: ICurrencyFormatter,
    data: PointsRewardsMatrixData,
) {
    val backgroundColors = listOf(
        JetTheme.colors.backgroundSubtle,
        JetTheme.colors.backgroundDefault,
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TableHeadingRow(data.headingData)
        // With the four rows from gatherRewardsInfoScreenData, the 2500 and 10000 rows get
        // backgroundSubtle and the 5000 and 15000 rows get backgroundDefault.
        data.pointsRewardsRow.forEachIndexed { index, row ->
            PointsMatrixRow(numberFormatter, currencyFormatter, row, backgroundColors[index % 2])
        }
    }
}

/**
 * Left half shows the formatted point count with the points icon; right half shows the cash value.
 */
@Composable
private fun PointsMatrixRow(
    numberFormatter: INumberFormatter,
    currencyFormatter: ICurrencyFormatter,
    row: PointsRewardsRow,
    backgroundColor: Color,
) {
    // The row aligns children to the top, but the right Box fills the row height and centers its
    // own text, so both halves appear centered.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(backgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Row(
            modifier = Modifier
                .padding(JetTheme.spacings.spacingD.dp)
                .weight(LAYOUT_WEIGHT_50),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // formatInteger turns the Int point count into display text, for example 2500 in the
            // first row.
            Text(
                text = numberFormatter.formatInteger(row.points),
                modifier = Modifier.wrapContentHeight(),
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.headingS,
                textAlign = TextAlign.Center,
            )
            Image(
                painter = painterResource(ca.lorsazo.customer.uikit.R.drawable.ic_skip_point),
                contentDescription = "skip points",
                modifier = Modifier.padding(
                    horizontal = JetTheme.spacings.spacingA.dp,
                    vertical = JetTheme.spacings.spacingNone.dp,
                ),
            )
        }
        PieDivider(
            orientation = DividerOrientation.Vertical,
            modifier = Modifier
                .width(DIVIDER_SIZE.dp)
                .background(JetTheme.colors.borderDefault),
        )
        // fillMaxHeight works here because the row height is bounded by IntrinsicSize.Min.
        Box(
            modifier = Modifier
                .weight(LAYOUT_WEIGHT_50)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            // dollarValue is passed as cents; the first row hands over 250 from POINT_2500_VALUE.
            Text(
                text = currencyFormatter.formatCentsToSmartDollars(row.dollarValue),
                modifier = Modifier.wrapContentSize(),
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.headingS,
            )
        }
    }
}

@Composable
fun gatherRewardsInfoScreenData(): RewardsInfoScreenData {
    val statusMatrixHeaders = listOf(
        stringResource(R.string.far_tiers_header_label),
        stringResource(R.string.rewards_info_fragment_tiers_header_value),
    )

    // descriptionIcon is set on both tiers, but StatusTierRow draws only tierIcon.
    val tier1 = StatusMatrixRowData(
        tierName = stringResource(R.string.rewards_tier1_title),
        tierIcon = R.drawable.ic_rewards_tier1,
        description = stringResource(R.string.rewards_tier1_points_per_dollar),
        descriptionIcon = ca.lorsazo.customer.uikit.R.drawable.ic_skip_point,
    )
    val tier2 = StatusMatrixRowData(
        tierName = stringResource(R.string.rewards_tier2_title),
        tierIcon = R.drawable.ic_rewards_tier2,
        description = stringResource(R.string.rewards_tier2_points_per_dollar),
        descriptionIcon = ca.lorsazo.customer.uikit.R.drawable.ic_skip_point,
    )
    // Two tiers, shown in list order, so tier1 is the top row.
    val statusMatrixData = StatusMatrixData(
        headingData = statusMatrixHeaders,
        matrixRows = listOf(tier1, tier2),
    )

    val pointsRedemptionHeadings = listOf(
        stringResource(R.string.far_points_header_label),
        stringResource(R.string.far_points_header_value),
    )
    // Each row pairs a point count with its cents value. The table shows them in list order: 2500,
    // 5000, 10000 and then 15000 points.
    val row1 = PointsRewardsRow(
        POINT_2500,
        POINT_2500_VALUE,
    )
    val row2 = PointsRewardsRow(
        POINT_5000,
        POINT_5000_VALUE,
    )
    val row3 = PointsRewardsRow(
        POINT_10000,
        POINT_10000_VALUE,
    )
    val row4 = PointsRewardsRow(
        POINT_15000,
        POINT_15000_VALUE,
    )
    val pointsRedemptionData = PointsRewardsMatrixData(
        headingData = pointsRedemptionHeadings,
        pointsRewardsRow = listOf(row1, row2, row3, row4),
    )

    // Bundles both tables for the private RewardsInfoScreenContent, which reads statusMatrixData
    // and pointsRewardsMatrixData.
    return RewardsInfoScreenData(
        statusMatrixData = statusMatrixData,
        pointsRewardsMatrixData = pointsRedemptionData,
    )
}
