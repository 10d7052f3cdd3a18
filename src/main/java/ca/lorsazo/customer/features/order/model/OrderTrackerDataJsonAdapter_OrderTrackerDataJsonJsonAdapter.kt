/*
 * Maps one JSON object to and from an OrderTrackerDataJson, the order tracker's data holder, by
 * delegating each of its seventeen fields to a nested Moshi adapter. fromJson reads keys into
 * local variables and records in a bitmask which defaulted parameters the JSON supplied. It then
 * calls the constructor directly or, when some defaulted value was absent, calls a cached
 * reflective defaults constructor. toJson writes every field back under the same key names, in
 * declaration order.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.shim.review.ReviewStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderTrackerDataJsonAdapter_OrderTrackerDataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OrderTrackerDataJsonAdapter.OrderTrackerDataJson>() {
	
	/**
	 * The order of these names fixes the index that selectName returns, so each when-branch in
	 * fromJson depends on its position here; adding or reordering a key means renumbering those
	 * branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("order", "restaurant", "delivery", "courier", "estimatedTime", "showIntro", "shouldShowRAFTile", "isLateConfirmation", "restaurantIsBusy", "hazardMessage", "nonDelcoDeliveryStartedDrivingTime", "referrerBonus", "estimatedTimePadding", "mapSettings", "reviewStatus", "disableSelfCancellation", "orderRewardsDetails")
	
	/**
	 * Each field adapter is resolved once from the Moshi instance and reused on every call; the
	 * last argument is the property name that Moshi uses in its error messages.
	 */
	private val orderDetailedAdapter: JsonAdapter<OrderDetailed> = moshi.adapter<OrderDetailed>(OrderDetailed::class.java, kotlin.collections.emptySet(), "order")
	
	private val orderTrackerRestaurantAdapter: JsonAdapter<OrderTrackerRestaurant> = moshi.adapter<OrderTrackerRestaurant>(OrderTrackerRestaurant::class.java, kotlin.collections.emptySet(), "restaurant")
	
	private val nullableDeliverySummaryAdapter: JsonAdapter<DeliverySummary?> = moshi.adapter<DeliverySummary?>(DeliverySummary::class.java, kotlin.collections.emptySet(), "delivery")
	
	private val nullableCourierAdapter: JsonAdapter<Courier?> = moshi.adapter<Courier?>(Courier::class.java, kotlin.collections.emptySet(), "courier")
	
	/**
	 * The primitive class gives an adapter that rejects JSON null, while the boxed Long adapter
	 * further down accepts it and returns null.
	 */
	private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "estimatedTime")
	
	/**
	 * The four non-null Boolean fields share this one adapter; only the first field's name is
	 * attached to it.
	 */
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "showIntro")
	
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "hazardMessage")
	
	private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, kotlin.collections.emptySet(), "nonDelcoDeliveryStartedDrivingTime")
	
	private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "referrerBonus")
	
	private val estimatedTimePaddingAdapter: JsonAdapter<EstimatedTimePadding> = moshi.adapter<EstimatedTimePadding>(EstimatedTimePadding::class.java, kotlin.collections.emptySet(), "estimatedTimePadding")
	
	private val mapSettingsAdapter: JsonAdapter<MapSettings> = moshi.adapter<MapSettings>(MapSettings::class.java, kotlin.collections.emptySet(), "mapSettings")
	
	private val reviewStatusAdapter: JsonAdapter<ReviewStatus> = moshi.adapter<ReviewStatus>(ReviewStatus::class.java, kotlin.collections.emptySet(), "reviewStatus")
	
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "disableSelfCancellation")
	
	private val nullableOrderRewardsDetailsAdapter: JsonAdapter<OrderRewardsDetails?> = moshi.adapter<OrderRewardsDetails?>(OrderRewardsDetails::class.java, kotlin.collections.emptySet(), "orderRewardsDetails")
	
	@Volatile
	private var constructorRef: Constructor<OrderTrackerDataJsonAdapter.OrderTrackerDataJson>? = null
	
	/**
	 * Always returns the fixed text
	 * "GeneratedJsonAdapter(OrderTrackerDataJsonAdapter.OrderTrackerDataJson)"; 70 is only the
	 * builder's starting capacity.
	 */
	override fun toString(): String = buildString(70) { append("GeneratedJsonAdapter").append('(').append("OrderTrackerDataJsonAdapter.OrderTrackerDataJson").append(')') }
	/**
	 * Reads one object and fails on a JSON null for a non-null field (unexpectedNull) or on an
	 * absent required key (missingProperty).
	 */
	override fun fromJson(reader: JsonReader): OrderTrackerDataJsonAdapter.OrderTrackerDataJson {
		var order: OrderDetailed? = null
		var restaurant: OrderTrackerRestaurant? = null
		var delivery: DeliverySummary? = null
		var courier: Courier? = null
		// These five starting values are placeholders: if a key never appears, its mask bit stays
		// set and the defaults constructor uses its own default in place of this value.
		var estimatedTime: Long? = 0L
		var showIntro: Boolean? = false
		var shouldShowRAFTile: Boolean? = false
		var isLateConfirmation: Boolean? = false
		var restaurantIsBusy: Boolean? = false
		var hazardMessage: String? = null
		var nonDelcoDeliveryStartedDrivingTime: Long? = null
		var referrerBonus: Int? = null
		var estimatedTimePadding: EstimatedTimePadding? = null
		var mapSettings: MapSettings? = null
		var reviewStatus: ReviewStatus? = null
		var disableSelfCancellation: Boolean? = null
		var orderRewardsDetails: OrderRewardsDetails? = null
		// All bits start set; bits 4 to 8 match parameters 4 to 8 (estimatedTime through
		// restaurantIsBusy), and each is cleared once that key has been read.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			// If a key repeats, its later value replaces the earlier one, because each branch
			// simply reassigns the local.
			when (reader.selectName(this.options)) {
				-1 -> {
					// Keys not listed in options are dropped together with their whole value,
					// however deeply it nests.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					order = this.orderDetailedAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("order", "order", reader)
				}
				1 -> {
					restaurant = this.orderTrackerRestaurantAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("restaurant", "restaurant", reader)
				}
				// Nullable fields accept JSON null and stay null when their key is absent; they
				// never touch the mask.
				2 -> delivery = this.nullableDeliverySummaryAdapter.fromJson(reader)
				3 -> courier = this.nullableCourierAdapter.fromJson(reader)
				4 -> {
					estimatedTime = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estimatedTime",
							"estimatedTime", reader)
					// Clearing bit 4 marks estimatedTime as supplied, for example -1 becomes
					// 0xffffffef.
					mask0 = mask0 and 0x00000010.inv()
				}
				5 -> {
					showIntro = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showIntro",
							"showIntro", reader)
					mask0 = mask0 and 0x00000020.inv()
				}
				6 -> {
					shouldShowRAFTile = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shouldShowRAFTile",
							"shouldShowRAFTile", reader)
					mask0 = mask0 and 0x00000040.inv()
				}
				7 -> {
					isLateConfirmation = this.booleanAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("isLateConfirmation", "isLateConfirmation", reader)
					mask0 = mask0 and 0x00000080.inv()
				}
				8 -> {
					restaurantIsBusy = this.booleanAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("restaurantIsBusy", "restaurantIsBusy", reader)
					mask0 = mask0 and 0x00000100.inv()
				}
				9 -> hazardMessage = this.nullableStringAdapter.fromJson(reader)
				10 -> nonDelcoDeliveryStartedDrivingTime = this.nullableLongAdapter.fromJson(reader)
				// referrerBonus has no mask bit, so leaving it out causes a missingProperty error
				// later rather than a default.
				11 -> referrerBonus = this.intAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("referrerBonus", "referrerBonus", reader)
				12 -> estimatedTimePadding = this.estimatedTimePaddingAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("estimatedTimePadding", "estimatedTimePadding", reader)
				13 -> mapSettings = this.mapSettingsAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("mapSettings", "mapSettings", reader)
				14 -> reviewStatus = this.reviewStatusAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("reviewStatus", "reviewStatus", reader)
				15 -> disableSelfCancellation = this.nullableBooleanAdapter.fromJson(reader)
				16 -> orderRewardsDetails = this.nullableOrderRewardsDetailsAdapter.fromJson(reader)
			}
		}
		reader.endObject()
		// 0xfffffe0f is -1 with only bits 4 to 8 cleared, meaning all five defaulted values were
		// read. If showIntro was missing, the mask is 0xfffffe2f and the reflective branch runs.
		if (mask0 == 0xfffffe0f.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			val tmpOrder = order ?: throw Util.missingProperty("order", "order", reader)
			val tmpRestaurant = restaurant ?: throw Util.missingProperty("restaurant", "restaurant", reader)
			// These locals were set to non-null placeholders and are only ever reassigned to
			// non-null values, so the !! cannot throw.
			val tmpEstimatedTime = estimatedTime!!
			val tmpShowIntro = showIntro!!
			val tmpShouldShowRAFTile = shouldShowRAFTile!!
			val tmpIsLateConfirmation = isLateConfirmation!!
			val tmpRestaurantIsBusy = restaurantIsBusy!!
			@Suppress("UNCHECKED_CAST")
			return OrderTrackerDataJsonAdapter.OrderTrackerDataJson(
				tmpOrder,
				tmpRestaurant,
				delivery,
				courier,
				tmpEstimatedTime,
				tmpShowIntro,
				tmpShouldShowRAFTile,
				tmpIsLateConfirmation,
				tmpRestaurantIsBusy,
				hazardMessage,
				nonDelcoDeliveryStartedDrivingTime,
				referrerBonus ?: throw Util.missingProperty("referrerBonus", "referrerBonus", reader),
				estimatedTimePadding ?: throw Util.missingProperty("estimatedTimePadding",
						"estimatedTimePadding", reader),
				mapSettings ?: throw Util.missingProperty("mapSettings", "mapSettings", reader),
				reviewStatus ?: throw Util.missingProperty("reviewStatus", "reviewStatus", reader),
				disableSelfCancellation,
				orderRewardsDetails
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			var localConstructor: Constructor<OrderTrackerDataJsonAdapter.OrderTrackerDataJson>? = this.constructorRef
			// Two threads may both reach this lookup before either one stores the result; each
			// then resolves and stores an equivalent constructor.
			if (localConstructor == null) {
				// The parameter list is the seventeen field types followed by an Int bitmask and
				// the marker type; primitive and boxed classes must match the constructor exactly,
				// or getDeclaredConstructor throws NoSuchMethodException.
				localConstructor = OrderTrackerDataJsonAdapter.OrderTrackerDataJson::class.java.getDeclaredConstructor(
						OrderDetailed::class.java,
						OrderTrackerRestaurant::class.java,
						DeliverySummary::class.java,
						Courier::class.java,
						Long::class.javaPrimitiveType,
						Boolean::class.javaPrimitiveType,
						Boolean::class.javaPrimitiveType,
						Boolean::class.javaPrimitiveType,
						Boolean::class.javaPrimitiveType,
						String::class.java,
						Long::class.javaObjectType,
						Int::class.javaPrimitiveType,
						EstimatedTimePadding::class.java,
						MapSettings::class.java,
						ReviewStatus::class.java,
						Boolean::class.javaObjectType,
						OrderRewardsDetails::class.java,
						Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER
					)
				// Caching the constructor means later calls with missing defaulted keys skip this
				// reflective lookup.
				this.constructorRef = localConstructor
			}
			// mask0 tells the defaults constructor which parameters to replace with their defaults
			// (a set bit means use the default), and null fills the marker slot. The placeholder
			// 0L and false values are passed for those slots but then ignored.
			return localConstructor.newInstance(
				order ?: throw Util.missingProperty("order", "order", reader),
				restaurant ?: throw Util.missingProperty("restaurant", "restaurant", reader),
				delivery,
				courier,
				estimatedTime,
				showIntro,
				shouldShowRAFTile,
				isLateConfirmation,
				restaurantIsBusy,
				hazardMessage,
				nonDelcoDeliveryStartedDrivingTime,
				referrerBonus ?: throw Util.missingProperty("referrerBonus", "referrerBonus", reader),
				estimatedTimePadding ?: throw Util.missingProperty("estimatedTimePadding",
						"estimatedTimePadding", reader),
				mapSettings ?: throw Util.missingProperty("mapSettings", "mapSettings", reader),
				reviewStatus ?: throw Util.missingProperty("reviewStatus", "reviewStatus", reader),
				disableSelfCancellation,
				orderRewardsDetails, mask0,
				null
			)
		}
	}

	/**
	 * A null value is rejected rather than written as JSON null; callers that need null must use
	 * the nullSafe wrapper.
	 */
	override fun toJson(writer: JsonWriter, value: OrderTrackerDataJsonAdapter.OrderTrackerDataJson?): Unit {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Keys are written in the same order as in options, and the names must match them so that
		// the output can be read back by fromJson.
		writer.beginObject()
		writer.name("order")
		this.orderDetailedAdapter.toJson(writer, value.order)
		writer.name("restaurant")
		this.orderTrackerRestaurantAdapter.toJson(writer, value.restaurant)
		writer.name("delivery")
		// Nullable fields are handed to their adapters even when null; whether the key then
		// appears depends on the writer's own null setting.
		this.nullableDeliverySummaryAdapter.toJson(writer, value.delivery)
		writer.name("courier")
		this.nullableCourierAdapter.toJson(writer, value.courier)
		writer.name("estimatedTime")
		this.longAdapter.toJson(writer, value.estimatedTime)
		writer.name("showIntro")
		this.booleanAdapter.toJson(writer, value.showIntro)
		writer.name("shouldShowRAFTile")
		this.booleanAdapter.toJson(writer, value.shouldShowRAFTile)
		writer.name("isLateConfirmation")
		this.booleanAdapter.toJson(writer, value.isLateConfirmation)
		writer.name("restaurantIsBusy")
		this.booleanAdapter.toJson(writer, value.restaurantIsBusy)
		writer.name("hazardMessage")
		this.nullableStringAdapter.toJson(writer, value.hazardMessage)
		writer.name("nonDelcoDeliveryStartedDrivingTime")
		this.nullableLongAdapter.toJson(writer, value.nonDelcoDeliveryStartedDrivingTime)
		writer.name("referrerBonus")
		this.intAdapter.toJson(writer, value.referrerBonus)
		writer.name("estimatedTimePadding")
		this.estimatedTimePaddingAdapter.toJson(writer, value.estimatedTimePadding)
		writer.name("mapSettings")
		this.mapSettingsAdapter.toJson(writer, value.mapSettings)
		writer.name("reviewStatus")
		this.reviewStatusAdapter.toJson(writer, value.reviewStatus)
		writer.name("disableSelfCancellation")
		this.nullableBooleanAdapter.toJson(writer, value.disableSelfCancellation)
		writer.name("orderRewardsDetails")
		this.nullableOrderRewardsDetailsAdapter.toJson(writer, value.orderRewardsDetails)
		writer.endObject()
	}
}
