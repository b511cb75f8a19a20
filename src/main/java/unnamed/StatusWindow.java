/*
 * Runs a Swing log viewer on top of log4j's LF5 LogBrokerMonitor. main opens the window and routes
 * root-logger events to it through an LF5Appender. It then reads serialized logging events from a
 * socket on a background thread. close disposes the frame and, if exitOnClose is set, ends the
 * process. updateStatus writes a count line built from the entry table's model into the status
 * label.
 */
package unnamed;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.net.Socket;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.lf5.LF5Appender;
import org.apache.log4j.lf5.LogLevel;
import org.apache.log4j.lf5.viewer.LogBrokerMonitor;
import org.apache.log4j.net.SocketNode;

/**
 * The log viewer's window: a copy of the served library's log monitor (its table, level tree,
 * level filter and status line), which builds and runs the window.
 */
@SuppressWarnings("serial")
public class StatusWindow extends LogBrokerMonitor
{
    public EntryTable table;
    private JScrollPane scrollPane;
    public boolean exitOnClose;
    private int pageCount;
    private List entries;
    private boolean closed;
    private JLabel statusLabel;
    private Dimension windowSize;
    public String statusText;
    @SuppressWarnings("unused")
	private Object lockObject;
    public String message;
    @SuppressWarnings("unused")
	private Map extras;
    public List items;
    public String caption;
    public File file;
    private boolean disposed;
    @SuppressWarnings("unused")
	private int counter;
    private ResourceType resourceType;
    private static String DETAIL_LEVEL;
    private String mode;
    @SuppressWarnings("unused")
	private List lines;
    public JFrame frame;
    private boolean hidden;
    public Map options;
    public int lineCount;
    private JComboBox comboBox;

    static
    {
        StatusWindow.DETAIL_LEVEL = "Detailed";
    }

    public StatusWindow()
    {
        // Passes LF5's list of log4j levels to the monitor.
        super(LogLevel.getLog4JLevels());
    }

    /**
     * The viewer's start: shows the window and receives the events of a socket hub appender at
     * the host and port given (localhost and 4560 by default).
     */
    public static void main(String[] args) throws IOException
    {
        StatusWindow window = new StatusWindow();
        // Closing the window then calls System.exit, which also ends the socket reader thread.
        window.setCallSystemExitOnClose(true);
        window.show();
        Logger.getRootLogger().addAppender(new LF5Appender(window));
        // The process-wide serial filter admits only log4j spi classes, java.lang, Hashtable and
        // Map entries, and rejects everything else through "!*"; it is set before SocketNode
        // starts deserializing.
        ObjectInputFilter.Config.setSerialFilter(ObjectInputFilter.Config.createFilter("org.apache.log4j.spi.*;java.lang.*;java.util.Hashtable;java.util.Map$Entry;!*"));
        // A non-numeric second argument makes parseInt throw NumberFormatException, and a failed
        // connection throws IOException out of main.
        Socket socket = new Socket(args.length > 0 ? args[0] : "localhost", args.length > 1 ? Integer.parseInt(args[1]) : 4560);
        // SocketNode logs each received event into the default repository, whose root logger now
        // feeds the window through the appender added above.
        new Thread(new SocketNode(socket, LogManager.getLoggerRepository())).start();
    }

    public final void close()
    {
        // The frame is disposed before the exit check, so with exitOnClose false the window closes
        // but the process keeps running.
        this.frame.dispose();
        this.disposed = true;
       
        if (this.exitOnClose == true)
        {
            System.exit(0);
        }
    }

    public final void updateStatus()
    {
        // Reads the current table model each time, so table must already be set.
        this.statusLabel.setText(this.statusText());
    }

    /**
     * Puts the two counts between three pooled text pieces, so rows 5 and total 20 give piece 739,
     * "5", piece 740, "20", piece 741.
     */
    private static String buildCountText(int rows, int total)
    {
        StringBuffer sb;

        (sb = new StringBuffer()).append(ConstantStrings.stringPool[739]);
        sb.append(rows);
        sb.append(ConstantStrings.stringPool[740]);
        sb.append(total);
        sb.append(ConstantStrings.stringPool[741]);

        return sb.toString();
    }

    public final String statusText()
    {
        EntryTable entryTable;
        EntryTableModel model;

        // The model's getRowCount goes in as rows and getEntryCount as total.
        return buildCountText((model = (EntryTableModel)(entryTable = this.table).getModel()).getRowCount(), model.getEntryCount());
    }
}
