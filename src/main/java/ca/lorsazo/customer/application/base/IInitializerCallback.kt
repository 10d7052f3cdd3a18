/*
 * A success and error-message callback pair, also usable as a KoinComponent.
 */
package ca.lorsazo.customer.application.base

import org.koin.core.component.KoinComponent

interface IInitializerCallback : KoinComponent {

    fun onSuccess()

    fun onError(message: String)
}
