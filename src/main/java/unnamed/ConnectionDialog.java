/*
 * Holds the state of an AWT connection dialog: name and address fields, a server list, connect,
 * cancel and start buttons, info widgets, a worker thread and vectors of entries and pending
 * items. Its static members make a new TaskBuffer and provide an empty server-list hook.
 */
package unnamed;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.TextArea;
import java.awt.TextField;
import java.util.Vector;

public final class ConnectionDialog extends TextEscaper {
   /**
    * Shared by all instances and built once when the class loads, from a LangStrings entry, in
    * plain style at size 12.
    */
   private static Font titleFont = new Font(LangStrings.strings[11], 0, 12);
   private BackgroundCanvas background;
   private Label titleLabel;
   private Label hintLabel;
   public TextField nameField;
   public TextField addressField;
   private Label infoLabel;
   private Checkbox rememberBox;
   public Button connectButton;
   private Button cancelButton;
   public List serverList;
   private Vector pending;
   public Thread workerThread;
   private static int retries = 4;
   private static Class dialogClass;
   public Vector entries;
   private Button startButton;
   private TextArea infoArea;
   private KeyValuePair2 entry;
   private TickingAction tickAction;
   public TaskBuffer taskBuffer;
   private Frame frame;

   /**
    * Each call returns a separate new TaskBuffer, and nothing here keeps a reference to it.
    */
   public static TaskBuffer createBuffer() {
      return new TaskBuffer();
   }

   /**
    * Run by ServerWorkerThread; the code gives the dialog no server list to build outside an
    * instance, so nothing is done.
    */
   public static void createServerList() {
   }
}
