/*
 * Derives the order tracker's visual effect and theme from feature configuration. Both config
 * values are read lazily, once per provider instance, so the same instance does not see later
 * config changes.
 */
package common.feature.orderTracker.services

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean
import common.services.config.keys.FeatureConfigString
import types.Either
import types.getOrElse

class OrderTrackerThemeProviderImpl(
  val featureConfigService: FeatureConfigService
): OrderTrackerThemeProvider {

  private val isSnowingEnabled: Boolean by lazy {
    featureConfigService.getBoolean(FeatureConfigBoolean.OT_SNOW_ENABLED)
  }

  private val orderTrackerTheme: String? by lazy {
    featureConfigService.getString(FeatureConfigString.THEME_ORDER_TRACKER)
  }

  override val effect: OrderTrackerEffect
    get() {
      return if (isSnowingEnabled)
        OrderTrackerEffect.SNOW
      else
        OrderTrackerEffect.NONE
    }

  // A missing or unknown theme name falls back to the default theme.
  override val theme: OrderTrackerTheme
    get() {
      val themeName = orderTrackerTheme
      return Either.catch {
        // requireNotNull turns a null config value into an exception, so a null name and an
        // unknown name both fall through Either.catch to the same default. valueOf needs an exact,
        // case-sensitive match to an enum constant name.
        requireNotNull(themeName).let(OrderTrackerTheme::valueOf)
      }.getOrElse(OrderTrackerTheme.DEFAULT)
    }
}
