/*
 * Wraps a single private ConnectionDialog field and declares no methods.
 */
package unnamed;

public final class ValueHolder3
{
  private ConnectionDialog value;
}
