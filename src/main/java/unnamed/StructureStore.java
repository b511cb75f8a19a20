/*
 * Holds state only: eight static int codes covering -1 through 6, plus an untyped LinkedList, a
 * size count and three object references.
 */
package unnamed;

import java.util.LinkedList;

public final class StructureStore
{

    private static int CODE_A = -1;
    private static int CODE_B = 4;
    private static int CODE_C = 1;
    private static int CODE_D = 2;
    private static int CODE_E = 0;
    private ConfigHolder8 pieceType;
    private static int CODE_F = 5;
    private LinkedList entries;
    private int size;
    private static int CODE_G = 3;
    private PacketBase base;
    private static int CODE_H = 6;
    private LogLevel logLevel;
}
