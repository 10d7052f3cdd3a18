package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ca.lorsazo.customer.rewardsold.challenge.ui.banner.ChallengeBannerViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import org.koin.androidx.compose.getViewModel
import unnamed.ChallengeBannerScreen

/**
 * The restaurant list's challenge banner: [ChallengeBannerScreen] with the shared banner view model,
 * shown while [hideBanner] holds false. Closing it runs [onCloseClick]; [isScrolling] collapses it.
 */
@Composable
fun ChallengeBannerComposableComposable(
    onLearnMoreClick: () -> Unit,
    onCloseClick: () -> Unit,
    hideBanner: BehaviorRelay<Boolean>,
    isScrolling: Boolean,
) {
    val hidden = remember { mutableStateOf(hideBanner.value ?: false) }
    DisposableEffect(hideBanner) {
        val subscription = hideBanner.subscribe { hidden.value = it }
        onDispose { subscription.dispose() }
    }
    ChallengeBannerScreen(
        viewModel = getViewModel<ChallengeBannerViewModel>(),
        isVisible = !hidden.value,
        isScrolling = isScrolling,
        onLearnMoreClick = onLearnMoreClick,
        onCloseClick = onCloseClick,
    )
}
