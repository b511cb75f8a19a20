/*
 * Checked exception that carries no fields and no constructors of its own.
 */
package unnamed;

public final class ResourceLoadException extends Exception
{
}
