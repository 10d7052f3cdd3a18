/*
 * Renders a rewards tab bar whose selected tab's content is shown beneath it. TabSlider skips
 * drawing when there are no tabs, otherwise TabSliderComponent keeps the selected index as local
 * state. That index drives the indicator position and padding, each title's colour, and which
 * tab's component lambda is composed below a divider.
 */
package ca.lorsazo.customer.rewards.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ca.lorsazo.customer.rewards.model.RewardsTabComponentData
import ca.lorsazo.customer.rewards.model.TabItem as RewardsTabItemComponentData
import ca.lorsazo.customer.uikit.pie.compose.ModePreviews

import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography

import com.privomex.pie.components.PieDivider

/**
 * Corner radius in dp for the small rounding of the selection indicator bar.
 */
private const val ROUNDED_CORNER_XSMALL = 2

@Composable
internal fun TabSlider(
    data: RewardsTabComponentData,
    backgroundColor: Color = LocalJetColors.current.supportBrand01,
) {
    // The guard matters because TabSliderComponent reads data.tabs[selectedTabIndex] from index 0,
    // which would throw on an empty list.
    if (data.tabs.isNotEmpty()) {
        TabSliderComponent(data, backgroundColor)
    }
}

@Composable
private fun TabSliderComponent(
    data: RewardsTabComponentData,
    backgroundColor: Color
) {

    // Starts on the first tab; remember keeps the choice across recompositions but not across a
    // recreated composition.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val shape = RoundedCornerShape(
            topStart = LocalJetSpacings.current.spacingD.dp,
            topEnd = LocalJetSpacings.current.spacingD.dp
        )
        // Background is applied before clip, so backgroundColor fills the square corners left
        // outside the rounded top edge of the row.
        val modifier = Modifier
            .background(backgroundColor)
            .clip(shape)

        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = modifier
                .height(LocalJetSpacings.current.spacingH.dp),
            backgroundColor = LocalJetColors.current.containerDefault,
            indicator = { tabPositions ->
                val startPadding = if (selectedTabIndex == 0) {
                    // Insets the indicator on the first tab so it stays clear of the row's rounded
                    // top-start corner, whose radius is also spacingD.
                    LocalJetSpacings.current.spacingD.dp
                } else {
                    // Middle and last tabs get no start inset, so the bar spans the full tab width
                    // on that side.
                    LocalJetSpacings.current.spacingNone.dp
                }
                val endPadding =
                    if (selectedTabIndex == data.tabs.size - 1) {
                        // Mirrors the start inset for the last tab; with two tabs, index 0 gets
                        // start spacingD and end none, and index 1 gets start none and end
                        // spacingD, while a single tab gets both.
                        LocalJetSpacings.current.spacingD.dp
                    } else {
                        // Tabs before the last get no end inset.
                        LocalJetSpacings.current.spacingNone.dp
                    }
                TabRowDefaults.Indicator(
                    Modifier
                        .tabIndicatorOffset(tabPositions[selectedTabIndex])
                        .clip(
                            RoundedCornerShape(
                                ROUNDED_CORNER_XSMALL.dp,
                                ROUNDED_CORNER_XSMALL.dp
                            )
                        )
                        .padding(
                            start = startPadding,
                            end = endPadding,
                        ),
                    color = LocalJetColors.current.interactiveBrand,
                    height = LocalJetSpacings.current.spacingA.dp
                )
            }
        ) {
            // Each tab writes its own index on click, which recomposes the indicator, every title
            // colour and the content below.
            data.tabs.forEachIndexed { index, tabItem ->
                Tab(
                    selected = selectedTabIndex == index,
                    onClick = { selectedTabIndex = index },
                    text = {
                        val color = if (selectedTabIndex == index) {
                            // The selected title uses the default content colour.
                            LocalJetColors.current.contentDefault
                        } else {
                            // Unselected titles are shown subdued.
                            LocalJetColors.current.contentSubdued
                        }
                        Text(text = tabItem.title, color = color, style = LocalJetTypography.current.bodyStrongL)
                    }
                )
            }
        }

        // Separates the tab row from the selected tab's content.
        PieDivider()
        // Only the selected tab's component lambda is composed; switching tabs swaps the content.
        data.tabs[selectedTabIndex].component()
    }
}

/**
 * Previews the two-tab layout with the default supportBrand01 background.
 */
@ModePreviews
@Composable
internal fun TabSliderPreview() {
    JetTheme {
        TabSlider(
            data = RewardsTabComponentData(
                listOf(
                    RewardsTabItemComponentData("Active") {},
                    RewardsTabItemComponentData("Expired/Redeemed") {}
                )
            ),
        )
    }
}

/**
 * Previews four tabs with long and full-width-character titles to check fitting and indicator
 * placement.
 */
@ModePreviews
@Composable
internal fun TabSliderPreviewWithDifferentSpecs() {
    JetTheme {
        TabSlider(
            data = RewardsTabComponentData(
                listOf(
                    RewardsTabItemComponentData("Tab（１）Tab1Tab1Tab1Tab1", {}),
                    RewardsTabItemComponentData("２Tab２Tab２Tab２Tab２Tab２", {}),
                    RewardsTabItemComponentData("Tab３", {}),
                    RewardsTabItemComponentData("Ｔａｂ４", {})
                )
            ),
        )
    }
}
