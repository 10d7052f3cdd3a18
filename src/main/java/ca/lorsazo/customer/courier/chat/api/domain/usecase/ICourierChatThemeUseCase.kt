/*
 * Reads and stores whether the chat theme uses dark mode.
 */
package ca.lorsazo.customer.courier.chat.api.domain.usecase

interface ICourierChatThemeUseCase {
    fun getIsThemeDarkMode(): Boolean

    fun setIsThemeDarkMode(isDarkMode: Boolean)
}
