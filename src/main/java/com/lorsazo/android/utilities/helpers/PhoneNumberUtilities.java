package com.lorsazo.android.utilities.helpers;

public class PhoneNumberUtilities {
    public static boolean isPhoneNumberValid(String phoneNumber) {
        // Filter for numbers only
        phoneNumber = removeNonNumberCharacters(phoneNumber);

        return phoneNumber.length() == 10;
    }

    public static String removeNonNumberCharacters(String phoneNumber) {
        // Handle phone numbers with country code
        if (phoneNumber.length() > 10 && phoneNumber.charAt(0) == '+') {
            // Keep only the last ten digits
            String digits = phoneNumber.replaceAll("[^0-9]", "");
            if (digits.length() > 10) {
                return digits.substring(digits.length() - 10);
            }
            return digits;
        }

        // Filter for numbers only
        return phoneNumber.replaceAll("[^0-9]", "");
    }

    public static String formatPhoneNumber(String phoneNumber) {
        char[] phoneNumberArray = phoneNumber.toCharArray();

        char stopCharacterType;
        char stopCharacter;

        // 1st part: first three characters
        StringBuilder part1 = new StringBuilder("");
        // Set stop conditions: 3 characters or end of string
        stopCharacterType = '\u0000';
        int part1Length = 0;

        for (int i = 0; i < phoneNumberArray.length; i++) {
            stopCharacter = phoneNumberArray[i];
            if (part1Length < 3) {
                part1.append(stopCharacter);
                part1Length++;
                stopCharacterType = '\u0001';
            } else {
                break;
            }
        }

        // 2nd part: next three characters
        StringBuilder part2 = new StringBuilder("");
        // Set stop conditions: 3 characters or end of string
        int part2Length = 0;
        for (int i = part1.length(); i < phoneNumberArray.length; i++) {
            stopCharacter = phoneNumberArray[i];
            if (part2Length < 3) {
                part2 = part2.append(stopCharacter);
                part2Length++;
                stopCharacterType = '\u0002';
            } else {
                break;
            }
        }

        // 3rd part: FFFF (last four digits)
        StringBuilder part3 = new StringBuilder("");
        // Set stop conditions: 4 characters or end of string; the first 3 characters are part 1, the next 3 are part 2
        int part3Length = 0;
        for (int i = part1.length() + part2.length(); i < phoneNumberArray.length; i++) {
            stopCharacter = phoneNumberArray[i];
            if (part3Length < 4) {
                part3 = part3.append(stopCharacter);
                part3Length++;
                stopCharacterType = '\u0003';
            } else {
                break;
            }
        }

        // Concatenate StringBuilders
        StringBuilder formattedPhoneNumber = new StringBuilder("");

        switch (stopCharacterType) {
            case '\u0001': // 1 -> only part1
                formattedPhoneNumber.append(part1);
                break;
            case '\u0002': // 2 -> part 1 and 2
                formattedPhoneNumber.append("(");
                formattedPhoneNumber.append(part1);
                formattedPhoneNumber.append(")");
                formattedPhoneNumber.append(" ");
                formattedPhoneNumber.append(part2);
                break;
            case '\u0003': // 3 -> all parts
                formattedPhoneNumber.append("(");
                formattedPhoneNumber.append(part1);
                formattedPhoneNumber.append(")");
                formattedPhoneNumber.append(" ");
                formattedPhoneNumber.append(part2);
                formattedPhoneNumber.append("-");
                formattedPhoneNumber.append(part3);
                break;
            default: // 0 -> empty input, returned as received
                formattedPhoneNumber.append(phoneNumber);
        }

        return formattedPhoneNumber.toString();
    }
}
