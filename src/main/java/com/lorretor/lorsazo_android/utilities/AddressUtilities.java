/*
 * Joins the parts of an address into one comma-separated line.
 */
package com.lorretor.lorsazo_android.utilities;

import androidx.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

public class AddressUtilities {

    @NonNull
    public static String getFullAddressFromParts(@NonNull String streetAddress, @NonNull String aptNumber,
                                                 @NonNull String cityProvincePostalCode) {
        // Returns "" unless both street and city parts are non-empty; emptiness is checked before
        // trimming, so whitespace-only parts pass. For example "1 Main St", "" and "Townsville"
        // give "1 Main St, Townsville", while a non-empty apt number is placed between them.
        if (!streetAddress.isEmpty() && !cityProvincePostalCode.isEmpty()) {
            if (aptNumber.isEmpty()) {
                return Stream.of(streetAddress.trim(), cityProvincePostalCode.trim()).collect(Collectors.joining(", "));
            } else {
                return Stream.of(streetAddress.trim(), aptNumber.trim(), cityProvincePostalCode.trim())
                             .collect(Collectors.joining(", "));
            }
        }

        return "";
    }
}
