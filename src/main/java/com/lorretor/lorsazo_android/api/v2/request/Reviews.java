/*
 * Carries one review as plain data: text, a two-valued score, a set of tag strings and a
 * string-to-string map, all stored as given; only the text field is final.
 */
package com.lorretor.lorsazo_android.api.v2.request;

import java.util.Map;
import java.util.Set;

public class Reviews {
    public final String customerReview;

    public Score score;

    public Set<String> tags;

    public Map<String, String> tagComments;

    public Reviews(String customerReview, Score score,
                   Set<String> tags,
                   Map<String, String> tagComments) {
        this.customerReview = customerReview;
        this.score = score;
        this.tags = tags;
        this.tagComments = tagComments;
    }

    public enum Score {
        POSITIVE,
        NEGATIVE
    }
}
