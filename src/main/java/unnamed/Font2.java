package unnamed;

public final class Font2 implements ValueProvider {

   private MaterialBlockBase source;
   private ParseMode[] values;
   private WrapperHolder cache;

   public Font2(ParseMode[] values) {
      this.values = values;
   }

   @Override
   public final ParseMode[] getValues(ModelProvider[] providers) {
      return this.values;
   }

}
