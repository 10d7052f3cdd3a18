/*
 * Draws a rewards header: a cropped background image with a logo and a clickable avatar, plus,
 * when a profile is supplied, a card with animated points, a points message, an info button and a
 * tier label. RewardsHeaderComponent picks its height from whether a profile exists. It passes the
 * profile, the callbacks and the membership flag down to the private composables, which read
 * colors, spacings, shapes and typography from the Jet theme locals. A true membership flag hides
 * both the tier badge on the avatar and the tier label in the card. A pull-refresh indicator is
 * overlaid only when both the refreshing flag and its state are given.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package ca.lorsazo.customer.rewards.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.rewards.model.profile.Profile
import ca.lorsazo.customer.rewards.model.profile.RewardsProfileTierType
import ca.lorsazo.customer.rewards.ui.components.helper.TextReplacerIcon
import ca.lorsazo.customer.uikit.R as UikitR
import ca.lorsazo.customer.uikit.pie.compose.HorizontalSpacer
import ca.lorsazo.customer.uikit.pie.compose.ModePreviews
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetShapes
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography
import java.text.NumberFormat

private const val ELLIPSE_SIZE = 20

/**
 * Negative vertical offset in dp, lifting the pull-refresh indicator 40 dp above the centre of the
 * header box.
 */
private const val PULL_REFRESH_OFFSET = -40

/**
 * Header height in dp when there is no profile, leaving room only for the background, the logo and
 * the avatar.
 */
private const val REWARDS_HEADER_COMPONENT_PARTIAL_HEIGHT = 162

/**
 * Header height in dp when a profile is present, tall enough to fit the points card below the logo
 * row.
 */
private const val REWARDS_HEADER_COMPONENT_HEIGHT = 270

private const val SPACER_D_MID = 20

/**
 * Empty space in dp above the logo row; the column's top padding is zero, so this spacer alone
 * sets that gap.
 */
private const val HEADER_SPACER = 92

/**
 * Used both as the bottom inset of the tier badge and as the vertical padding of the tier label.
 */
private const val SPACING_SMALL = 3

private const val SPACING_X_SMALL = 2

/**
 * The avatar box is 6 dp wider than the 40 dp avatar image, and the tier badge is drawn inside
 * this same box.
 */
private const val PROFILE_ICON_BOX_SIZE = 46

private const val PROFILE_ICON_SIZE = 40

/**
 * Both isRefreshing and state must be non-null for the indicator to appear; passing only one of
 * them shows no indicator.
 */
@Composable
fun RewardsHeaderComponent(
    profile: Profile? = null,
    onProfileClick: () -> Unit = {},
    onRewardsInfoButtonClick: () -> Unit = {},
    isRefreshing: Boolean? = null,
    state: PullRefreshState? = null,
    isMembershipEnabled: Boolean = false,
) {
    // Children of this Box stack in declaration order, so the background sits at the bottom, the
    // content above it and the refresh indicator on top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                if (profile != null) {
                    REWARDS_HEADER_COMPONENT_HEIGHT.dp
                } else {
                    REWARDS_HEADER_COMPONENT_PARTIAL_HEIGHT.dp
                }
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        BackgroundImage()

        // Fills the full header height minus the bottom padding; top padding is zero because
        // HEADER_SPACER supplies the top gap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(
                    start = LocalJetSpacings.current.spacingD.dp,
                    end = LocalJetSpacings.current.spacingD.dp,
                    top = 0.dp,
                    bottom = LocalJetSpacings.current.spacingE.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,

        ) {
            VerticalSpacer(space = HEADER_SPACER.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom,
            ) {
                SkipRewardsLogo()
                // The avatar is drawn whether or not a profile exists; only its tier badge depends
                // on the profile.
                ProfileIcon(profile, onProfileClick, isMembershipEnabled)
            }
            // The points card appears only with a profile, which matches the taller height chosen
            // for the Box above.
            if (profile != null) {
                Spacer(modifier = Modifier.height(SPACER_D_MID.dp))
                PointsBar(profile, onRewardsInfoButtonClick, isMembershipEnabled)
            }
        }
        if (isRefreshing != null && state != null) {
            // Centred in the header, then shifted up by PULL_REFRESH_OFFSET; scale is off, so the
            // indicator keeps its full size while pulling.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = state,
                modifier = Modifier
                    .align(alignment = Alignment.Center)
                    .offset(y = PULL_REFRESH_OFFSET.dp),
                backgroundColor = LocalJetColors.current.backgroundDefault,
                contentColor = LocalJetColors.current.contentBrand,
                scale = false,
            )
        }
    }
}

