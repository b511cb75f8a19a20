/*
 * Reads per-channel gain settings from a bit stream and scales samples into output sinks.
 * readSelection reads a 2-bit channelIndex and 2-bit channelFlags, and readGains then uses
 * channelFlags to fill the right-hand gains from table through 6-bit indices, so selection must be
 * read first. applyChannelGains multiplies the current sample by a gain picked from channelCount
 * and advances sampleIndex. All reading and scaling is skipped while active is 0.
 */
package unnamed;

public final class ChannelGainProcessor extends ChannelProcessorBase
{

	@Override
	public final boolean readNextSample(BitReader reader)
	{
		return super.readNextSample(reader);
	}

	@Override
	public final void readGains(BitReader reader, VertexSink header)
	{
		if (active != 0)
		{
			super.readGains(reader, header);
			// channelFlags sets how many 6-bit indices follow and which right gains share one: 0
			// reads three, 1 shares small and medium, 2 shares all three, 3 shares medium and
			// large.
			switch (channelFlags)
            {
			case 0: // '\0'
				smallGainRight = table[reader.readBits(6)];
				mediumGainRight = table[reader.readBits(6)];
				largeGainRight = table[reader.readBits(6)];
				break;

			case 1: // '\001'
				smallGainRight = mediumGainRight = table[reader.readBits(6)];
				largeGainRight = table[reader.readBits(6)];
				break;

			case 2: // '\002'
				final float gain = table[reader.readBits(6)];
                largeGainRight = gain;
				mediumGainRight = gain;
				smallGainRight = gain;
				break;

			case 3: // '\003'
				smallGainRight = table[reader.readBits(6)];
				mediumGainRight = largeGainRight = table[reader.readBits(6)];
				break;

			default:
			    break;
			}
		}
	}
	
	@Override
	public final void readSelection(BitReader reader, ParticleContext checksum)
	{
		if (active != 0)
		{
			channelIndex = reader.readBits(2);
			channelFlags = reader.readBits(2);
			// A null checksum just skips recording the four bits that were read.
			if (checksum != null)
			{
				checksum.addBits(channelIndex, 2);
				checksum.addBits(channelFlags, 2);
			}
		}
	}

	@Override
	public final void readChannelData(BitReader reader, VertexSink header, ParticleContext checksum)
	{
		super.readChannelData(reader, header, checksum);
	}
	
	@Override
	public final boolean applyChannelGains(int channel, ParticleVertex out1, ParticleVertex out2)
	{
		if (active != 0)
		{
			float out1sample = samples[sampleIndex];
			// Offset and factor are applied only when slot 0 has no override.
			if (overrides[0] == null)
			{
				out1sample = (out1sample + offsets[0]) * factors[0];
			}
			// Channel 0 feeds both sinks, 1 only the left gains, others only the right gains
			if(channel == 0)
			{
				// Gain tier comes from channelCount: up to 4 uses small, 5 to 8 medium, above 8
				// large; for example 6 picks the medium gains.
				out1.putSample(channelCount <= 4 ? (out1sample * smallGainLeft) : (channelCount <= 8 ? (out1sample * mediumGainLeft) : (out1sample * largeGainLeft)), channelType);
				out2.putSample(channelCount <= 4 ? (out1sample * smallGainRight) : (channelCount <= 8 ? (out1sample * mediumGainRight) : (out1sample * largeGainRight)), channelType);
			}
			else if(channel == 1)
			{
				out1.putSample(channelCount <= 4 ? (out1sample * smallGainLeft) : (channelCount <= 8 ? (out1sample * mediumGainLeft) : (out1sample * largeGainLeft)), channelType);
			}
			else
			{
				out1.putSample(channelCount <= 4 ? (out1sample * smallGainRight) : 
					channelCount <= 8 ? (out1sample * mediumGainRight) : (out1sample * largeGainRight), channelType);
			}
		}
		// sampleIndex advances even when inactive, and true comes back only on the call that
		// brings it to 3, such as the third call starting from 0.
		if(++sampleIndex == 3)
		{
			return true;
		} else
		{
			return false;
		}
	}

	public ChannelGainProcessor(int type)
	{
		super(type);
	}

	private int channelFlags;
	private float smallGainRight;
	private float mediumGainRight;
	private float largeGainRight;
}
