/*
 * Navigation targets for the request-sent screen, which has only FinishSubmission.
 */
package ca.lorsazo.customer.view.selfserve

sealed class MissingItemsRequestSentNavigation {
    object FinishSubmission : MissingItemsRequestSentNavigation()
}
