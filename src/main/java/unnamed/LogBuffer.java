/*
 * Holds an output Appendable, a closed flag, the last character, and pane, slot and name state.
 */
package unnamed;

public class LogBuffer {
    private static int defaultLimit = 200;

    public Appendable output;
    private boolean closed;

    public char lastChar;

    private PaneBlock pane;
    private SlotEntry[] slots;
    private NameEntry nameEntry;
    private int count;

}
