package unnamed;

public final class PassThroughFilter implements Transformer2 {
    @Override
    public final ItemStack transform(Point3D pos, ItemStack stack) {
            return stack;
    }
}
