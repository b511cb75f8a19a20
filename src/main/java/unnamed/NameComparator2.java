/*
 * Orders two ResourceLocation values by comparing only their path strings; any other argument type
 * fails the cast.
 */
package unnamed;

public final class NameComparator2
{
    public final int compare(Object o1, Object o2)
    {
        final ResourceLocation res1 = (ResourceLocation)o1;
        final ResourceLocation  res2 = (ResourceLocation)o2;
        return res1.path.compareTo(res2.path);
    }
}
