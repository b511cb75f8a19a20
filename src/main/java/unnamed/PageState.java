package unnamed;

public class PageState extends ModelHolder5 {

   /**
    * Plain holder; both fields are public and may change after construction.
    */
   public boolean hidden;
   public int count;
   private CachedDateFormat dateFormat;


   /** The state that the client starts with; the code gives it no count or flag, so it stays unset. */
   public static PageState DEFAULT;

   public PageState(int count, boolean hidden) {
      this.count = count;
      this.hidden = hidden;
   }
}
