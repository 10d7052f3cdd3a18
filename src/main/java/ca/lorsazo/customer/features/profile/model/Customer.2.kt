package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.features.checkout.model.toJava
import ca.lorsazo.customer.payment.api.model.CreditCard

/**
 * A missing default address or recently used card becomes an empty string, not null, so later code
 * cannot distinguish "none" from an empty id.
 */
fun Customer.toJava(): UserProfile {
    return UserProfile(
        id = id,
        name = name,
        email = email,
        phone = phone,
        googleId = googleId,
        facebookId = facebookId,
        appleId = appleId,
        referralCode = referralCode,
        credit = credit,
        defaultAddressId = defaultAddress?.id ?: "",
        addresses = addresses.map { it.toUserAddress() },
        creditCards = creditCards.map { it.toJava() },
        notificationPreferences = notificationPreferences,
        isSocialCreated = isSocialCreated,
        agreedToSPrivacyPolicy = agreedToSPrivacyPolicy,
        billingAddress = billingAddress?.toJava(),
        recentlyUsedCreditCardId = recentlyUsedCreditCard?.id ?: "",
        preferredLocale = locale.toString()
    )
}

/**
 * Currency and type are stored by enum constant name, so renaming a constant changes the resulting
 * string.
 */
fun CreditCard.toJava(): UserCreditCard {
    return UserCreditCard(
        id = id,
        isValidated = isValidated,
        createdTime = createdTime,
        token = token,
        currency = currency.name,
        maskedNumber = maskedNumber,
        type = type.name,
        cvv = cvv,
        bin = bin
    )
}
