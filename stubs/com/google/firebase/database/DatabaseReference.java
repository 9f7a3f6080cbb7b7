// Stand-in, not the Firebase SDK: replaces com.google.firebase.database.DatabaseReference, a path in
// the tree of the stand-in Realtime Database.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** The reference at a relative path ("a" or "a/b") below this one. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** Replaces the value at this path (null removes it); a Map writes a subtree. */
    public Task<Void> setValue(Object value) {
        synchronized (database) {
            database.write(path, value);
        }
        return Tasks.forResult(null);
    }

    /** Kept for the callers: the stand-in tree is always local. */
    public void keepSynced(boolean keepSynced) {
    }

    /** onChildAdded for each existing child at once, then an event for each later change. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        synchronized (database) {
            database.listen(path, listener);
        }
        return listener;
    }

    /** Stops the events of a listener added with addChildEventListener. */
    public void removeEventListener(ChildEventListener listener) {
        synchronized (database) {
            database.unlisten(listener);
        }
    }
}
