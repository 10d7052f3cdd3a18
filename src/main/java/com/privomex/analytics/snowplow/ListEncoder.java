/*
 * Flattens encoded values into a list of strings and hands that list to a callback when a
 * structure ends. Every primitive and enum value goes through encodeValue, which stores its
 * toString form. Nested non-map structures reuse this same encoder, so their values land in the
 * same list, while map-kind structures go to a separate MapEncoder.
 */
package com.privomex.analytics.snowplow;

import androidx.work.JobListenableFuture$1;

import com.google.zxing.oned.OneDimensionalCodeWriter;
import com.privomex.pie.utils.ExtKt$NO_OP$1;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind$MAP;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.modules.SerialModuleImpl;
import kotlinx.serialization.modules.SerializersModuleKt;

public final class ListEncoder extends OneDimensionalCodeWriter implements Function0 {

    public final Function1 callback;
    public final ExtKt$NO_OP$1 delegate;
    public final SerialModuleImpl serializersModule;
    public final ArrayList elements;

    /**
     * The callback receives the collected values from endStructure; the serializers module is the
     * empty one, so no contextual or polymorphic serializers are registered.
     */
    public ListEncoder(MapEncoder$beginStructure$1 mapEncoder$beginStructure$1) {
        this.callback = mapEncoder$beginStructure$1;
        this.delegate = ExtKt$NO_OP$1.INSTANCE$6;
        this.serializersModule = SerializersModuleKt.EmptySerializersModule;
        this.elements = new ArrayList();
    }

    @Override
    public final CompositeEncoder beginStructure(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        // Map descriptors go to a new MapEncoder built around this encoder; every other kind
        // returns this, so list elements and nested objects are appended in encoding order.
        if (Intrinsics.areEqual(serialDescriptor.getKind(), StructureKind$MAP.INSTANCE$1)) {
            return new MapEncoder(new JobListenableFuture$1(24, this));
        }
        return this;
    }

    @Override
    public final void encodeElement(SerialDescriptor serialDescriptor, int i) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        serialDescriptor.getElementName(i);
    }

    @Override
    public final void encodeEnum(SerialDescriptor serialDescriptor, int i) {
        SerialName serialName;
        Intrinsics.checkNotNullParameter(serialDescriptor, "enumDescriptor");
        // Looks for a SerialName annotation on the chosen enum entry; when one is found, its value
        // replaces the entry's declared name.
        Iterator it = ((Iterable) serialDescriptor.getElementAnnotations(i)).iterator();
        while (true) {
            if (!it.hasNext()) {
                serialName = null;
                break;
            }
            Object next = it.next();
            if (next instanceof SerialName) {
                serialName = (SerialName) next;
                break;
            }
        }
        SerialName serialName2 = serialName instanceof SerialName ? serialName : null;
        String value = serialName2 != null ? serialName2.value() : null;
        if (value == null) {
            value = serialDescriptor.getElementName(i);
        }
        encodeValue(value);
    }

    @Override
    public final void encodeValue(Object obj) {
        // Null values are rejected with an exception; every other value is stored as its toString
        // text, so numbers and booleans lose their type.
        Intrinsics.checkNotNullParameter(obj, "value");
        this.elements.add(obj.toString());
    }

    @Override
    public final void endStructure(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        ArrayList arrayList = this.elements;
        // Every endStructure call, nested ones included, passes this encoder's own list rather
        // than a copy, and the list is never cleared, so values encoded later still show up in it.
        this.callback.invoke(arrayList);
    }

    @Override
    public final SerialModuleImpl getSerializersModule() {
        return this.serializersModule;
    }

    @Override
    public final Object invoke() {
        return (String) this.delegate.invoke();
    }
}
