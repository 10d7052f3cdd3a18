/*
 * Registers with Koin one shared theme resolver, built from the remote configuration service that
 * the container supplies.
 */
package ca.lorsazo.customer.features.theme.di

import ca.lorsazo.customer.features.theme.IThemeResolver
import ca.lorsazo.customer.features.theme.ThemeResolver
import ca.lorsazo.customer.services.remoteconfig.RemoteConfigService
import org.koin.dsl.module

val themeSelectionModule = module {
    single<IThemeResolver> { ThemeResolver(get<RemoteConfigService>()) }
}
