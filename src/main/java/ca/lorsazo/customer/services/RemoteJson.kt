/*
 * Declares remote config keys whose values are JSON and that carry a JsonParser; the one key here
 * decodes a delivery options header and has None as its default.
 */
package ca.lorsazo.customer.services

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.model.DeliveryOptionsHeader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

sealed class RemoteJson<out T : Any>(val jsonParser: JsonParser, override val key: String, override val default: T) : RemoteConfigKey<T> {
    class DeliveryOptionsHeaderKey(parser: JsonParser) : RemoteJson<Option<DeliveryOptionsHeader>>(parser, "json_delivery_instructions_header_text", None) {
        /**
         * Reads the raw string stored under the key, parses it as DeliveryOptionsHeader and
         * converts the parser's result to an Option.
         */
        fun fetchValueFrom(remoteConfig: FirebaseRemoteConfig): Option<DeliveryOptionsHeader> = jsonParser.fromJson(DeliveryOptionsHeader::class.java, remoteConfig.getString(key)).toOption()
    }
}
