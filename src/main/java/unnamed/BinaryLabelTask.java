/*
 * Builds a text label for the value stored in the world at the piece's position, formatting
 * negative values plainly and non-negative ones together with their binary digits.
 */
package unnamed;

import java.util.concurrent.Callable;

final public class BinaryLabelTask implements Callable
{
    @Override
	public final Object call()
    {
        int value = piece.world.getBlockValue(piece.posX, piece.posY, piece.posZ);

        // Negative values take the plain branch, where Integer.toBinaryString would otherwise
        // render them as a 32-digit two's-complement string.
        if (value < 0)
        {
            return LangStrings.strings[241] + value + LiteralStrings.strings[56];
        }
        else
        {
        	String binary = String.format(LangStrings.strings[242], Integer.toBinaryString(value));
        	binary = binary.replace(LiteralStrings.strings[179], LiteralStrings.strings[303]);
            return String.format(LangStrings.strings[243], Integer.valueOf(value), binary);
        }
    }
    
    private TileEntityBase piece;

    public BinaryLabelTask(TileEntityBase piece)
    {
    	this.piece = piece;
    }
}
