/*
 * Names the restaurant cache key: an optional search, an optional sort option and the search
 * parameters.
 */
package ca.lorsazo.customer.services

import arrow.core.Option
import arrow.core.Tuple3
import ca.lorsazo.customer.model.RestaurantSearch

typealias RestaurantCacheKey = Tuple3<Option<RestaurantSearch>,
    Option<SortOption>,
    RestaurantsSearchParameters>
