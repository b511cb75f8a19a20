/*
 * Creates audio output devices by loading a class by name through reflection. The first successful
 * getProfile call warms one device up by setting a fixed format and writing silence. Every call
 * then returns a newly created device.
 */
package unnamed;

import javax.sound.sampled.AudioFormat;

public final class JavaSoundAudioProvider extends AbstractContext
{
    private UnwrapFunction    structure;
    private boolean       initialized         = false;
    private Particle    aout;
    private FurnaceGui           furnaceGui;
    private Command2           wavDone;
    private static String deviceClassName = "javazoom.jl.player.JavaSoundAudioDevice";

    /**
     * Creates a new <code>JavaSoundAudioProvider</code> instance.
     */
    public JavaSoundAudioProvider()
    {
    }

    @Override
    public final synchronized ChunkWriter getProfile() throws PlayerException
    {
        if ( !initialized )
        {
            AudioPlayer out = createDevice();
            try
            {
                // 22050 Hz, 16-bit, mono, signed, little-endian; at this rate the 2205 silent
                // samples below last 0.1 seconds.
                AudioFormat fmt = new AudioFormat( 22050, 16, 1, true, false );

                if ( !out.isRunning() )
                {
                    out.format = fmt;
                    out.running = true;
                }

                // write a short block of silence to warm up the device
                out.writeShorts( new short[1102 + 1103], 0, 2205 );
                out.finish();
                out.flush();
            }
            catch ( RuntimeException ex )
            {
                // Flush errors are dropped so that the original failure is the one reported.
                try { out.flush(); } catch ( RuntimeException ignored ) { }
                throw new PlayerException( StringTable6.strings[112] + ex );
            }
            // Set only after warm-up succeeds, so a failed warm-up is retried on the next call.
            initialized = true;
        }

        try
        {
            // The warmed-up device is not returned; the caller gets a separate instance.
            return createDevice();
        }
        catch ( Exception e )
        {
            throw new PlayerException( LiteralStrings.strings[252] + e );
        }
        catch ( LinkageError e )
        {
            throw new PlayerException( LiteralStrings.strings[252] + e );
        }
    }

    private AudioPlayer createDevice() throws PlayerException
    {
        ClassLoader loader = getClass().getClassLoader();

        try
        {
            String className = LiteralStrings.strings[253];
            // A null loader means the bootstrap loader, so Class.forName is used instead.
            Class cls = loader == null ? Class.forName( className ) : loader.loadClass( className );
            return ( AudioPlayer )cls.newInstance();
        }
        catch ( Exception e )
        {
            throw new PlayerException( LiteralStrings.strings[254], e );
        }
        catch ( LinkageError e )
        {
            throw new PlayerException( LiteralStrings.strings[254], e );
        }
    }
}
