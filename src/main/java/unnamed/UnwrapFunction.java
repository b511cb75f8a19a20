/*
 * Guava function mapping each resource provider to its pack name; the constructor ignores its
 * argument.
 */
package unnamed;

import com.google.common.base.Function;

public final class UnwrapFunction implements Function
{

   public final Object apply(Object input)
   {
      return ((ResourceProvider2) input).getPackName();
   }

   public UnwrapFunction(MultiResourceManager manager)
   {
      // empty
   }

}
