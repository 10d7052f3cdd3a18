package ca.lorsazo.customer.kotlin

/**
 * A value handed out once: [getContentIfNotHandled] returns it the first time and null after, so
 * an observer that subscribes again (e.g. after a configuration change) does not act on it twice.
 */
open class Event<out T>(val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
