/*
 * Holds one private ListSelectionDialog field and declares no methods.
 */
package unnamed;

public final class SettingsHolder5 {
   private ListSelectionDialog profile;
}
