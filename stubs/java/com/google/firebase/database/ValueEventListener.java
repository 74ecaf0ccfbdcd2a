/* Stand-in for Firebase Realtime Database (not served here): the listener a reference hands the node's data to. */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
