package ca.lorsazo.customer.api.menuItem.domain.mapper

interface Mapper<O, I> {

    fun transform(type: I): O
}
