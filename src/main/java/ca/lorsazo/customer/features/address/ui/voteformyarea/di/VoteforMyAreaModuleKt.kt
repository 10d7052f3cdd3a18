/*
 * Registers VoteForMyAreaViewModelImpl with Koin as the VoteForMyAreaViewModel and bundles it into
 * voteForMyAreaModule.
 */
@file:JvmName("VoteforMyAreaModuleKt")

package ca.lorsazo.customer.features.address.ui.voteformyarea.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.address.ui.voteformyarea.ui.VoteForMyAreaViewModel
import ca.lorsazo.customer.features.address.ui.voteformyarea.ui.VoteForMyAreaViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val voteForMyAreaViewModelModule = module {
    viewModel<VoteForMyAreaViewModel> {
        // The first three arguments are resolved by type; the fourth needs a definition under the
        // Names.androidMain qualifier.
        VoteForMyAreaViewModelImpl(
            get(),
            get(),
            get(),
            get(Names.androidMain),
        )
    }
}

val voteForMyAreaModule = module {
    includes(voteForMyAreaViewModelModule)
}
