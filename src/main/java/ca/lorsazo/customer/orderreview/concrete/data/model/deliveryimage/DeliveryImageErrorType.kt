/*
 * Maps the error type string "EntityNotFoundException" to one enum constant.
 */
package ca.lorsazo.customer.orderreview.concrete.data.model.deliveryimage

enum class DeliveryImageErrorType(val enumValue: String) {
    ENTITY_NOT_FOUND_EXCEPTION("EntityNotFoundException")
}
