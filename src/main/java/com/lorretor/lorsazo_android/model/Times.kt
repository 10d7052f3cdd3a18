/*
 * Holds Long-keyed lists of Long values with a timezone name and padding minutes.
 */
package com.lorretor.lorsazo_android.model

data class Times(
    val times: Map<Long, List<Long>>,
    val timezone: String,
    val paddingMinutes: Int,
)
