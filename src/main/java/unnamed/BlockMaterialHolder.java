/*
 * Holds one private Material3 reference and has no methods.
 */
package unnamed;

public class BlockMaterialHolder {
	
    private Material3 material;
	
}
