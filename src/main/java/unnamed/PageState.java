package unnamed;

public class PageState extends ModelHolder5 {

   /**
    * Plain holder; both fields are public and may change after construction.
    */
   public boolean hidden;
   public int count;
   private CachedDateFormat dateFormat;


   public PageState(int count, boolean hidden) {
      this.count = count;
      this.hidden = hidden;
   }
}