@Composable
private fun BackgroundImage() {
    // Crop scaling fills the bounds the image is given, cutting off whatever overflows instead of
    // letting the image show bars at the edges.
    Image(
        painter = painterResource(id = R.drawable.rewards_header_background),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth(),
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun SkipRewardsLogo() {
    // The logo is tinted with containerDefault and sized by height only, so its width follows the
    // drawable's aspect ratio.
    Icon(
        painter = painterResource(id = R.drawable.skiprewards_logo),
        contentDescription = null,
        tint = LocalJetColors.current.containerDefault,
        modifier = Modifier.height(LocalJetSpacings.current.spacingE.dp),
    )
}

@Composable
private fun ProfileIcon(
    profile: Profile? = null,
    onProfileClick: () -> Unit = {},
    isMembershipEnabled: Boolean = false,
) {
    // The whole 46 dp box is the tap target, badge area included.
    Box(
        modifier = Modifier
            .size(PROFILE_ICON_BOX_SIZE.dp)
            .clickable(onClick = onProfileClick),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Modifier order matters: the ring is drawn around the 40 dp bounds, and the later 2 dp
        // padding insets the picture inside that ring.
        Image(
            painter = painterResource(UikitR.drawable.ic_account_default),
            contentDescription = null,
            modifier = Modifier
                .border(2.dp, LocalJetColors.current.containerDefault, shape = CircleShape)
                .size(PROFILE_ICON_SIZE.dp)
                .padding(2.dp),
        )
        // Without a profile, or with membership enabled, only the plain avatar is shown.
        if (profile != null && !isMembershipEnabled) {
            TierBurgerIcon(profile.tierType)
        }
    }
}

@Composable
private fun TierBurgerIcon(type: RewardsProfileTierType) {
    // Fills the avatar box and pushes the 20 dp badge to its bottom-left corner, 3 dp above the
    // bottom edge, so it overlaps the avatar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = SPACING_SMALL.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        Image(
            painter = painterResource(
                id = if (type == RewardsProfileTierType.GOLD) {
                    UikitR.drawable.ic_account_badge_gold
                } else {
                    UikitR.drawable.ic_account_badge_orange
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Crop,
            alignment = Alignment.BottomCenter,
        )
    }
}

@Composable
private fun PointsBar(
    profile: Profile,
    onRewardsInfoButtonClick: () -> Unit = {},
    isMembershipEnabled: Boolean = false,
) {
    // Elevation comes from spacingNone, so the card is flat; the clip rounds its corners with
    // roundedC.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clip(LocalJetShapes.current.roundedC),
        elevation = LocalJetSpacings.current.spacingNone.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalJetSpacings.current.spacingD.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PointsAndInfo(profile, onRewardsInfoButtonClick)
                // With membership enabled, the points and info button keep the row to themselves.
                if (!isMembershipEnabled) {
                    RewardsStatus(profile)
                }
            }
            Spacer(modifier = Modifier.height(LocalJetSpacings.current.spacingA.dp))
            // pointsValue is shown exactly as the profile supplies it, with no formatting here.
            Text(
                text = profile.pointsValue,
                color = LocalJetColors.current.contentDefault,
                style = LocalJetTypography.current.bodyS,
            )
        }
    }
}

