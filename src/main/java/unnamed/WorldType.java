package unnamed;

/**
 * The generator types under the name that the slime's spawn check reads them by; the code does not
 * pin which registered type the flat one is.
 */
public final class WorldType {
   public static NamedEnumRegistry FLAT;
}
