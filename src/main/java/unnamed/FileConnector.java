/*
 * Runs a message connection over one random-access file. Outgoing bytes go straight into the file.
 * getSession polls every 50 ms until the file is non-empty or the state leaves OPEN, then reads
 * one record: a little-endian int kind index, a little-endian int payload length, and that many
 * payload bytes. connect sends a CLOSED packet, sets the state to CLOSED and closes the file.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.util.HashMap;

public class FileConnector extends AbstractConnector
{
	private LivingEntityRenderer2 chunkCache;
	private static Logger2 logger = LoggerFactory.getLogger(FileConnector.class);
	
	private RandomAccessFile file;
	
	@Override
	public final void write2(byte[] data) throws IOException
	{
		this.file.write(data);
	}
	
	@Override
	public final void connect() throws IOException
	{
		logger.debug(LiteralStrings.strings[965]);
		this.sendPacket(PacketKind.CLOSED, new MatchOptions(), null);
		this.state = ConnectionState.CLOSED;
		this.file.close();
	}
	
	@Override
	public final RecordEntry4 getSession() throws IOException
	{
		// While the file stays empty and the state stays OPEN, this loop keeps polling with no
		// time limit.
		while (this.file.length() == 0L && this.state == ConnectionState.OPEN)
		{
			try
			{
				Thread.sleep(50L);
			}
			catch (InterruptedException e)
			{
				// The interrupt flag is set again before the exception is thrown, so callers can
				// still see the interruption.
				Thread.currentThread().interrupt();
				throw new InterruptedIOException();
			}
		}
        
        if (this.state == ConnectionState.FAILED)
        {
            throw new IOException(LiteralStrings.strings[963]);
        }
        else if (this.state == ConnectionState.CLOSED)
        {
            return new RecordEntry4(PacketKind.CLOSED, (MatchOptions)null);
        }
        else
        {
            // readInt reads big-endian, and reverseBytes turns that into little-endian, so bytes
            // 02 00 00 00 give index 2; an index outside PacketKind throws
            // ArrayIndexOutOfBoundsException.
            PacketKind flag = PacketKind.values()[Integer.reverseBytes(this.file.readInt())];
            // A negative length makes the array allocation throw NegativeArraySizeException.
            byte[] payload = new byte[Integer.reverseBytes(this.file.readInt())];
            this.file.readFully(payload);
            // The payload is decoded with the platform default charset.
            RecordEntry4 message = new RecordEntry4(flag, new MatchOptions(new String(payload)));
            logger.debug(String.format(LiteralStrings.strings[964], new Object[] {message.toString()}));
            return message;
        }
	}
	
	public FileConnector(MessageConnection connection, HashMap<String, EventHandlers> handlers, String file)
	{
		super(connection, handlers);
		
		try
		{
			this.file = new RandomAccessFile(file, ConstantStrings.stringPool[804]);
		}
		catch (FileNotFoundException e)
		{
			// An open failure is rethrown unchecked, so no instance is built without a file.
			throw new RuntimeException(e);
		}
	}
}
