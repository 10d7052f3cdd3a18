/*
 * Shows a dismissible challenge banner that slides up from below after a short delay and expands
 * or collapses its details. ChallengeBannerScreen reads the view model's points, text and icon URL
 * once and keeps an expansion flag that scrolling clears. ChallengeBannerWithAnimation holds its
 * own expansion and visibility state, flips expansion on taps and hides itself on close.
 * ChallengeBannerComposable lays out the card, the close button and the overlapping icon, and
 * ChallengeBannerContent draws the title and, while expanded, the subtext and learn-more button.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ca.lorsazo.customer.challenges.model.ChallengeBannerData
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.rewards.ui.components.helper.TextReplacerIcon
import ca.lorsazo.customer.rewardsold.challenge.ui.banner.ChallengeBannerViewModel
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer

import coil.compose.rememberAsyncImagePainter

import com.privomex.pie.theme.JetShapes
import com.privomex.pie.theme.JetSpacings
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.JetTypography

import kotlinx.coroutines.delay

/**
 * Taps anywhere on the Box call onToggleExpand, and the null indication means no ripple shows. The
 * Surface's 50dp top padding leaves a band above the card. The 60dp icon, offset by 10dp, spans
 * 10dp to 70dp from the top, so its lower 20dp overlaps the card.
 */
@Suppress("LongMethod")
@Composable
fun ChallengeBannerComposable(
    data: ChallengeBannerData,
    onLearnMoreClick: () -> Unit,
    onToggleExpand: () -> Unit,
    onCloseClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier.fillMaxWidth().clickable(
            indication = null,
            interactionSource = interactionSource
        ) { onToggleExpand() },
        contentAlignment = Alignment.TopStart
    ) {
        Surface(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(top = 50.dp),
            shape = JetShapes.roundedNone,
            color = JetTheme.colors.containerDefault,
        ) {
            ChallengeBannerContent(
                data = data,
                onLearnMoreClick = onLearnMoreClick
            )
        }

        // This button is drawn after the Surface, so it sits above the card in the Box and handles
        // its own taps with the unchanged onCloseClick.
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = JetSpacings.spacingH.dp, end = JetSpacings.spacingB.dp),
            content = {
                FlatIcon(
                    iconFlat = Icon.FLAT_CLOSE_SMALL,
                    tint = JetTheme.colors.contentDefault,
                    contentDescription = Accessibility.Button.Close
                )
            })

        // The icon is loaded asynchronously from data.iconUrl and drawn last, so it stays on top
        // of the card's upper edge.
        Image(
            painter = rememberAsyncImagePainter(model = data.iconUrl),
            contentDescription = "Challenge Icon",
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = 10.dp)
                .size(60.dp)
        )
    }
}


/**
 * The bottom padding stacks on the all-sides spacingC padding. It adds spacingC more when expanded
 * and spacingE more when collapsed.
 */
@Suppress("LongMethod")
@Composable
fun ChallengeBannerContent(
    data: ChallengeBannerData,
    onLearnMoreClick: () -> Unit
) {
    Column(
        Modifier
            .background(JetTheme.colors.containerInverse)
            .padding(JetSpacings.spacingC.dp)
            .padding(bottom = if (data.isExpanded) JetSpacings.spacingC.dp else JetSpacings.spacingE.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // This spacer matches the 20dp by which the icon overlaps the card, so the title starts
        // below the icon.
        VerticalSpacer(20.dp)
        // The title string is formatted with the point count and a marker token as its two
        // arguments. The lambdas supply the text and icon composables in inverse colours.
        TextReplacerIcon(
            text = stringResource(
                R.string.challenge_title,
                data.points,
                "<iSkipPoints_1>"
            ),
            textComposable = {
                Text(it, style = JetTypography.captionStrong, color = JetTheme.colors.contentInverse)
            },
            iconComposable = {
                FlatIcon(
                    iconFlat = Icon.FLAT_REWARDS_PERKS_ISKIPPOINT,
                    tint = JetTheme.colors.contentInverse,
                    modifier = Modifier.size(JetSpacings.spacingA.dp)
                )
            }
        )
        VerticalSpacer(JetSpacings.spacingA.dp)

        // In a Column, this AnimatedVisibility by default fades and expands in and fades and
        // shrinks out, so collapsing animates the subtext and button away.
        AnimatedVisibility(visible = data.isExpanded) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    data.subtext,
                    style = JetTypography.bodyS,
                    color = JetTheme.colors.contentInverse,
                )

                OutlinedButton(
                    onClick = onLearnMoreClick,
                    modifier = Modifier
                        .padding(top = JetSpacings.spacingC.dp)
                        .defaultMinSize(minWidth = 150.dp),
                    shape = JetShapes.roundedE,
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = JetTheme.colors.containerDefault,
                        contentColor = JetTheme.colors.contentDefault,
                    ),
                    content = {
                        Text(stringResource(R.string.challenge_learn_more))
                    }
                )
            }
        }
    }
}

