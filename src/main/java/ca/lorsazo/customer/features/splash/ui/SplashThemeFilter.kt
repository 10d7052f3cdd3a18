/*
 * Predicate over loading-animation themes that returns false only for WINTER_OLYMPICS and true for
 * every other theme.
 */
package ca.lorsazo.customer.features.splash.ui

import common.feature.loadingAnimation.LoadingAnimationTheme

internal object SplashThemeFilter : (LoadingAnimationTheme) -> Boolean {

    override fun invoke(theme: LoadingAnimationTheme): Boolean {
        return theme != LoadingAnimationTheme.WINTER_OLYMPICS
    }
}
