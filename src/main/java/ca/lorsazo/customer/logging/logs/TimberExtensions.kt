package ca.lorsazo.customer.logging.logs

/**
 * Fallback frame index counted from getTag itself, used when no frame outside this file is found.
 * Normally the first frame outside this file names the tag.
 */
private const val CALL_STACK_INDEX = 3

/**
 * General extension for Timber that logs debug messages
 *
 * @param prefix The string to add before the value
 * @param postfix The string to add after the value
 * @param separator The between to add between the value and the around. By default this is one space
 */
fun Any?.d(prefix: String = "", postfix: String = "", separator: String = " ") {
    val message = createMessage(this, prefix, postfix, separator)
    Timber.tag(getTag()).d(message)
}

/**
 * Variant of [Timber extension][d] useful if you want to have the value returned after logging for use in filter
 * chains
 *
 * @param prefix The string to add before the value
 * @param postfix The string to add after the value
 * @param separator The between to add between the value and the around. By default this is one space
 */
fun <T> T.debug(prefix: String = "", postfix: String = "", separator: String = " "): T = apply {
    // apply returns the receiver unchanged, so a value can be logged in the middle of a chain.
    d(prefix, postfix, separator)
}

/**
 * General extension for Timber that logs information messages
 *
 * @param prefix The string to add before the value
 * @param postfix The string to add after the value
 * @param separator The between to add between the value and the around. By default this is one space
 */
fun Any?.i(prefix: String = "", postfix: String = "", separator: String = " ") {
    val message = createMessage(this, prefix, postfix, separator)
    Timber.tag(getTag()).i(message)
}

/**
 * General extension for Timber that logs warning messages
 *
 * @param prefix The string to add before the value
 * @param postfix The string to add after the value
 * @param separator The between to add between the value and the around. By default this is one space
 */
fun Any?.w(prefix: String = "", postfix: String = "", separator: String = " ") {
    val message = createMessage(this, prefix, postfix, separator)
    Timber.tag(getTag()).w(message)
}

/**
 * General extension for Timber that logs error messages
 *
 * @param prefix The string to add before the value
 * @param postfix The string to add after the value
 * @param separator The between to add between the value and the around. By default this is one space
 */
fun Any?.e(prefix: String = "", postfix: String = "", separator: String = " ") {
    val message = createMessage(this, prefix, postfix, separator)
    Timber.tag(getTag()).e(message)
}

/**
 * Create the final message string to use for the logging
 */
private fun createMessage(value: Any?, prefix: String, postfix: String, separator: String): String {
    // The separator is always added on both sides, even when prefix or postfix is empty. Prefix
    // "id", value 5 and the defaults give "id 5 ", and a null value prints as "null".
    return prefix + separator + (value ?: "null") + separator + postfix
}

/**
 * @return The tag which should be logged, built from the class, method and line where the
 * logging was called from
 */
private fun getTag(): String {
    val stackTraceElements = Throwable().stackTrace
    val index = stackTraceElements.indexOfFirst { it.className != stackTraceElements[0].className }.takeIf { it >= 0 } ?: CALL_STACK_INDEX

    // Stacks with index or fewer frames use their last frame instead of indexing past the end.
    val callStackIndex = if (stackTraceElements.size <= index && stackTraceElements.isNotEmpty()) {
        // Fall back to the last element if not enough elements
        stackTraceElements.last()
    } else {
        stackTraceElements[index]
    }
    return createStackElementTag(callStackIndex)
}

fun String?.logAsExceptionOnCrashlytics(isHandled: Boolean = true) {
    // For example, "HANDLED timeout", or "NOT-HANDLED [EMPTY MESSAGE]" when message is null.
    val firebaseMessage = "${if (isHandled) {
        "HANDLED"
    } else {
        "NOT-HANDLED"
    }} ${this ?: "[EMPTY MESSAGE]"}"

    // The text is wrapped in an Exception so it is logged as a throwable, not as a plain message.
    Timber.e(Exception(firebaseMessage))
}

/**
 * Extension that logs breadcrumbs for crash reporting
 *
 * @param prefix The string to add before the value
 * @param postfix The string to add after the value
 * @param separator The between to add between the value and the around. By default this is one space
 */
fun Any?.breadcrumb(prefix: String = "", postfix: String = "", separator: String = " ") {
    val message = createMessage(this, prefix, postfix, separator)
    Timber.tag(getTag()).breadcrumb(message)
}
