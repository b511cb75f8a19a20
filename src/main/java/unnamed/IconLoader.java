package unnamed;

/**
 * The facing block's (RedstoneWire5) static icon and extended-flag lookups under the names its
 * head piece (PipeBlock2) reads.
 */
public final class IconLoader {
    public static ShaderParams getIcon(String name) {
        return RedstoneWire5.setUnlocalizedName(name);
    }

    public static boolean isConnectable(int meta) {
        return RedstoneWire5.isPowered(meta);
    }
}
