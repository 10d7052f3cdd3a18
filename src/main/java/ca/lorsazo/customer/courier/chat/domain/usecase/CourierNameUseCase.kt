/*
 * Forwards the courier name to the repository. courierName is a computed property, so each read
 * asks the repository again and sees the latest setCourierName.
 */
package ca.lorsazo.customer.courier.chat.domain.usecase

import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierNameUseCase
import ca.lorsazo.customer.courier.chat.domain.repository.ICourierChatRepository

class CourierNameUseCase(
    private val repository: ICourierChatRepository
) : ICourierNameUseCase {
    override val courierName: String
        get() = repository.getCourierName()

    override fun setCourierName(courierName: String) = repository.setCourierName(courierName)
}
