/*
 * Lists four footer states: hidden, or one of three shown variants.
 */
package ca.lorsazo.customer.orderreview.api.data.model

enum class FooterViewVisibility {
    HIDE,
    SHOW_NEGATIVE_REVIEW,
    SHOW_POSITIVE_REVIEW,
    SHOW_RESTO_GET_HELP
}
