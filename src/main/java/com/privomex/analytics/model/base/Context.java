/*
 * Contract for event context objects: each reports the schema identifier describing it.
 */
package com.privomex.analytics.model.base;

public interface Context {

    public String getSchema();

}
