/*
 * Seeded layer whose four-argument hash hands all four inputs to the inherited pickRandom and
 * returns its result.
 */
package unnamed;

public final class IntHashFunction extends SeededLayer
{
    @Override
    public final int hash(final int n, final int n2, final int n3, final int n4) {
        return this.pickRandom(new int[] { n, n2, n3, n4 });
    }

    public IntHashFunction(final long n, final BaseGenerator layer) {
        super(n, layer);
    }
}
