/*
 * Hosts the rewards screen in a fragment by returning a ComposeView that draws RewardsScreen
 * inside JetTheme. Taps on the screen either go straight to the injected navigation delegate or
 * set three remembered values (whether a sheet shows, which kind, which offer), and those values
 * make ShowSpecificBottomSheet open a modal sheet. ShowSpecificBottomSheet wraps the content that
 * GetBottomSheetContent picks. Closing from inside a sheet runs bottomSheetDismiss, which animates
 * the sheet away before the show flag is cleared. The delegates and formatters are injected lazily
 * by Koin and first read during composition.
 */
package ca.lorsazo.customer.rewards.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.number.INumberFormatter
import ca.lorsazo.customer.rewards.delegates.IRewardsConfigDelegate
import ca.lorsazo.customer.rewards.delegates.IRewardsNavigationDelegate
import ca.lorsazo.customer.rewards.model.data.GenericOffer
import ca.lorsazo.customer.rewards.ui.IRewardsViewModel
import ca.lorsazo.customer.rewards.ui.RewardsScreen
import ca.lorsazo.customer.rewards.ui.components.bottomsheets.OfferInformationModal
import ca.lorsazo.customer.rewards.ui.components.bottomsheets.PendingPointsInfoModal
import ca.lorsazo.customer.rewards.ui.components.bottomsheets.RewardsInfoScreenContent
import ca.lorsazo.customer.rewardsold.rewards.ui.container.RewardsFragmentType
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetSpacings
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

