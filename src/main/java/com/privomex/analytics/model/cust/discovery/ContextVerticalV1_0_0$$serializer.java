/*
 * Converts ContextVerticalV1_0_0 to and from kotlinx.serialization formats through one shared
 * instance and descriptor. The static block registers two required elements, name at index 0 and
 * position at index 1. Those indices drive both directions: serialize writes the elements in index
 * order, and deserialize maps each decoded index back to a field and records it in a bitmask that
 * the model's mask-taking constructor checks.
 */
package com.privomex.analytics.model.cust.discovery;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ContextVerticalV1_0_0$$serializer implements GeneratedSerializer {

    public static final ContextVerticalV1_0_0$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ContextVerticalV1_0_0$$serializer contextVerticalV1_0_0$$serializer = new ContextVerticalV1_0_0$$serializer();
        INSTANCE = contextVerticalV1_0_0$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privomex.analytics.model.cust.discovery.ContextVerticalV1_0_0", contextVerticalV1_0_0$$serializer, 2);
        // The false flag marks each element as not optional, so a missing key causes an error even
        // though the value itself may be null.
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("position", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the element indices; both are nullable, so an explicit null for either key
        // decodes fine and still counts as present.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        String str = null;
        Integer num = null;
        // Bitmask of seen elements: bit 1 for name, bit 2 for position; 3 means both arrived.
        int i = 0;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 signals that the structure has no more elements and ends the loop.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    str = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, str);
                    // A repeated key decodes again with the previous value passed in, and the bit
                    // simply stays set.
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    num = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, IntSerializer.INSTANCE, num);
                    i |= 2;
                } else {
                    // Any index beyond the two declared elements fails the whole decode rather
                    // than being skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Argument order is mask, position, name. Example: input with only name yields mask 1, and
        // 1 & 3 != 3 makes the constructor throw a missing-field exception.
        return new ContextVerticalV1_0_0(i, num, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ContextVerticalV1_0_0 contextVerticalV1_0_0 = (ContextVerticalV1_0_0) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(contextVerticalV1_0_0, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Both elements are written on every call, nulls included, in the same index order the
        // descriptor declares.
        beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, contextVerticalV1_0_0.name);
        beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, IntSerializer.INSTANCE, contextVerticalV1_0_0.position);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The model has no type parameters, so there are no argument serializers to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
