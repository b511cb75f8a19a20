/*
 * Holds only fields: two Swing lists, a parent, a print stream, log buffer and counter.
 */
package unnamed;

import java.io.PrintStream;

import javax.swing.JList;

public class ConsoleWindow {
    private JList primaryList;
    private JList secondaryList;
    private ConsoleWindow parent;
    private PrintStream output;
    private LogBuffer logBuffer;
    private int counter;
}
