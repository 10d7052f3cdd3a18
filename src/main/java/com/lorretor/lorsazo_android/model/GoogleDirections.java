/*
 * Holds a route as a list of point segments plus a list of integer distances, and provides a Gson
 * deserializer that builds it from JSON. The deserializer reads "path" as an array of arrays of
 * objects with latitude and longitude, turning each object into a LatLng and keeping the JSON
 * order. It reads "distances" as a flat array of integers.
 */
package com.lorretor.lorsazo_android.model;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

public class GoogleDirections {
    /**
     * Outer list has one entry per inner JSON array; each inner list holds that segment's points
     * in order.
     */
    public final List<List<LatLng>> path;
    public final List<Integer> distance;

    public GoogleDirections(List<List<LatLng>> path, List<Integer> distance) {
        this.path = path;
        this.distance = distance;
    }

    public static class GoogleDirectionsDeserializer implements JsonDeserializer<GoogleDirections> {

        @Override
        public GoogleDirections deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject obj = json.getAsJsonObject();

            // Example: {"path":[[{"latitude":1.5,"longitude":2.5}]],"distances":[300]} gives path
            // [[LatLng(1.5, 2.5)]] and distance [300].
            List<List<LatLng>> path = Stream.of((JsonArray) obj.get("path")).map(JsonElement::getAsJsonArray)
                    .map(pathDirections -> Stream.of(pathDirections).map(JsonElement::getAsJsonObject)
                            .map(direction -> new LatLng(direction.get("latitude").getAsDouble(), direction.get("longitude").getAsDouble()))
                            .collect(Collectors.toList())
                    ).collect(Collectors.toList());

            // Read separately from "path"; the two list lengths are not compared.
            List<Integer> distance = Stream.of((JsonArray) obj.get("distances"))
                    .map(JsonElement::getAsInt).collect(Collectors.toList());

            return new GoogleDirections(path, distance);
        }
    }
}
