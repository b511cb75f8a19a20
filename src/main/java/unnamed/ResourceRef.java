/*
 * Holds one private location reference and defines no behaviour.
 */
package unnamed;

public final class ResourceRef {
	
	private StatusWindow location;

}
