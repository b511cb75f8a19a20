/*
 * An abstract block base with a helper that keeps only a value's low two bits.
 */
package unnamed;

public abstract class BaseWidget extends Block {
    
    private ButtonEntry widget;
    
    public static int maskTwoBits(int x) {
    	return x & 3;
    }
    
    public BaseWidget(Material3 mad) {
        super(mad);
    }

}
