/*
 * Builds a message for an entity that may act for another, the fallback. The tags come from the
 * fallback when it is set and from the source otherwise. When the fallback is a living entity
 * holding an item with a display name, a longer key that also carries the item's tags is used,
 * provided Resources accepts that key.
 */
package unnamed;

public final class FallbackResource extends FileEntry {

    @Override
    public final Entity getSource() {
        return this.source;
    }

    private Entity fallback;
    // the direct entity and the key, as the superclasses hold them, under the names read here
    private Entity source;
    private String name;

    public FallbackResource(String string, Entity entity, Entity entity2) {
        super(string, entity);
        this.fallback = entity2;
        this.source = entity;
        this.name = string;
    }

    @Override
    public final TagCollection resolve(LivingEntity livingEntity) {
        final TagCollection tags =
                (this.fallback == null) ? this.source.getTags() : this.fallback.getTags();
        ItemStack item = null;
        if (this.fallback instanceof LivingEntity) {
            item = ((LivingEntity) this.fallback).getHeldItem();
        }
        final String string = StringTable6.strings[104] + this.name;
        final String string2 = string + StringTable6.strings[105];
        // The longer key is used only if all three checks pass; otherwise, as with a held item
        // that has no display name, the plain key gives a two-tag message.
        if (item != null && item.hasDisplayName() && Resources.isEncoded(string2)) {
            return new CompositeMessage(string2, livingEntity.getTags(), tags, item.toTags());
        }
        return new CompositeMessage(string, livingEntity.getTags(), tags);
    }

    @Override
    public final Entity getParent() {
        return this.fallback;
    }

}
