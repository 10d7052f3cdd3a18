/*
 * Three-valued rating: accurate, inaccurate or unsure.
 */
package ca.lorsazo.customer.model

enum class Accuracy {
    ACCURATE, INACCURATE, UNSURE
}
