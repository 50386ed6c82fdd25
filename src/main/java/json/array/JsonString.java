/*
 * Backslashes are escaped before quotes, so the backslash added for each quote is not doubled
 * again.
 */
package json.array;

/**
 * A JSON string, printed quoted with '"' and '\' escaped.
 */
public class JsonString extends JsonValue {

    private final String value;

    public JsonString(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
