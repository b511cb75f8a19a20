/*
 * Handles the replies to a status query for one server entry. visitNode copies the status payload
 * into the ServerInfoEntry, using fallback strings for missing parts, then sends a timestamp
 * packet and marks the task started. visitEdge turns the returned time into a delay and closes the
 * channel. If the connection ends before any status reply was handled, visit logs the reason,
 * marks the entry as failed and hands it to ConnectionManager.openChannel.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import org.apache.commons.lang3.ArrayUtils;

public final class ServerStatusTask implements Visitor {

   private ConnectionManager host;
   private boolean started;
   private ConnectionHandler sink;
   private ServerInfoEntry statusInfo;

   public ServerStatusTask(ConnectionManager pinger, ServerInfoEntry info, ConnectionHandler packetSink) {
      this.host = pinger;
      this.statusInfo = info;
      this.sink = packetSink;
      // Stays false until a status response is handled; visit reports failure only while it
      // is false.
      this.started = false;
   }

   @Override
   public void visitEmpty() {
   }

   @Override
   public void visitNode(JsonPacket packet) {
      RegistryEntry4 payload = packet.payload;
      // hasType records whether a type was present; without one the motd falls back to a
      // string-table entry.
      this.statusInfo.hasType = payload.type != null;
      if(payload.type != null) {
         this.statusInfo.motd = payload.type.getKey();
      } else {
         this.statusInfo.motd = LiteralStrings.strings[139];
      }

      // nameKnown is only ever set to true here; the else branch leaves it unchanged.
      if(payload.rarity != null) {
         this.statusInfo.label = payload.rarity.name;
         this.statusInfo.status = payload.rarity.value;
         this.statusInfo.nameKnown = true;
      } else {
         this.statusInfo.label = ConstantStrings.stringPool[822];
         this.statusInfo.status = 0;
      }

      if(payload.category != null) {
         this.statusInfo.statusText = ChatColor.HIGHLIGHT + LiteralStrings.strings[139] + payload.category.gridY + LiteralStrings.strings[139] + ChatColor.MUTED + LiteralStrings.strings[188] + ChatColor.HIGHLIGHT + payload.category.gridX;
         // isNotEmpty also covers a null array; with no sample, the tooltip keeps whatever value
         // it had before.
         if(ArrayUtils.isNotEmpty(payload.category.profiles)) {
            StringBuilder builder = new StringBuilder();
            GameProfile[] profiles = payload.category.profiles;
            int length = profiles.length;

            // The separator goes only between names, never before the first one.
            for(int index = 0; index < length; ++index) {
               GameProfile profile = profiles[index];
               if(builder.length() > 0) {
                  builder.append(StringTable8.strings[1017]);
               }

               builder.append(profile.getName());
            }

            // note how many players the sample leaves out
            if(payload.category.profiles.length < payload.category.gridY) {
               if(builder.length() > 0) {
                  builder.append(StringTable8.strings[1017]);
               }

               // For example, gridY 20 with 3 sampled profiles appends 17 between the two pool
               // strings.
               builder.append(ConstantStrings.stringPool[823]).append(payload.category.gridY - payload.category.profiles.length).append(ConstantStrings.stringPool[824]);
            }

            this.statusInfo.tooltip = builder.toString();
         }
      } else {
         this.statusInfo.statusText = ChatColor.MUTED + ConstantStrings.stringPool[825];
      }

      if(payload.name != null) {
         // only icons with the expected prefix are kept, without that prefix
         if(payload.name.startsWith(ConstantStrings.stringPool[826])) {
            this.statusInfo.iconBase64 = payload.name.substring(ConstantStrings.stringPool[826].length());
         } else {
            // On a prefix mismatch, iconBase64 is not cleared and keeps its earlier value.
            ConnectionManager.getLogger().error(ConstantStrings.stringPool[827]);
         }
      } else {
         this.statusInfo.iconBase64 = null;
      }

      // visitEdge reads the pong's value as the send time, so this timestamp starts the measured
      // round trip.
      this.sink.send(new BufferHolder(TimeUtil.now()));
      // Set only after every field is filled, so a later disconnect no longer overwrites the entry
      // with failure text.
      this.started = true;
   }

   @Override
   public void visitPair(ConnectionState from, ConnectionState to) {
      // Any target state other than STATUS is rejected, and the state is named in the message.
      if(to != ConnectionState.STATUS) {
         throw new UnsupportedOperationException(LangStrings.strings[143] + to);
      }
   }

   @Override
   public void visitEdge(LongDataTag pong) {
      long sentTime = pong.value;
      long now = TimeUtil.now();
      // For example, sent at 1000 and received at 1045 stores 45, in whatever unit TimeUtil.now
      // uses.
      this.statusInfo.lastPlayed = now - sentTime;
      this.sink.closeChannel(new NamedTag(ConstantStrings.stringPool[828]));
   }

   @Override
   public void visit(TagCollection reason) {
      // Once a status reply has been handled, a disconnect is ignored here.
      if(!this.started) {
         ConnectionManager.getLogger().error(ConstantStrings.stringPool[829] + this.statusInfo.address + LangStrings.strings[386] + reason.getName());
         this.statusInfo.motd = ChatColor.ALERT + LangStrings.strings[440];
         this.statusInfo.statusText = LiteralStrings.strings[139];
         ConnectionManager.openChannel(this.host, this.statusInfo);
      }

   }
}
