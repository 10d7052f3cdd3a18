/*
 * Stores up to five captured arguments plus classId and forms one Function2<Composer, Int, Unit>;
 * when called, it forwards them to one of eight composable functions chosen by classId. The three
 * constructors differ only in parameter order and types: the first fixes classId at 0 with typed
 * DropdownMenuContent arguments, and the others take classId directly. Fields are held as Any? and
 * cast back in invoke, so a value whose type does not match the chosen branch fails when invoked,
 * not at construction.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.SnackbarData
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.AndroidPopup_androidKt
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavController

import arrow.core.OptionKt

import ca.lorsazo.cookie.consent.delegates.ICookieConsentAnalyticsDelegate
import ca.lorsazo.cookie.consent.delegates.ICookieConsentNavigationDelegate
import ca.lorsazo.cookie.consent.ui.privacycontrol.IPrivacyControlScreenViewModel
import ca.lorsazo.cookie.consent.ui.privacycontrol.PrivacyControlScreenKt

import coil.size._Sizes

import com.privomex.pie.components.SpinnerSize
import com.privomex.pie.components.SpinnerVariant
import com.privomex.pie.components.ToastDismissIcon
import com.privomex.pie.components.ToastVariant
import com.stripe.android.ui.core.elements.menu.MenuKt

import kotlin.TuplesKt
import kotlin.jvm.internal.Lambda
import kotlin.text.RegexKt

import zendesk.belvedere.L
import zendesk.belvedere.Utils

class DropdownMenuLambda1 :
    Lambda<Unit>, Function2<Composer, Int, Unit> {
    // Selects which of the captured composable calls this instance performs.
    val classId: Int
    /**
     * Each slot holds a different argument per branch; for example, branch 4 reads a
     * PopupPositionProvider from expandedStates and PopupProperties from modifier.
     */
    val expandedStates: Any?
    val transformOriginState: Any?
    val initialFirstVisibleItemIndex: Int
    val modifier: Any?
    val content: Any?
    val dirty: Int

    /**
     * Fixes classId at 0, so this constructor always builds the DropdownMenuContent branch.
     */
    constructor(
        expandedStates: MutableTransitionState<*>,
        transformOriginState: MutableState<*>,
        initialFirstVisibleItemIndex: Int,
        modifier: Modifier,
        content: Function1<*, *>,
        dirty: Int,
    ) : super(2) {
        this.classId = 0
        this.expandedStates = expandedStates
        this.transformOriginState = transformOriginState
        this.initialFirstVisibleItemIndex = initialFirstVisibleItemIndex
        this.modifier = modifier
        this.content = content
        this.dirty = dirty
    }

    /**
     * This constructor takes modifier second and typed as Modifier. Branches 3 to 5 cast modifier
     * to Shapes, PopupProperties or ICookieConsentNavigationDelegate, which the next constructor's
     * Any? parameter accepts.
     */
    constructor(
        expandedStates: Any?,
        modifier: Modifier,
        transformOriginState: Any?,
        content: Any?,
        initialFirstVisibleItemIndex: Int,
        dirty: Int,
        classId: Int,
    ) : super(2) {
        this.classId = classId
        this.expandedStates = expandedStates
        this.modifier = modifier
        this.transformOriginState = transformOriginState
        this.content = content
        this.initialFirstVisibleItemIndex = initialFirstVisibleItemIndex
        this.dirty = dirty
    }

    constructor(
        expandedStates: Any?,
        transformOriginState: Any?,
        modifier: Any?,
        content: Any?,
        initialFirstVisibleItemIndex: Int,
        dirty: Int,
        classId: Int,
    ) : super(2) {
        this.classId = classId
        this.expandedStates = expandedStates
        this.transformOriginState = transformOriginState
        this.modifier = modifier
        this.content = content
        this.initialFirstVisibleItemIndex = initialFirstVisibleItemIndex
        this.dirty = dirty
    }

    override fun invoke(p0: Composer, p1: Int) {
        when (classId) {
            0 -> {
                // Skipping happens only when the masked bits of p1 equal exactly 2 and the
                // composer reports skipping; the group is then skipped and DropdownMenuContent is
                // not called.
                if ((p1 and 0xb) == 2) {
                    val composerImpl = p0 as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The flags move bits 4 to 6 of dirty up by three into 0x380, keep bits 10 to 12,
                // move bits 19 to 21 down by six into 0xe000, and always set 0x30. For example,
                // dirty 0x10 gives 0x80 | 0x30 = 0xb0.
                MenuKt.DropdownMenuContent(
                    expandedStates as MutableTransitionState<*>,
                    transformOriginState as MutableState<*>,
                    initialFirstVisibleItemIndex,
                    modifier as Modifier,
                    content as Function1<*, *>,
                    p0,
                    ((dirty shl 3) and 0x380) or 0x30 or (dirty and 0x1c00) or ((dirty shr 6) and 0xe000),
                    0
                )
            }
            // Branches 1 to 7 share one pattern: four captured values cast to that function's
            // parameter types, then the composer, the updated flags and dirty.
            1 -> TuplesKt.Crossfade(
                expandedStates,
                modifier as Modifier,
                transformOriginState as FiniteAnimationSpec<*>,
                content as Function3<*, *, *, *>,
                p0,
                RegexKt.updateChangedFlags(initialFirstVisibleItemIndex or 1),
                dirty
            )
            2 -> OptionKt.LazyLayout(
                expandedStates as Function0<*>,
                modifier as Modifier,
                transformOriginState as LazyLayoutPrefetchState,
                content as Function2<*, *, *>,
                p0,
                RegexKt.updateChangedFlags(initialFirstVisibleItemIndex or 1),
                dirty
            )
            3 -> _Sizes.MaterialTheme(
                expandedStates as Colors,
                transformOriginState as Typography,
                modifier as Shapes,
                content as Function2<*, *, *>,
                p0,
                RegexKt.updateChangedFlags(initialFirstVisibleItemIndex or 1),
                dirty
            )
            4 -> AndroidPopup_androidKt.Popup(
                expandedStates as PopupPositionProvider,
                transformOriginState as Function0<*>,
                modifier as PopupProperties,
                content as Function2<*, *, *>,
                p0,
                RegexKt.updateChangedFlags(initialFirstVisibleItemIndex or 1),
                dirty
            )
            5 -> PrivacyControlScreenKt.PrivacyControlScreen(
                expandedStates as NavController,
                transformOriginState as ICookieConsentAnalyticsDelegate,
                modifier as ICookieConsentNavigationDelegate,
                content as IPrivacyControlScreenViewModel,
                p0,
                RegexKt.updateChangedFlags(initialFirstVisibleItemIndex or 1),
                dirty
            )
            // classId 6 reaches PieSpinner, and any value outside 0 to 6, negative ones included,
            // falls through to PieToast in the else branch.
            6 -> Utils.PieSpinner(
                expandedStates as SpinnerSize,
                transformOriginState as SpinnerVariant,
                modifier as Modifier,
                content as String,
                p0,
                RegexKt.updateChangedFlags(initialFirstVisibleItemIndex or 1),
                dirty
            )
            else -> L.PieToast(
                expandedStates as SnackbarData,
                modifier as Modifier,
                transformOriginState as ToastDismissIcon,
                content as ToastVariant,
                p0,
                RegexKt.updateChangedFlags(initialFirstVisibleItemIndex or 1),
                dirty
            )
        }
    }
}
