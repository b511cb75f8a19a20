/*
 * Declares fields for a database connection: host, port, user, database and driver names,
 * settings, a connection, a connected flag and two raw lists, all left unassigned.
 */
package unnamed;

import java.sql.Connection;
import java.util.ArrayList;

public final class DatabaseConnectionHolder extends AbstractConnectionHolder {
   private String host;
   private ConnectionSettings settings;
   private ArrayList results;
   private int port;
   private String userName;
   private boolean connected;
   private Connection connection;
   private String databaseName;
   private String driverName;
   private ArrayList pendingQueries;

   // Deliberately throws a NullPointerException.
   public final void finalize() {
      throw null;
   }
}
