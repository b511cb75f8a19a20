/*
 * Extends BaseConfig with one private int field and declares no methods.
 */
package unnamed;

public final class IntHolder extends BaseConfig {
  private int value;
  
  
}
