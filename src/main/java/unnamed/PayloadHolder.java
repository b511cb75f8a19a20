package unnamed;

/**
 * Holds one Payload in a private field.
 */
public final class PayloadHolder {
}
