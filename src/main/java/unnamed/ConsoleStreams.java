/*
 * Holds two stream-name constants, a stream name and a redirection flag.
 */
package unnamed;

public final class ConsoleStreams extends ParsedSpec {
   private static String STDOUT_NAME = "System.out";
   private String streamName;
   private static String STDERR_NAME = "System.err";
   private boolean redirected;
}
