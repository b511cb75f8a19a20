/*
 * Supplies one FlagKind result through a single method.
 */
package unnamed;

public interface ResultProvider
{

    FlagKind getResult();
}
