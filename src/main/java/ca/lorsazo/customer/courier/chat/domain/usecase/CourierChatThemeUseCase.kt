/*
 * Forwards the chat theme's dark-mode flag to and from the repository without caching it, so every
 * read sees the latest set call.
 */
package ca.lorsazo.customer.courier.chat.domain.usecase

import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierChatThemeUseCase
import ca.lorsazo.customer.courier.chat.domain.repository.ICourierChatRepository

class CourierChatThemeUseCase(
    private val repository: ICourierChatRepository
) : ICourierChatThemeUseCase {
    override fun getIsThemeDarkMode(): Boolean = repository.getIsChatThemeDarkMode()

    override fun setIsThemeDarkMode(isDarkMode: Boolean) = repository.setIsChatThemeDarkMode(isDarkMode)
}
