/*
 * Hands a header height to the view model, which builds the search header dimensions from it.
 */
package ca.lorsazo.customer.features.search.ui

private class SearchViewModelImplCreateHeaderDimensions(private val viewModel: SearchViewModelImpl) :
    Function1<Int, SearchViewModelImpl.SearchHeaderDimensions> {

    override fun invoke(height: Int) = viewModel.createHeaderDimensions(height)

}
