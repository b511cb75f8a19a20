/*
 * Item handler that forwards each handle call to the block type's apply with the public target and
 * setting fields, which callers set beforehand.
 */
package unnamed;

public final class SettingVisitorAdapter implements ItemHandler
{
    public LivingEntity target;
    public Entity setting;

    public SettingVisitorAdapter(final Object o) {
        this();
    }

    @Override
    public final void handle(final BlockType2 blockType2, final int n)
    {
        blockType2.apply(this.target, this.setting, n);
    }

    public SettingVisitorAdapter() {
    }
}
