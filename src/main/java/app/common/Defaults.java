/*
 * Holds one shared empty list that throws on any attempt to modify it.
 */
package app.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Defaults {
    public static final List<String> emptyList = Collections.unmodifiableList(new ArrayList<>());
}
