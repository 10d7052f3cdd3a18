/*
 * Gathers unrelated helpers on the companion of a sealed optional type. These include lenient JSON
 * reading and conversion, builders for poll data, message chunks and channel change-log results,
 * an HTTP status-line parser, checks that flag text views holding sensitive input, a keyboard
 * shortcut mapping, and locale and SQLite factories. The two private JSON extensions at the top
 * feed create and newInstance, turning missing or mistyped fields into null instead of exceptions.
 * The companion keeps no mutable state of its own, so its methods can be called in any order; the
 * one shared object touched is the client's listener map, which zza locks while it works.
 */
package arrow.core

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.InputFilter
import android.text.method.KeyListener
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.Patterns
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.appcompat.widget.`PopupMenu$1`
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.KeyMapping
import androidx.compose.foundation.text.MappedKeys
import androidx.compose.foundation.text.defaultKeyMapping
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.intl.PlatformLocaleDelegate
import androidx.databinding.CreateWeakListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.WeakListener
import androidx.navigation.NavDestination
import androidx.profileinstaller.ProfileInstaller
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import arrow.Kind
import com.badoo.reaktive.utils.clock.Clock
import com.facebook.appevents.codeless.internal.ViewHierarchy
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.location.zzbn
import com.google.android.gms.internal.location.zzc
import com.google.android.gms.internal.location.zzcl
import com.google.android.gms.internal.location.zzcn
import com.google.android.gms.internal.location.zzcw
import com.google.android.gms.internal.location.zzda
import com.google.android.gms.internal.location.zzdb
import com.google.android.gms.internal.location.zzdf
import com.google.android.gms.internal.location.zzn
import com.google.android.gms.internal.measurement.zzoj
import com.google.android.gms.internal.measurement.zzol
import com.google.android.gms.measurement.internal.zzec
import com.google.android.gms.measurement.internal.zzeg
import com.google.android.gms.tasks.TaskCompletionSource
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.sync.ChannelChangeLogsResult
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.poll.PollData
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonIOException
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonParseException
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.shadow.com.google.gson.JsonSyntaxException
import com.sendbird.android.shadow.com.google.gson.stream.JsonReader
import com.sendbird.android.shadow.com.google.gson.stream.JsonToken
import com.sendbird.android.shadow.com.google.gson.stream.MalformedJsonException
import com.sendbird.android.shadow.okhttp3.Protocol
import com.sendbird.android.shadow.okhttp3.internal.http.StatusLine
import java.io.IOException
import java.io.Reader
import java.io.StringReader
import java.lang.ref.ReferenceQueue
import java.math.BigDecimal
import java.math.BigInteger
import java.net.ProtocolException
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker

/**
 * Converts this element to [T], or returns null when it cannot be read as [T].
 */
