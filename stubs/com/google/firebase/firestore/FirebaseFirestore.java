// Stand-in, not the Firebase SDK: replaces com.google.firebase.firestore.FirebaseFirestore (Firebase
// is not served to this build). One in-memory document store per process stands in for the server:
// collections of documents (id -> field map, kept in insertion order). Reads and writes complete at
// once as real Google Play services Tasks; snapshot listeners get their events posted to the main
// looper, as the real SDK delivers them on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** collection path -> (document id -> fields) */
    final Map<String, LinkedHashMap<String, Map<String, Object>>> collections = new HashMap<>();
    final List<Registration> registrations = new ArrayList<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** Stand-in only: empties the store and drops every listener. */
    public static void resetForTests() {
        synchronized (INSTANCE) {
            INSTANCE.collections.clear();
            for (Registration registration : INSTANCE.registrations) {
                registration.active = false;
            }
            INSTANCE.registrations.clear();
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    // ---- store, called with this instance locked ----

    LinkedHashMap<String, Map<String, Object>> documents(String collectionPath) {
        LinkedHashMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs == null) {
            docs = new LinkedHashMap<>();
            collections.put(collectionPath, docs);
        }
        return docs;
    }

    /** Delivers the new result of each listener on this collection whose result changed. */
    void changed(String collectionPath) {
        for (Registration registration : registrations) {
            if (registration.query.collectionPath.equals(collectionPath)) {
                QuerySnapshot snapshot = registration.query.run();
                if (!snapshot.sameDocuments(registration.last)) {
                    registration.deliver(snapshot);
                }
            }
        }
    }

    ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        final Registration registration = new Registration(query, listener);
        registrations.add(registration);
        registration.deliver(query.run());
        return new ListenerRegistration() {
            @Override
            public void remove() {
                synchronized (FirebaseFirestore.this) {
                    registration.active = false;
                    registrations.remove(registration);
                }
            }
        };
    }

    static String autoId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return id.toString();
    }

    static final class Registration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        QuerySnapshot last;
        volatile boolean active = true;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        void deliver(final QuerySnapshot snapshot) {
            last = snapshot;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (active) {
                        listener.onEvent(snapshot, null);
                    }
                }
            });
        }
    }
}
