/*
 * Starts the Adjust SDK only when the consent use case reports an authenticated user or given
 * targeted consent, choosing the production or sandbox environment from the build flag. On Android
 * O and later it also registers the app's notification channels. It never calls resultCallback, so
 * no result is recorded for it.
 */
package ca.lorsazo.customer.application.initializers

import android.app.Application
import android.os.Build
import ca.lorsazo.customer.application.base.IComputationInitializer
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentInfoUseCase
import ca.lorsazo.customer.features.notificationsettings.setup.NotificationSetUp
import ca.lorsazo.customer.kotlin.result.Result
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.lorretor.lorsazo_android.BuildConfig

class AdjustInitializer : IComputationInitializer {
	override fun initialize(context: Application, resultCallback: (Result<String, Unit>) -> Unit) {
		val environmentKey = if (BuildConfig.PRODUCTION) {
			AdjustConfig.ENVIRONMENT_PRODUCTION
		} else {
			AdjustConfig.ENVIRONMENT_SANDBOX
		}
		// Resolved through Koin, so this binding must already be available when the initializer
		// runs.
		val cookieConsent: ICookieConsentInfoUseCase = getKoin().get()
		if (cookieConsent.isAuthenticatedUserOrTargetedConsentGiven()) {
			val config = AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", environmentKey)
			config.setLogLevel(LogLevel.SUPRESS)
			Adjust.onCreate(config)
		}
		// Notification channels exist only from API 26, so older devices skip this step.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val notificationSetUp = NotificationSetUp(context)
			notificationSetUp.setUpAppNotificationChannels()
		}
	}
}
