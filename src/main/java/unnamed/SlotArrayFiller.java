/*
 * Fills the items array with one task per index from 0 to count-1, choosing the task types by
 * mode. When started, it runs each task on inputSlots and output.
 */
package unnamed;

public final class SlotArrayFiller extends BatchProcessor {
   private FlameParticle sourceSlots;

   @Override
   public final void fillTasks() {
      if(this.mode == 3) {
         for(int i = 0; i < this.count; ++i) {
            this.items[i] = new SlotTask(i);
         }
      } else if(this.mode == 1) {
         // In mode 1 the first sourceCount indices get DefaultSlotTask and the rest get
         // ChannelGainProcessor. For example, count 5 with sourceCount 2 gives defaults at 0 and 1
         // and gain tasks at 2 to 4.
         int i = 0;

         for(; i < this.sink.sourceCount; ++i) {
            this.items[i] = new DefaultSlotTask(i);
         }

         while(i < this.count) {
            this.items[i] = new ChannelGainProcessor(i);
            ++i;
         }
      } else {
         for(int i = 0; i < this.count; ++i) {
            this.items[i] = new DefaultSlotTask(i);
         }

      }
   }

   @Override
   public final void onStart() {
      // Relies on fillTasks having filled every index below count first.
      for(int i = 0; i < this.count; ++i) {
         ((SlotTask)this.items[i]).process(this.inputSlots, this.output);
      }

   }
}
