/*
 * Stand-in for Firebase Realtime Database (not served here): the data of one node, built from the JSON
 * the reference fetched. Children come in the database's key order (integer keys first, by number;
 * then the other keys, by text); a JSON array's children are keyed "0", "1", ...
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    private final Object json;

    DataSnapshot(Object json) {
        this.json = json == JSONObject.NULL ? null : json;
    }

    /**
     * A path with slashes is looked up here as one key, while the real child walks each segment,
     * so "a/b" gives an empty snapshot instead of the grandchild.
     */
    public DataSnapshot child(String path) {
        Object value = null;
        if (json instanceof JSONObject) {
            value = ((JSONObject) json).opt(path);
        } else if (json instanceof JSONArray) {
            try {
                value = ((JSONArray) json).opt(Integer.parseInt(path));
            } catch (NumberFormatException e) {
                value = null;
            }
        }
        return new DataSnapshot(value);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        if (json instanceof JSONObject) {
            Iterator<String> it = ((JSONObject) json).keys();
            while (it.hasNext()) {
                keys.add(it.next());
            }
            Collections.sort(keys, KEY_ORDER);
        } else if (json instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                keys.add(String.valueOf(i));
            }
        }
        List<DataSnapshot> children = new ArrayList<>();
        for (String childKey : keys) {
            DataSnapshot child = child(childKey);
            if (child.json != null) {
                children.add(child);
            }
        }
        return children;
    }

    /** A leaf's value as the JSON gave it (text, number or boolean), or null where there is none. */
    public Object getValue() {
        // For a node with children this returns the parsed JSONObject or JSONArray itself, where
        // the real getValue gives a Map or a List.
        return json;
    }

    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer na = asInt(a);
            Integer nb = asInt(b);
            if (na != null && nb != null) {
                return na.compareTo(nb);
            }
            if (na != null) {
                return -1;
            }
            if (nb != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private static Integer asInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
