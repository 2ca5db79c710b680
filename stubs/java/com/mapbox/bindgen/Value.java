// Stand-in for the Mapbox bindgen Value (Mapbox Maps SDK, not served here): holds a plain value and its JSON form.
package com.mapbox.bindgen;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Value {
    private final Object contents;

    public Value(String value) { this.contents = value; }
    public Value(long value) { this.contents = value; }
    public Value(double value) { this.contents = value; }
    public Value(boolean value) { this.contents = value; }
    public Value(List<Value> value) { this.contents = value; }
    public Value(HashMap<String, Value> value) { this.contents = value; }
    private Value(Object value, boolean raw) { this.contents = value; }

    public static Value valueOf(String value) { return new Value(value); }
    public static Value valueOf(long value) { return new Value(value); }
    public static Value valueOf(double value) { return new Value(value); }
    public static Value valueOf(boolean value) { return new Value(value); }
    public static Value valueOf(List<Value> value) { return new Value(value); }
    public static Value valueOf(HashMap<String, Value> value) { return new Value(value); }
    public static Value nullValue() { return new Value(null, true); }

    public Object getContents() { return contents; }

    public static Expected<String, Value> fromJson(String json) {
        try {
            return Expected.ofValue(fromElement(JsonParser.parseString(json)));
        } catch (RuntimeException e) {
            return Expected.ofError(String.valueOf(e.getMessage()));
        }
    }

    private static Value fromElement(JsonElement e) {
        if (e == null || e.isJsonNull()) return nullValue();
        if (e.isJsonArray()) {
            List<Value> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) list.add(fromElement(item));
            return new Value(list);
        }
        if (e.isJsonObject()) {
            HashMap<String, Value> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> item : e.getAsJsonObject().entrySet()) map.put(item.getKey(), fromElement(item.getValue()));
            return new Value(map);
        }
        if (e.getAsJsonPrimitive().isBoolean()) return new Value(e.getAsBoolean());
        if (e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) && !e.getAsString().contains(".") ? new Value(e.getAsLong()) : new Value(d);
        }
        return new Value(e.getAsString());
    }

    private static Object plain(Object o) {
        if (o instanceof Value) return plain(((Value) o).contents);
        if (o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) o) out.add(plain(item));
            return out;
        }
        if (o instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> item : ((Map<?, ?>) o).entrySet()) out.put(String.valueOf(item.getKey()), plain(item.getValue()));
            return out;
        }
        return o;
    }

    public String toJson() { return new Gson().toJson(plain(contents)); }

    @Override public boolean equals(Object o) { return o instanceof Value && Objects.equals(contents, ((Value) o).contents); }
    @Override public int hashCode() { return Objects.hashCode(contents); }
    @Override public String toString() { return String.valueOf(contents); }
}
