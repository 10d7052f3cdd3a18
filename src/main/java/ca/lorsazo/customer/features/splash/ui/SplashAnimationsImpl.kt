/*
 * Chooses a list of raw animation resources by the provider's current theme and hands them out one
 * per read of nextAnimation, cycling from a random start.
 */
package ca.lorsazo.customer.features.splash.ui

import com.lorretor.lorsazo_android.R
import common.feature.loadingAnimation.LoadingAnimationTheme
import common.feature.loadingAnimation.LoadingAnimationThemeProvider
import kotlin.random.Random

class SplashAnimationsImpl @JvmOverloads constructor(
  loadingAnimationThemeProvider: LoadingAnimationThemeProvider,
  random: Random = Random.Default
) : SplashAnimations {

  private val animationIds = when (loadingAnimationThemeProvider.theme) {
    LoadingAnimationTheme.DEFAULT -> listOf(
        R.raw.anim_pancakes,
        R.raw.anim_fruit,
        R.raw.anim_burger,
        R.raw.anim_pho,
    )
    LoadingAnimationTheme.WINTER_OLYMPICS -> listOf(R.raw.anim_winter_olympics)
    LoadingAnimationTheme.FESTIVE -> listOf(R.raw.anim_festive)
  }
  /**
   * The index lies in 0 until size, and every theme's list is non-empty, so nextInt always gets a
   * positive bound.
   */
  private var currentIndex = random.nextInt(animationIds.size)

  private fun next(): Int {
    return (currentIndex + 1) % animationIds.size
  }

  override val nextAnimation: Int
    get() {
      // Read, then advance: with four ids and index 3, the fourth id is returned and the index
      // wraps to 0.
      val animation = animationIds[currentIndex]

      currentIndex = next()

      return animation
    }

  override val maxAnimationsToStart: Int
    get() {
      return animationIds.size
    }
}
