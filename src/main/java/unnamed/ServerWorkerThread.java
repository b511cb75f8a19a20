package unnamed;

public final class ServerWorkerThread extends Thread {
   private ConnectionDialog server;

   /**
    * Runs the static createServerList on this separate thread.
    */
   public final void run() {
      ConnectionDialog.createServerList();
      // the thread ends normally here
      return;
   }
}
