// Stand-in for the Snowplow v5 tracker's LogLevel (the Snowplow tracker is served by no registry here).
package com.snowplowanalytics.snowplow.tracker

enum class LogLevel { OFF, ERROR, DEBUG, VERBOSE }
