/*
 * Renders the rewards screen in Compose, choosing a signed-out, loading or signed-in layout from
 * the UI model's login state. The signed-in path collects the rewards, history and refreshing
 * flows, wires pull-to-refresh, and shows a header above a two-tab slider; each tab is a lazy list
 * built by switching on sealed status types. Every section renders nothing for statuses it does
 * not match. User actions go up to the caller as callbacks, while refresh, reload and message-read
 * requests go to the UI model. The welcome-banner flag is remembered in the signed-in screen and
 * passed down to the banner, which copies it into its own remembered state. The opt-in is needed
 * because the pull-refresh APIs are marked experimental in Material.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package ca.lorsazo.customer.rewards.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.rewards.model.RewardsTabComponentData
import ca.lorsazo.customer.rewards.model.TabItem
import ca.lorsazo.customer.rewards.model.history.HistoryStatus
import ca.lorsazo.customer.rewards.model.messages.MessagesBannerStatus
import ca.lorsazo.customer.rewards.model.offers.OffersStatus
import ca.lorsazo.customer.rewards.model.pass.RewardsPassStatus
import ca.lorsazo.customer.rewards.model.profile.Profile
import ca.lorsazo.customer.rewards.model.profile.ProfileStatus
import ca.lorsazo.customer.rewards.ui.components.FreeDeliveryPass
import ca.lorsazo.customer.rewards.ui.components.MadeForYouOfferList
import ca.lorsazo.customer.rewards.ui.components.RewardsHeaderComponent
import ca.lorsazo.customer.rewards.ui.components.RewardsLogin
import ca.lorsazo.customer.rewards.ui.components.RewardsMessagesBanner
import ca.lorsazo.customer.rewards.ui.components.TabSlider
import ca.lorsazo.customer.rewards.ui.components.empty.RewardsNoOffersAvailableComponent
import ca.lorsazo.customer.rewards.ui.components.empty.RewardsHistoryEmptyComponent
import ca.lorsazo.customer.rewards.ui.components.error.RewardsErrorComponent
import ca.lorsazo.customer.rewards.ui.components.history.RewardsHistory
import ca.lorsazo.customer.rewards.model.data.GenericOffer
import ca.lorsazo.customer.rewards.model.messages.RewardsMessagesType
import ca.lorsazo.customer.rewards.ui.dummy.DummyIRewardsUiModel
import ca.lorsazo.customer.rewards.ui.uistate.RewardsHistoryUiState
import ca.lorsazo.customer.rewards.ui.uistate.RewardsLoginUiState
import ca.lorsazo.customer.rewards.ui.uistate.RewardsUiState
import ca.lorsazo.customer.uikit.pie.compose.ModePreviews
import com.privomex.pie.components.PieSpinner
import com.privomex.pie.components.SpinnerSize
import com.privomex.pie.components.SpinnerVariant
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings

/**
 * Returns a profile only when the rewards state is Success and its profile status is
 * ProfileSuccess. Loading, Error and a failed profile all give null, so the header is drawn
 * without profile data in those cases.
 */
private fun getProfileData(viewStateRewards: RewardsUiState): Profile? {
    // The first step unwraps the Success state. A non-Success state becomes null here, which the
    // second `when` also maps to null.
    val profileState = when (viewStateRewards) {
        is RewardsUiState.Success -> {
            viewStateRewards.rewardsComponentsData.profile
        }
        else -> null
    }
    return when (profileState) {
        is ProfileStatus.ProfileSuccess -> profileState.profileData
        else -> null
    }
}

/**
 * Builds the history tab as a lazy list. Success with history gives one history item, NoHistory
 * gives the empty view, Loading gives the spinner and Error gives a retry view. A bottom spacer is
 * appended in every case.
 */
