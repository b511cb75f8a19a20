/*
 * Abstract base pairing a public description string with an icon tag that each subclass supplies
 * through getIcon.
 */
package unnamed;

public abstract class Described {
   private LookController controller;
   public String description;

   public abstract Tag getIcon();
}
