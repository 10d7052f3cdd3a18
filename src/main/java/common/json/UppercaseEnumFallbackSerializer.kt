/*
 * Base for serializers that write an enum as uppercase text and read it back without regard to
 * case; each subclass supplies valueOf to map the uppercased text to a constant.
 */
package common.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

abstract class UppercaseEnumFallbackSerializer<E: Enum<E>>(private val fallback: E): KSerializer<E> {
  /**
   * The value is described as a plain string, matching what serialize and deserialize exchange.
   */
  override val descriptor: SerialDescriptor = serializer<String>().descriptor

  override fun serialize(encoder: Encoder, value: E) {
    encoder.encodeString(value.toString().uppercase())
  }

  abstract fun valueOf(string: String): E

  // Any value that cannot be decoded or mapped yields the fallback.
  override fun deserialize(decoder: Decoder): E = runCatching {
    // Input is uppercased first, so "abc" and "ABC" reach valueOf as the same text.
    valueOf(decoder.decodeString().uppercase())
  }.getOrDefault(fallback)
}