@Composable
private fun RewardsHistoryTabComponents(
    state: RewardsHistoryUiState,
    onErrorRetryClick: () -> Unit = {},
    onPendingPointsInfoClick: () -> Unit = {}
) {
    LazyColumn {
        when (state) {
            is RewardsHistoryUiState.Success -> {
                val historyStatus = state.historyStatus
                // Any other HistoryStatus subtype adds no item, so only the trailing spacer is
                // shown.
                when (historyStatus) {
                    is HistoryStatus.HistorySuccess -> {
                        item {
                            // Pending history is passed before posted history.
                            RewardsHistory(
                                historyStatus.pendingHistory,
                                historyStatus.postedHistory,
                                onPendingPointsInfoClick
                            )
                        }
                    }
                    is HistoryStatus.NoHistory -> {
                        item {
                            RewardsHistoryEmptyComponent()
                        }
                    }
                    else -> Unit
                }
            }
            is RewardsHistoryUiState.Loading -> {
                item {
                    PieCircularLoader()
                }
            }
            is RewardsHistoryUiState.Error -> {
                item {
                    RewardsErrorComponent(
                        onErrorRetryClick = {
                            onErrorRetryClick()
                        }
                    )
                }
            }
            else -> Unit
        }
        // Appended after every branch, including the unmatched ones, so the list always has at
        // least this 140 dp item below its content.
        item {
            Spacer(
                modifier = Modifier.height(HISTORY_SECTION_BOTTOM_MARGIN.dp)
            )
        }
    }
}

/**
 * Builds the rewards tab as a lazy list. On Success it always adds three items in order: banner,
 * pass, then offers. Each of these can still render nothing, depending on its own status.
 */
@Composable
private fun RewardsTabComponents(
    state: RewardsUiState,
    showWelcomeBannerMutable: Boolean,
    onCloseWelcomeBannerClick: () -> Unit = {},
    onFreePassMoreDetailsClick: (String) -> Unit = {},
    onErrorRetryClick: () -> Unit = {},
    onBrowserDealsClick: () -> Unit = {},
    onOfferTileClick: (GenericOffer) -> Unit = {},
    onOrderNowClick: () -> Unit = {}
) {
    LazyColumn {
        when (state) {
            is RewardsUiState.Success -> {
                item {
                    // The flag is only the banner's starting visibility; after that the banner
                    // tracks visibility in its own state.
                    AnimatedWelcomeBanner(
                        bannerState = state.rewardsComponentsData.messages,
                        onCloseWelcomeBannerClick = onCloseWelcomeBannerClick,
                        showWelcomeBannerMutable = showWelcomeBannerMutable
                    )
                }
                item {
                    DisplaySummerPass(
                        passState = state.rewardsComponentsData.pass,
                        onFreePassMoreDetailsClick = {
                            //URL
                            onFreePassMoreDetailsClick(it)
                        }
                    )
                }
                // Offers come last in the list, below the banner and the pass.
                item {
                    DisplayOffers(
                        offersStatus = state.rewardsComponentsData.offers,
                        onBrowserDealsClick = {
                            onBrowserDealsClick()
                        },
                        onOfferTileClick = {
                            onOfferTileClick(it)
                        },
                        onOrderNowClick = {
                            onOrderNowClick()
                        }
                    )
                }
            }
            is RewardsUiState.Loading -> {
                item {
                    PieCircularLoader()
                }
            }
            is RewardsUiState.Error -> {
                item {
                    RewardsErrorComponent(
                        onErrorRetryClick = {
                            onErrorRetryClick()
                        }
                    )
                }
            }
            else -> Unit
        }
        // Bottom margin of 120 dp, added whatever the state, so a Loading or Error list ends with
        // this spacer too.
        item {
            Spacer(modifier = Modifier.height(REWARDS_SECTION_BOTTOM_MARGIN.dp))
        }
    }
}

/**
 * Shows the messages banner only for MessagesBannerSuccess. `isVisible` is remembered without a
 * key, so later changes to `showWelcomeBannerMutable` do not reach it while the banner stays
 * composed. When the item leaves composition and comes back, it starts again from the parameter.
 * The parent sets that flag to false on close, so a closed banner comes back hidden.
 */
