/*
 * Builds a SignUpWithEmailViewModelImpl for Koin from two caller flags plus container services.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.SignUpWithEmailViewModelImpl
import org.koin.core.definition.Definition

/**
 * Flags bind by position, anonymous first and grubhub second. Both are Boolean, so a swapped order
 * is not caught.
 */
internal val SignUpWithEmailViewModelDefinition:
        Definition<SignUpWithEmailViewModelImpl> = {

    val (anonymous: Boolean, grubhub: Boolean) = it

    SignUpWithEmailViewModelImpl(
        resources = get(),
        authentication = get(),
        scheduler = get(Names.androidMain),
        anonymous = anonymous,
        grubhub = grubhub
    )
}
