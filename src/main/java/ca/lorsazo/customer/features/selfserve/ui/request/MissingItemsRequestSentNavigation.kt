/*
 * Lists the single navigation the request-sent screen can emit.
 */
package ca.lorsazo.customer.features.selfserve.ui.request

sealed class MissingItemsRequestSentNavigation {
    object FinishSubmission : MissingItemsRequestSentNavigation()
}
