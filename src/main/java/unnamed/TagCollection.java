package unnamed;

import java.util.List;

/**
 * Styled text node with siblings. Append and style methods return a TagCollection so calls can
 * chain.
 */
public interface TagCollection extends Iterable
{
    TagCollection copy();

    
    
    
    TagCollection append(String text);

    TagCollection append(TagCollection sibling);
    
    
    TagCollection append(TextStyle style);


    String getPath();

    String getName();

    String getKey();
    
    List getValues();

    TextStyle getType();

    // The plain text with the siblings', under the name that the name checks call.
    default String getText() {
        return getName();
    }

    default String asString() {
        return getName();
    }

    default String toPlainString() {
        return getName();
    }

    default String getValue() {
        return getName();
    }

    // The text, under the name that the registry list draws.
    default String getPrefix() {
        return getName();
    }

    // The style, under the names that the commands and chat messages call.
    default TextStyle getArgs() {
        return getType();
    }

    default TextStyle args() {
        return getType();
    }

    default TextStyle build() {
        return getType();
    }

    default TextStyle getChildren() {
        return getType();
    }

    // The text with its format codes, under the name that the disconnect screen wraps.
    default String getClipboardText() {
        return getKey();
    }

    // The plain text, under the name that the command block screen shows the last output by.
    default String getLength() {
        return getName();
    }

    // Sets the style, under the name that the chat panel calls.
    default TagCollection setStyle(TextStyle style) {
        return append(style);
    }
}
