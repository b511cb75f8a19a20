/*
 * Packs queued sprites into a rectangle no larger than width by height and records where each one
 * lands. addSprite wraps each sprite in a padded QueueEntry, shrinking very large ones, and adds
 * it to the pending set. stitch sorts the pending entries and tries to fit each one into an
 * existing slot node, first as is and then flipped. If none fits, it adds a new slot along the
 * right edge, growing usedWidth, or along the bottom, growing scale. stitch must run before
 * getPlacements, which reads each slot's leaves and passes every sprite its origin together with
 * the final usedWidth and scale.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AtlasPacker
{
    private int width;
    private int height;
    private List slots;
    private Set pending;
    private FilteredSlot textureInfo;
    private int padding;
    private int maxDimension;
    private EntryType entryType;
    private boolean powerOfTwo;
    public int usedWidth;
    public int scale;
    private CountdownTimer spriteRef;
    
    public final void addSprite(final TextureSprite sprite) {
        final QueueEntry entry = new QueueEntry(sprite, this.padding);
        // Scaling applies only when both sides exceed maxDimension, and it maps the shorter side
        // onto it; for example, maxDimension 16 and a 64 by 32 entry give a scale of 16 / 32 =
        // 0.5.
        if (this.maxDimension > 0 && entry.x > this.maxDimension && entry.y > this.maxDimension) {
            entry.scale = this.maxDimension / (float)Math.min(entry.x, entry.y);
        }
        this.pending.add(entry);
    }
    
    public final List getPlacements() {
        // Leaves are collected slot by slot in slots order, so the returned list follows the order
        // in which the slots were created.
        final ArrayList leaves = Lists.newArrayList();
        final Iterator iterator = this.slots.iterator();
        while (iterator.hasNext()) {
            final AtlasNode node = (AtlasNode)iterator.next();
            node.collectLeaves(leaves);
        }
        final ArrayList list = Lists.newArrayList();
        for (final AtlasNode leaf : (List<AtlasNode>)leaves) {
            final QueueEntry entry = leaf.content;
            final TextureSprite sprite = entry.node;
            sprite.updateUv(this.usedWidth, this.scale, leaf.originX, leaf.originY, entry.flipped);
            list.add(sprite);
        }
        return list;
    }
    
    public final void stitch() {
        final QueueEntry[] entries = (QueueEntry[])this.pending.toArray(new QueueEntry[this.pending.size()]);
        // The order comes from QueueEntry's own comparison, so entries are placed in that order.
        Arrays.sort(entries);
        final int len = entries.length;
        int i = 0;
        // i advances only after a placement, and a failed placement throws, so the loop cannot
        // spin on one entry.
        while (i < len) {
            final QueueEntry entry = entries[i];
            boolean placed = false;
        placement:
            {
                // try every existing slot, first as is and then flipped
                for (int j = 0; j < this.slots.size(); ++j) {
                    final AtlasNode slot = (AtlasNode)this.slots.get(j);
                    if (slot.insert(entry)) {
                        placed = true;
                        break placement;
                    }
                    entry.toggleFlipped();
                    if (slot.insert(entry)) {
                        placed = true;
                        break placement;
                    }
                    // Flipping back restores the entry's orientation, so the next slot is tried
                    // from the same starting state.
                    entry.toggleFlipped();
                }
                // no slot fits: grow the atlas to the right or downwards
                final int minSide = Math.min(entry.getScaledY(), entry.getScaledX());
                final boolean empty = this.usedWidth == 0 && this.scale == 0;
                boolean growWidth;
                if (this.powerOfTwo) {
                    final int widthPot = MathHelper2.nextPowerOfTwo(this.usedWidth);
                    final int heightPot = MathHelper2.nextPowerOfTwo(this.scale);
                    final int grownWidthPot = MathHelper2.nextPowerOfTwo(this.usedWidth + minSide);
                    final int grownHeightPot = MathHelper2.nextPowerOfTwo(this.scale + minSide);
                    final boolean fitsWidth = grownWidthPot <= this.width;
                    final boolean fitsHeight = grownHeightPot <= this.height;
                    if (!fitsWidth && !fitsHeight) {
                        break placement;
                    }
                    final boolean widthChanges = widthPot != grownWidthPot;
                    // When exactly one rounded extent would change, the side whose power of two
                    // stays the same is grown, so the rounded atlas area does not increase.
                    if (widthChanges ^ heightPot != grownHeightPot) {
                        growWidth = !widthChanges;
                    }
                    else {
                        // When both or neither rounded extents change, the width is grown only if
                        // it fits and its rounded size is not above the rounded height.
                        growWidth = (fitsWidth && widthPot <= heightPot);
                    }
                }
                else {
                    final boolean fitsWidth = this.usedWidth + minSide <= this.width;
                    final boolean fitsHeight = this.scale + minSide <= this.height;
                    if (!fitsWidth && !fitsHeight) {
                        break placement;
                    }
                    // This keeps the atlas near square: with usedWidth 64, scale 32 and minSide
                    // 16, the test 64 <= 32 fails, so a row is added at the bottom.
                    growWidth = (fitsWidth && (empty || this.usedWidth <= this.scale));
                }
                final int max = Math.max(entry.getScaledY(), entry.getScaledX());
                // The longer side is rounded to a power of two and checked against the limit even
                // when powerOfTwo is false.
                if (MathHelper2.nextPowerOfTwo((growWidth ? this.usedWidth : this.scale) + max) > (growWidth ? this.width : this.height)) {
                    break placement;
                }
                final AtlasNode node;
                if (growWidth) {
                    // Flipping happens when the scaled Y exceeds the scaled X, before the new
                    // column's width is taken from the scaled Y.
                    if (entry.getScaledY() > entry.getScaledX()) {
                        entry.toggleFlipped();
                    }
                    // On an atlas that has no height yet, the first column sets the height to the
                    // entry's scaled X.
                    if (this.scale == 0) {
                        this.scale = entry.getScaledX();
                    }
                    node = new AtlasNode(this.usedWidth, 0, entry.getScaledY(), this.scale);
                    this.usedWidth += entry.getScaledY();
                }
                else {
                    node = new AtlasNode(0, this.scale, this.usedWidth, entry.getScaledX());
                    this.scale += entry.getScaledX();
                }
                // The insert result is ignored because the new node was sized from this entry.
                node.insert(entry);
                this.slots.add(node);
                placed = true;
            }
            if (placed) {
                ++i;
            }
            else {
                // The message carries the sprite's name and size, the current usedWidth and scale,
                // and the width and height limits.
                throw new LayerException(entry, String.format(ConstantStrings.stringPool[271], entry.node.name, entry.node.width, entry.node.height, this.usedWidth, this.scale, this.width, this.height));
            }
        }
        // Final extents are rounded up only after every entry has been placed.
        if (this.powerOfTwo) {
            this.usedWidth = MathHelper2.nextPowerOfTwo(this.usedWidth);
            this.scale = MathHelper2.nextPowerOfTwo(this.scale);
        }
    }
    
    public AtlasPacker(final int width, final int height, final boolean squ, final int texi, final int quada) {
        // Both collections start with a capacity of 256; quada becomes the padding, texi becomes
        // maxDimension and squ becomes powerOfTwo.
        this.pending = new HashSet(256);
        this.slots = new ArrayList(256);
        this.padding = quada;
        this.width = width;
        this.height = height;
        this.powerOfTwo = squ;
        this.maxDimension = texi;
    }
    
    public static int alignUp(final int value, final int align) {
        final int n = align;
        // Rounds value up to a multiple of 2 to the power align, because the shift binds after the
        // addition; for example, 37 with align 4 gives 2 + 1 = 3, then 3 << 4 = 48, while 32 stays
        // 32.
        return (value >> n) + ((value & (1 << n) - 1) == 0x0 ? 0 : 1) << n;
    }

    public static int alignSize(final int value, final int align) {
        return alignUp(value, align);
    }
}