/**
 * Each remember here has no key, so the view model's values are read once per entry into
 * composition. Expansion starts true and turns false only when isScrolling becomes true, and
 * nothing here sets it back. When isVisible is false, the animated banner leaves composition and
 * drops its state, so showing it again repeats the delay and slide-in.
 */
@Composable
fun ChallengeBannerScreen(
    viewModel: ChallengeBannerViewModel,
    isVisible: Boolean,
    isScrolling: Boolean,
    onLearnMoreClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    val points = remember { viewModel.rewardPoints }
    val subtext = remember { viewModel.contentText }
    val iconUrl = remember { viewModel.iconUrl.orEmpty() }

    val isExpanded = remember { mutableStateOf(true) }
    LaunchedEffect(isScrolling) {
        if (isScrolling) {
            isExpanded.value = false // Collapse the banner when scrolling
        }
    }
    if (isVisible) {
        ChallengeBannerWithAnimation(
            data = ChallengeBannerData(points, subtext, iconUrl, isExpanded.value),
            onLearnMoreClick = onLearnMoreClick,
            isScrolling = isScrolling,
            onCloseClick = onCloseClick
        )
    }
}

@Composable
fun ChallengeBannerWithAnimation(
    data: ChallengeBannerData,
    onLearnMoreClick: () -> Unit,
    onCloseClick: () -> Unit,
    isScrolling: Boolean
) {
    // This state is seeded from data.isExpanded only on the first composition. After that,
    // data.copy below uses this state, so later values of data.isExpanded do not change the
    // banner.
    val isExpanded = remember { mutableStateOf(data.isExpanded) }
    val isVisible = remember { mutableStateOf(false) }

    // This effect restarts whenever isScrolling changes. A true value collapses the banner, and
    // stopping the scroll leaves it collapsed until it is tapped.
    LaunchedEffect(isScrolling) {
        if (isScrolling) {
            isExpanded.value = false
        }
    }

    // This runs once per entry into composition. After 500 ms it sets isVisible to true, which
    // starts the 700 ms slide-in.
    LaunchedEffect(Unit) {
        delay(500)
        isVisible.value = true
    }

    // Both slides use fullHeight as the offset, so the banner enters from one full height below
    // its place and leaves the same way.
    AnimatedVisibility(
        visible = isVisible.value,
        enter = slideInVertically(animationSpec = tween(durationMillis = 700)) { fullHeight -> fullHeight },
        exit = slideOutVertically(animationSpec = tween(durationMillis = 700)) { fullHeight -> fullHeight }
    ) {
        // Close first hides the banner locally, which starts the slide-out, and then notifies the
        // caller.
        ChallengeBannerComposable(
            data = data.copy(isExpanded = isExpanded.value),
            onLearnMoreClick = onLearnMoreClick,
            onToggleExpand = {
                isExpanded.value = !isExpanded.value
            },
            onCloseClick = {
                isVisible.value = false
                onCloseClick.invoke()
            }
        )
    }
}
