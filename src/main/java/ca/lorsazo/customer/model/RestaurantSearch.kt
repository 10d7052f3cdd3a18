/*
 * Holds a search text and a search mode, tests restaurants against them, and is passed between
 * Android components as a Parcelable. Both the restaurant text and the search text are normalized
 * before comparing. NAME and ALL use substring matching, while CUISINE needs a cuisine equal to
 * the search. The parcel constructor reads fields in the order writeToParcel writes them.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.normalize
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.model.RestaurantSearchType.ALL
import ca.lorsazo.customer.model.RestaurantSearchType.CUISINE
import ca.lorsazo.customer.model.RestaurantSearchType.NAME

data class RestaurantSearch(
    val search: String,
    val type: RestaurantSearchType = RestaurantSearchType.ALL
) : KParcelable {
    /**
     * Cuisine searches use the title with strict equality matching.
     */
    constructor(cuisine: Cuisine) : this(cuisine.title, CUISINE)
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        RestaurantSearchType.values()[parcel.readInt()]
    )

    fun doesRestaurantMatch(restaurant: Restaurant): Boolean {
        return when (type) {
            NAME -> doesStringMatch(restaurant.name)
            CUISINE -> doesCuisinesMatch(restaurant.cuisines, true)
            ALL -> doesStringMatch(restaurant.name) || (doesCuisinesMatch(restaurant.cuisines))
        }
    }

    private fun doesCuisinesMatch(cuisines: List<String>, strict: Boolean = false): Boolean {
        // Strict needs equal normalized text; otherwise the normalized search only has to appear
        // inside a cuisine.
        return cuisines.any { if (strict) it.normalize() == search.normalize() else it.normalize().contains(search.normalize()) }
    }

    fun doesStringMatch(name: String) = name.normalize().contains(search.normalize())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the read order in the parcel constructor.
        parcel.writeString(search)
        parcel.writeEnum(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantSearch> {
            override fun createFromParcel(parcel: Parcel) = RestaurantSearch(parcel)
            override fun newArray(size: Int): Array<RestaurantSearch?> = arrayOfNulls(size)
        }
    }
}
