// Stand-in, not the Firebase SDK: replaces com.google.firebase.database.DatabaseError (the stand-in
// Realtime Database never cancels a listener, so it never passes one).
package com.google.firebase.database;

public class DatabaseError {
}
