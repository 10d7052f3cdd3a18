/*
 * Packs many small two-argument callbacks into one class and picks the body by the integer
 * classId, reading the two captured values, materialColors and content, as whatever that body
 * needs. The generic invoke(first, second) is the entry point. Composable ids go on to
 * invoke(Composer, Int), and ids 5 and 7 go on to the measuring invoke. The remaining ids handle
 * pointer input, scrolling, channel refresh results, view binding, context collection and
 * descriptor comparison directly. Some bodies build further instances of this class, as id 5 does
 * with id 4, so one instance's captured values feed another's body; a captured value of the wrong
 * type for its id throws ClassCastException.
 */
package com.privomex.pie.theme

import android.view.View
import androidx.collection.`ScatterSet$toString$1`
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListItemProvider
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.material.Colors
import androidx.compose.material.FloatingActionButtonKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.`SaversKt$TextUnitSaver$2`
import androidx.compose.ui.tooling.`ComposableSingletons$PreviewActivity_androidKt`
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.window.`AndroidDialog_androidKt$Dialog$dialog$1$1$1`
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$7`
import androidx.compose.ui.window.PopupLayout
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import arrow.core.EitherKt
import arrow.core.OptionKt
import arrow.core.`SequenceK$foldRight$$inlined$defer$1`
import bo.app.`l0$$ExternalSyntheticOutline0`
import bolts.ExecutorException
import ca.lorsazo.customer.challenges.model.ChallengeBannerData
import coil.compose.`AsyncImageKt$Content$2`
import coil.compose.`AsyncImageKt$Content$2$1`
import coil.request.Gifs
import coil.size._Sizes
import coil.util._Bitmaps
import coil.util._Logs
import com.braze.ui.contentcards.view.`BaseContentCardView$$ExternalSyntheticLambda0`
import com.facebook.`ProfileManager$Companion`
import com.google.accompanist.navigation.animation.AnimatedComposeNavigator
import com.privomex.pie.components.ButtonSize
import com.privomex.pie.components.ButtonVariant
import com.privomex.pie.components.SpinnerSize
import com.privomex.pie.components.SpinnerVariant
import com.sendbird.android.collection.BaseMessageCollection
import com.sendbird.android.collection.`BaseMessageCollection$refreshChannel$1$1`
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.interfaces.OnNotificationTemplateActionHandler
import com.sendbird.uikit.internal.model.template_messages.ViewParams
import kotlin.TuplesKt
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import org.brotli.dec.Decode
import org.slf4j.helpers.Util
import unnamed.`AndroidMenuKt$$ExternalSyntheticOutline0`
import unnamed.ChallengeBannerComposableKt
import zendesk.belvedere.Utils

/**
 * Two-argument lambda shared by several composable and callback call sites; [classId] selects
 * which body runs and how [materialColors] and [content] are interpreted.
 */
@Suppress("UNCHECKED_CAST")
class JetThemeLambda(
    @JvmField val classId: Int,
    @JvmField val materialColors: Any?,
    @JvmField val content: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds an id 9 instance with the arguments swapped, so the modifier lands in materialColors
     * and the nullable function in content, which is where the id 9 branch reads them.
     */
    constructor(function: Function2<Any?, Any?, Any?>?, modifier: Modifier) : this(9, modifier, function)

    /**
     * Returns a MeasureResult for ids 5 and 7 and a Boolean for any id not listed below; every
     * other id returns Unit, so callers must read the result according to the id they built.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (classId) {
            // Each of these ids is a composable body, and the second argument is the Compose
            // changed bitmask, which arrives boxed and is converted from Number.
            0, 1, 4, 6, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19 -> {
                invoke(first as Composer, (second as Number).toInt())
                Unit
            }
            2 -> {
                // Adds the pointer change to the velocity tracker before consuming it, so later
                // velocity reads include this sample. The packed drag offset is then stored in the
                // shared LongRef for the caller to read afterwards.
                val change = first as PointerInputChange
                val packedValue = (second as Offset).packedValue
                VelocityTrackerKt.addPointerInputChange(materialColors as VelocityTracker, change)
                change.consume()
                (content as LongRef).element = packedValue
                Unit
            }
            3 -> {
                // Scrolls by the gap between the new target and the previous value held in the
                // FloatRef, then advances the ref only by what scrollBy consumed. For example,
                // with previous 10 and target 25 it calls scrollBy(15); if only 12 is consumed,
                // the ref becomes 22 and the next call also asks for the remaining 3.
                val floatValue = (first as Number).toFloat()
                val ref = materialColors as FloatRef
                val element = ref.element
                ref.element = (content as ScrollScope).scrollBy(floatValue - element) + element
                Unit
            }
            // Ids 5 and 7 are measure lambdas, and their MeasureResult is handed back to the
            // caller unchanged.
            5, 7 -> invoke(first as SubcomposeMeasureScope, second as Constraints)
            20 -> {
                // The second argument is the refresh error, and null means success. On failure the
                // code is logged, and only the two codes below notify deletion; any other error is
                // just logged. On success the channel and a
                // BaseMessageCollection$refreshChannel$1$1 built from the same collection and
                // event source go to Util.eitherGroupOrFeed.
                val e = second as SendbirdException?
                val collection = materialColors as BaseMessageCollection
                if (e != null) {
                    val code = e.code
                    Logger.dev(">> ${collection.className}::refreshChannel(). e: $code")
                    // Channel no longer exists on the server
                    if (code == 400108 || code == 400201) {
                        collection.notifyChannelDeleted(content as CollectionEventSource, collection._channel.url)
                    }
                } else {
                    Util.eitherGroupOrFeed(
                        collection._channel,
                        `BaseMessageCollection$refreshChannel$1$1`(collection, content as CollectionEventSource, 0)
                    )
                }
                Unit
            }
            21 -> {
                val view = first as View
                val params = second as ViewParams
                // The click listener is attached only when the params carry an action and a
                // handler is present. Otherwise setOnClickListener is not called and the view
                // keeps any listener it already had.
                val action = params.action
                if (action != null) {
                    val handler = materialColors as OnNotificationTemplateActionHandler?
                    val message = content as BaseMessage
                    if (handler != null) {
                        view.setOnClickListener(
                            `BaseContentCardView$$ExternalSyntheticLambda0`(5, handler, action, message)
                        )
                    }
                }
                Unit
            }
            22 -> {
                // Stores each element at the IntRef position and then increments it, so successive
                // calls fill the array in order. For example, starting at 0, three elements land
                // at indices 0, 1 and 2, and the ref ends at 3; more calls than array slots throw
                // ArrayIndexOutOfBoundsException.
                val element = second as CoroutineContext.Element
                (materialColors as Array<CoroutineContext>)[(content as IntRef).element++] = element
                Unit
            }
            else -> {
                // Any id without its own branch compares descriptors. The result is true only when
                // first equals materialColors and second equals content, and a null matches only
                // null.
                val descriptor = first as DeclarationDescriptor?
                val otherDescriptor = second as DeclarationDescriptor?
                descriptor == (materialColors as CallableDescriptor?) &&
                    otherDescriptor == (content as CallableDescriptor?)
            }
        }
    }

    /**
     * Id 5 measures box content that can read its constraints, and every other id measures a lazy
     * layout; both hand back the measured result directly.
     */
    fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        return when (classId) {
            5 -> {
                // Wraps the incoming scope and constraints so the box content can read the
                // constraints it is measured with. It then passes the content and the wrapped
                // scope to an id 4 instance, whose composable body calls the content with that
                // scope.
                val boxScope = BoxWithConstraintsScopeImpl(scope, constraints)
                val boxContent = JetThemeLambda(4, content as Function3<Any?, Any?, Any?, Any?>, boxScope)
                // Subcomposes under the fixed slot id Unit, so every measure pass reuses the same
                // slot. The resulting measurables are measured by the captured MeasurePolicy
                // inside the subcompose scope.
                val measurables = scope.subcompose(Unit, ComposableLambdaImpl(boxContent, true, -1945019079))
                with(materialColors as MeasurePolicy) { scope.measure(measurables, constraints) }
            }
            else -> {
                // Wraps the subcompose scope together with the item content factory, then passes
                // it and the constraints to the captured measure function, whose result is cast to
                // MeasureResult.
                val measureScope = LazyLayoutMeasureScopeImpl(materialColors as LazyLayoutItemContentFactory, scope)
                (content as Function2<Any?, Any?, Any?>).invoke(measureScope, constraints) as MeasureResult
            }
        }
    }

    /**
     * Composable body for the ids routed here. It first applies the skip check and then emits the
     * content for its id.
     */
    fun invoke(composer: Composer, changed: Int) {
        // 0xb keeps bits 0, 1 and 3 of changed, and only a result of exactly 2 allows the whole
        // body to be skipped while the composer is skipping. For example, changed 2 gives 2 and
        // may skip, while changed 3 gives 3 and always runs the body.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        when (classId) {
            // Applies the captured Colors together with MaterialJetTheme's typography and shapes
            // around the content lambda.
            0 -> _Sizes.MaterialTheme(
                materialColors as Colors,
                MaterialJetTheme.typography,
                MaterialJetTheme.shapes,
                content as Function2<Any?, Any?, Any?>,
                composer,
                432,
                0
            )
            1 -> ChallengeBannerComposableKt.ChallengeBannerContent(
                materialColors as ChallengeBannerData,
                content as Function0<Any?>,
                composer,
                0
            )
            // Second half of the id 5 measure path. Here materialColors is the box content and
            // content is the scope built during measuring.
            4 -> (materialColors as Function3<Any?, Any?, Any?, Any?>)
                .invoke(content as BoxWithConstraintsScopeImpl, composer, 0)
            6 -> {
                val factory = materialColors as LazyLayoutItemContentFactory
                // Reads the provider on each composition, so the index checks below use the
                // current item count and keys.
                val provider = factory.itemProvider.invoke() as LazyListItemProvider
                val cachedContent = content as LazyLayoutItemContentFactory.CachedItemContent
                // For example, if the cached index is 5 but the list now holds 3 items, 5 >= 3
                // forces a key lookup. If the key now sits at 1, the cache becomes 1; if the key
                // is gone, the lookup gives -1 and the cache keeps 5.
                var index = cachedContent.index
                val providerImpl = provider as LazyListItemProviderImpl
                val itemCount = providerImpl.itemCount
                val key = cachedContent.key
                // The cached index may be stale after the list changed; look the key up again
                if (index >= itemCount || providerImpl.getKey(index) != key) {
                    index = providerImpl.keyIndexMap.getIndex(key)
                    if (index != -1) {
                        cachedContent.index = index
                    }
                }
                // An index of -1 means the key is no longer in the list.
                val isPresent = index != -1
                val composerImpl = composer as ComposerImpl
                // The reusable group keeps the slot while the item is absent. A present item is
                // composed through OptionKt._access$SkippableItem_JVlU9Rs; an absent one is
                // deactivated rather than removed, and endReusableGroup closes the group in both
                // cases.
                composerImpl.startReusableGroup(isPresent)
                val groupChanged = composerImpl.changed(isPresent)
                if (isPresent) {
                    OptionKt.`_access$SkippableItem_JVlU9Rs`(
                        providerImpl,
                        factory.saveableStateHolder,
                        index,
                        cachedContent.key,
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.deactivateToEndGroup(groupChanged)
                }
                composerImpl.endReusableGroup()
                // The effect is keyed on the item key, so it is disposed and started again
                // whenever that key changes.
                Decode.DisposableEffect(key, `ScatterSet$toString$1`(12, cachedContent), composerImpl)
            }
            8 -> {
                val holder = materialColors as LazySaveableStateHolder
                // Sets the wrapped holder before invoking the content, so the content always sees
                // a holder backed by the saveable state holder remembered in this composition.
                holder.wrappedHolder = _Bitmaps.rememberSaveableStateHolder(composer)
                (content as Function3<Any?, Any?, Any?, Any?>).invoke(holder, composer, 8)
            }
            9 -> {
                val function = content as Function2<Any?, Any?, Any?>?
                val composerImpl = composer as ComposerImpl
                // The two branches use different replaceable group keys. Switching between the
                // default cursor handle and a custom one therefore replaces the group instead of
                // reusing the other branch's slots.
                if (function == null) {
                    composerImpl.startReplaceableGroup(1275643845)
                    AndroidCursorHandle_androidKt.DefaultCursorHandle(materialColors as Modifier, composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceableGroup(1275643915)
                    function.invoke(composerImpl, 0)
                    composerImpl.end(false)
                }
            }
            10 -> {
                `AndroidMenuKt$$ExternalSyntheticOutline0`.m(materialColors)
                throw NullPointerException()
            }
            11 -> {
                // Reading activeState during composition makes a change to it recompose this
                // group. Inactive content is deactivated inside the reusable group rather than
                // dropped, so its slot stays available.
                val isActive = (materialColors as LayoutNodeSubcompositionsState.NodeState).activeState.value as Boolean
                val function = content as Function2<Any?, Any?, Any?>
                val composerImpl = composer as ComposerImpl
                composerImpl.startReusableGroup(isActive)
                val groupChanged = composerImpl.changed(isActive)
                if (isActive) {
                    function.invoke(composerImpl, 0)
                } else {
                    composerImpl.deactivateToEndGroup(groupChanged)
                }
                composerImpl.endReusableGroup()
            }
            12 -> TuplesKt.invokeComposable(materialColors as String, content as String, composer)
            13 -> FloatingActionButtonKt.ExtendedFloatingActionButton_wqdebIU(
                `ComposableSingletons$PreviewActivity_androidKt`.lambda_1,
                `SequenceK$foldRight$$inlined$defer$1`(19, materialColors as MutableIntState, content as Array<Any?>),
                null,
                null,
                null,
                null,
                0L,
                0L,
                null,
                composer,
                6,
                508
            )
            14 -> {
                val popupLayout = materialColors as PopupLayout
                // Alpha stays 0 until the popup layout can calculate its position, so the popup is
                // invisible before it is placed. Size changes are reported to an
                // AndroidPopup_androidKt$Popup$7 bound to the same popup layout.
                val modifier = ClipKt.alpha(
                    LayoutKt.onSizeChanged(
                        SemanticsModifierKt.semantics(Modifier, false, `SaversKt$TextUnitSaver$2`.`INSTANCE$21`),
                        `AndroidPopup_androidKt$Popup$7`(popupLayout, 1)
                    ),
                    if (popupLayout.canCalculatePosition) 1.0f else 0.0f
                )
                val popupContent = Gifs.composableLambda(
                    composer,
                    606497925,
                    true,
                    `AndroidDialog_androidKt$Dialog$dialog$1$1$1`(content as State<*>, 2)
                )
                val composerImpl = composer as ComposerImpl
                // Emits one layout node by hand. The groups and node opened in this branch,
                // including the group opened inside Modifier$_CC.m, are closed in reverse by the
                // four end calls at the end, so any change to one side needs a matching change on
                // the other.
                composerImpl.startReplaceableGroup(1406149896)
                val measurePolicy = `AsyncImageKt$Content$2`.`INSTANCE$7`
                composerImpl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(modifier)
                if (composerImpl.applier !is Applier<*>) {
                    EitherKt.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // A node is created only while inserting; on recomposition the existing node is
                // reused and only its properties are updated.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                _Logs.set_impl(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                _Logs.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only when inserting or when the remembered
                // hash differs, so an unchanged hash is not written again on recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    `AndroidMenuKt$$ExternalSyntheticOutline0`.m(
                        compoundKeyHash,
                        composerImpl,
                        compoundKeyHash,
                        setCompositeKeyHash
                    )
                }
                `Modifier$_CC`.m(composerImpl, materializer, composerImpl, 0, 2058660585)
                // Invoked between node start and end, so the popup content becomes that node's
                // children.
                popupContent.invoke(composerImpl, 6)
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
            }
            15 -> (materialColors as DialogNavigator.Destination).content
                .invoke(content as NavBackStackEntry, composer, 8)
            16 -> {
                val entry = materialColors as NavBackStackEntry
                // The cast requires the entry's destination to belong to ComposeNavigator, and any
                // other destination type throws ClassCastException.
                val destination = entry.destination as ComposeNavigator.Destination
                destination.content.invoke(content as AnimatedContentScope, entry, composer, 72)
            }
            // The tint is the subdued content color of the JetColors currently provided through
            // LocalJetColors, so the icon follows the active theme.
            17 -> IconKt.Icon_ww6aTOc_2(
                materialColors as Painter,
                content as String,
                null,
                ((composer as ComposerImpl).consume(LocalJetColors) as JetColors).contentSubdued,
                composer,
                8,
                4
            )
            18 -> {
                val entry = materialColors as NavBackStackEntry
                // The same cast rule applies here, but with AnimatedComposeNavigator destinations.
                val destination = entry.destination as AnimatedComposeNavigator.Destination
                destination.content.invoke(content as AnimatedVisibilityScope, entry, composer, 72)
            }
            else -> {
                // From invoke(first, second), only id 19 reaches this branch. It builds a centered
                // box that fills the maximum height and puts a loading spinner in it, emitting the
                // node by hand in the same way as id 14.
                val composerImpl = composer as ComposerImpl
                val measurePolicy = `Modifier$_CC`.m(
                    composerImpl,
                    733328855,
                    `ProfileManager$Companion`.Center,
                    false,
                    composerImpl,
                    -1323940314
                )
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(SizeKt.FillWholeMaxHeight)
                if (composerImpl.applier !is Applier<*>) {
                    EitherKt.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                _Logs.set_impl(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                _Logs.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    `AndroidMenuKt$$ExternalSyntheticOutline0`.m(
                        compoundKeyHash,
                        composerImpl,
                        compoundKeyHash,
                        setCompositeKeyHash
                    )
                }
                `Modifier$_CC`.m(composerImpl, materializer, composerImpl, 0, 2058660585)
                // The test tag lets tests find the spinner, and ClearAndSetSemanticsElement
                // replaces any semantics coming from inside it.
                val spinnerModifier = Modifier.testTag("Pie::Button::Loading")
                    .then(ClearAndSetSemanticsElement(`AsyncImageKt$Content$2$1`.`INSTANCE$17`))
                // Map the button size to a spinner size
                val spinnerSize = when ((materialColors as ButtonSize).ordinal) {
                    // For example, a ButtonSize with ordinal 3 maps to Small. Any ordinal above 4
                    // throws ExecutorException, so a new ButtonSize entry needs a case here.
                    0, 1 -> SpinnerSize.Medium
                    2, 3, 4 -> SpinnerSize.Small
                    else -> throw ExecutorException(null as `l0$$ExternalSyntheticOutline0`?)
                }
                // Map the button variant to a spinner variant
                val spinnerVariant = when ((content as ButtonVariant).ordinal) {
                    // For example, variant ordinal 4 maps to Dark, and 5 or 10 map to
                    // InverseLight. An ordinal of 11 or more throws, so a new ButtonVariant entry
                    // needs a case here.
                    0, 8, 9 -> SpinnerVariant.Inverse
                    1, 2, 3, 6, 7 -> SpinnerVariant.Secondary
                    4 -> SpinnerVariant.Dark
                    5, 10 -> SpinnerVariant.InverseLight
                    else -> throw ExecutorException(null as `l0$$ExternalSyntheticOutline0`?)
                }
                Utils.PieSpinner(spinnerSize, spinnerVariant, spinnerModifier, null, composerImpl, 0, 8)
                // Closes the groups and node opened for the box, matching the starts above in
                // reverse order.
                `AndroidMenuKt$$ExternalSyntheticOutline0`.m(composerImpl, false, true, false, false)
            }
        }
    }
}
