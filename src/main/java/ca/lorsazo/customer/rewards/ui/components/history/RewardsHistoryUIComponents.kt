/*
 * Builds a Jetpack Compose rewards history screen from two lists of HistoryInfo entries, one
 * pending and one posted. RewardsHistory is the entry point: it lays out one scrolling column,
 * adds a header for each non-empty list, and chooses a row per entry from its tierChange flag.
 * Points rows format pointsAffected with NumberFormatter and pass an optional tint down to both
 * the points text and the points icon. Pending points rows get the disabled content colour, while
 * posted rows keep the default colours. Every row begins with a divider, and sizes come from theme
 * spacings plus the two dp constants at the end.
 */
package ca.lorsazo.customer.rewards.ui.components.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ca.lorsazo.customer.core_android.formatters.number.NumberFormatter
import ca.lorsazo.customer.rewards.model.history.HistoryInfo

import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography

import com.privomex.pie.components.PieDivider

import ca.lorsazo.customer.concrete.rewards.R

@Composable
fun HistoryAwardPoints(points: String, tintColor: Color? = null) {
    Row(verticalAlignment = Alignment.Top) {
        // The weighted box takes the width left over after the icon, and the text is aligned to
        // the box's top end, so the number sits right next to the icon.
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.weight(1f)) {
            Text(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(vertical = LocalJetSpacings.current.spacingA.dp),
                style = LocalJetTypography.current.bodyStrongL,
                text = points,
                color = tintColor ?: LocalJetColors.current.contentDefault,
                textAlign = TextAlign.End
            )
        }
        // The colorFilter is null when no tint is given, so the drawable is then drawn unfiltered.
        Image(
            modifier = Modifier
                .padding(1.dp)
                .size(IMAGE_POINTS_DIMENSION.dp)
                .align(Alignment.CenterVertically),
            painter = painterResource(id = ca.lorsazo.customer.uikit.R.drawable.ic_skip_point),
            contentDescription = null,
            colorFilter = tintColor?.let { ColorFilter.tint(color = it) },
        )
    }
}

@Preview
@Composable
private fun HistoryAwardPointsPreview() {
    val negagivePoints = HistoryInfo(
        description = "Redeemed $2.50 reward",
        dateOfChange = "Jan 01, 2021",
        pointsAffected = -2500,
        tierChange = false
    )
    val positivePoints = HistoryInfo(
        description = "Earned 3000 reward",
        dateOfChange = "Jan 01, 2021",
        pointsAffected = 3000,
        tierChange = false
    )
    val statusChange = HistoryInfo(
        description = "Awarded Gold Status",
        dateOfChange = "Jan 01, 2021",
        pointsAffected = 3000,
        tierChange = true
    )
    JetTheme {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            HistoryListItem(negagivePoints, LocalJetColors.current.contentDisabled)
            HistoryStatusListItem(statusChange)
            HistoryListItem(positivePoints)
        }
    }
}

@Composable
fun HistoryDate(formattedDate: String) {
    Text(text = formattedDate, color = LocalJetColors.current.contentSubdued, style = LocalJetTypography.current.bodyS)
}

@Composable
fun HistoryListItem(historyData: HistoryInfo, tintColor: Color? = null) {
    // Created inside the composable, so a new formatter is made on each composition of this row;
    // formatInteger turns the Int pointsAffected into the displayed string.
    val formatter = NumberFormatter()
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PieDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalJetSpacings.current.spacingD.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HistoryTitle(historyData.description)
                HistoryDate(historyData.dateOfChange)
            }
            Column(
                modifier = Modifier.align(Alignment.Top),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The tint is passed straight through, so a pending entry greys out both its
                // number and its icon together.
                HistoryAwardPoints(
                    formatter.formatInteger(historyData.pointsAffected),
                    tintColor = tintColor
                )
            }
        }
    }
}

