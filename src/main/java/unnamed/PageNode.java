/*
 * Holds one page entry of up to three item stacks (left, an optional middle, right) plus a use
 * count and a limit that defaults to 7. An entry is built either from stacks or from a compound
 * tag, and every constructor ends by copying the stack references into the alias fields. The
 * comparison methods match entries by item identity, and overlaps also compares damage values.
 */
package unnamed;

public final class PageNode {
    public ItemStack left;
    public ItemStack right;
    public ItemStack middle;
    public int current;
    public int max;
    private RandomBiomeLayer owner;
    // The stacks under the names that other callers read; set once, with the stacks above. right is
    // the stack a trade gives, left and middle the ones it takes.
    public ItemStack result;
    public ItemStack output;
    public ItemStack sellItem;
    public ItemStack firstBuyItem;
    public ItemStack secondBuyItem;

    public final boolean full() {
        // Full once current reaches max or passes it, so with the default max of 7 a count of 7
        // counts as full.
        if (this.current >= this.max) {
            return true;
        }
        return false;
    }

    public final boolean overlaps(PageNode other) {
        // Requires the same layout first, then true if this left damage is lower (2 against 5
        // gives true) or, when a middle exists, this middle damage is lower.
        if (this.sameLayout(other) && (this.left.damage < other.left.damage || this.middle != null && this.middle.damage < other.middle.damage)) {
            return true;
        }
        return false;
    }

    public PageNode(ItemStack left, Item middle) {
        // Goes to the two-stack constructor, so the wrapped Item becomes the right stack and
        // middle stays null.
        this(left, new ItemStack(middle));
    }

    public PageNode(ItemStack left, ItemStack middle, ItemStack right) {
        this.left = left;
        this.middle = middle;
        this.right = right;
        this.max = 7;
        // Must run after the stacks are assigned, because the aliases hold the references as they
        // are at that moment and do not follow later reassignment.
        this.setAliases();
    }

    public PageNode(ItemStack left, ItemStack right) {
        this(left, null, right);
    }

    public PageNode(CompoundTag nbt) {
        this.left = ItemStack.fromNbt(nbt.getCompound(StringTable10.strings[157]));
        this.right = ItemStack.fromNbt(nbt.getCompound(StringTable10.strings[158]));
        // Tag type 10 is a compound, so a middle is read only when one was stored; type 99 accepts
        // any numeric tag.
        if (nbt.contains(StringTable10.strings[159], 10)) {
            this.middle = ItemStack.fromNbt(nbt.getCompound(StringTable10.strings[159]));
        }
        if (nbt.contains(StringTable10.strings[160], 99)) {
            this.current = nbt.getInt(StringTable10.strings[160]);
        }
        if (nbt.contains(StringTable10.strings[161], 99)) {
            this.max = nbt.getInt(StringTable10.strings[161]);
        } else {
            // Same default limit as the stack constructor; current stays 0 when absent.
            this.max = 7;
        }
        this.setAliases();
    }

    private void setAliases() {
        this.result = this.right;
        this.output = this.right;
        this.sellItem = this.right;
        this.firstBuyItem = this.left;
        this.secondBuyItem = this.middle;
    }

    public final boolean matches(PageNode other) {
        return this.sameLayout(other);
    }

    public final boolean isDisabled() {
        return this.full();
    }

    public final boolean isFull() {
        return this.full();
    }

    public final boolean hasMiddle() {
        if (this.middle != null) {
            return true;
        }
        return false;
    }

    public final boolean sameLayout(PageNode other) {
        // Items are compared by reference, and counts and damage are ignored; the middles must be
        // both absent or both present with the same item.
        if (this.left.item == other.left.item && this.right.item == other.right.item && (this.middle == null && other.middle == null || this.middle != null && other.middle != null && this.middle.item == other.middle.item)) {
            return true;
        }
        return false;
    }
}
