package ca.lorsazo.customer.uikit.pie.listitems.state

import androidx.annotation.DrawableRes

import ca.lorsazo.customer.uikit.R

/**
 * @property showTag indicates sub selection for an item is required
 * @property errorState indicates if the tag has an error or neutral state
 * @property tagLabel indicates the actual message to show on calling
 * @property tagIcon indicates the drawable Res to be used for tagIcon
 */
data class TagViewState(
    val showTag: Boolean = false,
    val errorState: Boolean = true,
    val tagLabel: String = "",
    @DrawableRes val tagIcon: Int? = null
) {

    /**
     * A bare TagViewState() is hidden but has errorState true. The factories always set showTag
     * true. checkedState builds a new instance on every read and has an empty label, so it shows
     * only the tick icon.
     */
    companion object {
        /**
        <pre>
        Init tag state with in a error state
        </pre> */
        fun getErrorState(tagLabel: String) = TagViewState(
            showTag = true,
            errorState = true,
            tagLabel = tagLabel
        )

        /**
        <pre>
        Init tag state with in a neutral state
        </pre> */
        fun getNeutralState(tagLabel: String) = TagViewState(
            showTag = true,
            errorState = false,
            tagLabel = tagLabel
        )

        /**
        <pre>
        Return the state in a  requirement checked state
        </pre> */
        val checkedState: TagViewState
            get() = TagViewState(
                showTag = true,
                errorState = false,
                tagIcon = R.drawable.compose_requirement_met_tick
            )
    }
}