@Composable
internal fun AnimatedWelcomeBanner(
    bannerState: MessagesBannerStatus,
    onCloseWelcomeBannerClick: () -> Unit,
    showWelcomeBannerMutable: Boolean
) {
    when (bannerState) {
        is MessagesBannerStatus.MessagesBannerSuccess -> {
            var isVisible by remember { mutableStateOf(showWelcomeBannerMutable) }

            val transitionState = remember {
                MutableTransitionState(isVisible)
            }
            // for animation when it opens
            LaunchedEffect(transitionState) {
                transitionState.targetState = isVisible
            }
            // The box pads the banner by spacingD on each side, and animateContentSize animates
            // the box's own height while the banner collapses.
            Box(
                modifier = Modifier
                    .padding(
                        start = LocalJetSpacings.current.spacingD.dp,
                        end= LocalJetSpacings.current.spacingD.dp)
                    .fillMaxWidth()
                    .animateContentSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // On entry the banner only fades in. On exit its height shrinks to 0 over 150 ms
                // while it fades out over 80 ms, so it is transparent well before the space is
                // gone.
                AnimatedVisibility(
                    visible = isVisible,
                    enter = fadeIn(),
                    exit = shrinkVertically(
                        animationSpec = tween(WELCOME_BANNER_ANIMATION_TIME),
                        targetHeight = { 0 }
                    ) + fadeOut(tween(ANIMATION_FADE_TIME))
                ) {
                    // On close the caller's callback runs first. Setting `isVisible` to false
                    // afterwards starts the exit animation here in the banner.
                    RewardsMessagesBanner(
                        bannerMessages = bannerState.messages,
                        onCloseWelcomeBannerClick = {
                            onCloseWelcomeBannerClick()
                            isVisible = false
                        }
                    )
                }
            }
        }
        is MessagesBannerStatus.NoMessages -> Unit
        else -> Unit
    }
}

/**
 * OffersSuccess shows the offer list with tile and order-now callbacks. NoOffers shows the empty
 * view wired to browse-deals. Any other offers status renders nothing.
 */
@Composable
internal fun DisplayOffers(
    offersStatus: OffersStatus,
    onBrowserDealsClick: () -> Unit,
    onOfferTileClick: (GenericOffer) -> Unit = {},
    onOrderNowClick: () -> Unit = {}
) {
    when (offersStatus) {
        is OffersStatus.OffersSuccess -> {
            MadeForYouOfferList(
                offers = offersStatus.offers,
                onOrderNowClick = onOrderNowClick,
                onOfferTileClick = onOfferTileClick
            )
        }
        is OffersStatus.NoOffers -> {
            RewardsNoOffersAvailableComponent(onBrowserDealsClick)
        }
        else -> Unit
    }
}

/**
 * Only PassSuccess renders the free-delivery pass; NoPass and any other status render nothing.
 */
@Composable
internal fun DisplaySummerPass(
    passState: RewardsPassStatus,
    onFreePassMoreDetailsClick: (String) -> Unit
) {
    when (passState) {
        is RewardsPassStatus.PassSuccess -> {
            FreeDeliveryPass(
                freeDeliveryPassData = passState.freeDeliveryPassData,
            ) {
               // The landing-page URL is read from the pass data at click time and handed to the
               // caller, so the caller receives the URL rather than the pass object.
               onFreePassMoreDetailsClick(passState.freeDeliveryPassData.landingPageUrl)
            }
        }
        is RewardsPassStatus.NoPass -> Unit
        else -> Unit
    }
}

/**
 * Signed-in layout. It collects the model's three flows, drives pull-to-refresh from the model's
 * refreshing flag, and places the header above the tab slider.
 */
