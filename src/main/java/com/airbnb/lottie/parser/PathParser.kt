/*
 * Gathers unrelated helpers in one class that implements several framework interfaces at once.
 * Each override has a trivial or delegating body, so one shared instance can act as a point
 * parser, response-body converter, indication, modifier-local reader, extras key or event handler.
 * The companion publishes several such instances, plus static helpers for HTTP responses, Compose
 * slot scopes, reflective parameter lookup, min-lines text reuse, text input sessions and
 * blend-mode tints. restartInput and notifyFocusedRect share state through the TextInputService's
 * current session: restartInput installs the session that notifyFocusedRect checks before it moves
 * the focused rect.
 */
package com.airbnb.lottie.parser

import android.graphics.PointF
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.layout.WindowInsetsPaddingKt
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextFieldDelegateKt
import androidx.compose.foundation.text.`TextFieldState$onValueChange$1`
import androidx.compose.foundation.text.modifiers.MinLinesConstrainer
import androidx.compose.material.`ColorsKt$LocalColors$1`
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeOwner
import androidx.compose.runtime.SlotWriter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.BlendModeColorFilterHelper
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewmodel.CreationExtras
import arrow.core.MapKKt
import arrow.core.Tuple4
import arrow.core.TupleNKt
import coil.compose.`UtilsKt$onStateOf$1`
import coil.request.Gifs
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.gms.internal.measurement.zzpg
import com.google.android.gms.internal.measurement.zzpi
import com.google.android.gms.measurement.internal.zzbh
import com.google.android.gms.measurement.internal.zzfm
import com.google.firebase.events.EventHandler
import com.sendbird.android.shadow.okhttp3.Response
import com.squareup.moshi.JsonEncodingException
import java.lang.reflect.Member
import java.lang.reflect.Method
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.EnumEntriesDeserializationSupport
import kotlin.text.StringsKt__StringsKt
import okhttp3.ResponseBody
import org.brotli.dec.Dictionary
import org.brotli.dec.IntReader
import retrofit2.Converter
import unnamed.AndroidMenuKt

/**
 * Every override below returns its argument, returns null, forwards to another helper or reads a
 * fixed value, so the class keeps no per-instance state and all its instances behave alike.
 */
