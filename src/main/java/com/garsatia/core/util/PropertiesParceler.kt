/*
 * Lets parcelize write and read nullable LinkedHashMap properties through a Parcel by delegating
 * to the map methods of Parcel.
 */
package com.garsatia.core.util

import android.os.Parcel
import java.util.LinkedHashMap
import kotlinx.parcelize.Parceler

/**
 * Object that allows LinkedHashMap(s) to be parceled up.
 */
object PropertiesParceler : Parceler<LinkedHashMap<String, Any?>?> {

    /**
     * Copies the entries it reads into a new LinkedHashMap and casts each key to String. A map
     * written as null reads back as an empty one.
     */
    override fun create(parcel: Parcel): LinkedHashMap<String, Any?> {
        val properties = LinkedHashMap<String, Any?>()

        parcel.readHashMap(LinkedHashMap::class.java.classLoader)?.forEach {
            properties[it.key as String] = it.value
        }

        return properties
    }

    override fun LinkedHashMap<String, Any?>?.write(
        parcel: Parcel,
        flags: Int
    ) = parcel.writeMap(this)

    override fun newArray(size: Int): Array<LinkedHashMap<String, Any?>?> {
        throw (NullPointerException())
    }
}
