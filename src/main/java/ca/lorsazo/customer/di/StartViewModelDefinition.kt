package ca.lorsazo.customer.di

import ca.lorsazo.customer.features.home.ui.start.StartViewModel
import ca.lorsazo.customer.features.home.ui.start.StartViewModelImpl

import org.koin.core.definition.Definition

/**
 * Each get() resolves by the constructor's parameter types; only the scheduler uses the androidMain
 * qualifier.
 */
internal val StartViewModelDefinition: Definition<StartViewModel> = {
    StartViewModelImpl(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(Names.androidMain),
        get(),
        get()
    )
}
