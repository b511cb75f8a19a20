package unnamed;

import java.io.PrintStream;

import javax.swing.JList;

/**
 * Holds the state of a console window: two lists with their models, handlers, a timer, output, and
 * an optional parent window.
 */
public class ConsoleWindow {
    private WindowModel model;
    private WindowController controller;
    private JList primaryList;
    private PrimaryListModel primaryListModel;
    private JList secondaryList;
    private SecondaryListModel secondaryListModel;
    private SelectionHandler selectionHandler;
    private StatusDisplay statusDisplay;
    private InputHandler inputHandler;
    private CommandProcessor commandProcessor;
    private ConsoleWindow parent;
    private WindowSettings settings;
    private UpdateTimer updateTimer;
    private PrintStream output;
    private LogBuffer logBuffer;
    private int counter;
    private EventDispatcher eventDispatcher;
}
