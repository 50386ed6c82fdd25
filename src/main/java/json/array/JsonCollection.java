/*
 * The constructor turns a char array into string elements, one per char, so {'a','b'} gives the
 * elements "a" and "b".
 */
package json.array;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON value holding elements, one string element for each char it is built from.
 */
public abstract class JsonCollection extends JsonValue {

    /**
     * Filled in char order at construction.
     */
    protected final List<JsonValue> elements = new ArrayList<>();

    protected JsonCollection(char[] chars) {
        for (char c : chars) {
            elements.add(new JsonString(String.valueOf(c)));
        }
    }
}
