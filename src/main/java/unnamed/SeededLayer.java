/*
 * Doubles the resolution of its parent layer's output, turning each parent cell into a 2x2 block
 * whose extra cells are chosen from neighbouring values with position-seeded randomness.
 */
package unnamed;

public class SeededLayer extends BaseGenerator
{
	private QuietFilterWriter noiseSource;
	private RowBoat layerPicker;
    private MipmapTexture biomeLayer;

    /**
     * Wraps n layers with seeds l, l+1 and so on, so the result scales the base layer by 2 to the
     * power n.
     */
    public static BaseGenerator stack(final long l, final BaseGenerator layer, final int n) 
    {
        BaseGenerator parent = layer;
        for (int i = 0; i < n; ++i) 
        {
            parent = new SeededLayer(l + i, parent);
        }
        return parent;
    }
    
    public SeededLayer(final long n, final BaseGenerator parent) {
        super(n);
        this.parent = parent;
    }
    
    @Override
    public final int[] generate(final int n, final int n2, final int n3, final int n4) {
        // The parent covers half the coordinates plus a two-cell margin; requesting x=5, y=3 at
        // 4x4 gives parent x=2, y=1 at 4x4 and a 6x6 intermediate grid.
        final int n5 = n >> 1;
        final int n6 = n2 >> 1;
        final int n7 = (n3 >> 1) + 2;
        final int n8 = (n4 >> 1) + 2;
        final int[] array = this.parent.generate(n5, n6, n7, n8);
        final int n9 = n7 - 1 << 1;
        final int[] array2 = IntArrayPool.acquire(n9 * (n8 - 1 << 1));
        for (int i = 0; i < n8 - 1; ++i) {
            int n10 = (i << 1) * n9;
            int n11 = array[0 + i * n7];
            int n12 = array[0 + (i + 1) * n7];
            for (int j = 0; j < n7 - 1; ++j) {
                // Seeding by doubled world position makes each choice repeatable for the same
                // location.
                this.setPosition((long)(j + n5 << 1), (long)(i + n6 << 1));
                final int n13 = array[j + 1 + i * n7];
                final int n14 = array[j + 1 + (i + 1) * n7];
                array2[n10] = n11;
                array2[n10++ + n9] = this.choose(new int[] { n11, n12 });
                array2[n10] = this.choose(new int[] { n11, n13 });
                array2[n10++ + n9] = this.pick(n11, n13, n12, n14);
                n11 = n13;
                n12 = n14;
            }
        }
        final int[] array4 = IntArrayPool.acquire(n3 * n4);
        for (int k = 0; k < n4; ++k) {
            // Odd start coordinates shift the copy by one cell; in the example row k starts at
            // (k+1)*6+1.
            final int n17 = (k + (n2 & 0x1)) * n9 + (n & 0x1);
            System.arraycopy(array2, n17, array4, k * n3, n3);
        }
        return array4;
    }
}
