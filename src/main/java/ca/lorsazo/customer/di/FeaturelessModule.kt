/*
 * Registers Koin factories for view models of screens and input components that belong to no
 * single feature, filling each constructor argument through a lookup by type. Scheduler arguments
 * are looked up by qualifier as well. The view model definitions are then merged with a service
 * module into one module for the application to load.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.components.cvv.CvvComponentViewModel
import ca.lorsazo.customer.components.cvv.CvvComponentViewModelImpl
import ca.lorsazo.customer.components.email.EmailComponentViewModel
import ca.lorsazo.customer.components.name.NameComponentViewModel
import ca.lorsazo.customer.components.password.PasswordComponentViewModel
import ca.lorsazo.customer.components.phone.PhoneComponentViewModel
import ca.lorsazo.customer.features.address.ui.voteformyarea.VoteForMyAreaViewModel
import ca.lorsazo.customer.features.challenges.ui.banner.ChallengeBannerViewModel
import ca.lorsazo.customer.features.genericerror.ui.SomethingWentWrongViewModel
import ca.lorsazo.customer.features.giftcard.ui.GiftCardsViewModel
import ca.lorsazo.customer.features.home.ui.header.HeaderViewModel
import ca.lorsazo.customer.features.home.ui.start.StartViewModel
import ca.lorsazo.customer.features.maintenance.ui.MaintenanceViewModel
import ca.lorsazo.customer.features.other.ui.AnimatedBottomSheetViewModel
import ca.lorsazo.customer.features.other.ui.AnimatedBottomSheetViewModelImpl
import ca.lorsazo.customer.features.other.ui.webcontent.WebContentViewModel
import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.selfserve.ui.SelfServeViewModel
import ca.lorsazo.customer.features.selfserve.ui.SelfServeViewModelImpl

import arrow.core.toOption

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.koin.core.module.Module

/**
 * Each viewModel block runs only when a screen asks for that view model, so a dependency with no
 * definition fails at that request, not when the module is loaded.
 */
val viewModelFeaturelessModule = module {

    // Most arguments are matched by type alone. The scheduler arguments are matched by qualifier
    // too, so swapping the two qualifiers hands the view model the other scheduler with no compile
    // error.
    viewModel {
        StartViewModel(
            userService = get(),
            localeRepository = get(),
            placeService = get(),
            placeRepository = get(),
            locationService = get(),
            paymentService = get(),
            schedulerAppMain = get(Names.AndroidMain),
            schedulerComputation = get(Names.Computation),
            challengesRepository = get(),
            skip2AdapterFactory = get(),
            toastyRepository = get(),
        )
    }

    viewModel {
        GiftCardsViewModel(
            schedulerAppMain = get(Names.AndroidMain),
            giftCardService = get(),
            rewardsRepository = get(),
            priceFormatter = get(),
            resourceResolver = get(),
        )
    }

    // These four input components have no constructor dependencies, so their definitions never
    // reach the container for anything.
    viewModel {
        EmailComponentViewModel()
    }

    viewModel {
        PasswordComponentViewModel()
    }

    viewModel {
        PhoneComponentViewModel()
    }

    viewModel {
        NameComponentViewModel()
    }

    // The definition is bound to the interface type, so callers must ask for
    // CvvComponentViewModel. A request for CvvComponentViewModelImpl finds no definition.
    viewModel<CvvComponentViewModel> {
        CvvComponentViewModelImpl(
            cvvValidator = get(),
            schedulerAppMain = get(Names.AndroidMain)
        )
    }

    // This is bound to the interface as well. Inject AnimatedBottomSheetViewModel, not the
    // implementation.
    viewModel<AnimatedBottomSheetViewModel> {
        AnimatedBottomSheetViewModelImpl(
            schedulerAppMain = get(Names.AndroidMain)
        )
    }

    // HelpParams comes from the parameters given at the injection site. A request made without
    // them fails when this lambda destructures them. Arrow's toOption turns the value into Some,
    // or into None when it is null.
    viewModel<SelfServeViewModel> { (helpParams: HelpParams) ->
        SelfServeViewModelImpl(
            configuration = get(),
            helpParams = helpParams.toOption(),
            remoteConfigService = get(),
            schedulerAppMain = get(Names.AndroidMain)
        )
    }

    viewModel {
        SomethingWentWrongViewModel(
            analyticsFactory = get()
        )
    }

    viewModel {
        HeaderViewModel(
            rewardsRepository = get()
        )
    }

    viewModel {
        VoteForMyAreaViewModel(
            locationService = get(),
            placeRepository = get(),
            userService = get(),
            placeService = get(),
            voteForAreaFactory = get()
        )
    }

    viewModel {
        MaintenanceViewModel(
            remoteConfigService = get(),
            schedulerUseThreadLooper = get(Names.AndroidMain)
        )
    }

    viewModel {
        ChallengeBannerViewModel(
            challengesRepository = get(),
            ongoingOrderRepository = get(),
            resourceResolver = get()
        )
    }

    viewModel {
        WebContentViewModel(
            remoteConfigService = get()
        )
    }
}

/**
 * Combining all modules of this level into the single one
 */
val featurelessModule: Module = module {
    // Both modules' definitions end up in this one module. Loading featurelessModule alone
    // registers the service definitions together with these view models.
    includes(
        serviceFeaturelessModule,
        viewModelFeaturelessModule,
    )
}
