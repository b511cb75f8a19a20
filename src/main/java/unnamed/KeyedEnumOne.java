package unnamed;

/**
 * Named values that KeyedValueLookup registers by key. The code names none of its constants.
 */
public enum KeyedEnumOne {
   ;

   public String key;
}
