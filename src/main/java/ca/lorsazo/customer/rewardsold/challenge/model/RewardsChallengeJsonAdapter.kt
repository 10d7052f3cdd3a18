/*
 * Maps RewardsChallenge to and from a flat JSON object with one key per property. fromJson walks
 * the object key by key, matching each name against a fixed option table and decoding its value
 * with the adapter for that type. It builds the object only after checking that every required key
 * was seen. toJson writes the same ten keys in declaration order, and both directions share
 * adapters obtained once from Moshi when this adapter is built.
 */
package ca.lorsazo.customer.rewardsold.challenge.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Per-type adapters are resolved through the Moshi instance passed in, so any adapter registered
 * there for String, Long, Int or ChallengeReadStatus is used here too.
 */
public class RewardsChallengeJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsChallenge>() {
    /**
     * The position of each name in this list is the number selectName returns, so the order must
     * match the branches in fromJson; reordering the list would send values into the wrong fields.
     */
    private val options: Options = Options.of("challengeName", "challengeEndDate",
            "customerOrderCount", "challengeOrderCount", "customerLiveOrderCount", "description",
            "termsAndConditions", "rewardsDelta", "iconUrl", "readStatus")

    /**
     * One adapter serves every property of its type (for example, stringAdapter also reads
     * description and termsAndConditions); the name argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "challengeName")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "challengeEndDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "customerOrderCount")

    /**
     * This is the only adapter allowed to yield null, and it is used just for iconUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "iconUrl")

    private val challengeReadStatusAdapter: JsonAdapter<ChallengeReadStatus> =
            moshi.adapter(ChallengeReadStatus::class.java, emptySet(), "readStatus")

    public override fun toString(): String = "GeneratedJsonAdapter(RewardsChallenge)"

    /**
     * Fails rather than returning a partial object: a JSON null in a required field, or a required
     * key that never appears, raises Moshi's error naming the property and the reader's path.
     */
    public override fun fromJson(reader: JsonReader): RewardsChallenge {
        reader.beginObject()
        // Each local starts as null, so after the loop a null means the key never appeared in the
        // JSON.
        var challengeName: String? = null
        var challengeEndDate: Long? = null
        var customerOrderCount: Int? = null
        var challengeOrderCount: Int? = null
        var customerLiveOrderCount: Int? = null
        var description: String? = null
        var termsAndConditions: String? = null
        var rewardsDelta: Int? = null
        var iconUrl: String? = null
        var readStatus: ChallengeReadStatus? = null
        while (reader.hasNext()) {
            // For {"rewardsDelta":5}, selectName consumes the name and returns 7, and intAdapter
            // reads 5 into rewardsDelta; a repeated key overwrites the earlier value, and keys may
            // come in any order.
            when (reader.selectName(options)) {
                0 -> challengeName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("challengeName", "challengeName", reader)
                1 -> challengeEndDate = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("challengeEndDate", "challengeEndDate", reader)
                2 -> customerOrderCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("customerOrderCount", "customerOrderCount", reader)
                3 -> challengeOrderCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("challengeOrderCount", "challengeOrderCount", reader)
                4 -> customerLiveOrderCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("customerLiveOrderCount", "customerLiveOrderCount",
                        reader)
                5 -> description = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)
                6 -> termsAndConditions = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("termsAndConditions", "termsAndConditions", reader)
                7 -> rewardsDelta = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rewardsDelta", "rewardsDelta", reader)
                // No null check here, so a JSON null and an absent key both leave iconUrl null.
                8 -> iconUrl = nullableStringAdapter.fromJson(reader)
                9 -> readStatus = challengeReadStatusAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("readStatus", "readStatus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the value as well, including any nested object or array, leaves
                    // the reader at the next key for hasNext.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before validation, so a missing-property error is raised only after
        // the whole object has been consumed.
        reader.endObject()
        // Any required property still null throws here; checks run in argument order, so when
        // several keys are absent, challengeName is reported before the others.
        return RewardsChallenge(
            challengeName = challengeName ?: throw Util.missingProperty("challengeName",
                    "challengeName", reader),
            challengeEndDate = challengeEndDate ?: throw
                    Util.missingProperty("challengeEndDate", "challengeEndDate", reader),
            customerOrderCount = customerOrderCount ?: throw
                    Util.missingProperty("customerOrderCount", "customerOrderCount", reader),
            challengeOrderCount = challengeOrderCount ?: throw
                    Util.missingProperty("challengeOrderCount", "challengeOrderCount", reader),
            customerLiveOrderCount = customerLiveOrderCount ?: throw
                    Util.missingProperty("customerLiveOrderCount", "customerLiveOrderCount",
                    reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    reader),
            termsAndConditions = termsAndConditions ?: throw
                    Util.missingProperty("termsAndConditions", "termsAndConditions", reader),
            rewardsDelta = rewardsDelta ?: throw Util.missingProperty("rewardsDelta",
                    "rewardsDelta", reader),
            iconUrl = iconUrl,
            readStatus = readStatus ?: throw Util.missingProperty("readStatus", "readStatus",
                    reader)
        )
    }

    /**
     * Writes the object in the same key layout that fromJson reads, so its output can be parsed
     * back by this adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: RewardsChallenge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten names are written in a fixed order. A null iconUrl becomes a JSON null, which
        // Moshi drops together with its name unless the writer's serializeNulls is on.
        writer.beginObject()
        writer.name("challengeName")
        stringAdapter.toJson(writer, value_.challengeName)
        writer.name("challengeEndDate")
        longAdapter.toJson(writer, value_.challengeEndDate)
        writer.name("customerOrderCount")
        intAdapter.toJson(writer, value_.customerOrderCount)
        writer.name("challengeOrderCount")
        intAdapter.toJson(writer, value_.challengeOrderCount)
        writer.name("customerLiveOrderCount")
        intAdapter.toJson(writer, value_.customerLiveOrderCount)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("termsAndConditions")
        stringAdapter.toJson(writer, value_.termsAndConditions)
        writer.name("rewardsDelta")
        intAdapter.toJson(writer, value_.rewardsDelta)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("readStatus")
        challengeReadStatusAdapter.toJson(writer, value_.readStatus)
        writer.endObject()
    }
}
