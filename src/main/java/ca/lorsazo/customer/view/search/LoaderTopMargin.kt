/*
 * Sets the loader's top margin to the header's expanded height.
 */
package ca.lorsazo.customer.view.search

internal val loaderTopMargin: (SearchViewModelImpl.SearchHeaderDimensions) -> Int =
    SearchViewModelImpl.SearchHeaderDimensions::expandedHeight
