/*
 * Reads and stores the courier's name used by the chat.
 */
package ca.lorsazo.customer.courier.chat.api.domain.usecase

interface ICourierNameUseCase {
    val courierName: String

    fun setCourierName(courierName: String)
}
