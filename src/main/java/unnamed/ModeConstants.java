/*
 * Extends TextEscaper with three instance references and three static ints set to 0, 1 and 2.
 */
package unnamed;

public final class ModeConstants extends TextEscaper {
    private ConnectionDialog connectionDialog;
    private HashEntry hashEntry;
    private TokenType tokenType;
    private static int ordinalOne = 1;
    private static int ordinalZero = 0;
    private static int ordinalTwo = 2;
}
