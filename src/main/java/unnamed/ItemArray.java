/*
 * Copies a list of CharToken values into an array at construction. An empty list is rejected with
 * IllegalArgumentException, so the array always has at least one element.
 */
package unnamed;

import java.util.List;

public final class ItemArray extends ExpressionParser2 {

    private CharToken[] tokens;
    private ModelPartInfo info;
    private NamedValue value;


    public ItemArray(List list) {
        if (list.size() == 0) {
            throw new IllegalArgumentException(LangStrings.strings[829]);
        } else {
            this.tokens = new CharToken[list.size()];
            list.toArray(this.tokens);
        }
    }
}
