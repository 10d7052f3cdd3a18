/*
 * Converts MapSettings to and from a JSON object with three integer fields, using Moshi's
 * streaming reader and writer. Reading matches each key against a prebuilt options table, decodes
 * the value with one shared Int adapter, and keeps it in a nullable local. After the object
 * closes, every field must be present or construction throws. Writing always emits all three keys
 * in a fixed order.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see MapSettings
 */
internal class MapSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<MapSettings>() {
    /**
     * The order of these names sets the index selectName returns: 0, 1 and 2 in the when below.
     * Reordering them without changing the branches would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "locationServerSendsSeconds", 
        "maximumSpeedBeforeTeleport", 
        "noRequestsGate"
    )

    /**
     * All three fields are Int, so this one adapter is reused for each of them. The name argument
     * only labels the first field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, 
        emptySet(), 
        "locationServerSendsSeconds"
    )

    override fun fromJson(reader: JsonReader): MapSettings {
        // Null here means the key has not been seen yet. If a key appears twice, the later value
        // overwrites the earlier one.
        var locationServerSendsSeconds: Int? = null
        var maximumSpeedBeforeTeleport: Int? = null
        var noRequestsGate: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a field fails at once with unexpectedNull, before the
                // object is finished.
                0 -> locationServerSendsSeconds = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "locationServerSendsSeconds", 
                        "locationServerSendsSeconds", 
                        reader
                    )
                1 -> maximumSpeedBeforeTeleport = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "maximumSpeedBeforeTeleport", 
                        "maximumSpeedBeforeTeleport", 
                        reader
                    )
                2 -> noRequestsGate = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "noRequestsGate", 
                        "noRequestsGate", 
                        reader
                    )
                -1 -> {
                    // Keys not in the options table get -1. Both the name and its value are
                    // skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null means its key was absent, and missingProperty throws for the first
        // one checked.
        return MapSettings(
            locationServerSendsSeconds = locationServerSendsSeconds
                ?: throw Util.missingProperty(
                    "locationServerSendsSeconds", 
                    "locationServerSendsSeconds", 
                    reader
                ),
            maximumSpeedBeforeTeleport = maximumSpeedBeforeTeleport
                ?: throw Util.missingProperty(
                    "maximumSpeedBeforeTeleport", 
                    "maximumSpeedBeforeTeleport", 
                    reader
                ),
            noRequestsGate = noRequestsGate
                ?: throw Util.missingProperty(
                    "noRequestsGate", 
                    "noRequestsGate", 
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: MapSettings?) {
        // A null value is rejected, so a nullable MapSettings needs a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationServerSendsSeconds")
        intAdapter.toJson(writer, value.locationServerSendsSeconds)
        writer.name("maximumSpeedBeforeTeleport")
        intAdapter.toJson(writer, value.maximumSpeedBeforeTeleport)
        writer.name("noRequestsGate")
        intAdapter.toJson(writer, value.noRequestsGate)
        writer.endObject()
    }

    /**
     * The capacity of 33 matches the output length: 21 for "GeneratedJsonAdapter(", 11 for
     * "MapSettings", and 1 for ")".
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("MapSettings").append(')')
        }
}
