/*
 * Final subclass of PackSourceBase that adds no members of its own.
 */
package unnamed;

public final class PackFinder extends PackSourceBase {

}
