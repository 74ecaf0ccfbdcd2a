/* Stand-in for Firebase Realtime Database (not served here): why a read of a node failed. */
package com.google.firebase.database;

/**
 * There is no error code or details here, unlike the real DatabaseError.
 */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
