// Stand-in for Fabric Answers' event base (served by no registry here).
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/** An event's attributes by name. */
public abstract class AnswersEvent<T extends AnswersEvent<T>> {
    final Map<String, Object> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, Number value) {
        attributes.put(key, value);
        return (T) this;
    }

    public Map<String, Object> getAttributes() {
        return new LinkedHashMap<>(attributes);
    }
}
