/*
 * Test assertions on Result values: each helper fails with a bare AssertionError when the Result
 * is on the unexpected side, and otherwise checks the held value with JUnit's assertEquals.
 */
package ca.lorsazo.customer.kotlin.result

import org.junit.Assert

fun <R, T> Result<R, T>.shouldBeError(expected: R) = when (this) {
    is Result.Error -> Assert.assertEquals(expected, this.value)
    is Result.Success -> throw AssertionError()
}

/**
 * Compares the class and message rather than identity, so a newly built exception of the same type
 * and text passes.
 */
fun <R : Throwable, T> Result<R, T>.shouldBeExceptionError(exception: Throwable) = when (this) {
    is Result.Error -> {
        val actual = this.value
        Assert.assertEquals(exception.javaClass, actual.javaClass)
        Assert.assertEquals(exception.message, actual.message)
    }
    is Result.Success -> throw AssertionError()
}

fun <R : Throwable, T> Result<R, T>.shouldBeExceptionErrorOfType(exceptionClass: Class<*>) = when (this) {
    is Result.Error -> Assert.assertEquals(exceptionClass, this.value.javaClass)
    is Result.Success -> throw AssertionError()
}

fun <R, T> Result<R, T>.shouldBeSuccess(expected: T) = when (this) {
    is Result.Error -> throw AssertionError()
    is Result.Success -> Assert.assertEquals(expected, this.value)
}
