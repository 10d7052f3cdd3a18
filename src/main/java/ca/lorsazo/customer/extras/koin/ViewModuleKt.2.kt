package ca.lorsazo.customer.extras.koin

import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module

/**
 * Factories: each request builds a new view model, and none is shared between screens.
 */
private val viewModuleBody: ModuleDeclaration = {
  factory(definition = SplashViewModelDefinition)
  factory(definition = SocialLinkAccountViewModelDefinition)
  factory(definition = SocialCreateAccountViewModelDefinition)
  factory(definition = YourAccountViewModelDefinition)
  factory(definition = EditAccountViewModelDefinition)
  factory(definition = HelpViewModelDefinition)
  factory(definition = MapViewModelDefinition)
  factory(definition = RestaurantListDialogViewModelDefinition)
}

/**
 * With override off, a duplicate definition for any of these types makes module loading fail.
 */
val viewModule: Module = module(override = false, moduleDeclaration = viewModuleBody)
