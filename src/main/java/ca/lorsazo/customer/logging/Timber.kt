package ca.lorsazo.customer.logging

import android.os.Build

import java.util.regex.Matcher
import java.util.regex.Pattern

// Tags are truncated to this length on API levels below 26.
private const val MAX_TAG_LENGTH = 23

/**
 * This pattern matches the anonymous classes like my.package.name.class$1, which has the following
 * format, depending on the nested structure:
 * my.package.name.class$1
 * my.package.name.class$1$1
 * my.package.name.class$1$20$1
 * ...
 */
private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")

/**
 * Extract the tag which should be used for the message from the `element`: the simple class name,
 * the method name (omitted for lambdas) and the line number.
 * If we have these lines of code:
 * ```
 * 10:    fun foo() {
 * 11:        1.d("some message")
 * ```
 * the tag would be:
 * ```
 * MyClass#foo:11
 * ```
 */
fun createStackElementTag(element: StackTraceElement): String {
    var tag = element.className.substringAfterLast('.')
    val tagBuilder = StringBuilder(ANONYMOUS_CLASS.matcher(tag).replaceAll(""))
    // We do not need to append the method when we are dealing with lambdas
    if (element.methodName.contains("\$lambda", false).not()) {
        tagBuilder.append("#").append(element.methodName)
    }
    tag = tagBuilder.append(":").append(element.lineNumber)
        .toString()
    // Truncation only below API 26. For example, "CheckoutViewModel#placeOrder:120" (32 chars)
    // becomes "CheckoutViewModel#place".
    return if (tag.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        tag.substring(0, MAX_TAG_LENGTH)
    } else tag
}
