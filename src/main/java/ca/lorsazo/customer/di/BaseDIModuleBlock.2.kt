package ca.lorsazo.customer.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

/**
 * single shares one instance per Koin container, factory builds a new one on every get, and
 * viewModel ties the instance to its ViewModel owner. Registration order doesn't matter because
 * dependencies resolve when requested.
 */
internal val BaseDIModuleBlock: ModuleDeclaration = {
    single(definition = IoSchedulerDefinition)

    single(definition = ComputationSchedulerDefinition)

    single(definition = UserIdProviderDefinition)

    single(definition = AuthProviderDefinition)

    factory(definition = UserSharedPreferencesDefinition)

    single(definition = UserSessionDefinition)

    factory(definition = AnalyticsFirebaseProviderDefinition)

    factory(definition = AnalyticsGatewayRestaurantProviderDefinition)

    factory(definition = AnalyticsPreferencesProviderDefinition)

    single(definition = AddressPreferencesProviderDefinition)

    viewModel(definition = AnimatedBottomSheetViewModelDefinition)

    viewModel(definition = OperationsViewModelDefinition)

    single(definition = ClockDefinition)

    single(definition = AppUpdateManagerDefinition)

    single(definition = ListenerDefinition)

    factory(definition = PasswordValidationPatternDefinition)
}
