/*
 * Stateless top-level helpers: float and int arithmetic, StringBuilder wrappers, Compose slide
 * transitions built from an AnimatedContentTransitionScopeImpl, and composer bookkeeping that
 * stores remembered values and opens or closes groups. Builders and composers passed in are
 * changed in place, and any String returned is the builder's whole content. The composer helpers
 * depend on call order: a group opened by invokeAndStartGroup stays open until a later
 * composer.end call closes it, such as those made by invokeAndEndGroups or endGroups.
 */
package unnamed

import android.net.Uri

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.`AnimatedContentTransitionScopeImpl$slideIntoContainer$1`
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransitionImpl
import androidx.compose.animation.ExitTransitionImpl
import androidx.compose.animation.Slide
import androidx.compose.animation.TransitionData
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.`CombinedModifier$toString$1`
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset

import arrow.typeclasses.`Foldable$firstOption$1`

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.jvm.internal.Intrinsics

import org.java_websocket.util.NamedThreadFactory

/**
 * For example, value 5, origin 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10, and a scale of 0
 * always yields offset.
 */
public fun mapValue(value: Float, origin: Float, scale: Float, offset: Float)
    = (value - origin) * scale + offset

/**
 * Resolves to the receiver's two-argument scroll, passing MutatePriority.Default.
 */
suspend fun ScrollableState.scroll(block: suspend ScrollScope.() -> Unit) {
    scroll(MutatePriority.Default, block)
}

fun AnimatedContentTransitionScope<*>.slideIntoContainer(spec: TweenSpec<IntOffset>) : EnterTransitionImpl {
    val initialOffset = `ChallengeBannerComposableKt$ChallengeBannerWithAnimation$3`.`INSTANCE$4`
    // Any other AnimatedContentTransitionScope implementation fails here with ClassCastException.
    val scopeImpl = this as AnimatedContentTransitionScopeImpl<*>

    // Both checks use the fixed argument 0. The isLeft branch tags its offset function 0 and the
    // isRight branch tags it 1, and each is wrapped with 3 to become the Slide offset. If neither
    // check holds, None is returned and no slide is built.
    return when {
        scopeImpl.isLeft_gWo6LJ4(0) -> {
            val slideOffset = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(initialOffset, scopeImpl, 0)
            EnterExitTransitionKt.TransformOriginVectorConverter
            EnterTransitionImpl(TransitionData(slide = Slide(spec, `Foldable$firstOption$1`(slideOffset, 3))))
        }
        scopeImpl.isRight_gWo6LJ4(0) -> {
            val slideOffset = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(initialOffset, scopeImpl, 1)
            EnterExitTransitionKt.TransformOriginVectorConverter
            EnterTransitionImpl(TransitionData(slide = Slide(spec, `Foldable$firstOption$1`(slideOffset, 3))))
        }
        else -> EnterTransitionImpl.None
    }
}

fun AnimatedContentTransitionScope<*>.slideOutOfContainer(orientation: Int, spec: TweenSpec<IntOffset>) : ExitTransitionImpl {
    val targetOffset = `ChallengeBannerComposableKt$ChallengeBannerWithAnimation$3`.`INSTANCE$5`
    val scopeImpl = this as AnimatedContentTransitionScopeImpl<*>

    // isLeft and isRight are tested before the literals 2 and 3, so an earlier branch wins if it
    // also accepts that orientation. Here the scope comes before targetOffset, the reverse of the
    // entry function. The tags run from 4 to 7 and the wrappers are 5 or 6: orientation 3 with
    // both checks false uses tag 7 and wrapper 6.
    return when {
        scopeImpl.isLeft_gWo6LJ4(orientation) -> {
            val slideOffset = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(scopeImpl, targetOffset, 4)
            EnterExitTransitionKt.TransformOriginVectorConverter
            ExitTransitionImpl(TransitionData(slide = Slide(spec, `Foldable$firstOption$1`(slideOffset, 5))))
        }
        scopeImpl.isRight_gWo6LJ4(orientation) -> {
            val slideOffset = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(scopeImpl, targetOffset, 5)
            EnterExitTransitionKt.TransformOriginVectorConverter
            ExitTransitionImpl(TransitionData(slide = Slide(spec, `Foldable$firstOption$1`(slideOffset, 5))))
        }
        orientation == 2 -> {
            val slideOffset = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(scopeImpl, targetOffset, 6)
            EnterExitTransitionKt.TransformOriginVectorConverter
            ExitTransitionImpl(TransitionData(slide = Slide(spec, `Foldable$firstOption$1`(slideOffset, 6))))
        }
        orientation == 3 -> {
            val slideOffset = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(scopeImpl, targetOffset, 7)
            EnterExitTransitionKt.TransformOriginVectorConverter
            ExitTransitionImpl(TransitionData(slide = Slide(spec, `Foldable$firstOption$1`(slideOffset, 6))))
        }
        else -> ExitTransitionImpl.None
    }
}

/**
 * Every value except 1 and 2 returns the four-letter text "null", not a null reference.
 */
fun stringValueOf(value: Int): String {
    if (value == 1) {
        return "Horizontal"
    }
    if (value == 2) {
        return "Vertical"
    }
    return "null"
}

