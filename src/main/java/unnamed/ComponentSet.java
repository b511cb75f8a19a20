/*
 * Abstract base holding a single private attribute field and no behaviour.
 */
package unnamed;

public abstract class ComponentSet
{
	private ModifiableAttributeInstance valueType;
}
