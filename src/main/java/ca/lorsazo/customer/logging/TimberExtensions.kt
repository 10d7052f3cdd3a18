package ca.lorsazo.customer.logging

/**
 * Tag comes from the stack frame of the code calling breadcrumb, as with d, i, w and e.
 */
fun Any?.breadcrumb(prefix: String = "", postfix: String = "", separator: String = " ") {
    Timber.tag(getTag()).breadcrumb(createMessage(prefix, postfix, separator))
}

/**
 * Builds the log message as prefix, the receiver (or "null") and postfix, joined by [separator].
 */
private fun Any?.createMessage(
    prefix: String = "",
    postfix: String = "",
    separator: String = " "
): String = "$prefix$separator${this ?: "null"}$separator$postfix"

/**
 * The separator always appears on both sides, so 5.d() logs " 5 " and 5.d("a", "b") logs "a 5 b".
 */
fun Any?.d(prefix: String = "", postfix: String = "", separator: String = " ") {
    Timber.tag(getTag()).d(createMessage(prefix, postfix, separator))
}

/**
 * Inlined, so it adds no frame of its own. It returns the receiver unchanged so it can sit inside
 * an expression.
 */
inline fun <T> T.debug(prefix: String = "", postfix: String = "", separator: String = " "): T {
    d(prefix, postfix, separator)
    return this
}

fun Any?.e(prefix: String = "", postfix: String = "", separator: String = " ") {
    Timber.tag(getTag()).e(createMessage(prefix, postfix, separator))
}

/**
 * Get the tag for the calling function, built from the stack frame of the caller
 * of the logging extension (e.g. `MyClass#foo:<lineNumber>`).
 */
private fun getTag(): String {
    val stackTrace = Throwable().stackTrace
    // The first frame outside this file is the logging caller; frame 3 is the fallback.
    val index = stackTrace.indexOfFirst { it.className != stackTrace[0].className }.takeIf { it >= 0 } ?: 3
    val element = if (stackTrace.size <= index && stackTrace.isNotEmpty()) stackTrace.last() else stackTrace[index]
    return createStackElementTag(element)
}

fun Any?.i(prefix: String = "", postfix: String = "", separator: String = " ") {
    Timber.tag(getTag()).i(createMessage(prefix, postfix, separator))
}

/**
 * null logs as "HANDLED [EMPTY MESSAGE]". No tag is set here.
 */
fun String?.logAsExceptionOnCrashlytics(isHandled: Boolean = true) {
    val prefix = if (isHandled) "HANDLED" else "NOT-HANDLED"
    val message = "$prefix ${this ?: "[EMPTY MESSAGE]"}"
    Timber.e(java.lang.Exception(message))
}

fun Any?.w(prefix: String = "", postfix: String = "", separator: String = " ") {
    Timber.tag(getTag()).w(createMessage(prefix, postfix, separator))
}
