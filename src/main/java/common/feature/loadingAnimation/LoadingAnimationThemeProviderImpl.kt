/*
 * Turns the splash animation theme string from the feature config service into a theme value. It
 * uses the default theme when the string is missing or names no constant.
 */
package common.feature.loadingAnimation

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigString

import types.Either
import types.getOrElse

class LoadingAnimationThemeProviderImpl(
    val featureConfigService: FeatureConfigService
): LoadingAnimationThemeProvider {

    /**
     * Read once, on first access, and kept for the life of this instance; each later theme read
     * parses the same cached string again.
     */
    private val loadingAnimationTheme: String? by
        lazy { featureConfigService.getString(FeatureConfigString.THEME_SPLASH_ANIMATION) }

    override val theme: LoadingAnimationTheme
        get() {
            val either: Either<Throwable, String> = loadingAnimationTheme
                ?.let { Either.Right(it) }
                ?: Either.Left(NullPointerException())
            // An unknown theme name falls back to the default theme
            val parsed: Either<Throwable, LoadingAnimationTheme> = when (either) {
                is Either.Left -> Either.Left(either.value)
                is Either.Right -> try {
                    // valueOf needs the exact constant name, so "FESTIVE" parses while "festive"
                    // throws and ends as DEFAULT.
                    Either.Right(LoadingAnimationTheme.valueOf(either.value))
                } catch (e: Throwable) {
                    Either.Left(e)
                }
            }
            return parsed.getOrElse(LoadingAnimationTheme.DEFAULT)
        }

}
