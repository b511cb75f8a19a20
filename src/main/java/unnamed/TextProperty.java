package unnamed;

/**
 * Property whose value is read and replaced as a text string.
 */
public interface TextProperty extends Property {
    String getText();

    void setText(String text);
}
