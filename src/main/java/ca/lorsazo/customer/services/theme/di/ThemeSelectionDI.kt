/*
 * Registers one shared ThemeResolver as IThemeResolver, with Koin supplying its remote config and
 * chat theme use case.
 */
package ca.lorsazo.customer.services.theme.di

import ca.lorsazo.customer.services.theme.ThemeResolver
import ca.lorsazo.customer.theme.IThemeResolver

import org.koin.dsl.module

val themeSelectionModule = module {
    single<IThemeResolver> {
        ThemeResolver(
            remoteConfig = get(),
            courierChatThemeUseCase = get(),
        )
    }
}
