// Stand-in, not the Firebase SDK: replaces com.google.firebase.database.FirebaseDatabase (Firebase is
// not served to this build). One in-memory JSON-like tree per process stands in for the server:
// leaves are String, Boolean, Long or Double, inner nodes are maps with children in key order.
// Writes complete at once; child listeners get their events posted to the main looper, as the real
// SDK delivers them on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The whole tree; replaced (copy on write) by each write. */
    Map<String, Object> root = new TreeMap<>();
    final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** Stand-in only: empties the tree and drops every listener. */
    public static void resetForTests() {
        synchronized (INSTANCE) {
            INSTANCE.root = new TreeMap<>();
            for (Registration registration : INSTANCE.registrations) {
                registration.active = false;
            }
            INSTANCE.registrations.clear();
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Kept for the callers: the stand-in tree lives in memory either way. */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    // ---- tree, called with this instance locked ----

    void write(List<String> path, Object value) {
        Map<String, Object> before = root;
        Object after = with(root, path, 0, normalize(value));
        root = after == null ? new TreeMap<String, Object>() : asMap(after);
        for (Registration registration : registrations) {
            registration.compare(children(before, registration.path), children(root, registration.path));
        }
    }

    void listen(List<String> path, ChildEventListener listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        registration.compare(new TreeMap<String, Object>(), children(root, path));
    }

    void unlisten(ChildEventListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if (registration.listener == listener) {
                registration.active = false;
                it.remove();
            }
        }
    }

    /** The tree with the node at path (from index i) set to value; null when the result is empty. */
    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        Map<String, Object> copy = node instanceof Map ? new TreeMap<>(asMap(node)) : new TreeMap<String, Object>();
        Object child = with(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            copy.remove(path.get(i));
        } else {
            copy.put(path.get(i), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    private static Map<String, Object> children(Map<String, Object> tree, List<String> path) {
        Object node = tree;
        for (String key : path) {
            node = node instanceof Map ? asMap(node).get(key) : null;
        }
        return node instanceof Map ? asMap(node) : new TreeMap<String, Object>();
    }

    /** Stored form of a value: whole numbers as Long, decimals as Double, maps as sorted maps. */
    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }

    static final class Registration {
        final List<String> path;
        final ChildEventListener listener;
        volatile boolean active = true;

        Registration(List<String> path, ChildEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        /** Posts onChildRemoved, onChildAdded and onChildChanged for the children that differ. */
        void compare(Map<String, Object> before, Map<String, Object> after) {
            for (Map.Entry<String, Object> child : before.entrySet()) {
                if (!after.containsKey(child.getKey())) {
                    post(0, new DataSnapshot(child.getKey(), child.getValue()), null);
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> child : after.entrySet()) {
                Object old = before.get(child.getKey());
                if (old == null) {
                    post(1, new DataSnapshot(child.getKey(), child.getValue()), previous);
                } else if (!old.equals(child.getValue())) {
                    post(2, new DataSnapshot(child.getKey(), child.getValue()), previous);
                }
                previous = child.getKey();
            }
        }

        private void post(final int kind, final DataSnapshot snapshot, final String previous) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!active) {
                        return;
                    }
                    if (kind == 0) {
                        listener.onChildRemoved(snapshot);
                    } else if (kind == 1) {
                        listener.onChildAdded(snapshot, previous);
                    } else {
                        listener.onChildChanged(snapshot, previous);
                    }
                }
            });
        }
    }
}