@Composable
private fun LoggedInRewardsScreen(
    uiModel: IRewardsUiModel,
    innerPadding: PaddingValues,
    onProfileClick: () -> Unit = {},
    onRewardsInfoButtonClick: () -> Unit = {},
    onFreePassMoreDetailsClick: (String) -> Unit = {},
    onBrowserDealsClick: () -> Unit = {},
    onOfferTileClick: (GenericOffer) -> Unit = {},
    onPendingPointsInfoClick: () -> Unit = {},
    onOrderNowClick: () -> Unit = {},
    isMembershipEnabled: Boolean = false
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // flows are not collected in the background.
    val viewStateRewards by uiModel.viewStateRewards.collectAsStateWithLifecycle()
    val viewStateHistory by uiModel.viewStateHistory.collectAsStateWithLifecycle()
    val isRefreshing by uiModel.isRefreshingData.collectAsStateWithLifecycle()

    // The indicator follows `isRefreshing` from the model rather than local state. A pull calls
    // refreshScreen with isPullToRefresh = true, unlike the initial load in RewardsScreen. The
    // same state object is also handed to the header.
    val swipeRefreshState =
        rememberPullRefreshState(refreshing = isRefreshing,
            onRefresh = { uiModel.refreshScreen(isPullToRefresh = true) },
            refreshingOffset = PullRefreshDefaults.RefreshingOffset,
            refreshThreshold = PullRefreshDefaults.RefreshThreshold)

    // Starts true each time this composable enters composition. The close handler sets it false,
    // so a banner composed again later starts hidden.
    var showWelcomeBanner by remember { mutableStateOf(true) }
    // The pullRefresh modifier sits on the outer column, which holds both the header and the tab
    // lists.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(innerPadding)
            .pullRefresh(swipeRefreshState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header gets null profile data unless the rewards load and its profile both
        // succeeded.
        RewardsHeaderComponent(
            profile = getProfileData(viewStateRewards),
            onProfileClick = onProfileClick,
            onRewardsInfoButtonClick = onRewardsInfoButtonClick,
            isRefreshing = isRefreshing,
            state = swipeRefreshState,
            isMembershipEnabled = isMembershipEnabled
        )
        // The tab titles come from string resources, so they follow the current locale.
        val rewardsTitle = stringResource(R.string.rewards_label)
        val historyTitle = stringResource(R.string.history_label)
        // Rebuilt on each recomposition, with the rewards tab first and history second. Each
        // TabItem pairs a title with a composable content lambda.
        val tabItemList = listOf<TabItem>(
            TabItem(rewardsTitle) {
                // Closing the banner updates local state first, then reports WELCOME_BANNER as
                // read to the model. Retry here reloads only the rewards data, not the whole
                // screen.
                RewardsTabComponents(
                    state = viewStateRewards,
                    showWelcomeBannerMutable = showWelcomeBanner,
                    onCloseWelcomeBannerClick = {
                        showWelcomeBanner = false
                        uiModel.readMessage(RewardsMessagesType.WELCOME_BANNER)
                    },
                    onFreePassMoreDetailsClick = onFreePassMoreDetailsClick,
                    onErrorRetryClick = {
                        uiModel.reloadOnlyRewardsData()
                    },
                    onBrowserDealsClick = onBrowserDealsClick,
                    onOfferTileClick = onOfferTileClick,
                    onOrderNowClick = onOrderNowClick
                )
            },
            TabItem(historyTitle) {
                // Retry on this tab reloads only the history data, leaving the rewards tab's state
                // alone.
                RewardsHistoryTabComponents(
                    state = viewStateHistory,
                    onErrorRetryClick = {
                        uiModel.reloadOnlyHistoryData()
                    },
                    onPendingPointsInfoClick = onPendingPointsInfoClick
                )
            }

        )
        TabSlider(
            data = RewardsTabComponentData(
                tabs = tabItemList
            )
        )
    }
}

/**
 * Signed-out layout: a header with no profile, followed by the login and sign-up prompt. Both are
 * emitted directly into the caller's Column.
 */
@Composable
private fun LogoutRewardsScreen(
    onProfileClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
    onLoginClick: () -> Unit,
    onSignUpClick: () -> Unit
) {
    RewardsHeaderComponent(
        profile = null,
        onProfileClick = onProfileClick
    )
    RewardsLogin(
        onLoginClick = onLoginClick,
        onSignUpClick = onSignUpClick,
        onLearnMoreClick = onLearnMoreClick
    )
}

/**
 * While the login state is loading, this shows the profile-less header with the spinner below it.
 */
@Composable
private fun LogoutRewardsLoadingScreen(onProfileClick: () -> Unit) {
    RewardsHeaderComponent(
        profile = null,
        onProfileClick = onProfileClick
    )
    PieCircularLoader()
}

/**
 * Draws a large brand spinner across the full width with a fixed height of 500 dp, so the space it
 * takes does not depend on its content.
 */
