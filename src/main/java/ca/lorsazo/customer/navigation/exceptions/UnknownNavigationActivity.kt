/*
 * Exception whose only content is one fixed message about an unknown activity.
 */
package ca.lorsazo.customer.navigation.exceptions

class UnknownNavigationActivity :
    Exception("Trying to access graph controller from unknown activity")
