/*
 * Defines a Koin module that only includes menuItemDataModule's definitions and adds none of its
 * own.
 */
package ca.lorsazo.customer.module.menuitem.di

import ca.lorsazo.customer.concrete.menuItem.di.menuItemDataModule
import org.koin.core.module.Module
import org.koin.dsl.module

val menuItemAppModule: Module = module {
    includes(menuItemDataModule)
}
