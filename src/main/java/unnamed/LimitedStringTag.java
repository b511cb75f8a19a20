/*
 * An ErrorCodeException fixed to code 1009 that also carries a maximum length; constructors
 * without a length use Integer.MAX_VALUE, so no practical limit applies.
 */
package unnamed;

public final class LimitedStringTag extends ErrorCodeException
{
   public int maxLength;

   public LimitedStringTag()
   {
      this(Integer.MAX_VALUE);
   }

   public LimitedStringTag(final int length)
   {
      super(1009);
      this.maxLength = length;
   }

   public LimitedStringTag(final String name)
   {
      this(name, Integer.MAX_VALUE);
   }

   public LimitedStringTag(final String name, final int length)
   {
      super(1009, name);
      this.maxLength = length;
   }
}
