/*
 * Declares an interface with no members, so it sets no contract.
 */
package dashboard.lorsazo.ca.skipflexadapter;

public interface SkipFlexAdapter$CreateViewHolder {
}
