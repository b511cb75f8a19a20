/*
 * Plays 16-bit PCM through a Java Sound SourceDataLine that decode opens on its first call,
 * converting each block of shorts into a reused little-endian byte buffer before writing it. size,
 * onTick and onStop read, drain and close that line, and return 0 or do nothing until it exists.
 * The stored volume is applied as master gain whenever the line opens or the volume changes.
 */
package unnamed;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

final public class AudioPlayer extends AbstractStreamer
{
    private SourceDataLine line;
    private ConnectedTextureLoader context;
    public AudioFormat format;
    private byte[] buffer;
    private float volume = 100.0f;
    
    /**
     * Playback position in milliseconds, from the line's microsecond position divided by 1000; 0
     * while no line is open.
     */
    public final int size() {
        int n = 0;
        if (this.line != null) {
            n = (int)(this.line.getMicrosecondPosition() / 1000L);
        }
        return n;
    }
    
    public AudioPlayer() {
        this.line = null;
        this.format = null;
        this.buffer = new byte[4096];
    }
    
    @Override
    public final void onTick() {
        if (this.line != null) {
            this.line.drain();
        }
    }
    
    @Override
    public final void decode(final short[] array, final int n, final int n2) throws PlayerException {
        Throwable t = null;
        if (this.line == null) {
            final AudioPlayer audioPlayer = this;
            try {
                final AudioPlayer audioPlayer3 = audioPlayer;
                if (audioPlayer.format == null) {
                    // Sample rate comes from listener.pathLength and channel count from nodeCount;
                    // samples are 16-bit, signed and little-endian, matching toBytes.
                    audioPlayer3.format = new AudioFormat(audioPlayer3.listener.pathLength, 16, audioPlayer3.listener.nodeCount, true, false);
                }
                final Line line;
                // If the mixer returns a line that is not a SourceDataLine, line stays null and
                // the PlayerException below is thrown with a null cause.
                if ((line = AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, audioPlayer3.format))) instanceof SourceDataLine) {
                    audioPlayer.line = (SourceDataLine)line;
                    audioPlayer.line.open(audioPlayer.format);
                    audioPlayer.line.start();
                    audioPlayer.applyVolume();
                }
            }
            catch (RuntimeException ex) {
                t = ex;
            }
            catch (LinkageError linkageError) {
                t = linkageError;
            }
            catch (LineUnavailableException ex2) {
                t = ex2;
            }
            if (this.line == null) {
                throw new PlayerException(StringTable9.strings[111], t);
            }
        }
        final byte[] instance = this.toBytes(array, n, n2);
        // n2 counts shorts of two bytes each, so 512 samples write 1024 bytes; the buffer may be
        // longer than that.
        this.line.write(instance, 0, n2 << 1);
    }
    
    /**
     * Volume from 0 to 100, applied as the line's gain now and when a line is opened later.
     */
    public final void setVolume(float volume) {
        this.volume = volume;
        this.applyVolume();
    }

    private void applyVolume() {
        if (this.line != null && this.line.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
            final FloatControl gain = (FloatControl)this.line.getControl(FloatControl.Type.MASTER_GAIN);
            // Decibels are 20·log10(volume/100): 100 gives 0 dB and 50 about -6 dB. Volume is
            // floored at 0.01, so 0 gives -80 dB instead of log10(0).
            final float db = (float)(20.0 * Math.log10(Math.max(this.volume, 0.01f) / 100.0f));
            gain.setValue(Math.max(gain.getMinimum(), Math.min(gain.getMaximum(), db)));
        }
    }

    @Override
    public final void onStop() {
        if (this.line != null) {
            this.line.close();
        }
    }
    
    private byte[] toBytes(final short[] array, int n, int n2) {
        final int n3 = n2 << 1;
        final AudioPlayer audioPlayer = this;
        if (audioPlayer.buffer.length < n3) {
            // Grows with 1024 bytes of headroom, so a 5000-byte request allocates 6024.
            audioPlayer.buffer = new byte[n3 + 1024];
        }
        final byte[] buffer;
        final byte[] array2 = buffer = audioPlayer.buffer;
        int n4 = 0;
        while (n2-- > 0) {
            final int n5 = array[n++];
            // Low byte first, then high: 0x1234 becomes 0x34, 0x12.
            final int n6 = (byte)n5;
            final int n7 = n4++;
            buffer[n7] = (byte)n6;
            final int n8 = (byte)(n5 >>> 8);
            final int n9 = n4++;
            array2[n9] = (byte)n8;
        }
        return array2;
    }
}
