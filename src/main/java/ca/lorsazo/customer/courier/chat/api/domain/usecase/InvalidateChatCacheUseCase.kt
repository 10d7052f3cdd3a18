package ca.lorsazo.customer.courier.chat.api.domain.usecase

/**
 * Clears the cached chat state (on logout).
 */
fun interface InvalidateChatCacheUseCase {
    operator fun invoke()
}
