package unnamed;

import java.util.List;

/**
 * Styled text node with siblings. Append and style methods return a TagCollection so calls can
 * chain.
 */
public interface TagCollection extends Iterable
{
    TagCollection copy();

    
    
    
    TagCollection appendText(String text);

    TagCollection appendSibling(TagCollection sibling);
    
    
    TagCollection setStyle(TextStyle style);


    String getText();

    String getPlainText();

    String getFormattedText();
    
    List getSiblings();

    TextStyle getStyle();

}
