/*
 * Holds a status window field and overrides toString.
 */
package unnamed;

public final class UnsupportedText
{
   private StatusWindow statusWindow;

   public final String toString()
   {
      throw null;
   }

}
