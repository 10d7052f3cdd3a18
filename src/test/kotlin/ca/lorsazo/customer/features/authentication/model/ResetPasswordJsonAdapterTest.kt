/*
 * Checks ResetPasswordJsonAdapter in both directions: reading skips unknown keys, writing emits
 * only the email, and a missing or null email is refused with JsonDataException.
 */
package ca.lorsazo.customer.features.authentication.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ResetPasswordJsonAdapterTest {

    private val adapter = ResetPasswordJsonAdapter(Moshi.Builder().build())

    @Test
    fun `reads and writes the reset password body`() {
        // The extra "unknown" key is skipped, not rejected.
        val body = adapter.fromJson("""{"email":"a@b.ca","unknown":1}""")

        assertEquals(ResetPassword("a@b.ca"), body)
        assertEquals("""{"email":"a@b.ca"}""", adapter.toJson(body))
    }

    @Test
    fun `a missing or null email is refused`() {
        // An absent key and an explicit null are both refused.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("{}") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"email":null}""") }
    }
}
