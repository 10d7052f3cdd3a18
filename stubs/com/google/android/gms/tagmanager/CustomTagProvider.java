// Stand-in for Google Tag Manager's CustomTagProvider (com.google.android.gms.tagmanager, not served): a custom
// tag that a container runs with the tag's parameters.
package com.google.android.gms.tagmanager;

import java.util.Map;

public interface CustomTagProvider {
    void execute(Map<String, Object> parameters);
}