class PathParser :
  IndicationInstance,
  ModifierLocalReadScope,
  CreationExtras.Key<Any>,
  ValueParser<PointF>,
  zzfm,
  EventHandler<Any>,
  EnumEntriesDeserializationSupport,
  Converter<ResponseBody, ResponseBody> {

  companion object {
    @JvmField
    var cache: IntReader? = null

    @JvmField
    val INDICATION = PathParser()

    @JvmField
    val INSTANCE = PathParser()

    @JvmField
    val FLAG_READER = PathParser()

    @JvmField
    val EVENT_HANDLER = PathParser()

    @JvmField
    val MODIFIER_LOCAL_READER = PathParser()

    @JvmField
    val EXTRAS_KEY = PathParser()

    @JvmField
    val BODY_CONVERTER = PathParser()

    // Returns a copy of the response without its body, or the response itself when it has none.
    @JvmStatic
    fun stripBody(response: Response?): Response? {
      // Building through Response.Builder leaves the original response untouched; null input comes
      // back as null, and a response with no body is returned as is.
      var result = response
      if (result?.body != null) {
        val builder = Response.Builder(result)
        builder.body = null
        result = builder.build()
      }
      return result
    }

    @JvmStatic
    fun adoptAnchoredScopes(
      writer: SlotWriter,
      anchors: List<Anchor>,
      owner: RecomposeScopeOwner,
    ) {
      // For each anchor, this finds the first slot of its group and, if that slot holds a
      // RecomposeScopeImpl, gives the scope to the new owner; other slot contents are left alone.
      if (anchors.isNotEmpty()) {
        val size = anchors.size
        for (index in 0 until size) {
          var location = anchors[index].location
          // A negative location counts from the end of the writer, so adding the size turns -2 in
          // a writer of 10 groups into group 8.
          if (location < 0) {
            location += writer.`getSize$runtime_release`()
          }
          val slotIndex = writer.slotIndex(writer.groupIndexToAddress(location), writer.groups)
          val groups = writer.groups
          // The data index of the next group marks where this group's slots end, so the check
          // below reads a slot only when the group owns at least one.
          val dataIndex = writer.dataIndex(writer.groupIndexToAddress(location + 1), groups)
          val slotDataIndex = slotIndex
          val slot: Any? =
            if (slotIndex <= slotDataIndex && slotDataIndex < dataIndex) {
              writer.slots[writer.dataIndexToDataAddress(slotDataIndex)]
            } else {
              // A group with no slots yields a placeholder that fails the cast below, so no owner
              // is changed.
              Tuple4.Companion.Empty
            }
          val scope = slot as? RecomposeScopeImpl
          if (scope != null) {
            scope.owner = owner
          }
        }
      }
    }

    @JvmStatic
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    fun buildCache(
      member: Member,
    ): IntReader {
      // The lookup runs on the member's runtime class, such as Method or Constructor, so
      // getParameters is found by name and not at compile time.
      val getParametersMethodClass = member.javaClass
      val getParametersMethod: Method

      try {
        getParametersMethod = getParametersMethodClass.getMethod("getParameters")
      } catch (ignored: NoSuchMethodException) {
        // Parameters are not available
        return IntReader(null, null, 13)
      }

      // Parameter is loaded through the member class's own class loader, so the getName handle
      // comes from the same loader as the objects getParameters returns.
      val getNameMethodParameterClass =
        ReflectClassUtilKt.getSafeClassLoader(getParametersMethodClass)
          .loadClass("java.lang.reflect.Parameter")
      return IntReader(getParametersMethod, getNameMethodParameterClass.getMethod("getName"), 13)
    }

    /**
     * Reuse tries previous first, then the single shared MinLinesConstrainer.last, and builds a
     * new one only when neither matches. Density is compared by value, so two Density objects with
     * equal density match, while the resolver must be the very same instance.
     */
    @JvmStatic
    fun from(
      previous: MinLinesConstrainer?,
      newLayoutDirection: LayoutDirection,
      newValue: TextStyle,
      newDensity: Density,
      newFontFamilyResolver: FontFamily.Resolver,
    ): MinLinesConstrainer {
      // work out if we can reuse the current value.
      if (
        previous != null &&
          newLayoutDirection == previous.layoutDirection &&
          Intrinsics.areEqual(newValue, previous.inputTextStyle) &&
          newDensity.getDensity() == previous.density.getDensity() &&
          newFontFamilyResolver === previous.fontFamilyResolver
      ) {
        return previous
      }

      // if we can reuse the last created value, then we can use it.
      val lastUsed = MinLinesConstrainer.last
      if (
        lastUsed != null &&
          newLayoutDirection == lastUsed.layoutDirection &&
          Intrinsics.areEqual(newValue, lastUsed.inputTextStyle) &&
          newDensity.getDensity() == lastUsed.density.getDensity() &&
          newFontFamilyResolver === lastUsed.fontFamilyResolver
      ) {
        return lastUsed
      }

      // we need to create a new auxiliary value as we can't use previous or cache
      val resolvedStyle: TextStyle = Gifs.resolveDefaults(newValue, newLayoutDirection)
      val newTextDelegate =
      MinLinesConstrainer(
        newLayoutDirection,
        resolvedStyle,
        newDensity,
        newFontFamilyResolver,
      )
      // Only the latest instance is cached, so switching back and forth between two styles without
      // a matching previous builds a new constrainer each time.
      MinLinesConstrainer.last = newTextDelegate
      return newTextDelegate
    }

    // Hop-by-hop headers are not end-to-end.
    @JvmStatic
    fun isEndToEnd(name: String): Boolean {
      return !StringsKt__StringsKt.equals("Connection", name) &&
        !StringsKt__StringsKt.equals("Keep-Alive", name) &&
        !StringsKt__StringsKt.equals("Proxy-Authenticate", name) &&
        !StringsKt__StringsKt.equals("Proxy-Authorization", name) &&
        !StringsKt__StringsKt.equals("TE", name) &&
        !StringsKt__StringsKt.equals("Trailers", name) &&
        !StringsKt__StringsKt.equals("Transfer-Encoding", name) &&
        !StringsKt__StringsKt.equals("Upgrade", name)
    }

    @JvmStatic
    fun notifyFocusedRect(
      value: TextFieldValue,
      textDelegate: TextDelegate,
      textLayoutResult: TextLayoutResult,
      innerTextFieldCoordinates: LayoutCoordinates,
      textInputSession: TextInputSession,
      hasFocus: Boolean,
      offsetMapping: OffsetMapping,
    ) {
      // Without focus, the platform service's focusedRect is left as it was.
      if (!hasFocus) return

      // The caret is the larger end of the selection. It is mapped into transformed offsets
      // because the layout result describes the displayed text.
      val transformedOffset =
        offsetMapping.originalToTransformed(TextRange.getMax_impl(value.selection))

      // For text "abc", offset 1 uses the box of character 1 and offset 3 at the end uses the box
      // of character 2; only offset 0 on empty text reaches the default-size rect.
      val offsetRect =
        if (transformedOffset < textLayoutResult.layoutInput.text.length) {
          textLayoutResult.getBoundingBox(transformedOffset)
        } else if (transformedOffset != 0) {
          textLayoutResult.getBoundingBox(transformedOffset - 1)
        } else {
          // empty text
          val defaultSize =
            TextFieldDelegateKt.computeSizeForDefaultText(
              textDelegate.style,
              textDelegate.density,
              textDelegate.fontFamilyResolver,
              TextFieldDelegateKt.EmptyTextReplacement,
              1,
            )
          // The empty-text rect is 1 unit wide and as tall as the measured replacement text, so
          // there is still a rect to report.
          Rect(0f, 0f, 1.0f, IntSize.getHeight_impl(defaultSize).toFloat())
        }

      // offset the rect by the global position
      val left = offsetRect.left
      val top = offsetRect.top
      // Only the top-left corner goes through localToRoot; width and height carry over, so the
      // rect is only moved.
      val rectTopLeft =
        innerTextFieldCoordinates.localToRoot_MK_Hz9U(MapKKt.Offset(left, top))

      val rootRect =
        AndroidMenuKt.Rect_tz77jQw(
          MapKKt.Offset(Offset.getX_impl(rectTopLeft), Offset.getY_impl(rectTopLeft)),
          TupleNKt.Size(offsetRect.right - offsetRect.left, offsetRect.bottom - top),
        )

      // only the active session may move the focused rect
      if (Intrinsics.areEqual(textInputSession.textInputService._currentInputSession.get(), textInputSession)) {
        val platformTextInputService =
          textInputSession.platformTextInputService as TextInputServiceAndroid
        // Each edge is rounded to the nearest integer to build the Android Rect that the platform
        // service keeps.
        platformTextInputService.focusedRect =
          android.graphics.Rect(
            Dictionary.roundToInt(rootRect.left),
            Dictionary.roundToInt(rootRect.top),
            Dictionary.roundToInt(rootRect.right),
            Dictionary.roundToInt(rootRect.bottom),
          )
        // The on-screen request is made only while ics is empty; otherwise the rect is stored
        // without a request.
        if (platformTextInputService.ics.isEmpty()) {
          val focusedRect = platformTextInputService.focusedRect
          if (focusedRect != null) {
            // A copy is passed, so the view cannot change the stored focusedRect.
            platformTextInputService.view.requestRectangleOnScreen(android.graphics.Rect(focusedRect))
          }
        }
      }
    }

    @JvmStatic
    fun restartInput(
      textInputService: TextInputService,
      value: TextFieldValue,
      editProcessor: EditProcessor,
      imeOptions: ImeOptions,
      onValueChange: `TextFieldState$onValueChange$1`,
      onImeActionPerformed: `TextFieldState$onValueChange$1`,
    ): TextInputSession {
      // The ref is filled only after the session exists, which lets the edit-command callback
      // built before it reach that session.
      val sessionRef = Ref.ObjectRef<TextInputSession>()
      val onEditCommand = `UtilsKt$onStateOf$1`(editProcessor, onValueChange, sessionRef)
      val platformTextInputService = textInputService.platformTextInputService
      // The cast throws ClassCastException unless the platform service is the Android
      // implementation; all its fields are set before StartInput is sent.
      val androidService = platformTextInputService as TextInputServiceAndroid
      androidService.editorHasFocus = true
      androidService.state = value
      androidService.imeOptions = imeOptions
      androidService.onEditCommand = onEditCommand
      androidService.onImeActionPerformed = onImeActionPerformed
      androidService.sendInputCommand(TextInputServiceAndroid.TextInputCommand.StartInput)
      val session = TextInputSession(textInputService, platformTextInputService)
      // Recording this session as current lets notifyFocusedRect accept it later; a session from
      // an earlier restart no longer matches, and its rect updates are ignored.
      textInputService._currentInputSession.set(session)
      sessionRef.element = session
      return session
    }

    @JvmStatic
    fun tint(blendMode: Int, color: Long): BlendModeColorFilter {
      return BlendModeColorFilter(
        color,
        blendMode,
        if (Build.VERSION.SDK_INT >= 29) {
          BlendModeColorFilterHelper.INSTANCE.BlendModeColorFilter_xETnrds(color, blendMode)
        } else {
          PorterDuffColorFilter(BrushKt.toArgb_8_81llA(color), BrushKt.toPorterDuffMode_s9anfk8(blendMode))
        },
      )
    }
  }

  /**
   * Returns null rather than true or false, so no answer is given either way.
   */
  override fun canSynthesizeEnumEntries(): Boolean? {
    return null
  }

  /**
   * Identity conversion: the same ResponseBody comes back without being read or buffered.
   */
  override fun convert(value: ResponseBody): ResponseBody {
    return value
  }

  /**
   * The indication draws only the content and adds no effect; the cast throws if the scope is not
   * a LayoutNodeDrawScope.
   */
  override fun ContentDrawScope.drawIndication() {
    (this as LayoutNodeDrawScope).drawContent()
  }

  /**
   * Whatever local is asked for, the getter returns the same value from the colors provider, cast
   * unchecked to T, so a wrong type fails only where the caller uses it.
   */
  override val <T> ProvidableModifierLocal<T>.current: T
    get() {
      val consumedWindowInsets = WindowInsetsPaddingKt.ModifierLocalConsumedWindowInsets
      @Suppress("UNCHECKED_CAST")
      return `ColorsKt$LocalColors$1`.`INSTANCE$10`.invoke() as T
    }

  @Throws(JsonEncodingException::class)
  public override fun parse(
    reader: JsonReader,
    scale: Float,
  ): PointF {
    // Reading is left entirely to JsonUtils.jsonToPoint, with scale passed through unchanged.
    return JsonUtils.jsonToPoint(reader, scale)
  }

  /**
   * Reads the flag and the supplier first, then returns the value from zzpi.zzb; the cast throws
   * if that value is not a Boolean.
   */
  override fun zza(): Any {
    val flags = zzbh.zzdh_2
    zzpg.zza.get()
    return zzpi.zzb.zza() as Boolean
  }
}