@Composable
fun HistoryPendingHeaderComponent(onPendingPointsInfoClick: () -> Unit = {}) {
    Row(
        modifier = Modifier.padding(
            start = JetTheme.spacings.spacingD.dp,
            top = JetTheme.spacings.spacingE.dp,
            end = JetTheme.spacings.spacingD.dp,
            bottom = JetTheme.spacings.spacingD.dp,
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            JetTheme.spacings.spacingA.dp,
            Alignment.CenterHorizontally
        )
    ) {
        Text(
            text = stringResource(id = R.string.rewards_history_pending_title),
            style = JetTheme.typography.headingM,
            color = JetTheme.colors.contentDefault
        )
        // The modifiers apply from outside in: the padding lies outside the icon's spacingE size,
        // and clickable comes last, so only the icon itself, not its horizontal padding, reacts to
        // taps.
        Icon(
            painter = painterResource(R.drawable.info_circle),
            contentDescription = null,
            tint = JetTheme.colors.contentInteractiveSecondary,
            modifier = Modifier
                .padding(start = JetTheme.spacings.spacingA.dp, end = JetTheme.spacings.spacingA.dp)
                .size(JetTheme.spacings.spacingE.dp)
                .clickable(onClick = onPendingPointsInfoClick)
        )
    }
}

@Composable
fun HistoryPostedHeaderComponent() {
    Text(
        modifier = Modifier.padding(
            start = LocalJetSpacings.current.spacingD.dp,
            top = LocalJetSpacings.current.spacingE.dp,
            end = LocalJetSpacings.current.spacingD.dp,
            bottom = LocalJetSpacings.current.spacingD.dp,
        ),
        text = stringResource(id = R.string.rewards_history_posted_title),
        style = LocalJetTypography.current.headingM,
        color = LocalJetColors.current.contentDefault
    )
}

@Composable
fun HistoryStatusIcon() {
    Image(
        modifier = Modifier
            .size(IMAGE_STATUS_ICON_DIMENSIONS.dp)
            .padding(LocalJetSpacings.current.spacingA.dp),
        painter = painterResource(id = ca.lorsazo.customer.uikit.R.drawable.ic_account_badge_gold),
        contentDescription = null
    )
}

@Composable
fun HistoryStatusListItem(historyData: HistoryInfo) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PieDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalJetSpacings.current.spacingD.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HistoryTitle(historyData.description)
                HistoryDate(historyData.dateOfChange)
            }
            Column(
                modifier = Modifier.align(Alignment.Top),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HistoryStatusIcon()
            }
        }
    }
}

@Composable
fun HistoryTitle(title: String) {
    Text(
        modifier = Modifier.padding(vertical = LocalJetSpacings.current.spacingA.dp),
        text = title,
        color = LocalJetColors.current.contentDefault,
        style = LocalJetTypography.current.bodyL
    )
}

@Composable
fun RewardsHistory(pending: List<HistoryInfo>, posted: List<HistoryInfo>, onPendingPointsInfoClick: () -> Unit = {}) {
    // The column is given a scroll state directly rather than using a lazy list, so every entry in
    // both lists is composed at once.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(color = LocalJetColors.current.containerDefault)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty pending list produces neither a header nor any rows.
        if (pending.isNotEmpty()) {
            HistoryPendingHeaderComponent(onPendingPointsInfoClick)
            // map is used only to emit a composable for each entry; the list it returns is
            // discarded.
            pending.map { historyData ->
                if (historyData.tierChange) {
                    HistoryStatusListItem(historyData)
                } else {
                    // Pending points rows get the disabled colour; status rows take no tint, so
                    // they look the same in either section.
                    HistoryListItem(historyData, tintColor = LocalJetColors.current.contentDisabled)
                }
            }
            // A divider separates the two sections only when both lists are non-empty.
            if (posted.isNotEmpty()) {
                PieDivider()
            }
        }
        // If both lists are empty, the column shows only its background.
        if (posted.isNotEmpty()) {
            HistoryPostedHeaderComponent()
            posted.map { historyData ->
                if (historyData.tierChange) {
                    HistoryStatusListItem(historyData)
                } else {
                    HistoryListItem(historyData)
                }
            }
        }
    }
}

/**
 * Side length in dp of the points icon in HistoryAwardPoints.
 */
private const val IMAGE_POINTS_DIMENSION = 16
/**
 * Side length in dp of the status badge, including its inner padding.
 */
private const val IMAGE_STATUS_ICON_DIMENSIONS = 40
