package unnamed;

/**
 * Orders by path only; throws ClassCastException for arguments that are not ResourceLocation.
 */
public final class NameComparator2
{
    public final int compare(Object obj1, Object obj2)
    {
        final ResourceLocation res1 = (ResourceLocation)obj1;
        final ResourceLocation  res2 = (ResourceLocation)obj2;
        return res1.path.compareTo(res2.path);
    }
}
