// Stand-in for the Snowplow v5 tracker's SelfDescribingJson (the Snowplow tracker is served by no registry here).
package com.snowplowanalytics.snowplow.payload;

import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON payload with the schema that describes it. */
public class SelfDescribingJson {
    private final String schema;
    private Object data;

    public SelfDescribingJson(String schema) {
        this(schema, new LinkedHashMap<String, Object>());
    }

    public SelfDescribingJson(String schema, Object data) {
        this.schema = schema;
        this.data = data;
    }

    public String getSchema() {
        return schema;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /** {"schema": ..., "data": ...} */
    public Map<String, Object> getMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("schema", schema);
        map.put("data", data);
        return map;
    }

    @Override
    public String toString() {
        return getMap().toString();
    }
}
