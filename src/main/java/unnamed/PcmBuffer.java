/*
 * Collects audio as interleaved 16-bit samples. positions holds each channel's next write slot,
 * and every write advances that slot by stride, the channel count, so the channels alternate in
 * samples. Both the constructor and resetPositions start channel c at slot c.
 */
package unnamed;

public final class PcmBuffer extends AbstractAudioOutput {
   private OptionsPanel owner;
   private int stride;
   public int[] positions;
   private CharWindow cursor;
   private int limit;
   public short[] samples;

   @Override
   public final void writeFloats(int channel, float[] values) {
      int position = this.positions[channel];
      int index = 0;

      // Clamp each of the 32 samples to the 16-bit range and interleave them by stride.
      while(index < 32) {
         float value;
         // Values outside ±32767 are clamped, then the cast truncates toward zero, so 1.9 becomes
         // 1.
         float clamped = (value = values[index++]) > 32767.0F?32767.0F:(value < -32767.0F?-32767.0F:value);
         this.samples[position] = (short)((int)clamped);
         position += this.stride;
      }

      // With stride 2, channel 1 starts at slot 1, fills slots 1, 3, …, 63 and stores 65 as its
      // next position.
      this.positions[channel] = position;
   }

   @Override
   public final void writeShort(int channel, short value) {
      this.samples[this.positions[channel]] = value;
      this.positions[channel] += this.stride;
   }

   @Override
   public final void resetPositions() {
      for(int channel = 0; channel < this.stride; ++channel) {
         this.positions[channel] = (short)channel;
      }

   }

   @Override
   public final void flush() {
   }

   public PcmBuffer(int ignored, int channels) {
      this.samples = new short[2304];
      this.positions = new int[2];
      this.stride = channels;
      int channel = 0;

      while(channel < channels) {
         this.positions[channel] = (short)(channel++);
      }

   }
}
