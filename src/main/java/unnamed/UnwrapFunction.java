package unnamed;

import com.google.common.base.Function;

public final class UnwrapFunction implements Function
{

   /**
    * Maps each provider to its pack name; other inputs fail the cast.
    */
   public final Object apply(Object arg0)
   {
      return ((ResourceProvider2) arg0).getPackName();
   }

   public UnwrapFunction(MultiResourceManager arg0)
   {
      // empty
   }

}
