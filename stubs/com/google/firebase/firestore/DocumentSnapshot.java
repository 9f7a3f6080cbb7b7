// Stand-in, not the Firebase SDK: replaces com.google.firebase.firestore.DocumentSnapshot, the
// fields of one document of the stand-in Firestore as they were when read.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    final DocumentReference reference;
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    /** The value of a field, or null. */
    public Object get(String field) {
        return data.get(field);
    }

    public String getString(String field) {
        Object value = get(field);
        if (value != null && !(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        }
        return (String) value;
    }

    /** Maps the fields onto a new instance of valueType, through its setters. */
    public <T> T toObject(Class<T> valueType) {
        return Values.toObject(data, valueType);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference + ", data=" + data + "}";
    }
}
