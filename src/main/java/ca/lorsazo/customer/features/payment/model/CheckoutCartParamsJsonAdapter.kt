/*
 * Converts CheckoutCartParams to and from a flat JSON object with Moshi, using one key per
 * property. fromJson reads the keys in one pass, matches each against a fixed name table and hands
 * the value to a delegate adapter for its type. It then builds the object in one of two ways:
 * through the plain constructor, or, when some defaulted properties were absent, through a
 * reflective constructor that takes a bitmask of which defaults to apply. Required properties fail
 * at once on JSON null, and fail at construction if their key never appeared. toJson writes every
 * property in the same fixed order using the same delegates.
 */
package ca.lorsazo.customer.features.payment.model

import ca.lorsazo.customer.features.checkout.model.CheckoutStage
import ca.lorsazo.customer.payment.api.model.CardNetwork
import ca.lorsazo.customer.payment.api.model.DeviceInformation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * The delegate adapters are resolved from the given Moshi instance once, when this adapter is
 * constructed. A property type with no available adapter therefore fails here, not on the first
 * parse.
 */
class CheckoutCartParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutCartParams>() {
    /**
     * Caches the reflective default-mask constructor used in fromJson and stays null until the
     * first parse that needs defaults. It is volatile so that a constructor stored by one thread
     * is visible to others. Concurrent first calls may each run the lookup and overwrite one
     * another with an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<CheckoutCartParams>? = null

    /**
     * Positions in this list are the indices that selectName returns and that the when branches in
     * fromJson switch on. Reordering, inserting or removing a name therefore requires renumbering
     * those branches; for example, "tip" is index 12.
     */
    private val options = JsonReader.Options.of(
        "customerId",
        "name",
        "phoneNumber",
        "email",
        "streetAddress1",
        "city",
        "province",
        "postalCode",
        "accuracy",
        "availableCredits",
        "availableCorporateCredits",
        "orderDeviceInformation",
        "tip",
        "specialInstructions",
        "paymentType",
        "curbsidePickup",
        "checkoutStage",
        "pointsToRedeem",
        "walletType",
        "cardNetwork",
        "creditCardBin"
    )

