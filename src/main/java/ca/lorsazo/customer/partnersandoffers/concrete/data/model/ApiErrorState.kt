package ca.lorsazo.customer.partnersandoffers.concrete.data.model

/**
 * Why a partners-and-offers call failed, as the repositories report it inside a Result.
 */
enum class ApiErrorState {
    UNAUTHORIZED,
    ALREADY_LINKED,
    OFFER_NOT_FOUND,
    UNKNOWN
}
