/*
 * Wires a Koin factory that wraps the resolved CartButtonViewModel in a
 * CartButtonViewModelDelegate, reachable only through rewardsAppOldModule.
 */
package ca.lorsazo.customer.features.rewards.composition.di

import ca.lorsazo.customer.features.cart.ui.buttons.CartButtonViewModel
import ca.lorsazo.customer.features.rewards.composition.provider.CartButtonViewModelDelegate
import ca.lorsazo.customer.rewardsold.rewards.data.provider.ICartButtonViewModelDelegate
import org.koin.core.module.Module
import org.koin.dsl.module

private val rewardsCompositionModule =
    module {
        // A factory yields a new delegate on every injection, and resolution fails unless a
        // CartButtonViewModel definition is registered.
        factory<ICartButtonViewModelDelegate> { CartButtonViewModelDelegate(get<CartButtonViewModel>()) }
    }

val rewardsAppOldModule: Module =
    module {
        includes(rewardsCompositionModule)
    }