    /**
     * Shared by all nine required String properties. The last argument only names a property for
     * Moshi's error reporting.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "customerId"
    )

    /**
     * Requested for the primitive long type and reused for availableCredits,
     * availableCorporateCredits and tip.
     */
    private val longAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "availableCredits"
    )

    private val deviceInformationAdapter = moshi.adapter<DeviceInformation>(
        DeviceInformation::class.java,
        emptySet(),
        "orderDeviceInformation"
    )

    /**
     * Used for the three optional strings specialInstructions, walletType and creditCardBin, whose
     * JSON nulls are kept rather than rejected.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "specialInstructions"
    )

    private val nullablePaymentTypeAdapter = moshi.adapter<PaymentType?>(
        PaymentType::class.java,
        emptySet(),
        "paymentType"
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "curbsidePickup"
    )

    private val nullableCheckoutStageAdapter = moshi.adapter<CheckoutStage?>(
        CheckoutStage::class.java,
        emptySet(),
        "checkoutStage"
    )

    /**
     * Requested for the boxed Integer type rather than the primitive one, which lets
     * pointsToRedeem carry null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "pointsToRedeem"
    )

    private val nullableCardNetworkAdapter = moshi.adapter<CardNetwork?>(
        CardNetwork::class.java,
        emptySet(),
        "cardNetwork"
    )

    /**
     * Only describes the adapter and has no effect on reading or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckoutCartParams)"
    }

    /**
     * Unknown keys are skipped. A repeated key overwrites the earlier value, because each branch
     * reassigns its local. A required value that arrives as JSON null throws unexpectedNull
     * immediately, while a required key that never appears is only detected after endObject, when
     * the constructor arguments are assembled.
     */
    override fun fromJson(reader: JsonReader): CheckoutCartParams {
        reader.beginObject()
        // Starts with all 32 bits set; a set bit means the constructor should use the default for
        // that parameter position. Reading checkoutStage clears bit 16 and reading creditCardBin
        // clears bit 20, matching their parameter positions counted from zero. Only these two
        // properties are tracked, so any other optional key that is absent becomes null rather
        // than a default.
        var constructorMask = -1
        var customerId: String? = null
        var name: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var streetAddress1: String? = null
        var city: String? = null
        var province: String? = null
        var postalCode: String? = null
        var accuracy: String? = null
        var availableCredits: Long? = null
        var availableCorporateCredits: Long? = null
        var orderDeviceInformation: DeviceInformation? = null
        var tip: Long? = null
        var specialInstructions: String? = null
        var paymentType: PaymentType? = null
        var curbsidePickup: Boolean? = null
        var checkoutStage: CheckoutStage? = null
        var pointsToRedeem: Int? = null
        var walletType: String? = null
        var cardNetwork: CardNetwork? = null
        var creditCardBin: String? = null
        while (reader.hasNext()) {
            // selectName returns the index in options of the matched name, or -1 when the name is
            // not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, including any nested object or
                    // array, must be consumed so that the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    customerId = stringAdapter.fromJson(reader)
                    // A JSON null for a required property is rejected here, reporting the property
                    // name, the JSON name and the reader's path. The same pattern repeats for
                    // every required property below.
                    if (customerId == null) {
                        throw unexpectedNull("customerId", "customerId", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw unexpectedNull("phoneNumber", "phoneNumber", reader)
                    }
                }

                3 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw unexpectedNull("email", "email", reader)
                    }
                }

                4 -> {
                    streetAddress1 = stringAdapter.fromJson(reader)
                    if (streetAddress1 == null) {
                        throw unexpectedNull("streetAddress1", "streetAddress1", reader)
                    }
                }

                5 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw unexpectedNull("city", "city", reader)
                    }
                }

                6 -> {
                    province = stringAdapter.fromJson(reader)
                    if (province == null) {
                        throw unexpectedNull("province", "province", reader)
                    }
                }

                7 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    if (postalCode == null) {
                        throw unexpectedNull("postalCode", "postalCode", reader)
                    }
                }

                8 -> {
                    accuracy = stringAdapter.fromJson(reader)
                    if (accuracy == null) {
                        throw unexpectedNull("accuracy", "accuracy", reader)
                    }
                }

                9 -> {
                    availableCredits = longAdapter.fromJson(reader)
                    if (availableCredits == null) {
                        throw unexpectedNull(
                            "availableCredits",
                            "availableCredits",
                            reader
                        )
                    }
                }

                10 -> {
                    availableCorporateCredits = longAdapter.fromJson(reader)
                    if (availableCorporateCredits == null) {
                        throw unexpectedNull(
                            "availableCorporateCredits",
                            "availableCorporateCredits",
                            reader
                        )
                    }
                }

                11 -> {
                    orderDeviceInformation = deviceInformationAdapter.fromJson(reader)
                    if (orderDeviceInformation == null) {
                        throw unexpectedNull(
                            "orderDeviceInformation",
                            "orderDeviceInformation",
                            reader
                        )
                    }
                }

                12 -> {
                    tip = longAdapter.fromJson(reader)
                    if (tip == null) {
                        throw unexpectedNull("tip", "tip", reader)
                    }
                }

                13 -> {
                    // Optional properties accept JSON null and store it without any check.
                    specialInstructions = nullableStringAdapter.fromJson(reader)
                }

                14 -> {
                    paymentType = nullablePaymentTypeAdapter.fromJson(reader)
                }

                15 -> {
                    curbsidePickup = booleanAdapter.fromJson(reader)
                    if (curbsidePickup == null) {
                        throw unexpectedNull(
                            "curbsidePickup",
                            "curbsidePickup",
                            reader
                        )
                    }
                }

                16 -> {
                    checkoutStage = nullableCheckoutStageAdapter.fromJson(reader)
                    // Clears bit 16 even when the value read is null, so an explicit null
                    // overrides the checkoutStage default: -1 and 0xfffeffff gives 0xfffeffff.
                    constructorMask = constructorMask and 0xfffeffff.toInt()
                }

                17 -> {
                    pointsToRedeem = nullableIntAdapter.fromJson(reader)
                }

                18 -> {
                    walletType = nullableStringAdapter.fromJson(reader)
                }

                19 -> {
                    cardNetwork = nullableCardNetworkAdapter.fromJson(reader)
                }

                20 -> {
                    creditCardBin = nullableStringAdapter.fromJson(reader)
                    // Clears bit 20 for creditCardBin in the same way. With both keys present the
                    // mask becomes 0xffeeffff, which is the value tested below.
                    constructorMask = constructorMask and 0xffefffff.toInt()
                }
            }
        }
        // Consumes the closing brace before any construction, so the reader is left positioned
        // after this object when a result is returned.
        reader.endObject()
        // Both defaulted properties were present, so the primary constructor can be used directly
        if (constructorMask == 0xffeeffff.toInt()) {
            // Each required local is unwrapped with an elvis that throws missingProperty when its
            // key never appeared. The nullable locals pass through as read, which is null if their
            // key was absent.
            return CheckoutCartParams(
                customerId = customerId ?: throw missingProperty(
                    "customerId",
                    "customerId",
                    reader
                ),
                name = name ?: throw missingProperty("name", "name", reader),
                phoneNumber = phoneNumber ?: throw missingProperty(
                    "phoneNumber",
                    "phoneNumber",
                    reader
                ),
                email = email ?: throw missingProperty("email", "email", reader),
                streetAddress1 = streetAddress1 ?: throw missingProperty(
                    "streetAddress1",
                    "streetAddress1",
                    reader
                ),
                city = city ?: throw missingProperty("city", "city", reader),
                province = province ?: throw missingProperty(
                    "province",
                    "province",
                    reader
                ),
                postalCode = postalCode ?: throw missingProperty(
                    "postalCode",
                    "postalCode",
                    reader
                ),
                accuracy = accuracy ?: throw missingProperty("accuracy", "accuracy", reader),
                availableCredits = availableCredits ?: throw missingProperty(
                    "availableCredits",
                    "availableCredits",
                    reader
                ),
                availableCorporateCredits =
                availableCorporateCredits ?: throw missingProperty(
                    "availableCorporateCredits",
                    "availableCorporateCredits",
                    reader
                ),
                orderDeviceInformation = orderDeviceInformation ?: throw missingProperty(
                    "orderDeviceInformation",
                    "orderDeviceInformation",
                    reader
                ),
                tip = tip ?: throw missingProperty("tip", "tip", reader),
                specialInstructions = specialInstructions,
                paymentType = paymentType,
                curbsidePickup = curbsidePickup ?: throw missingProperty(
                    "curbsidePickup",
                    "curbsidePickup",
                    reader
                ),
                checkoutStage = checkoutStage,
                pointsToRedeem = pointsToRedeem,
                walletType = walletType,
                cardNetwork = cardNetwork,
                creditCardBin = creditCardBin
            )
        } else {
            // Reached when checkoutStage or creditCardBin was absent; for example, the mask is
            // 0xfffeffff when only checkoutStage was read. The parameter list must match the
            // default-argument constructor of CheckoutCartParams exactly: the 21 property types in
            // declaration order, then a primitive int for the mask, then Moshi's
            // default-constructor marker type. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException. The result is stored in constructorRef so later calls skip
            // the lookup.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CheckoutCartParams> = this.constructorRef ?: CheckoutCartParams::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                DeviceInformation::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                PaymentType::class.java,
                Boolean::class.javaPrimitiveType,
                CheckoutStage::class.java,
                Int::class.javaObjectType,
                String::class.java,
                CardNetwork::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { this@CheckoutCartParamsJsonAdapter.constructorRef = this }
            // Arguments follow the same order as the reflected parameter types. The mask tells the
            // constructor which positions to replace with their defaults, and the final null fills
            // the marker slot. Any exception thrown inside the constructor comes back wrapped in
            // InvocationTargetException by reflection.
            val localResultInstance = localConstructor.newInstance(
                customerId ?: throw missingProperty("customerId", "customerId", reader),
                name ?: throw missingProperty("name", "name", reader),
                phoneNumber ?: throw missingProperty("phoneNumber", "phoneNumber", reader),
                email ?: throw missingProperty("email", "email", reader),
                streetAddress1 ?: throw missingProperty(
                    "streetAddress1",
                    "streetAddress1",
                    reader
                ),
                city ?: throw missingProperty("city", "city", reader),
                province ?: throw missingProperty("province", "province", reader),
                postalCode ?: throw missingProperty("postalCode", "postalCode", reader),
                accuracy ?: throw missingProperty("accuracy", "accuracy", reader),
                availableCredits ?: throw missingProperty(
                    "availableCredits",
                    "availableCredits",
                    reader
                ),
                availableCorporateCredits
                    ?: throw missingProperty(
                        "availableCorporateCredits",
                        "availableCorporateCredits",
                        reader
                    ),
                orderDeviceInformation
                    ?: throw missingProperty(
                        "orderDeviceInformation",
                        "orderDeviceInformation",
                        reader
                    ),
                tip ?: throw missingProperty("tip", "tip", reader),
                specialInstructions,  // specialInstructions: String?
                paymentType,  // paymentType: PaymentType?
                curbsidePickup ?: throw missingProperty(
                    "curbsidePickup",
                    "curbsidePickup",
                    reader
                ),
                checkoutStage,  // checkoutStage: CheckoutStage?
                pointsToRedeem,  // pointsToRedeem: Int?
                walletType,  // walletType: String?
                cardNetwork, // cardNetwork: CardNetwork?
                creditCardBin,  // creditCardBin: String?
                constructorMask,
                null
            )
            return localResultInstance
        }
    }

    /**
     * Writes every property, nullable ones included, in the same order as the options table.
     * Whether a null value leaves its key in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: CheckoutCartParams?) {
        // A null root value is refused with NullPointerException; wrapping the adapter with
        // nullSafe() is what turns null into JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerId")
        stringAdapter.toJson(writer, value.customerId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("streetAddress1")
        stringAdapter.toJson(writer, value.streetAddress1)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("province")
        stringAdapter.toJson(writer, value.province)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("accuracy")
        stringAdapter.toJson(writer, value.accuracy)
        writer.name("availableCredits")
        longAdapter.toJson(writer, value.availableCredits)
        writer.name("availableCorporateCredits")
        longAdapter.toJson(writer, value.availableCorporateCredits)
        writer.name("orderDeviceInformation")
        deviceInformationAdapter.toJson(writer, value.orderDeviceInformation)
        writer.name("tip")
        longAdapter.toJson(writer, value.tip)
        writer.name("specialInstructions")
        nullableStringAdapter.toJson(writer, value.specialInstructions)
        writer.name("paymentType")
        nullablePaymentTypeAdapter.toJson(writer, value.paymentType)
        writer.name("curbsidePickup")
        booleanAdapter.toJson(writer, value.curbsidePickup)
        writer.name("checkoutStage")
        nullableCheckoutStageAdapter.toJson(writer, value.checkoutStage)
        writer.name("pointsToRedeem")
        nullableIntAdapter.toJson(writer, value.pointsToRedeem)
        writer.name("walletType")
        nullableStringAdapter.toJson(writer, value.walletType)
        writer.name("cardNetwork")
        nullableCardNetworkAdapter.toJson(writer, value.cardNetwork)
        writer.name("creditCardBin")
        nullableStringAdapter.toJson(writer, value.creditCardBin)
        writer.endObject()
    }

}
