package com.privomex.analytics.snowplow

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * Encodes a serializable value into [result], a map of its element (serial) names to their values, as Snowplow
 * self-describing payloads take them. Nested classes and maps become nested maps, lists become lists, enums their
 * serial names. onEnd, when given, receives the map once the encoded structure ends.
 */
@OptIn(ExperimentalSerializationApi::class)
class MapEncoder(private val onEnd: ((Map<String, Any?>) -> Unit)?) : AbstractEncoder() {
    override val serializersModule: SerializersModule = EmptySerializersModule()

    val result = mutableMapOf<String, Any?>()
    private var key: String? = null
    private var nextIsMapKey = false

    override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
        // A map's elements alternate key, value; a class's elements are named by the descriptor.
        if (descriptor.kind == StructureKind.MAP) nextIsMapKey = index % 2 == 0
        else key = descriptor.getElementName(index)
        return true
    }

    override fun encodeValue(value: Any) {
        if (nextIsMapKey) {
            key = value.toString()
            nextIsMapKey = false
        } else {
            result[key ?: return] = value
        }
    }

    override fun encodeNull() {
        result[key ?: return] = null
    }

    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) =
        encodeValue(enumDescriptor.getElementName(index))

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        // The top-level value fills this map; a structure inside it is encoded on its own and stored under its key.
        val k = key ?: return this
        return if (descriptor.kind == StructureKind.LIST) ListValues { result[k] = it }
        else MapEncoder { result[k] = it }
    }

    override fun endStructure(descriptor: SerialDescriptor) {
        onEnd?.invoke(result)
    }

    /** Collects a list's elements in order and hands the list to onEnd when it ends. */
    private class ListValues(private val onEnd: (List<Any?>) -> Unit) : AbstractEncoder() {
        override val serializersModule: SerializersModule = EmptySerializersModule()
        private val values = mutableListOf<Any?>()

        override fun encodeValue(value: Any) {
            values.add(value)
        }

        override fun encodeNull() {
            values.add(null)
        }

        override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) =
            encodeValue(enumDescriptor.getElementName(index))

        override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder =
            if (descriptor.kind == StructureKind.LIST) ListValues { values.add(it) }
            else MapEncoder { values.add(it) }

        override fun endStructure(descriptor: SerialDescriptor) = onEnd(values)
    }
}
