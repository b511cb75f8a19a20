/*
 * Runs a batch of particle items built from a vertex sink in staged passes. init must come first,
 * since run reads the sink, random source, vertices and audio output that it stores. run sizes and
 * fills the item array according to the sink's mode and gives every item two setup updates. It
 * then repeats update passes, binding the start vertex, and the end vertex unless the sink mode is
 * 3, to the audio output after each inner pass.
 */
package unnamed;

public class BatchProcessor implements ThrowingTask {
   private AbstractAudioOutput audioOutput;
   public RandomSource random;
   public VertexSink vertexSink;
   private RoomPiece2 piece;
   public int count;
   public ParticleWorldHandle[] items;
   public ParticleContext output = null;
   private int phase;
   private ParticleVertex endVertex;
   public int mode;
   private ParticleVertex startVertex;
   public VertexSink sink;
   public RandomSource inputSlots;

   public final void init(RandomSource random, VertexSink vertexSink, ParticleVertex startVertex, ParticleVertex endVertex, AbstractAudioOutput audioOutput, int unused) {
      this.random = random;
      this.vertexSink = vertexSink;
      this.sink = vertexSink;
      this.inputSlots = random;
      this.startVertex = startVertex;
      this.endVertex = endVertex;
      this.audioOutput = audioOutput;
      // phase is set only here, so run always sees 0.
      this.phase = 0;
   }

   /**
    * Mode 3 makes only ParticleBase items. Mode 1 puts SyncedAnimation items up to the sink's
    * vertex count and JitterParticle items after them, so vertexCount 3 with count 5 gives
    * SyncedAnimation at indices 0 to 2 and JitterParticle at 3 to 4.
    */
   public void fillTasks() {
      int i;
      if (this.mode == 3) {
         for(i = 0; i < this.count; ++i) {
            this.items[i] = new ParticleBase(i);
         }
      } else {
         VertexSink sink;
         if (this.mode == 1) {
            for(i = 0; i < (sink = this.vertexSink).vertexCount; ++i) {
               this.items[i] = new SyncedAnimation(i);
            }

            for(; i < this.count; ++i) {
               this.items[i] = new JitterParticle(i);
            }

         } else {
            for(i = 0; i < this.count; ++i) {
               this.items[i] = new SyncedAnimation(i);
            }

         }
      }
   }

   public BatchProcessor() {
      this.output = new ParticleContext();
   }

   public void onStart() {
   }

   public final void run() throws HexException {
      this.count = this.vertexSink.vertexSize;
      // The array holds 32 items, so a sink vertexSize above 32 makes fillTasks throw.
      this.items = new ParticleWorldHandle[32];
      this.mode = this.vertexSink.mode;
      this.fillTasks();

      for(int i = 0; i < this.count; ++i) {
         this.items[i].update(this.random, this.vertexSink, this.output);
      }

      this.onStart();
      // When output has been cleared, the context value is reset to -1 and the run stops unless
      // that value matched the sink's code.
      if (this.output == null) {
         short sinkCode = this.vertexSink.code;
         ParticleContext context = this.vertexSink.context;
         short contextCode = context.value;
         context.value = -1;
         if (sinkCode != contextCode) {
            return;
         }
      }

      for(int i = 0; i < this.count; ++i) {
         this.items[i].update(this.random, this.vertexSink);
      }

      boolean finished = false;
      boolean passDone = false;
      int sinkMode = this.vertexSink.mode;

      // Each loop stops on the result of the last item only
      do {
         for(int i = 0; i < this.count; ++i) {
            finished = this.items[i].update(this.random);
         }

         do {
            for(int i = 0; i < this.count; ++i) {
               passDone = this.items[i].update(this.phase, this.startVertex, this.endVertex);
            }

            this.startVertex.bind(this.audioOutput);
            if (this.phase == 0 && sinkMode != 3) {
               this.endVertex.bind(this.audioOutput);
            }
         } while(!passDone);
      } while(!finished);

   }
}
