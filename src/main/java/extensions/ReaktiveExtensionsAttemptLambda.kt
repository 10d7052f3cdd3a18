/*
 * Turns one argument into a result chosen by `classId`, covering unrelated jobs: completing a
 * `UsersHandler`, setting `JsonBuilder` options, building Kotlin reflection objects and text,
 * checking views, and making iterators. The companion keeps one shared instance for each id from 0
 * to 29, so callers pick a behaviour by picking an instance instead of passing an id on every
 * call. `invoke` casts the argument to the type its id expects, and any other type throws
 * `ClassCastException`. Private extension helpers serve ids that share a receiver type and differ
 * only in small details.
 */
package extensions

import android.view.View
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import com.sendbird.android.handler.UsersHandler
import com.squareup.contour.LayoutContainer
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KType
import kotlin.reflect.full.createType
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.ReflectionObjectRenderer
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.VariableDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.desc
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.resolve.isValueClass
import kotlinx.serialization.json.JsonBuilder

/** Single-argument function whose behaviour is selected by [classId]. */
class ReaktiveExtensionsAttemptLambda(
    val classId: Int,
) : (Any?) -> Any? {
    /**
     * Each field is created once when the class loads; `INSTANCE` holds id 0 and each `INSTANCEn`
     * holds id n.
     */
    companion object {
        @JvmField val INSTANCE1 = ReaktiveExtensionsAttemptLambda(1)
        @JvmField val INSTANCE2 = ReaktiveExtensionsAttemptLambda(2)
        @JvmField val INSTANCE3 = ReaktiveExtensionsAttemptLambda(3)
        @JvmField val INSTANCE4 = ReaktiveExtensionsAttemptLambda(4)
        @JvmField val INSTANCE5 = ReaktiveExtensionsAttemptLambda(5)
        @JvmField val INSTANCE6 = ReaktiveExtensionsAttemptLambda(6)
        @JvmField val INSTANCE7 = ReaktiveExtensionsAttemptLambda(7)
        @JvmField val INSTANCE8 = ReaktiveExtensionsAttemptLambda(8)
        @JvmField val INSTANCE9 = ReaktiveExtensionsAttemptLambda(9)
        @JvmField val INSTANCE10 = ReaktiveExtensionsAttemptLambda(10)
        @JvmField val INSTANCE11 = ReaktiveExtensionsAttemptLambda(11)
        @JvmField val INSTANCE12 = ReaktiveExtensionsAttemptLambda(12)
        @JvmField val INSTANCE = ReaktiveExtensionsAttemptLambda(0)
        @JvmField val INSTANCE13 = ReaktiveExtensionsAttemptLambda(13)
        @JvmField val INSTANCE14 = ReaktiveExtensionsAttemptLambda(14)
        @JvmField val INSTANCE15 = ReaktiveExtensionsAttemptLambda(15)
        @JvmField val INSTANCE16 = ReaktiveExtensionsAttemptLambda(16)
        @JvmField val INSTANCE17 = ReaktiveExtensionsAttemptLambda(17)
        @JvmField val INSTANCE18 = ReaktiveExtensionsAttemptLambda(18)
        @JvmField val INSTANCE19 = ReaktiveExtensionsAttemptLambda(19)
        @JvmField val INSTANCE20 = ReaktiveExtensionsAttemptLambda(20)
        @JvmField val INSTANCE21 = ReaktiveExtensionsAttemptLambda(21)
        @JvmField val INSTANCE22 = ReaktiveExtensionsAttemptLambda(22)
        @JvmField val INSTANCE23 = ReaktiveExtensionsAttemptLambda(23)
        @JvmField val INSTANCE24 = ReaktiveExtensionsAttemptLambda(24)
        @JvmField val INSTANCE25 = ReaktiveExtensionsAttemptLambda(25)
        @JvmField val INSTANCE26 = ReaktiveExtensionsAttemptLambda(26)
        @JvmField val INSTANCE27 = ReaktiveExtensionsAttemptLambda(27)
        @JvmField val INSTANCE28 = ReaktiveExtensionsAttemptLambda(28)
        @JvmField val INSTANCE29 = ReaktiveExtensionsAttemptLambda(29)
    }

    /**
     * Makes a `KType` with no type arguments and no annotations; only id 14 makes it non-nullable,
     * so `String::class.java` gives `String` under 14 and `String?` under 16.
     */
    private fun Class<*>.invokeClass(): KType {
        return when (classId) {
            14 -> this.kotlin.createType(emptyList(), false, emptyList())
            else -> this.kotlin.createType(emptyList(), true, emptyList())
        }
    }

    /**
     * Calls `onResult` once per invocation: ids 1 and 4 pass the same `SendbirdException`, id 3
     * passes a `SendbirdNetworkException`, and ids 2 and 5 pass an empty list with no error.
     */
    private fun UsersHandler.invokeUsersHandler() {
        return when (classId) {
            1 -> onResult(null, SendbirdException("Query in progress.", 800170))
            2 -> onResult(emptyList(), null)
            3 -> onResult(null, SendbirdNetworkException(5, "channelUrl shouldn't be empty."))
            4 -> onResult(null, SendbirdException("Query in progress.", 800170))
            else -> onResult(emptyList(), null)
        }
    }

    /**
     * Changes the builder in place: id 6 only ignores unknown keys, and id 7 also turns on pretty
     * printing.
     */
    private fun JsonBuilder.invokeJsonBuilder() {
        when (classId) {
            6 -> ignoreUnknownKeys = true
            else -> {
                prettyPrint = true
                ignoreUnknownKeys = true
            }
        }
    }

    private fun ValueParameterDescriptor.invokeParameter(): CharSequence {
        // A descriptor whose implementation is not `VariableDescriptorImpl` throws
        // `ClassCastException` here.
        val type = (this as VariableDescriptorImpl).type
        return ReflectionObjectRenderer.renderType(type)
    }

    /**
     * Ids 1 to 7 return `Unit`, because their helpers work by side effect.
     */
    override operator fun invoke(receiver: Any?): Any? {
        return when (classId) {
            // Reading `receiver` cannot throw, so this gives a successful `Result` that wraps the
            // argument.
            0 -> runCatching { receiver }
            1, 2, 3, 4, 5 -> (receiver as UsersHandler).invokeUsersHandler()
            6, 7 -> (receiver as JsonBuilder).invokeJsonBuilder()
            // The prefix check is case-sensitive, and a null argument throws at the cast.
            8 -> (receiver as String).startsWith("SB_TEMPLATE_")
            9 -> (receiver as LayoutContainer).parent.left()
            10 -> (receiver as LayoutContainer).parent.top()
            // Floating values truncate toward zero, so 3.9 becomes 3; a `Long` outside the `Int`
            // range keeps only its low 32 bits.
            11 -> (receiver as Number).toInt()
            // `VISIBLE` and `INVISIBLE` both give true; only `GONE` gives false.
            12 -> (receiver as android.view.View).visibility != View.GONE
            13 -> Result.failure<Any?>(receiver as Throwable)
            14, 16 -> (receiver as Class<*>).invokeClass()
            // Ignores the argument and makes a new empty map on each call.
            15 -> ConcurrentHashMap<Any, Any>()
            17 -> (receiver as Class<*>).let { KClassImpl(it) }
            18 -> (receiver as Class<*>).let { KPackageImpl(it) }
            19 -> (receiver as Method).returnType.desc
            // Ids 20 and 25 behave the same.
            20, 25 -> (receiver as Class<*>).desc
            // Joins the debug rendering and the mapped JVM signature with " | ".
            21 ->
            (receiver as FunctionDescriptor).run { "${DescriptorRenderer.DEBUG_TEXT.render(this)} | ${RuntimeTypeMapper.mapSignature(this).asString()}" }
            22 ->
            (receiver as PropertyDescriptor).run { "${DescriptorRenderer.DEBUG_TEXT.render(this)} | ${RuntimeTypeMapper.mapPropertySignature(this).asString()}" }
            // Ids 23 and 24 behave the same.
            23, 24 -> (receiver as ValueParameterDescriptor).invokeParameter()
            // Gives "key=value" text; arrays show their elements, so the entry "ids" to
            // `intArrayOf(1, 2)` gives "ids=[1, 2]".
            26 ->
                with(receiver as Map.Entry<*, *>) {
                    // A key that is not a `String` throws `ClassCastException`.
                    val key = key as String

                    // `Array<*>` is rendered only one level deep, and a null value becomes "null".
                    val value =
                        when (val value = value) {
                            is BooleanArray -> value.contentToString()
                            is CharArray -> value.contentToString()
                            is ByteArray -> value.contentToString()
                            is ShortArray -> value.contentToString()
                            is IntArray -> value.contentToString()
                            is FloatArray -> value.contentToString()
                            is LongArray -> value.contentToString()
                            is DoubleArray -> value.contentToString()
                            is Array<*> -> value.contentToString()
                            else -> value.toString()
                        }
                    "$key=$value"
                }
            27 -> (receiver as ClassDescriptor).isValueClass()
            // Id 29, and any id not listed above, falls through to the `Iterable` branch.
            28 -> (receiver as Sequence<*>).iterator()
            else -> (receiver as Iterable<*>).iterator()
        }
    }
}
