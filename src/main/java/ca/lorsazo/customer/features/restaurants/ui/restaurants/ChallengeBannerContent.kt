/*
 * Renders the challenge banner for the restaurants fragment inside the app theme, backed by a
 * ChallengeBannerViewModel that is scoped to the fragment. The fragment supplies the store, the
 * Koin scope and both click handlers, and the scrolling flag is fixed when this object is built.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.compose.runtime.Composable
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import ca.lorsazo.customer.rewardsold.challenge.ui.banner.ChallengeBannerViewModel
import com.privomex.pie.theme.JetTheme
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import unnamed.ChallengeBannerScreen

class ChallengeBannerContent(
    private val fragment: RestaurantsFragment,
    private val isScrolling: Boolean,
) {
    @Composable
    @OptIn(KoinInternalApi::class)
    fun Content() {
        // The owner is a lambda so the store and the factory read the fragment only when the model
        // is first needed, and both use the same owner.
        val owner: () -> ViewModelStoreOwner = { fragment }
        // The scope is taken at composition time and captured by the factory lambda, which runs
        // only when viewModel.value is first read.
        val scope = fragment.getKoinScope()
        // The view model is stored in the fragment and built by a factory from the fragment's Koin scope.
        val viewModel = fragment.createViewModelLazy(
            ChallengeBannerViewModel::class,
            { owner().viewModelStore },
            factoryProducer = {
                getViewModelFactory(
                    owner = owner(),
                    clazz = ChallengeBannerViewModel::class,
                    qualifier = null,
                    parameters = null,
                    state = null,
                    scope = scope
                )
            },
        )

        // Because the model lives in the fragment's ViewModelStore, a recomposition that builds a
        // new lazy gets the stored instance back rather than a fresh one.
        JetTheme {
            // The banner is always shown as visible here, and the handlers receive the Lazy itself
            // rather than its value.
            ChallengeBannerScreen(
                viewModel = viewModel.value,
                isVisible = true,
                isScrolling = isScrolling,
                onLearnMoreClick = fragment.challengeBannerClickHandler(
                    viewModel,
                ),
                onCloseClick = fragment.challengeBannerCloseHandler(viewModel),
            )
        }
    }
}
