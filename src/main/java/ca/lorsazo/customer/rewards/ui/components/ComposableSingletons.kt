/*
 * Holds ready-made composable lambdas, with one nested object for each UI component, and each
 * lambda calls its component with fixed sample inputs. The only outside values the lambdas read
 * are theme values from composition locals and string resources. So each lambda must run inside a
 * composition where those locals and resources are available. Every field is a mutable var, so a
 * caller gets whatever lambda was last assigned to it.
 */
package ca.lorsazo.customer.rewards.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.rewards.model.RewardsTabComponentData
import ca.lorsazo.customer.rewards.model.TabItem
import ca.lorsazo.customer.rewards.model.messages.WelcomeBanner
import ca.lorsazo.customer.rewards.model.profile.Profile
import ca.lorsazo.customer.rewards.model.profile.RewardsProfileTierType
import ca.lorsazo.customer.rewardsnew.domain.model.FreeDeliveryPassData
import ca.lorsazo.customer.uikit.R as UiR
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography

/**
 * Internal, so these lambdas can only be reached from within this module.
 */
internal object ComposableSingletons {

    object FreeDeliveryPassLambdas {
        @JvmField
        var lambda1: @Composable () -> Unit = {
            FreeDeliveryPass(
                FreeDeliveryPassData(
                    title = "Free Delivery Pass",
                    description = "Enjoy $0 delivery free all summer long. " +
                        "With a min. order at participating partners.",
                    information = "",
                    footerText = "Active until Sept 30, 2024",
                    dueDate = "",
                    imageUrl = ""
                )
            )
        }
    }

    object OfferTileComponentLambdas {
        /**
         * The caller supplies the title text, and the theme's headingS typography styles it.
         */
        @JvmField
        var lambda1: @Composable (String) -> Unit = { title ->
            Text(
                text = title,
                style = LocalJetTypography.current.headingS
            )
        }

        /**
         * Draws a fixed 16 dp icon scaled with Fit. The horizontal padding comes from the theme's
         * spacingA value converted to dp, so changing that spacing changes the gap on both sides
         * of the icon.
         */
        @JvmField
        var lambda2: @Composable () -> Unit = {
            Image(
                painter = painterResource(UiR.drawable.ic_skip_point),
                contentDescription = "Rewards icon",
                modifier = Modifier
                    .padding(
                        horizontal = LocalJetSpacings.current.spacingA.dp
                    )
                    .size(16.dp),
                contentScale = ContentScale.Fit
            )
        }
    }

    object RewardsHeaderComponentLambdas {
        /**
         * Passes the caller's points string straight through to PointsText, with no formatting
         * here.
         */
        @JvmField
        var lambda1: @Composable (String) -> Unit = { points ->
            PointsText(points)
        }

        @JvmField
        var lambda2: @Composable () -> Unit = {
            PointsIcon()
        }

        /**
         * Shows the full header for a profile with a balance of 38000, the GOLD tier and a
         * redeemable value line. The next lambda uses the same profile, but the text in points is
         * in the other order and isCompact is true.
         */
        @JvmField
        var lambda3: @Composable () -> Unit = {
            RewardsHeaderComponent(
                Profile(
                    points = "<iSkipPoints_1> Pts",
                    pointsBalance = 38000,
                    tierType = RewardsProfileTierType.GOLD,
                    tierName = "Orange",
                    tierValueText = "Redeemable value: \$15"
                )
            )
        }

        @JvmField
        var lambda4: @Composable () -> Unit = {
            RewardsHeaderComponent(
                Profile(
                    points = "Pts <iSkipPoints_1>",
                    pointsBalance = 38000,
                    tierType = RewardsProfileTierType.GOLD,
                    tierName = "Orange",
                    tierValueText = "Redeemable value: \$15"
                ),
                isCompact = true
            )
        }

        /**
         * Passes a null profile, so this shows how RewardsHeaderComponent renders when it has no
         * profile at all.
         */
        @JvmField
        var lambda5: @Composable () -> Unit = {
            RewardsHeaderComponent(
                profile = null
            )
        }
    }

    object RewardsLoginComponentLambdas {
        /**
         * Calls RewardsLogin with all of its default arguments.
         */
        @JvmField
        var lambda1: @Composable () -> Unit = {
            RewardsLogin()
        }
    }

    object RewardsWelcomeBannerLambdas {
        /**
         * Builds a one-item message list whose title and subtitle come from string resources, so
         * it needs a context that has those resources.
         */
        @JvmField
        var lambda1: @Composable () -> Unit = {
            RewardsMessagesBanner(
                list = listOf(
                    WelcomeBanner(
                        title = stringResource(R.string.rewards_welcome_banner_title),
                        subtitle = stringResource(R.string.rewards_welcome_banner_description)
                    )
                )
            )
        }
    }

    object TabSliderLambdas {
        /**
         * Two tabs with the slider's default indicator color.
         */
        @JvmField
        var lambda1: @Composable () -> Unit = {
            TabSlider(
                rewardsTabComponentData = RewardsTabComponentData(
                    tabs = listOf(
                        TabItem(title = "Rewards"),
                        TabItem(title = "History")
                    )
                )
            )
        }

        /**
         * Three tabs, with the indicator color set from the theme's containerDefault. This shows
         * the slider with an extra tab and a custom indicator.
         */
        @JvmField
        var lambda2: @Composable () -> Unit = {
            TabSlider(
                rewardsTabComponentData = RewardsTabComponentData(
                    tabs = listOf(
                        TabItem(title = "Rewards"),
                        TabItem(title = "History"),
                        TabItem(title = "Bonus")
                    )
                ),
                indicatorColor = LocalJetColors.current.containerDefault
            )
        }
    }
}
