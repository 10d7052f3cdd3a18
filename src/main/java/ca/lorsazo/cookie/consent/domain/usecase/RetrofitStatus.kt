package ca.lorsazo.cookie.consent.domain.usecase

/**
 * Where CookieConsentPendingUseCase's backend check stands: not asked yet, in flight, or answered.
 */
internal enum class RetrofitStatus { UNINITIALIZED, LOADING, FINISHED }
