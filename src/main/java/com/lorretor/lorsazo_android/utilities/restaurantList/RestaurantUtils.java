/*
 * Reduces a list of restaurant summaries so that each restaurant group appears only once. If a
 * venue name is given and every restaurant's name equals it when uppercased, the list is returned
 * unchanged. Otherwise summaries are grouped by group id and the first of each group is kept. The
 * original list is then filtered in its own order to keep those first entries plus every
 * restaurant that has no group.
 */
package com.lorretor.lorsazo_android.utilities.restaurantList;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.lorretor.lorsazo_android.viewmodels.restaurantList.JRestaurantListSummary;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

public class RestaurantUtils {

    public static List<JRestaurantListSummary> filterRestaurantListSummaries(List<JRestaurantListSummary> allRestaurants, Optional<String> maybeVenueName) {
        // An absent venue name gives false. An empty list with a name present passes, because
        // allMatch holds on no elements. E.g. venue "Cafe" with names "CAFE" and "cafe" returns
        // the list as is.
        if (maybeVenueName.map(venueName -> allNamesMatch(allRestaurants, venueName)).orElse(false)) {
            return allRestaurants;
        }
        Map<String, List<JRestaurantListSummary>> summariesByGroupId = Stream.of(allRestaurants)
                .filter(RestaurantUtils::hasRestaurantGroupId)
                .collect(Collectors.groupingBy(RestaurantUtils::restaurantGroupIdOf));
        // Groups come from real entries, so each list is non-empty and findFirst never yields null
        // here.
        Map<String, JRestaurantListSummary> uniqueGroupSummariesById = Stream.of(summariesByGroupId)
                .map(RestaurantUtils::firstSummaryEntry)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

        // E.g. [A(g1), B(g1), C(no group)] gives [A, C].
        return Stream.of(allRestaurants)
                .filter(restaurant -> groupIdInMap(uniqueGroupSummariesById, restaurant))
                .collect(Collectors.toList());
    }

    // Keeps restaurants without a group, and only the first summary of each group
    private static boolean groupIdInMap(Map<String, JRestaurantListSummary> groupSummariesById, JRestaurantListSummary restaurant){
        return Optional.ofNullable(restaurant.restaurantGroupId)
                .map(restaurantGroupId -> matchesGroupSummary(groupSummariesById, restaurant, restaurantGroupId))
                .orElse(true);

    }
    
    private static Boolean matchesGroupSummary(Map<String, JRestaurantListSummary> groupSummariesById, JRestaurantListSummary restaurant, String restaurantGroupId) {
        // An id missing from the map means the restaurant is dropped.
        return Optional.ofNullable(groupSummariesById.get(restaurantGroupId))
                .map(groupSummary -> summariesEqual(restaurant, groupSummary))
                .orElse(false);
    }

    private static Boolean summariesEqual(JRestaurantListSummary restaurant, JRestaurantListSummary groupSummary) {
        // Decided by the summary type's equals, so any later entry equal to the group's first is
        // kept too.
        return restaurant.equals(groupSummary);
    }

    private static AbstractMap.SimpleEntry<String, JRestaurantListSummary> firstSummaryEntry(Map.Entry<String,
            List<JRestaurantListSummary>> restaurantEntry) {
        return new AbstractMap.SimpleEntry<>(restaurantEntry.getKey(),
                Stream.of(restaurantEntry.getValue()).findFirst().orElse(null));
    }

    private static String restaurantGroupIdOf(JRestaurantListSummary restaurant) {
        return restaurant.restaurantGroupId;
    }

    private static boolean hasRestaurantGroupId(JRestaurantListSummary restaurant) {
        return Optional.ofNullable(restaurant.restaurantGroupId).isPresent();
    }

    private static Boolean allNamesMatch(List<JRestaurantListSummary> allRestaurants, String venueName) {
        return Stream.of(allRestaurants).map(RestaurantUtils::upperCaseName).allMatch(name -> nameEqualsUpper(venueName, name));
    }

    private static boolean nameEqualsUpper(String name, String restaurantName) {
        // Only the venue name is uppercased here; the restaurant name arrives already uppercased
        // from upperCaseName.
        return restaurantName.equals(name.toUpperCase());
    }

    private static String upperCaseName(JRestaurantListSummary restaurant) {
        return restaurant.name.toUpperCase();
    }

}
