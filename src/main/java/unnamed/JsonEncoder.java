package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes values as JSON text for JsonMap: maps as objects, collections as arrays, strings quoted
 * and escaped, and everything else by its toString.
 */
public final class JsonEncoder {

    public static String toJsonString(Object value) {
        if (value == null) {
            return LiteralStrings.strings[887];
        }
        if (value instanceof String) {
            StringBuffer buffer = new StringBuffer();
            buffer.append('\"');
            escape((String) value, buffer);
            return buffer.append('\"').toString();
        }
        if (value instanceof Map) {
            return JsonMap.toJson((Map) value);
        }
        if (value instanceof Collection) {
            StringBuffer buffer = new StringBuffer();
            buffer.append('[');
            for (Iterator iterator = ((Collection) value).iterator(); iterator.hasNext();) {
                buffer.append(toJsonString(iterator.next()));
                if (iterator.hasNext()) {
                    buffer.append(',');
                }
            }
            return buffer.append(']').toString();
        }
        return value.toString();
    }

    /**
     * Appends text with quotes, backslashes and control characters escaped.
     */
    public static void escape(String text, StringBuffer buffer) {
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            switch (c) {
                case '\"':
                    buffer.append("\\\"");
                    break;
                case '\\':
                    buffer.append("\\\\");
                    break;
                case '\n':
                    buffer.append("\\n");
                    break;
                case '\r':
                    buffer.append("\\r");
                    break;
                case '\t':
                    buffer.append("\\t");
                    break;
                default:
                    if (c < ' ') {
                        buffer.append(String.format("\\u%04x", (int) c));
                    } else {
                        buffer.append(c);
                    }
            }
        }
    }
}
