package unnamed;

/**
 * Base of the keyboard events: a listener keyed on it hears every key going down or up.
 */
public class InputMessage extends ModelHolder5 {
}
