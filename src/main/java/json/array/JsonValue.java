/*
 * The base of the JSON values. Subclasses override toString for the packed form and
 * toIndentedString to open nested values. By default the two give the same text.
 */
package json.array;

/**
 * A JSON value that prints packed (toString) or indented.
 */
public abstract class JsonValue {

    /**
     * A packed form this long, with its indent, no longer stays on one line.
     */
    public static final int MAX_INLINE_LENGTH = 80;
    public static final int INDENT_SIZE = 2;

    /**
     * A prefix naming the value's type in its packed form; plain JSON values have none.
     */
    public String typeName() {
        return "";
    }

    /**
     * The value starting at column initialPad, with nested values opened up to maxDepth levels.
     */
    public String toIndentedString(int initialPad, int maxDepth) {
        return toString();
    }

    protected static void appendIndent(StringBuilder sb, int pad) {
        // Appends pad spaces; zero or a negative pad appends nothing.
        for (int i = 0; i < pad; i++) {
            sb.append(' ');
        }
    }
}
