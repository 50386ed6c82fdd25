/*
 * Renders a JSON array held in its inherited elements list as text, either packed on one line or
 * spread over indented lines. The indented form recurses into each child with a larger pad and one
 * less depth.
 */
package json.array;

public class JsonArray extends JsonCollection {

    public JsonArray(char[] chars) {
        super(chars);
    }

    public static JsonValue fromChars(char[] chars) {
        return new JsonArray(chars);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(typeName() + "[");
        boolean first = true;
        for (int i = 0; i < elements.size(); i++) {
            // The first flag keeps a separator off the front, so children a and b print as "a, b".
            if (!first) sb.append(", ");
            else first = false;
            sb.append(elements.get(i).toString());
        }
        return sb + "]";
    }

    @Override
    public String toIndentedString(int initialPad, int maxDepth) {
        StringBuilder sb = new StringBuilder();

        String packed = this.toString();
        // A packed length equal to MAX_INLINE_LENGTH minus the pad already counts as too long.
        boolean tooLong = packed.length() + initialPad >=
                JsonValue.MAX_INLINE_LENGTH;
        boolean tooDeep = maxDepth <= 0;

        // The packed form is used only when the depth is used up and it fits on the line
        if(tooDeep && !tooLong) {
            sb.append(packed);
        } else {
            sb.append("[\n");
            boolean first = true;
            for(JsonValue child : elements) {
                if (!first) sb.append(",\n");
                else first = false;
                // Children at depth zero still print packed when short enough, because each nested
                // call gets one less depth.
                appendIndent(sb, initialPad + JsonValue.INDENT_SIZE);
                sb.append(child.toIndentedString(
                        initialPad + JsonValue.INDENT_SIZE,
                        maxDepth - 1));
            }
            sb.append("\n");
            // The closing bracket lines up with the caller's pad.
            appendIndent(sb, initialPad);
            sb.append("]");
        }

        return sb.toString();
    }
}