@Composable
internal fun PieCircularLoader() {
    PieSpinner(
        size = SpinnerSize.Large,
        variant = SpinnerVariant.Brand,
        modifier = Modifier
            .fillMaxWidth()
            .height(CIRCULAR_LOADER_BOX_SIZE.dp)
    )
}

/**
 * Public entry point. If no model is passed it uses DummyIRewardsUiModel. The login state picks
 * the layout, and any state other than the three handled ones renders an empty column.
 */
@Composable
fun RewardsScreen(
    innerPadding: PaddingValues,
    uiModel: IRewardsUiModel = DummyIRewardsUiModel(),
    onProfileClick: () -> Unit = {},
    onRewardsInfoButtonClick: () -> Unit = {},
    onFreePassMoreDetailsClick: (String) -> Unit = {},
    onLearnMoreClick: () -> Unit = {},
    onLoginClick: () -> Unit = {},
    onSignUpClick: () -> Unit = {},
    onBrowserDealsClick: () -> Unit = {},
    onOfferTileClick: (GenericOffer) -> Unit = {},
    onPendingPointsInfoClick: () -> Unit = {},
    onOrderNowClick: () -> Unit = {},
    isMembershipEnabled: Boolean = false
) {

    val viewStateLogin by uiModel.viewStateLogin.collectAsStateWithLifecycle()

    // Keyed on Unit, so it runs once each time the screen enters composition. It uses
    // refreshScreen's default arguments, not the pull-to-refresh flag.
    LaunchedEffect(Unit) {
        uiModel.refreshScreen()
    }

    // JetTheme wraps the content so that LocalJetColors and LocalJetSpacings resolve to the
    // theme's values in the code below.
    JetTheme {
        // The caller's innerPadding is applied here. That is why the signed-in screen is given
        // zero padding below, so the padding is not applied twice.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .background(LocalJetColors.current.backgroundDefault),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            when (viewStateLogin) {
                is RewardsLoginUiState.NotLoggedIn -> {
                    LogoutRewardsScreen(
                        onProfileClick = onProfileClick,
                        onLearnMoreClick = onLearnMoreClick,
                        onLoginClick = onLoginClick,
                        onSignUpClick = onSignUpClick
                    )
                }

                is RewardsLoginUiState.LoggedIn -> {
                    LoggedInRewardsScreen(
                        uiModel = uiModel,
                        innerPadding = PaddingValues(0.dp),
                        onProfileClick = onProfileClick,
                        onRewardsInfoButtonClick = onRewardsInfoButtonClick,
                        onFreePassMoreDetailsClick = onFreePassMoreDetailsClick,
                        onBrowserDealsClick = onBrowserDealsClick,
                        onOfferTileClick = onOfferTileClick,
                        onPendingPointsInfoClick = onPendingPointsInfoClick,
                        onOrderNowClick = onOrderNowClick,
                        isMembershipEnabled = isMembershipEnabled
                    )
                }

                is RewardsLoginUiState.Loading -> {
                    LogoutRewardsLoadingScreen(
                        onProfileClick = onProfileClick
                    )
                }

                else -> Unit
            }
        }
    }
}

// ----------------------------------------------------------------------------
// Previews
// ----------------------------------------------------------------------------

@ModePreviews
@Composable
fun RewardsScreenPreview(uiModel: IRewardsUiModel) {
    // The preview uses zero padding and whichever model the preview supplies.
    RewardsScreen(
        PaddingValues(0.dp),
        uiModel = uiModel,
    )
}

// ----------------------------------------------------------------------------
// Constants
// ----------------------------------------------------------------------------

private const val REWARDS_SECTION_BOTTOM_MARGIN = 120
/**
 * Bottom spacer heights in dp: 140 for the history list and 120 for the rewards list.
 */
private const val HISTORY_SECTION_BOTTOM_MARGIN = 140
/**
 * Spinner height in dp.
 */
private const val CIRCULAR_LOADER_BOX_SIZE = 500
/**
 * Duration in milliseconds of the banner's height shrink on close.
 */
private const val WELCOME_BANNER_ANIMATION_TIME = 150
/**
 * Fade-out time in milliseconds. It is shorter than the 150 ms shrink, so the fade ends first.
 */
private const val ANIMATION_FADE_TIME = 80
