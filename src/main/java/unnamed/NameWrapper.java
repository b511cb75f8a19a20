/*
 * Extends NamedObject with one more private string field, name2.
 */
package unnamed;

public final class NameWrapper extends NamedObject
{
   private String name2;
}
