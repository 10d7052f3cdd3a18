/*
 * Registers credit card dependencies with Koin so screens can request a section factory and a UI
 * model.
 */
package ca.lorsazo.customer.features.creditcard.di

import androidx.lifecycle.SavedStateHandle
import ca.lorsazo.customer.creditcard.api.IOnAddLinkClickListener
import ca.lorsazo.customer.creditcard.api.factory.INewCreditCardSectionFactory
import ca.lorsazo.customer.creditcard.api.model.INewCreditCardUIModel
import ca.lorsazo.customer.creditcard.concrete.factory.NewCreditCardSectionFactory
import ca.lorsazo.customer.creditcard.concrete.ui.NewCreditCardUIModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val creditCardModule = module {
    // Resolves constructor arguments from Koin on each request; bind makes the instance
    // retrievable as the interface.
    factoryOf(::NewCreditCardSectionFactory) { bind<INewCreditCardSectionFactory>() }
    // Callers pass the scope, saved state and listener through parametersOf in this order, since
    // they are destructured by position.
    factory<INewCreditCardUIModel> { (scope: CoroutineScope, savedState: SavedStateHandle, addClickListener: IOnAddLinkClickListener) ->
        NewCreditCardUIModel(scope, savedState, addClickListener)
    }
}
