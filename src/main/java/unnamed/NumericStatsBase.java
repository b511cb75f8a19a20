/*
 * Abstract Tag subtype whose concrete subclasses must give their value as each primitive numeric
 * type, from byte through double; both cache fields start null.
 */
package unnamed;

public abstract class NumericStatsBase extends Tag {
   private InventoryHopper stateCache = null;

   private AttachedFoliageBlock lookupTable = null;

   public abstract byte readByteAttribute();
   public abstract short readShortAttribute();
   public abstract int readIntAttribute();
   public abstract long readLongAttribute();
   public abstract float readFloatAttribute();
   public abstract double readDoubleAttribute();

}
