package unnamed

import com.squareup.moshi.JsonReader

/**
 * Written for the build (the model JSON adapters call it; the first commit does not hold it): reads one JSON
 * object, handing [block] the index of each name in [options], or -1 for a name not listed, which [block] then
 * skips with [skipCurrent].
 */
inline fun JsonReader.using(options: JsonReader.Options, block: (Int) -> Unit) {
    beginObject()
    while (hasNext()) {
        block(selectName(options))
    }
    endObject()
}

/**
 * Skips the name that selectName left unread, then its value.
 */
fun JsonReader.skipCurrent() {
    skipName()
    skipValue()
}
