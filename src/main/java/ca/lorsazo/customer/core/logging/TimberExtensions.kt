/*
 * Logging extensions on any value, nullable included. Each one wraps the receiver's string form
 * with a prefix and postfix, takes its tag from the first stack frame outside this file, and logs
 * through Timber at the matching level.
 */
package ca.lorsazo.customer.core.logging

import ca.lorsazo.customer.logging.logs.createStackElementTag

/**
 * Fallback index of the stack frame whose class names the tag, used when no frame outside this
 * file is found. Normally the first frame outside this file names the tag.
 */
private const val CALL_STACK_INDEX = 3

fun Any?.breadcrumb(prefix: String = "", postfix: String = "", separator: String = " ") {
    Timber.tag(getTag()).breadcrumb(createMessage(prefix, postfix, separator))
}

/**
 * Both separators are always added, so with the defaults 42 becomes " 42 " and null becomes " null
 * ".
 */
private fun Any?.createMessage(prefix: String = "", postfix: String = "", separator: String = " "): String {
    return "$prefix$separator$this$separator$postfix"
}

fun Any?.d(prefix: String = "", postfix: String = "", separator: String = " ") {
    Timber.tag(getTag()).d(createMessage(prefix, postfix, separator))
}

fun Any?.e(prefix: String = "", postfix: String = "", separator: String = " ") {
    Timber.tag(getTag()).e(createMessage(prefix, postfix, separator))
}

private fun getTag(): String {
    val stack = Throwable().stackTrace
    // stack[0] is getTag itself, so the first frame with a different class is the code that called
    // d, e, i, w or breadcrumb. If no such frame exists, indexOfFirst gives -1 and
    // CALL_STACK_INDEX is used.
    val index = stack.indexOfFirst { it.className != stack[0].className }.takeIf { it >= 0 } ?: CALL_STACK_INDEX
    val caller = if (stack.size > index || stack.size == 0) stack[index] else stack.last()
    return createStackElementTag(caller)
}

fun Any?.i(prefix: String = "", postfix: String = "", separator: String = " ") {
    Timber.tag(getTag()).i(createMessage(prefix, postfix, separator))
}

fun Any?.w(prefix: String = "", postfix: String = "", separator: String = " ") {
    Timber.tag(getTag()).w(createMessage(prefix, postfix, separator))
}

/**
 * Because this is inline, the d call is placed in the caller's own code, so the tag names that
 * caller. Returning the receiver lets the call sit inside an expression.
 */
inline fun <T> T.debug(prefix: String = "", postfix: String = "", separator: String = " "): T {
    d(prefix, postfix, separator)
    return this
}
