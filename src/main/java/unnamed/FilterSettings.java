/*
 * A BaseWidget2 subclass that adds one private field and no behaviour.
 */
package unnamed;

public final class FilterSettings
extends BaseWidget2 {
    private PlaceholderResult tertiaryFilter;
}
