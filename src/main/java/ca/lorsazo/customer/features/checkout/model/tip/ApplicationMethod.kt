/*
 * Names the two ways tip options can be applied: SCALAR or CONSTANT.
 */
package ca.lorsazo.customer.features.checkout.model.tip

enum class ApplicationMethod {
    SCALAR,
    CONSTANT
}
