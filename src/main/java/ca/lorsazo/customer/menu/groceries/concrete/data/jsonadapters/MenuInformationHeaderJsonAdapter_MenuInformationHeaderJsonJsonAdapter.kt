/*
 * Converts the menu information header object between JSON and MenuInformationHeaderJson, in both
 * directions. The constructor asks Moshi once for one adapter per field type, and both directions
 * reuse them. fromJson walks the object's keys in any order and matches each against the options
 * table. It keeps each value in a local, skips unknown keys, and checks the four required fields
 * before building the result. toJson writes every property in a fixed order under the same JSON
 * names that fromJson accepts.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.core.models.HoursJsonAdapter
import ca.lorsazo.customer.menu.core.models.HoursJsonAdapter.HoursJson
import ca.lorsazo.customer.menu.core.models.offers.Offers
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.Banner
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.Score
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.AdditionalInformationTextAdapter.AdditionalInformationTextJson
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.AvailabilityJsonAdapter.AvailabilityJson
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.DeliveryFeesJsonAdapter.DeliveryFeesJson
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.DisclaimerModalJsonAdapter.DisclaimerModalJson
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.EstimatedDeliveryTimeJsonAdapter.EstimatedDeliveryTimeJson
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.MenuDisclaimerJsonAdapter.MenuDisclaimerJson
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.MenuInformationHeaderJsonAdapter.MenuInformationHeaderJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MenuInformationHeaderJsonAdapter_MenuInformationHeaderJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MenuInformationHeaderJson>() {
  /**
   * Each key's position here is the index that selectName returns, and the when branches in
   * fromJson rely on it, so adding, removing or reordering a key means renumbering those branches.
   * Two JSON names differ from their property names: "estimatedMinutesDelta" feeds estimatedTime
   * and "banner" feeds banners. toJson writes those same two names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "timeZone",
      "score", "imageUrl", "location", "estimatedMinutesDelta", "deliveryFees", "availability",
      "banner", "disclaimerModal", "menuDisclaimer", "offers", "upcomingSchedule",
      "allowsSpecialInstructions", "additionalInfoText")

  /**
   * Both id and timeZone share this adapter. It can still return null for a JSON null, which is
   * why fromJson null-checks its result. The trailing string in each moshi.adapter call only
   * labels the lookup in Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Score is a domain type. Whatever adapter Moshi has registered for it decides its JSON shape.
   * In this document, ScoreJsonAdapter maps it through ScoreJson.
   */
  private val nullableScoreAdapter: JsonAdapter<Score?> =
      moshi.adapter(Score::class.java, emptySet(), "score")

  private val nullableEstimatedDeliveryTimeJsonAdapter:
      JsonAdapter<EstimatedDeliveryTimeJsonAdapter.EstimatedDeliveryTimeJson?> =
      moshi.adapter(EstimatedDeliveryTimeJsonAdapter.EstimatedDeliveryTimeJson::class.java,
      emptySet(), "estimatedTime")

  private val nullableDeliveryFeesJsonAdapter:
      JsonAdapter<DeliveryFeesJsonAdapter.DeliveryFeesJson?> =
      moshi.adapter(DeliveryFeesJsonAdapter.DeliveryFeesJson::class.java, emptySet(),
      "deliveryFees")

  private val nullableAvailabilityJsonAdapter:
      JsonAdapter<AvailabilityJsonAdapter.AvailabilityJson?> =
      moshi.adapter(AvailabilityJsonAdapter.AvailabilityJson::class.java, emptySet(),
      "availability")

  private val nullableBannerAdapter: JsonAdapter<Banner?> =
      moshi.adapter(Banner::class.java, emptySet(), "banners")

  private val nullableDisclaimerModalJsonAdapter:
      JsonAdapter<DisclaimerModalJsonAdapter.DisclaimerModalJson?> =
      moshi.adapter(DisclaimerModalJsonAdapter.DisclaimerModalJson::class.java, emptySet(),
      "disclaimerModal")

  private val nullableMenuDisclaimerJsonAdapter:
      JsonAdapter<MenuDisclaimerJsonAdapter.MenuDisclaimerJson?> =
      moshi.adapter(MenuDisclaimerJsonAdapter.MenuDisclaimerJson::class.java, emptySet(),
      "menuDisclaimer")

  private val offersAdapter: JsonAdapter<Offers> = moshi.adapter(Offers::class.java, emptySet(),
      "offers")

  /**
   * The parameterized type List<HoursJson> is needed because List::class.java alone would lose the
   * element type.
   */
  private val listOfHoursJsonAdapter: JsonAdapter<List<HoursJsonAdapter.HoursJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      HoursJsonAdapter.HoursJson::class.java), emptySet(), "upcomingSchedule")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null comes back as null instead of
   * failing as a primitive would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowsSpecialInstructions")

  private val nullableAdditionalInformationTextJsonAdapter:
      JsonAdapter<AdditionalInformationTextAdapter.AdditionalInformationTextJson?> =
      moshi.adapter(AdditionalInformationTextAdapter.AdditionalInformationTextJson::class.java,
      emptySet(), "additionalInfoText")

  /**
   * The 80 is only an initial buffer capacity for the builder, not a limit on the string's length.
   */
  override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("MenuInformationHeaderJsonAdapter.MenuInformationHeaderJson").append(')') }

  /**
   * Every field starts as null so the code can tell "absent" apart afterwards. If a key repeats,
   * the later value overwrites the earlier one. For example, {"id":"a","extra":1} sends "extra" to
   * the -1 branch and skips it, then throws missingProperty for timeZone.
   */
  override fun fromJson(reader: JsonReader): MenuInformationHeaderJson {
    var id: String? = null
    var name: String? = null
    var timeZone: String? = null
    var score: Score? = null
    var imageUrl: String? = null
    var location: String? = null
    var estimatedTime: EstimatedDeliveryTimeJson? = null
    var deliveryFees: DeliveryFeesJson? = null
    var availability: AvailabilityJson? = null
    var banners: Banner? = null
    var disclaimerModal: DisclaimerModalJson? = null
    var menuDisclaimer: MenuDisclaimerJson? = null
    var offers: Offers? = null
    var upcomingSchedule: List<HoursJson>? = null
    var allowsSpecialInstructions: Boolean? = null
    var additionalInfoText: AdditionalInformationTextJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key that is present but holds JSON null fails here with unexpectedNull. A
        // required key that never appears fails after the loop with missingProperty. So
        // {"id":null} throws at this point and never reaches the end of the object.
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
              throw Util.unexpectedNull("id", "id", reader)
          }
        }
        // Optional fields take JSON null or absence alike and simply stay null.
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          timeZone = stringAdapter.fromJson(reader)
          if (timeZone == null) {
              throw Util.unexpectedNull("timeZone", "timeZone", reader)
          }
        }
        3 -> {
          score = nullableScoreAdapter.fromJson(reader)
        }
        4 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          location = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          estimatedTime = nullableEstimatedDeliveryTimeJsonAdapter.fromJson(reader)
        }
        7 -> {
          deliveryFees = nullableDeliveryFeesJsonAdapter.fromJson(reader)
        }
        8 -> {
          availability = nullableAvailabilityJsonAdapter.fromJson(reader)
        }
        9 -> {
          banners = nullableBannerAdapter.fromJson(reader)
        }
        10 -> {
          disclaimerModal = nullableDisclaimerModalJsonAdapter.fromJson(reader)
        }
        11 -> {
          menuDisclaimer = nullableMenuDisclaimerJsonAdapter.fromJson(reader)
        }
        // offers and upcomingSchedule have the same required-field rules as id and timeZone.
        12 -> {
          offers = offersAdapter.fromJson(reader)
          if (offers == null) {
              throw Util.unexpectedNull("offers", "offers", reader)
          }
        }
        13 -> {
          upcomingSchedule = listOfHoursJsonAdapter.fromJson(reader)
          if (upcomingSchedule == null) {
              throw Util.unexpectedNull("upcomingSchedule", "upcomingSchedule", reader)
          }
        }
        14 -> {
          allowsSpecialInstructions = nullableBooleanAdapter.fromJson(reader)
        }
        15 -> {
          additionalInfoText = nullableAdditionalInformationTextJsonAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Nothing is built until the whole object has been consumed. The loop only tracks which keys
    // arrived, so the four required checks must follow it.
    reader.endObject()
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (timeZone == null) {
      throw Util.missingProperty("timeZone", "timeZone", reader)
    }
    if (offers == null) {
      throw Util.missingProperty("offers", "offers", reader)
    }
    if (upcomingSchedule == null) {
      throw Util.missingProperty("upcomingSchedule", "upcomingSchedule", reader)
    }
    // The smart casts from the checks above let the four required locals be passed as non-null.
    return MenuInformationHeaderJson(
        id = id,
        name = name,
        timeZone = timeZone,
        score = score,
        imageUrl = imageUrl,
        location = location,
        estimatedTime = estimatedTime,
        deliveryFees = deliveryFees,
        availability = availability,
        banners = banners,
        disclaimerModal = disclaimerModal,
        menuDisclaimer = menuDisclaimer,
        offers = offers,
        upcomingSchedule = upcomingSchedule,
        allowsSpecialInstructions = allowsSpecialInstructions,
        additionalInfoText = additionalInfoText
    )
  }

  /**
   * Wrapping with nullSafe() writes a JSON null instead of throwing here.
   */
  override fun toJson(writer: JsonWriter, value_: MenuInformationHeaderJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property is written, null ones included. Whether a null-valued key actually appears in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("timeZone")
    stringAdapter.toJson(writer, value_.timeZone)
    writer.name("score")
    nullableScoreAdapter.toJson(writer, value_.score)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    // The key must match options so that output from toJson reads back through fromJson.
    writer.name("estimatedMinutesDelta")
    nullableEstimatedDeliveryTimeJsonAdapter.toJson(writer, value_.estimatedTime)
    writer.name("deliveryFees")
    nullableDeliveryFeesJsonAdapter.toJson(writer, value_.deliveryFees)
    writer.name("availability")
    nullableAvailabilityJsonAdapter.toJson(writer, value_.availability)
    writer.name("banner")
    nullableBannerAdapter.toJson(writer, value_.banners)
    writer.name("disclaimerModal")
    nullableDisclaimerModalJsonAdapter.toJson(writer, value_.disclaimerModal)
    writer.name("menuDisclaimer")
    nullableMenuDisclaimerJsonAdapter.toJson(writer, value_.menuDisclaimer)
    writer.name("offers")
    offersAdapter.toJson(writer, value_.offers)
    writer.name("upcomingSchedule")
    listOfHoursJsonAdapter.toJson(writer, value_.upcomingSchedule)
    writer.name("allowsSpecialInstructions")
    nullableBooleanAdapter.toJson(writer, value_.allowsSpecialInstructions)
    writer.name("additionalInfoText")
    nullableAdditionalInformationTextJsonAdapter.toJson(writer, value_.additionalInfoText)
    writer.endObject()
  }
}
