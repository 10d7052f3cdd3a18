/*
 * Extracts the expanded height from a set of search header dimensions.
 */
package ca.lorsazo.customer.features.search.ui

private object SearchViewModelImplExpandedHeight :
    Function1<SearchViewModelImpl.SearchHeaderDimensions, Int> {

    override fun invoke(dimensions: SearchViewModelImpl.SearchHeaderDimensions) = dimensions.expandedHeight

}
