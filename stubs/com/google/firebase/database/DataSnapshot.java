// Stand-in, not the Firebase SDK: replaces com.google.firebase.database.DataSnapshot, a node of the
// stand-in Realtime Database (its key and value) as it was when read.
package com.google.firebase.database;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** The value as valueType: a String, or the Map of a parent node. */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
