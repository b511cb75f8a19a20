/*
 * Empty interface; implementing it adds the Marker3 type and no methods.
 */
package unnamed;

public interface Marker3
{
}
