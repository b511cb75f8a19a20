package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;

/**
 * Holds PlayerProfile3 entries looked up by UUID, plus coordinate accessors.
 */
public interface EntityRegistry
{
	void register(final PlayerProfile3 p0);

	default void addModifier(PlayerProfile3 modifier)
	{
		register(modifier);
	}

	Collection getEntities();

	default PlayerProfile3 getByUuid(final UUID uuid)
	{
		return findEntity(uuid);
	}

	PlayerProfile3 findEntity(final UUID p0);

	void unregister(final PlayerProfile3 p0);

	default void removeModifier(PlayerProfile3 modifier)
	{
		unregister(modifier);
	}

	void clear();

	double getX();

	void setX(final double p0);

	double getY();

	Measurable measure();

	/**
	 * The mob classes set and read the base value, and read the modified value, under these
	 * names: getY is the base value, setX sets it, and getX is the value after the modifiers.
	 */
	default void setBaseValue(double value)
	{
		setX(value);
	}

	default void setBase(double value)
	{
		setX(value);
	}

	default void addValue(double value)
	{
		setX(value);
	}

	default double getBaseValue()
	{
		return getY();
	}

	default double getValue()
	{
		return getX();
	}

	// the modified value and the base value, under the names that the mobs and the navigator use
	default double getAttributeValue()
	{
		return getX();
	}

	default double getMoveSpeed()
	{
		return getX();
	}

	default void setAttribute(double value)
	{
		setX(value);
	}

	// the base value and the attribute under the names that the attribute list's load and save use
	default void setName(double value)
	{
		setX(value);
	}

	default Measurable getAttribute()
	{
		return measure();
	}

	/*
	 * The player classes reach the entity list (ClassRegistry) under this name: an entity's id and
	 * the spawn-egg data by id.
	 */
	HashMap dataById = ClassRegistry.dataById;
	HashMap spawnEggs = ClassRegistry.dataById;

	static int getIdOf(Entity entity)
	{
		return ClassRegistry.getIdOf(entity);
	}

	static int getEntityId(Entity entity)
	{
		return ClassRegistry.getIdOf(entity);
	}
}
