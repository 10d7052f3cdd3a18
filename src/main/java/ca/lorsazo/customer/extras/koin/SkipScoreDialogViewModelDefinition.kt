/*
 * Builds a SkipScoreDialogViewModelImpl for Koin from a caller-supplied SkipScoreDialogParams and
 * services resolved from the container, including separate formatter and legacyFormatter
 * dependencies.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.restaurantdetails.SkipScoreDialogParams
import ca.lorsazo.customer.view.restaurantdetails.SkipScoreDialogViewModelImpl
import org.koin.core.definition.Definition

/**
 * The params object must come first among the call-site parameters.
 */
internal val SkipScoreDialogViewModelDefinition:
        Definition<SkipScoreDialogViewModelImpl> = {

    val (params: SkipScoreDialogParams) = it

    SkipScoreDialogViewModelImpl(
        params = params,
        orderManager = get(),
        formatter = get(),
        resources = get(),
        legacyFormatter = get(),
        scheduler = get(Names.androidMain)
    )
}
