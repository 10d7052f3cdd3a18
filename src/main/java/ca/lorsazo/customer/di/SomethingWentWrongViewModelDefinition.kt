/*
 * Builds a SomethingWentWrongViewModelImpl from two parameters the caller supplies at lookup, an
 * Int and an OrderIssueType, destructured in that order.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.features.genericerror.ui.SomethingWentWrongViewModel
import ca.lorsazo.customer.features.genericerror.ui.SomethingWentWrongViewModelImpl
import ca.lorsazo.customer.features.order.model.OrderIssueType

import org.koin.core.definition.Definition

internal val SomethingWentWrongViewModelDefinition: Definition<SomethingWentWrongViewModel> = { (value: Int, type: OrderIssueType) ->
    SomethingWentWrongViewModelImpl(
        value,
        type
    )
}
