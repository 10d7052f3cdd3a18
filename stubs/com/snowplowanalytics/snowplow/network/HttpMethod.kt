// Stand-in for the Snowplow v5 tracker's HttpMethod (the Snowplow tracker is served by no registry here).
package com.snowplowanalytics.snowplow.network

enum class HttpMethod { GET, POST }
