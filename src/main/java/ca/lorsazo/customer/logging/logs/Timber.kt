package ca.lorsazo.customer.logging.logs

import android.os.Build
import java.util.regex.Pattern

/**
 * Matches one or more trailing numeric suffixes, such as "$1" or "$1$2".
 */
private val ANONYMOUS_CLASS: Pattern = Pattern.compile("(\\$\\d+)+$")

private const val MAX_TAG_LENGTH = 23

fun createStackElementTag(element: StackTraceElement): String {
    // Drops the package; a class name without a dot is kept whole.
    var tag = element.className.substringAfterLast('.', element.className)

    // Strip anonymous class suffixes from the class name
    val matcher = ANONYMOUS_CLASS.matcher(tag)
    if (matcher.find()) {
        tag = matcher.replaceAll("")
    }

    // Append the method
    val tagBuilder = StringBuilder(tag)
    // Don't append lambda method names to the tag
    if (!element.methodName.contains("\$lambda")) {
        tagBuilder.append("#").append(element.methodName)
    }
    // Add the line number
    tagBuilder.append(":").append(element.lineNumber)
    // For example, "MainActivity#onCreate:42".
    tag = tagBuilder.toString()

    // Tag length is limited below API 26.
    if (tag.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        // Cutting to the first 23 characters can lose the line number or the method name.
        tag = tag.substring(0, MAX_TAG_LENGTH)
    }

    return tag
}
