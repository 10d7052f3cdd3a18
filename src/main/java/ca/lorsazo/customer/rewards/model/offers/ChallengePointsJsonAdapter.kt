/*
 * Converts ChallengePoints to and from JSON objects through Moshi, in the same shape as the
 * ChaChingPoints adapter plus three keys: readStatus, challengeProgressCount and
 * challengeTargetCount. Reading matches each key to one of nine option positions, decodes its
 * value with a delegate adapter chosen by type, and holds it in a nullable local. All nine
 * properties are required: an explicit null throws as soon as it is read, and an absent key throws
 * when the object is assembled after the closing brace. Writing emits all nine keys in one fixed
 * order.
 */
package ca.lorsazo.customer.rewards.model.offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengePointsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengePoints>() {
  /**
   * Positions 0 to 8 in this list are the branch numbers in fromJson; inserting or reordering a
   * name without renumbering the branches would route values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "tileIconUrl", "tileTitle",
      "tileDescription", "expirationDate", "readStatus", "termsAndConditions",
      "challengeProgressCount", "challengeTargetCount")

  /**
   * Serves the five String properties: id, tileIconUrl, tileTitle, tileDescription and
   * termsAndConditions.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expirationDate")

  /**
   * readStatus is decoded by whatever adapter Moshi supplies for RewardsReadStatus, so the
   * accepted JSON form depends on how that type is handled there.
   */
  private val rewardsReadStatusAdapter: JsonAdapter<RewardsReadStatus> =
      moshi.adapter(RewardsReadStatus::class.java, emptySet(), "readStatus")

  /**
   * One adapter for the primitive int type handles both challengeProgressCount and
   * challengeTargetCount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "challengeProgressCount")

  override fun toString(): String = "GeneratedJsonAdapter(ChallengePoints)"

  /**
   * Example: an object with "challengeProgressCount":3 and "challengeTargetCount":5 yields counts
   * 3 and 5; each count is stored exactly as read, independently of the other.
   */
  override fun fromJson(reader: JsonReader): ChallengePoints {
    var id: String? = null
    var tileIconUrl: String? = null
    var tileTitle: String? = null
    var tileDescription: String? = null
    var expirationDate: Long? = null
    var readStatus: RewardsReadStatus? = null
    var termsAndConditions: String? = null
    var challengeProgressCount: Int? = null
    var challengeTargetCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unrecognised key gives -1 and falls to the skip branch; a key appearing twice leaves
      // the later value.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          tileIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tileIconUrl",
              "tileIconUrl", reader)
        }
        2 -> {
          tileTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tileTitle",
              "tileTitle", reader)
        }
        3 -> {
          tileDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "tileDescription", "tileDescription", reader)
        }
        4 -> {
          expirationDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationDate",
              "expirationDate", reader)
        }
        5 -> {
          // A null readStatus in the JSON is rejected here, just like the String, Long and Int
          // properties.
          readStatus = rewardsReadStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "readStatus", "readStatus", reader)
        }
        6 -> {
          termsAndConditions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "termsAndConditions", "termsAndConditions", reader)
        }
        7 -> {
          // A JSON null for the progress count throws immediately rather than defaulting to 0.
          challengeProgressCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("challengeProgressCount", "challengeProgressCount", reader)
        }
        8 -> {
          challengeTargetCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "challengeTargetCount", "challengeTargetCount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps nested objects or arrays under unknown
          // keys from being read as further properties.
          reader.skipValue()
        }
      }
    }
    // hasNext has returned false, so only the closing brace of this object remains to consume.
    reader.endObject()
    // Arguments are checked in declaration order, so when several keys are absent the error names
    // the first missing one, for example id before readStatus.
    return ChallengePoints(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        tileIconUrl = tileIconUrl ?: throw Util.missingProperty("tileIconUrl", "tileIconUrl",
            reader),
        tileTitle = tileTitle ?: throw Util.missingProperty("tileTitle", "tileTitle", reader),
        tileDescription = tileDescription ?: throw Util.missingProperty("tileDescription",
            "tileDescription", reader),
        expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
            "expirationDate", reader),
        readStatus = readStatus ?: throw Util.missingProperty("readStatus", "readStatus", reader),
        termsAndConditions = termsAndConditions ?: throw Util.missingProperty("termsAndConditions",
            "termsAndConditions", reader),
        challengeProgressCount = challengeProgressCount ?:
            throw Util.missingProperty("challengeProgressCount", "challengeProgressCount", reader),
        challengeTargetCount = challengeTargetCount ?: throw Util.missingProperty(
            "challengeTargetCount", "challengeTargetCount", reader))
  }

  /**
   * Rejects a null value instead of writing JSON null; a nullable use needs the nullSafe()
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: ChallengePoints?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The nine keys written here match the option names exactly, so fromJson finds every required
    // property in this output.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("tileIconUrl")
    stringAdapter.toJson(writer, value_.tileIconUrl)
    writer.name("tileTitle")
    stringAdapter.toJson(writer, value_.tileTitle)
    writer.name("tileDescription")
    stringAdapter.toJson(writer, value_.tileDescription)
    writer.name("expirationDate")
    longAdapter.toJson(writer, value_.expirationDate)
    writer.name("readStatus")
    rewardsReadStatusAdapter.toJson(writer, value_.readStatus)
    writer.name("termsAndConditions")
    stringAdapter.toJson(writer, value_.termsAndConditions)
    writer.name("challengeProgressCount")
    intAdapter.toJson(writer, value_.challengeProgressCount)
    writer.name("challengeTargetCount")
    intAdapter.toJson(writer, value_.challengeTargetCount)
    writer.endObject()
  }
}
