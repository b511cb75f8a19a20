/*
 * Holds a shared log4j logger and marker, plus two StripedCounter instances that take (packet,
 * data) pairs. add feeds packetSender, while sendLong and extractBit both feed buffer.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class LoggingHelper {
   private static Marker marker;
   public StripedCounter packetSender;
   private ResultCallable2 slots;
   public StripedCounter buffer = new StripedCounter();
   // the two counters under the names that the debug command reads
   public StripedCounter primary, secondary;
   private WeightedTier sink;
   private static Logger LOGGER = LogManager.getLogger();

   static {
      // The marker is built once, when the class loads, with ConnectionHandler's connection marker
      // as its parent, so filters that select on the parent also match it.
      marker = MarkerManager.getMarker(StringConstants.strings[486], ConnectionHandler.connectionMarker);
   }

   public static Marker getMarker() {
      return marker;
   }

   public final void add(int packet, long data) {
      this.packetSender.add(packet, data);
   }

   public final void sendLong(int packet, long data) {
      this.buffer.add(packet, data);
   }

   // sendLong under the name that the encoder calls
   public final void extractBit(int packet, long data) {
      this.sendLong(packet, data);
   }

   public static Logger getLogger() {
      return LOGGER;
   }

   public LoggingHelper() {
      this.packetSender = new StripedCounter();
      // primary and secondary refer to the same counter objects, so values read through them match
      // packetSender and buffer until either field is reassigned.
      this.primary = this.packetSender;
      this.secondary = this.buffer;
   }
}