fun weight(scope: RowScope, modifier: Modifier, value: Float): Modifier {
    // NaN also fails this comparison and so throws IllegalArgumentException, while positive
    // infinity passes and is clamped to Float.MAX_VALUE on the next line.
    require(value > 0.0) { "invalid weight $value; must be greater than zero" }
    return modifier.then(LayoutWeightElement(if (value > Float.MAX_VALUE) Float.MAX_VALUE else value, true))
}

/**
 * Int arithmetic wraps on overflow: value 0f, hash 5 and multiplier 31 give 155. Because 0f and
 * -0f have different bits, they give different results.
 */
fun combineHash(value: Float, hash: Int, multiplier: Int) = (value.toBits() + hash) * multiplier

fun sum(first: Int, second: Int, third: Int, fourth: Int) = first + second + third + fourth

/**
 * Creates a fresh source on every call and stores that same instance in the composer's current
 * remembered slot.
 */
fun newRememberedInteractionSource(composer: ComposerImpl): MutableInteractionSourceImpl {
    val interactionSource = MutableInteractionSourceImpl()
    composer.updateRememberedValue(interactionSource)
    return interactionSource
}

/**
 * In every concat overload, a null argument appears as the text "null"; for example, concat("id=",
 * 7) gives "id=7".
 */
fun concat(prefix: String, value: Int): String = StringBuilder(prefix).append(value).toString()

fun concat(prefix: String, value: Int, suffix: String?): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

fun concat(prefix: String, uri: Uri?): String = StringBuilder(prefix).append(uri).toString()

fun concat(first: String?, second: String?): String = first + second

/**
 * Each appendAndBuild overload mutates the caller's builder and returns its entire content, not
 * just the added part: a builder holding "w=" with 1.5f and ')' returns "w=1.5)".
 */
fun appendAndBuild(builder: StringBuilder, value: Float, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendAndBuild(builder: StringBuilder, value: Int, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendAndBuild(builder: StringBuilder, value: Long, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendAndBuild(builder: StringBuilder, value: Long, suffix: String?): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendAndBuild(builder: StringBuilder, value: Map<*, *>?, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendAndBuild(builder: StringBuilder, value: Boolean, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendAndBuild(builder: StringBuilder, value: Boolean, suffix: String?): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Returns the builder rather than a String, so callers can keep appending before building.
 */
fun builderOf(prefix: String, value: Int, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

/**
 * Starts from an empty builder, so a null first is appended as "null".
 */
fun builderOf(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

fun builderOf(first: String, second: String?, third: String?): StringBuilder =
    StringBuilder(first).append(second).append(third)

/**
 * The non-null check throws with expression in its message if the executor is null; otherwise the
 * same service is returned.
 */
fun newSingleThreadExecutor(threadPrefix: String, option: Int, expression: String): ExecutorService {
    val service = Executors.newSingleThreadExecutor(NamedThreadFactory(threadPrefix, option))
    Intrinsics.checkNotNullExpressionValue(service, expression)
    return service
}

/**
 * The Int is boxed into the current remembered slot before composer.apply runs with applyValue and
 * block.
 */
fun rememberAndApply(value: Int, composer: ComposerImpl, applyValue: Int, block: `CombinedModifier$toString$1`) {
    composer.updateRememberedValue(value)
    composer.apply(applyValue, block)
}

/**
 * The replaceable group opens only after lambda returns, so whatever lambda emits lies outside it,
 * and the caller must close the group with a matching end.
 */
fun invokeAndStartGroup(
    changed: Int,
    lambda: ComposableLambdaImpl,
    updater: SkippableUpdater<*>,
    composer: ComposerImpl,
    key: Int,
) {
    lambda.invoke(updater, composer, changed)
    composer.startReplaceableGroup(key)
}

/**
 * Each composer.end closes the innermost open group, so first applies to the innermost one, and
 * three groups must already be open.
 */
fun invokeAndEndGroups(
    changed: Int,
    function: (ComposerImpl, Int) -> Any?,
    composer: ComposerImpl,
    first: Boolean,
    second: Boolean,
    third: Boolean,
) {
    function.invoke(composer, changed)
    composer.end(first)
    composer.end(second)
    composer.end(third)
}

/**
 * toULong keeps the Long's bits unchanged, and nothing is returned, so the caller reads the result
 * from builder.
 */
fun appendColor(color: Long, builder: StringBuilder, suffix: String?) {
    builder.append(Color(color.toULong()).toString())
    builder.append(suffix)
}

/**
 * Closes four groups, innermost first, applying the flags in argument order.
 */
fun endGroups(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
    composer.end(first)
    composer.end(second)
    composer.end(third)
    composer.end(fourth)
}

/**
 * Returns only for null; any non-null value, whatever its type, throws ClassCastException.
 */
fun checkNullCast(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * A null prefix or suffix is appended as the text "null".
 */
fun appendAll(builder: StringBuilder, prefix: String?, value: Long, suffix: String?) {
    builder.append(prefix)
    builder.append(value)
    builder.append(suffix)
}
