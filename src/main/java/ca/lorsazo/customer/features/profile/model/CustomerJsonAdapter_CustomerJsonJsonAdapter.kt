/*
 * Converts a customer profile object to and from a JSON object with eighteen fixed keys, using
 * Moshi. Each key is read or written through one of eight delegate adapters. These are built once
 * from the Moshi instance in the constructor and shared by every call. Reading collects each key's
 * value into a local variable, skips unknown keys, and then checks the required values before
 * building the object in one constructor call. Writing emits all eighteen keys in the same order
 * as the options table, whose positions must stay in step with the numbered branches in fromJson.
 */
package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.checkout.model.BillingAddress
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.payment.api.model.CreditCard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Typed as a nullable CustomerJson, but fromJson never returns null and toJson rejects a null
 * value, so null support has to come from a nullSafe() wrapper.
 */
class CustomerJsonAdapter_CustomerJsonJsonAdapter(moshi: Moshi) :
  JsonAdapter<CustomerJsonAdapter.CustomerJson?>() {
  /**
   * selectName returns a key's position in this list, so "email" yields 2 and is handled by branch
   * 2 of fromJson; inserting or reordering a key here without renumbering the branches would store
   * values in the wrong local.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "email", "phoneNumber", "referralCode", "creditBalanceCents",
        "isSocialCreatedPassword", "defaultAddressId", "googleplusId", "facebookId",
        "appleId", "addresses", "creditCards", "preferredLocale", "notificationPreferences",
        "recentlyUsedCreditCardId", "agreedToSPrivacyPolicy", "billingAddress")

  /**
   * Shared by the six required string keys: id, name, email, phoneNumber, referralCode and
   * preferredLocale. A null returned from it is turned into an error by the caller.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Requested for the primitive long type and used only for creditBalanceCents.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "creditBalanceCents")

  /**
   * Used for the two required flags, isSocialCreatedPassword and agreedToSPrivacyPolicy.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSocialCreatedPassword")

  /**
   * Shared by the five optional string keys, whose null values are kept as read.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "defaultAddressId")

  /**
   * The element type is passed as a parameterized List<Address> so Moshi can pick the element
   * adapter; a null list is kept as is.
   */
  private val nullableListOfAddressAdapter: JsonAdapter<List<Address>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Address::class.java),
      emptySet(), "addresses")

  private val nullableListOfCreditCardAdapter: JsonAdapter<List<CreditCard>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CreditCard::class.java),
      emptySet(), "creditCards")

  /**
   * Typed non-null, yet fromJson still guards its result because this key is required.
   */
  private val notificationPreferencesAdapter: JsonAdapter<NotificationPreferences> =
      moshi.adapter(NotificationPreferences::class.java, emptySet(), "notificationPreferences")

  private val nullableBillingAddressAdapter: JsonAdapter<BillingAddress?> =
      moshi.adapter(BillingAddress::class.java, emptySet(), "billingAddress")

  /**
   * The 54 is only an initial buffer capacity; the resulting text is fixed.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CustomerJsonAdapter.CustomerJson").append(')') }

  /**
   * Every local starts as null, so after the loop null can mean that the key was absent or that an
   * optional key was explicitly null. A required key read as JSON null fails inside the loop
   * through unexpectedNull, while a required key that never appears fails after the loop through
   * missingProperty. Repeated keys overwrite earlier ones, so {"id":"a","id":"b"} yields id "b".
   */
  override fun fromJson(reader: JsonReader): CustomerJsonAdapter.CustomerJson {
      var id: String? = null
      var name: String? = null
      var email: String? = null
      var phoneNumber: String? = null
      var referralCode: String? = null
      var creditBalanceCents: Long? = null
      var isSocialCreatedPassword: Boolean? = null
      var defaultAddressId: String? = null
      var googleplusId: String? = null
      var facebookId: String? = null
      var appleId: String? = null
      var addresses: List<Address>? = null
      var creditCards: List<CreditCard>? = null
      var preferredLocale: String? = null
      var notificationPreferences: NotificationPreferences? = null
      var recentlyUsedCreditCardId: String? = null
      var agreedToSPrivacyPolicy: Boolean? = null
      var billingAddress: BillingAddress? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // Any key that is not in options yields -1.
        when (reader.selectName(options)) {
          0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
          1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
          2 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
          3 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
              "phoneNumber", reader)
        }
          4 -> {
          referralCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referralCode",
              "referralCode", reader)
        }
          5 -> {
          creditBalanceCents = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("creditBalanceCents", "creditBalanceCents", reader)
        }
          6 -> {
          isSocialCreatedPassword = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isSocialCreatedPassword", "isSocialCreatedPassword",
                  reader)
        }
          7 -> {
          // For this optional key, an absent key and an explicit null both leave defaultAddressId
          // null in the result.
          defaultAddressId = nullableStringAdapter.fromJson(reader)
        }
          8 -> {
          googleplusId = nullableStringAdapter.fromJson(reader)
        }
          9 -> {
          facebookId = nullableStringAdapter.fromJson(reader)
        }
          10 -> {
          appleId = nullableStringAdapter.fromJson(reader)
        }
          11 -> {
          addresses = nullableListOfAddressAdapter.fromJson(reader)
        }
          12 -> {
          creditCards = nullableListOfCreditCardAdapter.fromJson(reader)
        }
          13 -> {
          // preferredLocale sits among optional keys in the table but is required, like the first
          // seven keys.
          preferredLocale = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("preferredLocale", "preferredLocale", reader)
        }
          14 -> {
          notificationPreferences = notificationPreferencesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("notificationPreferences", "notificationPreferences",
                  reader)
        }
          15 -> {
          recentlyUsedCreditCardId = nullableStringAdapter.fromJson(reader)
        }
          16 -> {
          agreedToSPrivacyPolicy = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("agreedToSPrivacyPolicy", "agreedToSPrivacyPolicy",
                  reader)
        }
          17 -> {
          billingAddress = nullableBillingAddressAdapter.fromJson(reader)
        }
          -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed, because skipping only the name would leave its value to be read
          // as the next key.
          reader.skipValue()
        }
        }
      }
      // Consumes the closing brace; the required checks below run only after the whole object has
      // been read, so a key that appears last still counts.
      reader.endObject()
      // Missing required keys are checked in argument order, so when both id and name are missing,
      // the error names id.
      return CustomerJsonAdapter.CustomerJson(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          email = email ?: throw Util.missingProperty("email", "email", reader),
          phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber",
              "phoneNumber", reader),
          referralCode = referralCode ?: throw Util.missingProperty("referralCode",
              "referralCode", reader),
          creditBalanceCents = creditBalanceCents ?: throw Util.missingProperty(
              "creditBalanceCents", "creditBalanceCents", reader),
          isSocialCreatedPassword = isSocialCreatedPassword ?:
              throw Util.missingProperty("isSocialCreatedPassword", "isSocialCreatedPassword",
              reader),
          defaultAddressId = defaultAddressId,
          googleplusId = googleplusId,
          facebookId = facebookId,
          appleId = appleId,
          addresses = addresses,
          creditCards = creditCards,
          preferredLocale = preferredLocale ?: throw Util.missingProperty("preferredLocale",
              "preferredLocale", reader),
          notificationPreferences = notificationPreferences ?:
              throw Util.missingProperty("notificationPreferences", "notificationPreferences",
                  reader),
          recentlyUsedCreditCardId = recentlyUsedCreditCardId,
          agreedToSPrivacyPolicy = agreedToSPrivacyPolicy ?:
              throw Util.missingProperty("agreedToSPrivacyPolicy", "agreedToSPrivacyPolicy",
                  reader),
          billingAddress = billingAddress
      )
  }

  /**
   * Writes all eighteen keys in options order. Nullable values are handed to their adapters, and
   * whether a null appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CustomerJsonAdapter.CustomerJson?) {
      if (value == null) {
        // A null object is refused rather than written as JSON null.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value.id)
      writer.name("name")
      stringAdapter.toJson(writer, value.name)
      writer.name("email")
      stringAdapter.toJson(writer, value.email)
      writer.name("phoneNumber")
      stringAdapter.toJson(writer, value.phoneNumber)
      writer.name("referralCode")
      stringAdapter.toJson(writer, value.referralCode)
      writer.name("creditBalanceCents")
      longAdapter.toJson(writer, value.creditBalanceCents)
      writer.name("isSocialCreatedPassword")
      booleanAdapter.toJson(writer, value.isSocialCreatedPassword)
      writer.name("defaultAddressId")
      nullableStringAdapter.toJson(writer, value.defaultAddressId)
      writer.name("googleplusId")
      nullableStringAdapter.toJson(writer, value.googleplusId)
      writer.name("facebookId")
      nullableStringAdapter.toJson(writer, value.facebookId)
      writer.name("appleId")
      nullableStringAdapter.toJson(writer, value.appleId)
      writer.name("addresses")
      nullableListOfAddressAdapter.toJson(writer, value.addresses)
      writer.name("creditCards")
      nullableListOfCreditCardAdapter.toJson(writer, value.creditCards)
      writer.name("preferredLocale")
      stringAdapter.toJson(writer, value.preferredLocale)
      writer.name("notificationPreferences")
      notificationPreferencesAdapter.toJson(writer, value.notificationPreferences)
      writer.name("recentlyUsedCreditCardId")
      nullableStringAdapter.toJson(writer, value.recentlyUsedCreditCardId)
      writer.name("agreedToSPrivacyPolicy")
      booleanAdapter.toJson(writer, value.agreedToSPrivacyPolicy)
      writer.name("billingAddress")
      nullableBillingAddressAdapter.toJson(writer, value.billingAddress)
      writer.endObject()
  }
}
