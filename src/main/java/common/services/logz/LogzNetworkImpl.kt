/*
 * Uploads a log batch as one HTTP POST to the environment's Logz URL. The query carries the token
 * and type=mobile, and the body holds newline-delimited JSON.
 */
package common.services.logz

import common.di.AppScope
import common.services.Environment

import kotlinx.serialization.json.Json

import kttp.HttpClient
import kttp.Method
import kttp.Request
import kttp.headersOf
import kttp.queryOf

import types.BIO

internal class LogzNetworkImpl(
    private val environment: Environment,
    private val httpClient: HttpClient,
    private val json: Json
) : LogzNetwork {

    /**
     * Uses the shared app-wide Json instance for encoding.
     */
    constructor(environment: Environment, httpClient: HttpClient) : this(
            environment,
            httpClient,
            json = AppScope.json
    )

    override fun uploadLogs(entries: List<LogzData>): BIO<Throwable, Unit> {
        val logzUrl = environment.logzUrl
        val headers = headersOf("Content-Type" to "application/json")
        val query = queryOf(
                "token" to environment.logzToken,
                "type" to "mobile"
        )
        // One JSON document per line
        val body = entries.joinToString(separator = "\n") {
            // Each entry becomes one JSON line, so two entries give "{...}\n{...}" with no
            // trailing newline.
            json.encodeToString(
                    LogzDataJson.serializer(),
                    it.toJson()
            )
        }
        val request = Request(
                Method.POST,
                logzUrl,
                headers = headers,
                query = query,
                body = body
        )
        // The response content is discarded; only the success or failure of the fetch is passed
        // on.
        return httpClient.fetch(request).map { Unit }
    }
}