@Composable
private fun PointsAndInfo(
    profile: Profile,
    onRewardsInfoButtonClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AnimatedPointsText(profile.points)
        HorizontalSpacer(space = LocalJetSpacings.current.spacingA.dp)
        // Passes pointsMessage to TextReplacerIcon together with PointsText and PointsIcon as the
        // composables it uses to draw text and icon pieces.
        TextReplacerIcon(
            text = profile.pointsMessage,
            textComposable = { PointsText(it) },
            iconComposable = { PointsIcon() },
        )
        // The clickable modifier comes after padding and size, so the tap area is the icon's
        // spacingE square and not the horizontal padding around it.
        Icon(
            modifier = Modifier
                .padding(
                    start = LocalJetSpacings.current.spacingA.dp,
                    end = LocalJetSpacings.current.spacingA.dp
                )
                .size(LocalJetSpacings.current.spacingE.dp)
                .clickable(onClick = onRewardsInfoButtonClick),
            painter = painterResource(id = R.drawable.info_circle),
            contentDescription = null,
            tint = LocalJetColors.current.contentInteractiveSecondary,
        )
    }
}

@Composable
private fun AnimatedPointsText(points: Int) {
    // Integer copy of the animation value; this is what the Text below actually displays.
    val animatedPoints = remember { mutableIntStateOf(0) }
    // Starts at 0 on first composition, so the count rolls up from zero when the header first
    // appears.
    val animatedProgress = remember { Animatable(0f) }

    // Restarts whenever points changes, animating from the current value to the new total over
    // 1500 ms; for example, a change from 500 to 800 rolls from 500, not from 0.
    LaunchedEffect(points) {
        animatedProgress.animateTo(
            targetValue = points.toFloat(),
            animationSpec = tween(durationMillis = 1500, easing = FastOutSlowInEasing)
        )
    }

    // Reading animatedProgress.value here recomposes on every animation frame; the float is
    // truncated, so a mid-animation value of 617.8 shows as 617.
    LaunchedEffect(animatedProgress.value) {
        animatedPoints.intValue = animatedProgress.value.toInt()
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = NumberFormat.getNumberInstance().format(animatedPoints.intValue),
            color = LocalJetColors.current.contentDefault,
            style = LocalJetTypography.current.headingL
        )
    }
}

@Composable
private fun RewardsStatus(profile: Profile) {
    // The label background follows the same rule as the badge: gold tiers get supportWarning02 and
    // every other tier gets supportBrand02.
    Box(
        modifier = Modifier
            .clip(LocalJetShapes.current.roundedB)
            .background(
                color = if (profile.tierType == RewardsProfileTierType.GOLD) {
                    LocalJetColors.current.supportWarning02
                } else {
                    LocalJetColors.current.supportBrand02
                }
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = stringResource(R.string.rewards_status_label, profile.tierMessage),
            modifier = Modifier.padding(
                horizontal = LocalJetSpacings.current.spacingB.dp,
                vertical = SPACING_SMALL.dp
            ),
            color = LocalJetColors.current.contentDefault,
            style = LocalJetTypography.current.bodyS
        )
    }
}

@Composable
internal fun PointsText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(end = LocalJetSpacings.current.spacingA.dp),
        color = LocalJetColors.current.contentDefault,
        style = LocalJetTypography.current.headingL
    )
}

@Composable
internal fun PointsIcon() {
    Icon(
        painter = painterResource(id = R.drawable.logo_skip_circle_filled),
        contentDescription = null,
        tint = LocalJetColors.current.contentBrand,
        modifier = Modifier
            .padding(end = LocalJetSpacings.current.spacingA.dp)
            .size(LocalJetSpacings.current.spacingE.dp),
    )
}

@ModePreviews
@Composable
fun RewardsHeaderComponentPreview() {
    JetTheme {
        // Renders the full-height header with the mock profile's points card and tier badge.
        RewardsHeaderComponent(profile = MockProfiles.getRewardsMockProfile())
    }
}

@ModePreviews
@Composable
fun RewardsHeaderComponentFrenchPreview() {
    JetTheme {
        // Makes the same call as the default preview.
        RewardsHeaderComponent(profile = MockProfiles.getRewardsMockProfile())
    }
}

@ModePreviews
@Composable
fun RewardsHeaderComponentNoProfilePreview() {
    JetTheme {
        // With no profile this shows the short header: the background, the logo and the plain
        // avatar only.
        RewardsHeaderComponent()
    }
}
