package unnamed;

/**
 * The world kinds under the name that the preset world reads them by. DEFAULT is the kind that
 * world settings and packets fall back to.
 */
public final class WorldKind
{
    public static final NamedEnumRegistry DEFAULT = NamedEnumRegistry.primary;
}
