package unnamed;

/**
 * The second set of named values that KeyedValueLookup registers by key. The code names none
 * of its constants.
 */
public enum KeyedEnumTwo {
   ;

   public String key;
}
