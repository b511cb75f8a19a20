/*
 * Final class holding one private StatusWindow field and no methods.
 */
package unnamed;

public final class Holder {
   private StatusWindow contents;
}
