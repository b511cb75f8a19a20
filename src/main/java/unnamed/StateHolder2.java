/*
 * Holds one BaseRecord and one StatusWindow reference and nothing else.
 */
package unnamed;

public final class StateHolder2 {
   private BaseRecord primaryButton;
   private StatusWindow secondaryState;
}
