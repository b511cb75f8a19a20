package unnamed;

public abstract class ComponentSet
{
	private Attributes2 keyType;
	private ModifiableAttributeInstance valueType;
	private Attributes2 sourceType;
}
