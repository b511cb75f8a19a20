/*
 * Holds a label with a weight and size, and orders labels by descending weight, breaking ties by
 * reverse label order.
 */
package unnamed;

public final class SortedLabel implements Comparable {
	public final int hashColor() {
		// The result depends only on the label's hash, so equal labels always give the same value.
		return (this.label.hashCode() & 11184810) + 4473924;
	}

    @Override
    public final int compareTo(Object o) {
        SortedLabel other = (SortedLabel)o;
        // With equal weights, the other label is compared to this one, so "b" sorts before "a".
        return other.weight < this.weight ? -1 : (other.weight > this.weight ? 1 : other.label.compareTo(this.label));
    }

    public String label;
    public double weight;
    public double size;
    private Material2 anchor;
    private ResourceLoadException offset;
    private CloudParticle bounds;
    private FlockingCreature alignment;
    public SortedLabel(String label, double weight, double size) {
        super();
        this.label = label;
        this.weight = weight;
        this.size = size;
    }

   
}
