package unnamed;

public abstract class Described {
   private LookController controller;
   private Resolver resolver;
   public String description;

   /**
    * Each subclass returns its own icon tag.
    */
   public abstract Tag getIcon();
}
