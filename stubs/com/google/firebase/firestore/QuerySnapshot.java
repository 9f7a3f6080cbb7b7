// Stand-in, not the Firebase SDK: replaces com.google.firebase.firestore.QuerySnapshot, the result of
// a query of the stand-in Firestore.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds a query's matching documents in order; unlike Firestore's QuerySnapshot it offers no
 * metadata or document changes, and sameDocuments compares ids and fields.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    private final List<QueryDocumentSnapshot> documents;

    QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }

    public int size() {
        return documents.size();
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<DocumentSnapshot>(documents);
    }

    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> objects = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            objects.add(document.toObject(clazz));
        }
        return objects;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return new ArrayList<>(documents).iterator();
    }

    /** Same documents (ids and fields) in the same order. */
    boolean sameDocuments(QuerySnapshot other) {
        if (other == null || other.documents.size() != documents.size()) {
            return false;
        }
        for (int i = 0; i < documents.size(); i++) {
            DocumentSnapshot mine = documents.get(i);
            DocumentSnapshot theirs = other.documents.get(i);
            if (!mine.getId().equals(theirs.getId()) || !mine.data.equals(theirs.data)) {
                return false;
            }
        }
        return true;
    }
}
