/*
 * The layout kinds an analytics-tracked component can take.
 */
package ca.lorsazo.customer.analytics.identification

enum class ComponentType {
    LIST, CAROUSEL, MAP
}
