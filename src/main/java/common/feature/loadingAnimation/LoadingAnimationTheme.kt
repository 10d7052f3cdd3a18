/*
 * Lists the loading animation themes that a config string can name.
 */
package common.feature.loadingAnimation

enum class LoadingAnimationTheme {
    DEFAULT, FESTIVE, WINTER_OLYMPICS
}
