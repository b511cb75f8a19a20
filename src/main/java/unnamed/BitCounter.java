/*
 * Accumulates usage against a fixed limit and throws a RuntimeException reporting both values as
 * soon as the running total goes over it.
 */
package unnamed;

public class BitCounter {

	private long bitsUsed; 
	private long limit; 
	private DelegatingLogger logger; 
	private PanoramaMainMenu overflowHandler;

	public static BitCounter EMPTY = new LongValue(0L); 

	public BitCounter(long limit) {
		this.limit = limit; 
	}

	public void consume(long bits) { 
		// The argument is divided by 8 with integer division, so consume(100) adds 12 and
		// consume(7) adds nothing.
		this.bitsUsed += (bits / 8); 
		if (this.bitsUsed > this.limit) { 
			throw new RuntimeException(StringTable7.strings[872] + this.bitsUsed + StringTable7.strings[873] + this.limit);
		} 
	}
}
