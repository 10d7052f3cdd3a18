/*
 * Registers the missing-items feature with Koin. A data module provides the request implementation
 * as a single instance, and a view-model module builds the three screen view models.
 * missingItemModule bundles both modules, so loading it brings in everything. The review and
 * submit view models take two runtime parameters from the caller and resolve their other
 * constructor arguments from the container.
 */
package ca.lorsazo.customer.features.missingitem.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.order.model.OrderIssueType
import ca.lorsazo.customer.features.restaurantdetails.data.MissingItemsRequest
import ca.lorsazo.customer.features.restaurantdetails.data.MissingItemsRequestImpl
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderPreview
import ca.lorsazo.customer.features.selfserve.ui.request.MissingItemsRequestSentViewModel
import ca.lorsazo.customer.features.selfserve.ui.request.MissingItemsRequestSentViewModelImpl
import ca.lorsazo.customer.features.selfserve.ui.review.MissingItemsReviewRequestViewModel
import ca.lorsazo.customer.features.selfserve.ui.review.MissingItemsReviewRequestViewModelImpl
import ca.lorsazo.customer.features.selfserve.ui.submit.MissingItemsSubmitRequestViewModel
import ca.lorsazo.customer.features.selfserve.ui.submit.MissingItemsSubmitRequestViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val missingItemDataModule = module {
    // Koin keeps one MissingItemsRequestImpl per container, and every consumer resolving
    // MissingItemsRequest gets that same object.
    single<MissingItemsRequest> {
        MissingItemsRequestImpl()
    }
}

internal val missingItemViewModelModule = module {
    // The destructured parameters are positional, so the caller must pass the order first and the
    // issue type second in parametersOf, or resolution fails on a type mismatch.
    viewModel<MissingItemsReviewRequestViewModel> { (order: MissingItemsOrder, type: OrderIssueType) ->
        MissingItemsReviewRequestViewModelImpl(
            get(),
            get(),
            get(),
            get(Names.androidMain),
            order,
            type,
            get(),
            get()
        )
    }
    // The same positional rule applies here: preview first, then type. Here they go last in the
    // constructor, after six container lookups, one of which is qualified by Names.androidMain.
    viewModel<MissingItemsSubmitRequestViewModel> { (preview: MissingItemsOrderPreview, type: OrderIssueType) ->
        MissingItemsSubmitRequestViewModelImpl(
            get(),
            get(),
            get(),
            get(Names.androidMain),
            get(),
            get(),
            preview,
            type,
        )
    }
    // It has no dependencies or parameters, so it can be requested without parametersOf.
    viewModel<MissingItemsRequestSentViewModel> {
        MissingItemsRequestSentViewModelImpl()
    }
}

/**
 * Only this module is public, so outside code loads the feature as one unit.
 */
val missingItemModule = module {
    includes(
        missingItemDataModule,
        missingItemViewModelModule
    )
}
