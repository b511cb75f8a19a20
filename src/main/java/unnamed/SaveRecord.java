/*
 * Final class holding a single private SubCommand reference and no methods.
 */
package unnamed;

public final class SaveRecord {
   private SubCommand config;
}
