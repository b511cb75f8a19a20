package unnamed;

/**
 * Length limits that packets read their strings under. The code gives NAME_LENGTH no value.
 */
public final class Limits {
    public static int NAME_LENGTH;
}
