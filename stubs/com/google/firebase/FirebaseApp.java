// Stand-in, not the Firebase SDK: replaces com.google.firebase.FirebaseApp (Firebase is not served
// to this build). Keeps the list of initialised apps; there is no server and no configuration.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {

    private static final List<FirebaseApp> APPS = new ArrayList<>();

    private FirebaseApp() {
    }

    /** The apps initialised so far: empty until initializeApp is called. */
    public static List<FirebaseApp> getApps(Context context) {
        synchronized (APPS) {
            return new ArrayList<>(APPS);
        }
    }

    /** Initialises the default app once and returns it. */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (APPS) {
            if (APPS.isEmpty()) {
                APPS.add(new FirebaseApp());
            }
            return APPS.get(0);
        }
    }
}
