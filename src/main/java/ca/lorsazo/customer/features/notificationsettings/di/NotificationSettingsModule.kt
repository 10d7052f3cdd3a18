/*
 * Wires the notification settings feature into Koin: a private module binds the analytics,
 * repository and view model interfaces to their implementations, and the public module only
 * includes it. The view model gets its repository and analytics from these bindings, while
 * Analytics, order preferences and the API must be registered in another module.
 */
package ca.lorsazo.customer.features.notificationsettings.di

import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.features.notificationsettings.analytics.INotificationSettingsAnalytics
import ca.lorsazo.customer.features.notificationsettings.analytics.NotificationSettingsAnalytics
import ca.lorsazo.customer.features.notificationsettings.repository.INotificationSettingsRepository
import ca.lorsazo.customer.features.notificationsettings.repository.NotificationSettingsRepository
import ca.lorsazo.customer.features.notificationsettings.ui.INotificationSettingsViewModel
import ca.lorsazo.customer.features.notificationsettings.ui.NotificationSettingsViewModel
import ca.lorsazo.customer.features.order.data.preferences.IOrderPreferences
import ca.lorsazo.customer.analytics.Analytics
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * This Koin module is used to provide dependency injections for the common notification settings feature.
 */

// Declared first: the module block below runs at initialization and includes it.
private val notificationSettingsView = module {
    // A new wrapper is built on each lookup, around whatever Analytics instance Koin resolves.
    factory<INotificationSettingsAnalytics> { NotificationSettingsAnalytics(get<Analytics>()) }
    factory<INotificationSettingsRepository> { NotificationSettingsRepository() }
    // Registered through viewModel so that Koin ties each instance to its ViewModel owner rather
    // than building one per lookup.
    viewModel<INotificationSettingsViewModel> {
        NotificationSettingsViewModel(
            get<INotificationSettingsRepository>(),
            get<INotificationSettingsAnalytics>(),
            get<IOrderPreferences>(),
            get<SkipApi>(),
        )
    }
}

val notificationSettingsModule: Module = module {
    includes(notificationSettingsView)
}
