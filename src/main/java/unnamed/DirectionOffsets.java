package unnamed;

import org.java_websocket.client.WebSocketClient;

public final class DirectionOffsets {
    private JsonHelper owner;
    public static int[] xOffsets;
    public static int[] zOffsets;
    public static int[] oppositeFace;
    private static String[] faceNames;
    private WebSocketClient sideFace;
    private ItemStateData stringTable;
    private ScaledBlockRenderer faceMap;
    public static int[] yOffsets;

    static {
        // The four tables share face indices 0 to 5. oppositeFace pairs 0-1, 2-3 and 4-5, and each
        // pair has negated offsets. xOffsets holds the x step (face 4 is x -1, face 5 is x +1) and
        // yOffsets the y step (face 0 is y -1, face 1 is y +1).
        DirectionOffsets.xOffsets = new int[] { 0, 0, 0, 0, -1, 1 };
        DirectionOffsets.oppositeFace = new int[] { 1, 0, 3, 2, 5, 4 };
        DirectionOffsets.yOffsets = new int[] { -1, 1, 0, 0, 0, 0 };
        DirectionOffsets.zOffsets = new int[] { 0, 0, -1, 1, 0, 0 };
        // Only held in a local; faceNames itself is never assigned.
        final String[] names = new String[] { LangStrings.strings[753], LangStrings.strings[754],
                LangStrings.strings[755], LangStrings.strings[756], LangStrings.strings[757],
                LangStrings.strings[758] };
    }
}
