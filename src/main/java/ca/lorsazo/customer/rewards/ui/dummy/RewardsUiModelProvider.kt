/*
 * Feeds Compose previews three DummyIRewardsUiModel instances, one per RewardsUiState case:
 * Success, Loading and Error. Only viewStateRewards differs between them. The history, login and
 * refreshing flows keep the dummy's defaults of Loading, Loading and false.
 */
package ca.lorsazo.customer.rewards.ui.dummy

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ca.lorsazo.customer.rewards.model.RewardsComponentsView
import ca.lorsazo.customer.rewards.model.messages.MessagesBannerStatus
import ca.lorsazo.customer.rewards.model.offers.OffersStatus
import ca.lorsazo.customer.rewards.model.pass.RewardsPassStatus
import ca.lorsazo.customer.rewards.model.profile.Profile
import ca.lorsazo.customer.rewards.model.profile.ProfileStatus
import ca.lorsazo.customer.rewards.model.profile.RewardsProfileTierType
import ca.lorsazo.customer.rewards.ui.uistate.RewardsUiState

class RewardsUiModelProvider : PreviewParameterProvider<DummyIRewardsUiModel> {

    /**
     * The getter builds a new sequence and new models on every access instead of caching them. The
     * Success case pairs a GOLD-tier Profile with NoMessages, NoPass and NoOffers. That previewed
     * state therefore has content only in its profile status.
     */
    override val values: Sequence<DummyIRewardsUiModel>
        get() = sequenceOf(
            DummyIRewardsUiModel(
                RewardsUiState.Success(
                    RewardsComponentsView(
                        MessagesBannerStatus.NoMessages,
                        ProfileStatus.ProfileSuccess(
                            Profile(
                                "<iSkipPoints_1> Pts",
                                38000,
                                RewardsProfileTierType.GOLD,
                                "Orange",
                                "Redeemable value: $15"
                            )
                        ),
                        RewardsPassStatus.NoPass,
                        OffersStatus.NoOffers
                    )
                )
            ),
            DummyIRewardsUiModel(
                RewardsUiState.Loading
            ),
            DummyIRewardsUiModel(
                RewardsUiState.Error
            )
        )

    /**
     * Counts by iterating a freshly built sequence, which constructs all three models again,
     * giving 3.
     */
    override val count: Int
        get() = values.count()
}
