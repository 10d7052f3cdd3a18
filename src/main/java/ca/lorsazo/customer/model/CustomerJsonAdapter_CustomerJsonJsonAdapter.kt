/*
 * Converts CustomerJsonAdapter.CustomerJson to and from a JSON object through Moshi. The
 * constructor looks up one adapter per value type from the given Moshi instance, and both
 * directions hand each property's value to those adapters. fromJson matches each name against the
 * options table by index and keeps each value in a local nullable variable. Only after the closing
 * brace does it check that the twelve required properties were present. toJson writes all eighteen
 * names in the same order as the options table, passing the six nullable properties to their
 * adapters even when they are null.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonDataException

/**
 * Each adapter lookup below runs once, when this adapter is constructed, and the same adapter
 * instances are reused for every read and write.
 */
class CustomerJsonAdapter_CustomerJsonJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<CustomerJsonAdapter.CustomerJson>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson are
     * keyed on those positions: "id" is 0, "creditBalanceCents" is 5 and "flags" is 17. Adding or
     * reordering a name here means renumbering every later branch.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("id", "name", "email",
        "phoneNumber", "referralCode", "creditBalanceCents", "isSocialCreatedPassword", "defaultAddressId", "googleplusId", "facebookId"
    , "addresses", "creditCards", "preferredLocale", "notificationPreferences", "recentlyUsedCreditCardId", "agreedToSPrivacyPolicy", "billingAddress",
        "flags")

    /**
     * This one adapter serves all six required string properties, not only id; the third argument
     * is just a label Moshi uses in its lookup errors.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")
    private val longAdapter: com.squareup.moshi.JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, kotlin.collections.emptySet(), "creditBalanceCents")
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(), "isSocialCreatedPassword")
    /**
     * This is the same String lookup as stringAdapter; only the declared nullable type differs,
     * which lets the four optional string properties keep a JSON null instead of throwing.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "defaultAddressId")
    /**
     * Types.newParameterizedType builds the List<Address> type at runtime, because a Kotlin class
     * literal cannot carry the list's element type.
     */
    private val listOfAddressAdapter: com.squareup.moshi.JsonAdapter<List<Address>> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, Address::class.java), kotlin.collections.emptySet(), "addresses")
    private val listOfCreditCardAdapter: com.squareup.moshi.JsonAdapter<List<CreditCard>> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, CreditCard::class.java), kotlin.collections.emptySet(), "creditCards")
    private val notificationPreferencesAdapter: com.squareup.moshi.JsonAdapter<NotificationPreferences> = moshi.adapter(NotificationPreferences::class.java, kotlin.collections.emptySet(), "notificationPreferences")
    private val nullableBillingAddressAdapter: com.squareup.moshi.JsonAdapter<BillingAddress?> = moshi.adapter(BillingAddress::class.java, kotlin.collections.emptySet(), "billingAddress")
    private val nullableCustomerFlagsAdapter: com.squareup.moshi.JsonAdapter<CustomerFlags?> = moshi.adapter(CustomerFlags::class.java, kotlin.collections.emptySet(), "flags")

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("CustomerJsonAdapter.CustomerJson").append(')') }
    /**
     * Values land in locals that start as null, so after the loop null means the name never
     * appeared or, for optional properties, appeared as JSON null. A name repeated in the object
     * overwrites the earlier value.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): CustomerJsonAdapter.CustomerJson {
        reader.beginObject()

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
        var addresses: List<Address>? = null
        var creditCards: List<CreditCard>? = null
        var preferredLocale: String? = null
        var notificationPreferences: NotificationPreferences? = null
        var recentlyUsedCreditCardId: String? = null
        var agreedToSPrivacyPolicy: Boolean? = null
        var billingAddress: BillingAddress? = null
        var flags: CustomerFlags? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For a required property, an explicit JSON null fails here, with the reader's
                // current path in the message, before any missing-property check runs.
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                2 -> email = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'email' was null at ${reader.path}")
                3 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'phoneNumber' was null at ${reader.path}")
                4 -> referralCode = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'referralCode' was null at ${reader.path}")
                5 -> creditBalanceCents = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'creditBalanceCents' was null at ${reader.path}")
                6 -> isSocialCreatedPassword = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isSocialCreatedPassword' was null at ${reader.path}")
                // Optional properties accept null, and an absent name also leaves the local null,
                // so the result cannot tell the two cases apart.
                7 -> defaultAddressId = nullableStringAdapter.fromJson(reader)
                8 -> googleplusId = nullableStringAdapter.fromJson(reader)
                9 -> facebookId = nullableStringAdapter.fromJson(reader)
                10 -> addresses = listOfAddressAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'addresses' was null at ${reader.path}")
                11 -> creditCards = listOfCreditCardAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'creditCards' was null at ${reader.path}")
                12 -> preferredLocale = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'preferredLocale' was null at ${reader.path}")
                13 -> notificationPreferences = notificationPreferencesAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'notificationPreferences' was null at ${reader.path}")
                14 -> recentlyUsedCreditCardId = nullableStringAdapter.fromJson(reader)
                15 -> agreedToSPrivacyPolicy = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'agreedToSPrivacyPolicy' was null at ${reader.path}")
                16 -> billingAddress = nullableBillingAddressAdapter.fromJson(reader)
                17 -> flags = nullableCustomerFlagsAdapter.fromJson(reader)
            }
        }
        // This consumes the closing brace, and the required checks come after it so that a missing
        // name is reported only once the whole object has been seen.
        reader.endObject()
        // Required properties are checked in this argument order, and the first absent one throws;
        // for example, {"id":"a","email":"b"} fails on 'name', not on 'phoneNumber'.
        return CustomerJsonAdapter.CustomerJson(id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                                                name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
                                                email = email ?: throw JsonDataException("Required property 'email' missing at ${reader.path}"),
                                                phoneNumber = phoneNumber ?: throw JsonDataException("Required property 'phoneNumber' missing at ${reader.path}"),
                                                referralCode = referralCode ?: throw JsonDataException("Required property 'referralCode' missing at ${reader.path}"),
                                                creditBalanceCents = creditBalanceCents ?: throw JsonDataException("Required property 'creditBalanceCents' missing at ${reader.path}"),
                                                isSocialCreatedPassword = isSocialCreatedPassword ?: throw JsonDataException("Required property 'isSocialCreatedPassword' missing at ${reader.path}"),
                                                defaultAddressId = defaultAddressId,
                                                googleplusId = googleplusId,
                                                facebookId = facebookId,
                                                addresses = addresses ?: throw JsonDataException("Required property 'addresses' missing at ${reader.path}"),
                                                creditCards = creditCards ?: throw JsonDataException("Required property 'creditCards' missing at ${reader.path}"),
                                                preferredLocale = preferredLocale ?: throw JsonDataException("Required property 'preferredLocale' missing at ${reader.path}"),
                                                notificationPreferences = notificationPreferences ?: throw JsonDataException("Required property 'notificationPreferences' missing at ${reader.path}"),
                                                recentlyUsedCreditCardId = recentlyUsedCreditCardId,
                                                agreedToSPrivacyPolicy = agreedToSPrivacyPolicy ?: throw JsonDataException("Required property 'agreedToSPrivacyPolicy' missing at ${reader.path}"),
                                                billingAddress = billingAddress,
                                                flags = flags)
    }

    /**
     * A null value throws instead of writing a JSON null; callers that may pass null need the
     * nullSafe wrapper named in the message.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: CustomerJsonAdapter.CustomerJson?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Every name is written, in the same order as the options table, including optional
        // properties whose value is null, which are handed to their adapter as null.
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
        writer.name("addresses")
        listOfAddressAdapter.toJson(writer, value.addresses)
        writer.name("creditCards")
        listOfCreditCardAdapter.toJson(writer, value.creditCards)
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
        writer.name("flags")
        nullableCustomerFlagsAdapter.toJson(writer, value.flags)
        writer.endObject()
    }
}
