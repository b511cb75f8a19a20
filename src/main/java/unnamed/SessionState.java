/*
 * Only holds fields and has no methods. All instance fields keep Java defaults (null, false or 0)
 * unless set by BaseState or by code elsewhere in the package.
 */
package unnamed;

import javax.mail.Message;

public final class SessionState extends BaseState {
   private String user;
   private ClassResourceLoader loader;
   private PlayerList players;
   private boolean flushed;
   private SettingsPanel settings;
   private Message message;
   private String owner;
   private String host;
   private String path;
   private Marker4 marker;
   private String token;
   private String key;
   private String realm;
   private ServerDumpCommand dumpCommand;
   private boolean active;
   private ViewState viewState;
   private boolean closed;
   private String suffix;
   private String label;
   private String text;
   private int port;
   private MapUpdateEncoder encoder;
   private CharWindow window;
   private int retries;
   /**
    * Static, so a single value is shared by every SessionState and the class itself.
    */
   private static Class cachedClass;
}
