/*
 * Exposes one loading animation theme for callers to display.
 */
package common.feature.loadingAnimation

interface LoadingAnimationThemeProvider {
    val theme: LoadingAnimationTheme
}
