/*
 * Base for a 16-bit audio sink: subclasses store one short per channel sample, and prepare resets
 * their write positions before each frame.
 */
package unnamed;

public abstract class AbstractAudioOutput {
   private static int bufferSize = 2304;
   private static int maxChannels = 2;

   public void writeFloats(int channel, float[] samples) {
      int index = 0;

      // Exactly 32 samples are read, so the array needs at least 32. Each is clamped to the short
      // range and truncated toward zero: 40000.0 gives 32767, -12.7 gives -12.
      while(index < 32) {
         float sample = samples[index++];
         this.writeShort(channel, sample > 32767.0F?(short)32767:(sample < -32768.0F?(short)-32768:(short)((int)sample)));
      }

   }

   public abstract void writeShort(int channel, short sample);

   public abstract void resetPositions();

   // The name the MP3 decoder calls before each frame.
   public final void prepare() {
      this.resetPositions();
   }

   public abstract void flush();
}
