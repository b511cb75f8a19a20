/*
 * Serializes a PlayerProfile's name list into a ForwardingByteBuf as a var-int count followed by
 * each name as a string, ignoring the object passed to accept.
 */
package unnamed;

import java.util.Iterator;
import java.util.function.Consumer;

public final class BatchConsumer implements Consumer {
   private PlayerProfile source;
   private ForwardingByteBuf target;

   @Override
   public final void accept(Object ignored) {
      // The count goes first so that a reader knows how many strings follow.
      this.target.writeVarInt(PlayerProfile.getNames(this.source).size());
      Iterator iterator = PlayerProfile.getNames(this.source).iterator();

      while(iterator.hasNext()) {
         String name = (String)iterator.next();
         this.target.writeString(name);
      }

   }

   public BatchConsumer(PlayerProfile source, ForwardingByteBuf target) {
      super();
      this.source = source;
      this.target = target;
   }
}