private inline fun <reified T : Any> JsonElement.asTypeOrNull(): T? =
    try {
        // The requested class picks the Gson accessor. A T outside this list yields null without
        // throwing, and a failed conversion such as asInt on "abc" lands in the catch below.
        when (T::class) {
            Byte::class -> asByte as T
            Short::class -> asShort as T
            Int::class -> asInt as T
            Long::class -> asLong as T
            Float::class -> asFloat as T
            Double::class -> asDouble as T
            BigDecimal::class -> asBigDecimal as T
            BigInteger::class -> asBigInteger as T
            Char::class -> asCharacter as T
            String::class -> asString as T
            Boolean::class -> asBoolean as T
            JsonObject::class -> asJsonObject as T
            JsonPrimitive::class -> asJsonPrimitive as T
            JsonArray::class -> asJsonArray as T
            JsonNull::class -> asJsonNull as T
            JsonElement::class -> this as T
            else -> null
        }
    } catch (e: Exception) {
        // A JsonNull value fails every accessor, so it is skipped here to keep explicit nulls out
        // of the dev log while real type mismatches are still logged.
        if (this !is JsonNull) {
            Logger.dev("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
        }
        null
    }

/**
 * Reads the value stored under [key] as [T], or returns null when it is absent or unreadable.
 */
private inline fun <reified T : Any> JsonObject.getAsOrNull(key: String): T? {
    // A missing key and a key mapped to JsonNull both end as null. The first returns here, and the
    // second falls to the else branch below.
    if (!has(key)) return null
    return try {
        // Primitives go through asTypeOrNull for numeric or string conversion, while objects and
        // arrays are cast directly. With a reified T that cast is checked, so asking for a
        // JsonArray where an object is stored throws, and the catch turns that into null.
        when (get(key)) {
            is JsonPrimitive -> this[key].asTypeOrNull<T>()
            is JsonObject -> this[key] as T
            is JsonArray -> this[key] as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}

/**
 * Kotlin's when over this sealed class needs no else branch in orNull, because None and Some are
 * the only cases matched.
 */
public sealed class Option<out A> : Kind<ForOption, A> {

    /**
     * The companion serves as the implementation object for every interface listed here, and the
     * override members further down satisfy those contracts. The remaining public members are
     * plain helpers reached through Option.
     */
    public companion object : KeyMapping, PlatformLocaleDelegate, CreateWeakListener,
        ProfileInstaller.DiagnosticsCallback, SupportSQLiteOpenHelper.Factory, Clock, zzbn, zzec<Any>,
        SupertypeLoopChecker, CoroutineContext.Key<CoroutineContext.Element> {

        /**
         * A single shared Some(Unit) instance, built once when the companion initializes.
         */
        private val unit: Option<Unit> = Some(Unit)

        public fun <A> fromNullable(value: A?): Option<A> =
            if (value != null) Some(value) else None

        /**
         * Wraps each parameter descriptor as a void constructor signature, for example "I" becomes
         * "<init>(I)V"; the input order is kept.
         */
        public fun constructors(vararg signatures: String): Array<String> =
            signatures.map { "<init>($it)V" }.toTypedArray()

        internal fun create(element: JsonElement?): PollData? {
            // Any non-object input, including null and JSON null, gives no poll data. Inside, an
            // object without a readable string "text" also yields null.
            if (element !is JsonObject) return null
            val text = element.asJsonObject.getAsOrNull<String>("text") ?: return null
            return PollData(text)
        }

        public fun createRoute(route: String?): String =
            if (route != null) "android-app://androidx.navigation/".plus(route) else ""

        /**
         * Only the first and last messages are read. min and max make the bounds right whether the
         * list is sorted ascending or descending, e.g. createdAt 300 first and 100 last give a
         * chunk from 100 to 300.
         */
        public fun from(messages: List<BaseMessage>, prevSyncDone: Boolean = false): MessageChunk? {
            Logger.dev("messages count: " + messages.size + ", prevSyncDone: " + prevSyncDone)
            return if (messages.isEmpty()) {
                null
            } else {
                // Messages in the middle are not checked, so the list must already be ordered by
                // createdAt for these bounds to cover it.
                MessageChunk(
                    min(messages.first().createdAt, messages.last().createdAt),
                    max(messages.first().createdAt, messages.last().createdAt),
                    prevSyncDone
                )
            }
        }

        /**
         * A large id that is not a known resource, for example 0x7f999999 with no entry, throws
         * NotFoundException and falls back to its decimal text, so this never fails for unknown
         * ids.
         */
        public fun getDisplayName(id: Int, context: Context): String =
            // Values up to 0xFFFFFF carry no package id, so they are not resource ids.
            if (id <= 16777215) {
                id.toString()
            } else {
                try {
                    context.resources.getResourceName(id)
                } catch (e: Resources.NotFoundException) {
                    id.toString()
                }
            }

        /**
         * The sequence starts with the destination itself and then walks parent links until a
         * destination with a null parent, so the root graph comes last.
         */
        public val NavDestination.hierarchy: Sequence<NavDestination>
            get() = generateSequence(this) { it.parent }

        /**
         * Each signature is prefixed with the internal class name and a dot. The LinkedHashSet
         * drops duplicate signatures and keeps first-seen order.
         */
        public fun inClass(internalName: String, vararg signatures: String): LinkedHashSet<String> {
            val set = LinkedHashSet<String>()
            for (signature in signatures) {
                set.add("$internalName.$signature")
            }
            return set
        }

        /**
         * For example inJavaLang("String", "length()I") gives a set holding
         * "java/lang/String.length()I".
         */
        public fun inJavaLang(name: String, vararg signatures: String): LinkedHashSet<String> =
            inClass("java/lang/".plus(name), *signatures)

        public fun inJavaUtil(name: String, vararg signatures: String): LinkedHashSet<String> =
            inClass("java/util/".plus(name), *signatures)

        /**
         * Every check is guarded by CrashShieldHandler, so a failure at any point, or an object
         * already marked as crashing, answers false instead of throwing. Non-TextView views are
         * never sensitive.
         */
        public fun isSensitiveUserData(view: View?): Boolean {
            if (CrashShieldHandler.isObjectCrashing(javaClass)) return false
            return try {
                // The checks run in this order and stop at the first true one, so the text-reading
                // card and email checks run only when the cheaper inputType checks fail.
                if (view is TextView) {
                    isPassword(view) || isCreditCard(view) || isPersonName(view) ||
                        isPostalAddress(view) || isPhoneNumber(view) || isEmail(view)
                } else {
                    false
                }
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(javaClass, t)
                false
            }
        }

        private fun isPassword(view: TextView): Boolean {
            if (CrashShieldHandler.isObjectCrashing(this)) return false
            return try {
                // inputType is compared as one whole int, so the view counts only if its full
                // value equals 128 exactly; a view with extra class or flag bits set does not
                // match on this test. The transformation test still catches masked fields.
                view.inputType == 128 || view.transformationMethod is PasswordTransformationMethod
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(this, t)
                false
            }
        }

        private fun isCreditCard(view: TextView): Boolean {
            if (CrashShieldHandler.isObjectCrashing(this)) return false
            try {
                // Whitespace is stripped before the length test, so grouped input like "4111 1111
                // 1111 1111" is treated as 16 digits.
                val number = Regex("\\s").replace(ViewHierarchy.getTextOfView(view), "")
                val length = number.length
                // Only 12 to 19 characters are considered. A shorter or longer string, or any
                // non-digit left after stripping spaces, is rejected before the checksum can pass.
                if (length < 12 || length > 19) return false
                // Luhn checksum, from the last digit backwards
                var sum = 0
                var doubled = false
                for (index in length - 1 downTo 0) {
                    val digit = number[index]
                    if (!Character.isDigit(digit)) return false
                    // Every second digit from the right is doubled. A doubled value above 9 has
                    // its digits summed, so 7 becomes 14 and then 14 % 10 + 1 = 5.
                    var value = digit.digitToInt()
                    if (doubled) {
                        value *= 2
                        if (value > 9) {
                            value = value % 10 + 1
                        }
                    }
                    sum += value
                    doubled = !doubled
                }
                // The number passes only when the weighted digit sum is a multiple of ten, e.g.
                // "4111111111111111" sums to 30.
                return sum % 10 == 0
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(this, t)
                return false
            }
        }

        private fun isPersonName(view: TextView): Boolean {
            if (CrashShieldHandler.isObjectCrashing(this)) return false
            return try {
                // Like the other inputType checks, this is an exact comparison on the whole value,
                // so flag bits added to the same variation make it false.
                view.inputType == 96
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(this, t)
                false
            }
        }

        private fun isPostalAddress(view: TextView): Boolean {
            if (CrashShieldHandler.isObjectCrashing(this)) return false
            return try {
                view.inputType == 112
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(this, t)
                false
            }
        }

        private fun isPhoneNumber(view: TextView): Boolean {
            if (CrashShieldHandler.isObjectCrashing(this)) return false
            return try {
                view.inputType == 3
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(this, t)
                false
            }
        }

        private fun isEmail(view: TextView): Boolean {
            if (CrashShieldHandler.isObjectCrashing(this)) return false
            return try {
                // An exact inputType of 32 counts without reading the text. Otherwise the current
                // text must match the email pattern completely, and empty or null text is never
                // sensitive.
                if (view.inputType == 32) {
                    true
                } else {
                    val text = ViewHierarchy.getTextOfView(view)
                    if (text == null || text.isEmpty()) {
                        false
                    } else {
                        Patterns.EMAIL_ADDRESS.matcher(text).matches()
                    }
                }
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(this, t)
                false
            }
        }

        public fun newInstance(channelManager: ChannelManager, jsonObject: JsonObject): ChannelChangeLogsResult {
            val type = ChannelType.GROUP
            // Entries of "updated" that are not JSON objects are dropped, and a missing or
            // mistyped array is treated as empty rather than failing the whole result.
            val updated = jsonObject.getAsOrNull<JsonArray>("updated")
                ?.mapNotNull { it.asTypeOrNull<JsonObject>() }
                ?: emptyList()
            // Every updated entry is created as a group channel. Whatever the cache returns that
            // is not a GroupChannel is filtered out of the result.
            val updatedChannels = channelManager.channelCacheManager
                .createChannels(type, updated, true)
                .filterIsInstance<GroupChannel>()
            val deletedChannelUrls = jsonObject.getAsOrNull<JsonArray>("deleted")
                ?.mapNotNull { it.asTypeOrNull<String>() }
                ?: emptyList()
            // The cache is changed as a side effect before the result is built, so simply calling
            // this removes the deleted URLs from the channel cache.
            channelManager.channelCacheManager.deleteChannels(deletedChannelUrls)
            // A missing or non-boolean "has_more" means no more pages, while "next" stays null
            // when absent.
            val hasMore = jsonObject.getAsOrNull<Boolean>("has_more") ?: false
            val next = jsonObject.getAsOrNull<String>("next")
            return ChannelChangeLogsResult(next, updatedChannels, deletedChannelUrls, hasMore)
        }

        @Throws(ProtocolException::class)
        public fun parse(statusLine: String): StatusLine {
            val codeStart: Int
            val protocol: Protocol
            // For "HTTP/1.1 200 OK" the code begins at index 9. Index 8 must be a space, and the
            // digit at index 7 picks the protocol, so "HTTP/1.2" is rejected.
            if (statusLine.startsWith("HTTP/1.", false)) {
                codeStart = 9
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: ".plus(statusLine))
                }
                protocol = when (statusLine[7] - '0') {
                    0 -> Protocol.HTTP_1_0
                    1 -> Protocol.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: ".plus(statusLine))
                }
            } else if (statusLine.startsWith("ICY ", false)) {
                // An "ICY 200 OK" line is reported as HTTP/1.0 with the code starting at index 4.
                protocol = Protocol.HTTP_1_0
                codeStart = 4
            } else {
                throw ProtocolException("Unexpected status line: ".plus(statusLine))
            }
            // Exactly three characters are taken as the code. A shorter line, or non-numeric
            // characters such as "2x0", become a ProtocolException rather than a
            // NumberFormatException.
            if (statusLine.length < codeStart + 3) {
                throw ProtocolException("Unexpected status line: ".plus(statusLine))
            }
            val code = try {
                Integer.parseInt(statusLine.substring(codeStart, codeStart + 3))
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: ".plus(statusLine))
            }
            var message = ""
            // A line ending right after the code gives an empty message. Any further text must be
            // separated by a space, so "HTTP/1.1 200OK" is rejected.
            if (statusLine.length > codeStart + 3) {
                if (statusLine[codeStart + 3] != ' ') {
                    throw ProtocolException("Unexpected status line: ".plus(statusLine))
                }
                message = statusLine.substring(codeStart + 4)
            }
            return StatusLine(protocol, code, message)
        }

        public fun parseReader(reader: Reader): JsonElement {
            try {
                val jsonReader = JsonReader(reader)
                val element = parseReader(jsonReader)
                // After one value is read, anything left over makes the input invalid. For
                // example, "1 2" fails here, while a result of JsonNull skips this check.
                if (element !is JsonNull && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonSyntaxException("Did not consume the entire document.")
                }
                return element
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        public fun parseString(json: String): JsonElement =
            parseReader(StringReader(json))

        public fun parseReader(reader: JsonReader): JsonElement {
            // The caller's lenient setting is saved, forced on while parsing, and restored in
            // finally, so the reader leaves as it came whether parsing succeeds or throws.
            val lenient = reader.lenient
            reader.lenient = true
            try {
                return kttp.parse(reader)
            } catch (e: StackOverflowError) {
                throw JsonParseException("Failed parsing JSON source: " + reader + " to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: " + reader + " to Json", e)
            } finally {
                reader.lenient = lenient
            }
        }

        public fun add(activity: Activity) {}

        /**
         * Builds the framework helper from four fields of the configuration; its other settings
         * are not passed on.
         */
        override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
            FrameworkSQLiteOpenHelper(
                configuration.context,
                configuration.name,
                configuration.callback,
                configuration.useNoBackupDirectory
            )

        /**
         * The JVM default locale is read on every call, so a change to the default shows in the
         * next result; the list always has exactly one entry.
         */
        override fun getCurrent(): LocaleList {
            val locale = Locale.getDefault()
            val platformLocale = AndroidLocale(locale)
            return LocaleList(listOf(androidx.compose.ui.text.intl.Locale(platformLocale)))
        }

        /**
         * The helpers from here down hand back their argument unchanged, return null or false, or
         * do nothing, so callers see no effect from them.
         */
        public fun getFilters(filters: Array<InputFilter>): Array<InputFilter> = filters

        public fun getKeyListener(listener: KeyListener?): KeyListener? = listener

        public fun getMetrics(): Array<SparseIntArray>? = null

        public fun isEnabled(): Boolean = false

        override fun map(event: KeyEvent): KeyCommand? {
            // Shift with Alt on an arrow key selects to the line edge or the document edge, and
            // Alt alone moves there instead. For example, Alt with Up gives HOME.
            val command = if (event.isShiftPressed && event.isAltPressed) {
                when (event.key) {
                    MappedKeys.DirectionLeft -> KeyCommand.SELECT_LINE_LEFT
                    MappedKeys.DirectionRight -> KeyCommand.SELECT_LINE_RIGHT
                    MappedKeys.DirectionUp -> KeyCommand.SELECT_HOME
                    MappedKeys.DirectionDown -> KeyCommand.SELECT_END
                    else -> null
                }
            } else if (event.isAltPressed) {
                when (event.key) {
                    MappedKeys.DirectionLeft -> KeyCommand.LINE_LEFT
                    MappedKeys.DirectionRight -> KeyCommand.LINE_RIGHT
                    MappedKeys.DirectionUp -> KeyCommand.HOME
                    MappedKeys.DirectionDown -> KeyCommand.END
                    else -> null
                }
            } else {
                null
            }
            // Any event with no match above, including Shift with Alt on a non-arrow key, falls
            // back to the default mapping, so ordinary keys keep their usual commands.
            return command ?: defaultKeyMapping.map(event)
        }

        public fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo): InputConnection? =
            connection

        override fun onDiagnosticReceived() {}

        override fun onResultReceived(code: Int, data: Any?) {}

        /**
         * The tag is handed to Locale.forLanguageTag, so "en-US" yields English for the US.
         */
        override fun parseLanguageTag(languageTag: String): AndroidLocale =
            AndroidLocale(Locale.forLanguageTag(languageTag))

        public fun remove(activity: Activity): Array<SparseIntArray>? = null

        public fun reset(): Array<SparseIntArray>? = null

        public fun setAllCaps(allCaps: Boolean) {}

        public fun setEnabled(enabled: Boolean) {}

        public fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod? = method

        /**
         * Returns the Long produced by zzol.zzp.zzb(), after reading the two fields before it.
         */
        override fun zza(): Any {
            // touching zzeg runs its static initialization
            zzeg.zzaJ
            zzoj.zza.zza() as zzol
            return zzol.zzp.zzb() as Long
        }

        override fun create(
            binding: ViewDataBinding,
            localFieldId: Int,
            queue: ReferenceQueue<ViewDataBinding>
        ): WeakListener =
            `PopupMenu$1`(binding, localFieldId, queue, 1).`this$0` as WeakListener

        public fun zza(
            client: zzda,
            key: ListenerHolder.ListenerKey<*>,
            notifyService: Boolean,
            source: TaskCompletionSource<Boolean>
        ) {
            // The whole removal, including the service call, runs while holding the lock on the
            // client's map. A second call with the same key therefore sees the entry already gone
            // and completes with false.
            synchronized(client.zzg) {
                val registration = client.zzg.remove(key) as zzcw?
                if (registration == null) {
                    source.setResult(false)
                } else {
                    val holder: ListenerHolder<*> = registration.zza.zza()
                    // Both fields of the removed holder are nulled before any service call, so
                    // they are cleared even if that call fails later.
                    holder.zab = null
                    holder.zac = null
                    if (notifyService) {
                        // The service path is chosen by whether the client's feature list holds an
                        // entry named "location_updates_with_callback" with version 1 or higher. A
                        // missing list counts as unsupported.
                        val features = client.zzD?.zzb
                        var supported = false
                        if (features != null) {
                            var feature: Feature? = null
                            for (candidate in features) {
                                if ("location_updates_with_callback" == candidate.zza) {
                                    feature = candidate
                                    break
                                }
                            }
                            if (feature != null && feature.version >= 1L) {
                                supported = true
                            }
                        }
                        // On both paths the source is handed to the callback object instead of
                        // being completed here. The two paths differ in the request type and in
                        // the code passed to zzc.
                        if (supported) {
                            val service: zaa = client.service as zzn
                            val request = zzdb(2, null, registration, null, null, null)
                            val callback = zzcl(true, source)
                            val parcel = service.zza()
                            zzc.zzd(parcel, request)
                            parcel.writeStrongBinder(callback)
                            service.zzc(89, parcel)
                        } else {
                            val service: zaa = client.service as zzn
                            val callback = zzcn(true, source)
                            val request = zzdf(2, null, null, registration, null, callback, null)
                            val parcel = service.zza()
                            zzc.zzd(parcel, request)
                            service.zzc(59, parcel)
                        }
                    } else {
                        // Without notifyService, the removal from the map counts as success and
                        // the source completes with true at once.
                        source.setResult(true)
                    }
                }
            }
        }
    }

    public val isDefined: Boolean
        get() = !isEmpty()

    public abstract fun isEmpty(): Boolean

    /**
     * None gives null and Some gives its stored value. A Some holding a null value would also give
     * null here, so a null result can come from either case.
     */
    public fun orNull(): A? =
        when (this) {
            is None -> null
            is Some -> this.t
        }
}