class RewardsFragment : RewardsFragmentType() {
    /**
     * Koin resolves this lazily on first access, so the activity passed as a parameter is read at
     * that moment and not when the fragment is constructed.
     */
    internal val navigator: IRewardsNavigationDelegate by inject { parametersOf(activity) }
    private val numberFormatter: INumberFormatter by inject()
    private val currencyFormatter: ICurrencyFormatter by inject()
    internal val configServices: IRewardsConfigDelegate by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext throws if the fragment is not attached, so this only works once the
        // fragment has a host.
        return ComposeView(requireContext()).apply {
            setContent {
                // Obtained through Koin from inside the composition, so it is looked up whenever
                // this content is composed.
                val vm: IRewardsViewModel =
                    getViewModel<IRewardsViewModel>()

                JetTheme {
                    // The sheet state is remembered, so it survives recomposition. Raising the
                    // flag is what puts a sheet on screen.
                    var showBottomSheet by remember { mutableStateOf(false) }
                    // Stays NONE until a tap sets it, and it is never reset, so it keeps the last
                    // sheet kind after the sheet closes.
                    var bottomSheetType by remember { mutableStateOf(BottomSheetType.NONE) }
                    // Only the offer tile tap sets this, and dismissal does not clear it. For
                    // example, after tapping offer A, selectedOffer stays A until another tile is
                    // tapped.
                    var selectedOffer by remember { mutableStateOf<GenericOffer?>(null) }
                    val coroutineScope = rememberCoroutineScope()

                    Scaffold { padding ->

                        if (showBottomSheet) {
                            // Passes the plain flag reset as onDismiss. Swipe or outside-tap
                            // dismissals use it directly, while in-sheet close buttons route it
                            // through bottomSheetDismiss first.
                            ShowSpecificBottomSheet(
                                bottomSheetType,
                                coroutineScope,
                                { showBottomSheet = false },
                                selectedOffer,
                            )
                        }

                        // Read again on every recomposition of the Scaffold content and passed
                        // positionally as the last argument of RewardsScreen.
                        val isMembershipEnabled = configServices.isMembershipEnabled()

                        RewardsScreen(
                            innerPadding = padding,
                            uiModel = vm,
                            onProfileClick = { navigator.onProfileClick() },
                            onRewardsInfoButtonClick = {
                                bottomSheetType = BottomSheetType.INFO_MODAL
                                showBottomSheet = true
                            },
                            onFreePassMoreDetailsClick = { savingPass ->
                                navigator.onSavingPassMoreDetailsClick(savingPass)
                            },
                            onLearnMoreClick = {
                                navigator.onLearnMoreClicked()
                            },
                            onLoginClick = { navigator.onLoginClicked() },
                            onSignUpClick = { navigator.onSignUpClicked() },
                            onBrowserDealsClick = { navigator.onBrowseDealsClicked() },
                            onOfferTileClick = { offerClicked ->
                                selectedOffer = offerClicked
                                bottomSheetType = BottomSheetType.OFFER_TILE
                                showBottomSheet = true
                            },
                            onPendingPointsInfoClick = {
                                bottomSheetType = BottomSheetType.PENDING_POINTS
                                showBottomSheet = true
                            },
                            onOrderNowClick = { navigator.onOrderNowClicked() },
                            isMembershipEnabled,
                        )
                    }
                }
            }
        }
    }

    /**
     * Chooses the sheet body for a type. NONE draws nothing, and OFFER_TILE draws nothing when
     * offer is null.
     */
    @Composable
    private fun GetBottomSheetContent(
        type: BottomSheetType,
        onDismiss: () -> Unit,
        offer: GenericOffer? = null,
    ) {
        when (type) {
            BottomSheetType.INFO_MODAL -> {
                // The formatters are handed to the info content so it can format numbers and
                // currency values itself.
                RewardsInfoScreenContent(numberFormatter, currencyFormatter, onDismiss)
            }
            BottomSheetType.PENDING_POINTS -> {
                PendingPointsInfoModal(onDismiss)
            }
            BottomSheetType.OFFER_TILE -> {
                offer?.let {
                    // The trailing lambda handles the modal's order action. Tapping it calls
                    // onDismiss, which starts the hide animation, and then navigates to ordering
                    // right away without waiting for the animation to finish.
                    OfferInformationModal(
                        offer,
                        onDismiss,
                    ) {
                        onDismiss()
                        navigator.onOrderNowClicked()
                    }
                }
            }
            BottomSheetType.NONE -> {}
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ShowSpecificBottomSheet(
        type: BottomSheetType,
        scope: CoroutineScope,
        onDismiss: () -> Unit,
        offer: GenericOffer?,
    ) {
        // Passing true skips the partially expanded state, so the sheet only opens fully expanded.
        val sheetState = rememberModalBottomSheetState(true)
        // Only the top two corners are rounded, using the theme's spacingD value as the radius.
        val topCornersRounding = RoundedCornerShape(
            topStart = LocalJetSpacings.current.spacingD.dp,
            topEnd = LocalJetSpacings.current.spacingD.dp,
        )
        val systemBottom = BottomSheetDefaults.windowInsets
        // Keeps only the bottom system inset, so sheet content is padded above the navigation area
        // but not for the top or side insets.
        val limitedSystemBottom = systemBottom.only(WindowInsetsSides.Bottom)

        when (type) {
            // These two types share identical sheet settings and pass no offer, so
            // GetBottomSheetContent falls back to its null default.
            BottomSheetType.INFO_MODAL, BottomSheetType.PENDING_POINTS -> {
                ModalBottomSheet(
                    onDismissRequest = onDismiss,
                    sheetState = sheetState,
                    shape = topCornersRounding,
                    dragHandle = null,
                    contentWindowInsets = { limitedSystemBottom },
                ) { GetBottomSheetContent(type, { bottomSheetDismiss(scope, sheetState, onDismiss) }) }
            }
            BottomSheetType.OFFER_TILE -> {
                // With a null offer, no sheet is drawn, yet the caller's show flag stays true
                // until another tap changes the state.
                offer?.let {
                    ModalBottomSheet(
                        onDismissRequest = onDismiss,
                        sheetState = sheetState,
                        shape = topCornersRounding,
                        dragHandle = null,
                        contentWindowInsets = { limitedSystemBottom },
                    ) {
                        GetBottomSheetContent(type, {
                            bottomSheetDismiss(
                                scope,
                                sheetState,
                                onDismiss,
                            )
                        }, offer)
                    }
                }
            }
            BottomSheetType.NONE -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    internal fun bottomSheetDismiss(
        scope: CoroutineScope,
        sheetState: SheetState,
        onDismiss: () -> Unit,
    ) {
        // hide suspends until the slide-out animation ends. invokeOnCompletion also runs if the
        // coroutine is cancelled, for example when a drag interrupts the animation, so the
        // visibility check makes onDismiss fire only when the sheet really ended hidden.
        scope
            .launch { sheetState.hide() }
            .invokeOnCompletion {
                // If the hide was interrupted and the sheet is still visible, the show flag stays
                // raised and the sheet remains in the composition.
                if (!sheetState.isVisible) {
                    onDismiss()
                }
            }
    }

    /**
     * Never handles the back press itself and returns false on every call.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun scrollToTop(delay: Long) {}

    override fun onTabSelected() {}

    override fun scrollOffset(): Observable<Int> {
        TODO("Must delete when fully removing rewards old")
    }
}
