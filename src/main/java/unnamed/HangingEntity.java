/*
 * A block-attached entity gets its size from two abstract pixel measures. setDirection turns the
 * block position and facing into a world position and a slightly inset box, and readFromNBT
 * rebuilds both the same way on load. Periodically onUpdate asks canSurvive whether the box is
 * free, the blocks behind it are solid and no other hanging entity overlaps it. A failed check,
 * any nonzero move or velocity, or an attack while not invulnerable makes it die and then call
 * onEntityHit with the entity to blame, or with null.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class HangingEntity extends Entity
{
    /**
     * Counts onUpdate calls. The survival check runs only when the counter reads exactly 100
     * before the increment, and then it restarts from 0.
     */
    private int checkTimer;
    public int x;
    public int y;
    public int z;
    /**
     * The facing runs from 0 to 3: 0 and 2 lie flat along z, and 1 and 3 lie flat along x.
     */
    public int direction;
    // the flag that a frame's damage check reads; the code sets it nowhere
    public boolean contextLost;
    // the same block position, under the names that the leash and the tracker read; set with it
    public int blockX;
    public int blockY;
    public int blockZ;
    private ClassResourceLoader resourceLoader;


    public HangingEntity(World abstractWorld)
    {
        super(abstractWorld);
        yOffset = 0.0F;
        setSize(0.5F, 0.5F);
    }

    public HangingEntity(World abstractWorld, int i, int j, int k, int l)
    {
        this(abstractWorld);
        x = i;
        y = j;
        z = k;
        blockX = i;
        blockY = j;
        blockZ = k;
    }


    public final Balloon damageWithStack(ItemStack stack, float offsetY)
    {
        return entityDropItem(stack, offsetY);
    }

    public void setDirection(int i)
    {
        direction = i;
        // Yaw is the facing times 90, but facings 0 and 2 override it below from
        // DirectionTables.opposite.
        prevRotationYaw = rotationYaw = i * 90;
        // These become half-extents in blocks after the division by 32: getHeight() is the
        // horizontal size in pixels, fetchResult() the vertical, and the facing axis gets a depth
        // of half a pixel.
        float f = getHeight();
        float f1 = fetchResult();
        float f2 = getHeight();

        if (i == 2 || i == 0)
        {
            f2 = 0.5F;
            rotationYaw = prevRotationYaw = DirectionTables.opposite[i] * 90;
        }
        else
        {
            f = 0.5F;
        }

        f /= 32F;
        f1 /= 32F;
        f2 /= 32F;
        float f3 = x + 0.5F;
        float f4 = y + 0.5F;
        float f5 = z + 0.5F;
        // Moves the centre 0.5625 blocks from the block centre toward the facing side, which puts
        // it 1/16 block past that face of the block.
        float f6 = 0.5625F;

        if (i == 2)
        {
            f5 -= f6;
        }

        if (i == 1)
        {
            f3 -= f6;
        }

        if (i == 0)
        {
            f5 += f6;
        }

        if (i == 3)
        {
            f3 += f6;
        }

        // Sizes of 32 or 64 pixels span an even number of blocks, so the centre slides half a
        // block sideways onto a block edge.
        if (i == 2)
        {
            f3 -= edgeOffset(getHeight());
        }

        if (i == 1)
        {
            f5 += edgeOffset(getHeight());
        }

        if (i == 0)
        {
            f3 += edgeOffset(getHeight());
        }

        if (i == 3)
        {
            f5 -= edgeOffset(getHeight());
        }

        f4 += edgeOffset(fetchResult());
        setPosition(f3, f4, f5);
        // The negative inset shrinks the box by 1/32 block on every side. For facing 2, x of 10
        // and a 32-pixel size, the centre is 10.0 and the half-extent 1.0, so the box runs from
        // 9.03125 to 10.96875 in x.
        float f7 = -0.03125F;
        boundingBox.setBounds((f3 - f) - f7, (f4 - f1) - f7, (f5 - f2) - f7, (f3 + f) + f7, (f4 + f1) + f7, (f5 + f2) + f7);
    }

    // Extra offset for sizes of 32 or 64 pixels.
    private static float edgeOffset(int i)
    {
        if (i == 32)
        {
            return 0.5F;
        }

        return i != 64 ? 0.0F : 0.5F;
    }

    @Override
	public final void onUpdate()
    {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;

        if (checkTimer++ == 100 && !worldObj.disableSpawns)
        {
            checkTimer = 0;

            if (!dead && !canSurvive())
            {
                die();
                // Passes null as the entity, whereas attackEntityFrom passes the parent of the
                // damage source.
                onEntityHit(null);
            }
        }
    }

    // Needs free space, solid blocks behind it and no other hanging entity in its box.
    public boolean canSurvive()
    {
        if (!worldObj.getCollidingBoxes(this, boundingBox).isEmpty())
        {
            return false;
        }

        // Counts the tiles covered at 16 pixels per block, never fewer than 1; a 32 by 16 pixel
        // size checks 2 columns in 1 row.
        int i = Math.max(1, getHeight() / 16);
        int j = Math.max(1, fetchResult() / 16);
        int k = x;
        int l = z;

        // The scan starts at the column holding the left edge: with posX 10.0 and size 32,
        // floor(9.0) gives column 9, so columns 9 and 10 are checked.
        if (direction == 2)
        {
            k = MathHelper2.floorDouble(posX - getHeight() / 32F);
        }

        if (direction == 1)
        {
            l = MathHelper2.floorDouble(posZ - getHeight() / 32F);
        }

        if (direction == 0)
        {
            k = MathHelper2.floorDouble(posX - getHeight() / 32F);
        }

        if (direction == 3)
        {
            l = MathHelper2.floorDouble(posZ - getHeight() / 32F);
        }

        int i1 = MathHelper2.floorDouble(posY - fetchResult() / 32F);

        for (int j1 = 0; j1 < i; j1++)
        {
            for (int k1 = 0; k1 < j; k1++)
            {
				Material3 material;

                // Facings 0 and 2 scan along x at the stored z, and facings 1 and 3 scan along z
                // at the stored x.
                if (direction == 2 || direction == 0)
                {
                    material = worldObj.sampleTile(k + j1, i1 + k1, z).material;
                }
                else
                {
                    material = worldObj.sampleTile(x, i1 + k1, l + j1).material;
                }

                if (!material.isSolid())
                {
                    return false;
                }
            }
        }

		// The loop returns true once the list runs out, and false at the first HangingEntity it
		// meets.
		List list = worldObj.collectEntriesInBox(this, boundingBox, null);
        Iterator iterator = list.iterator();
		Entity entity;

        do
        {
            if (!iterator.hasNext())
            {
                return true;
            }
			
            entity = (Entity)iterator.next();
        } while (!(entity instanceof HangingEntity));

        return false;
    }

    @Override
	public final boolean canBePushedBy(Entity entity)
    {
        // A push becomes a zero-damage attack from the pusher, so the pusher must be an
        // AbstractLivingEntity for the cast; the result is true unless this entity is
        // invulnerable.
        if (attackEntityFrom(MenuItem.fromEntity((AbstractLivingEntity)entity), 0))
        {
            return true;
        }

        return false;
    }

    @Override
	public final void moveInDirection(double d, double d1, double d2)
    {
        // Any nonzero motion, judged by its squared length, removes the entity; a zero vector
        // leaves it in place.
        if (!worldObj.disableSpawns && !dead && d * d + d1 * d1 + d2 * d2 > 0.0D)
        {
            die();
            onEntityHit(null);
        }
    }

    @Override
	public final void setVelocity(double d, double d1, double d2)
    {
        if (!worldObj.disableSpawns && !dead && d * d + d1 * d1 + d2 * d2 > 0.0D)
        {
            die();
            onEntityHit(null);
        }
    }

    @Override
	public boolean attackEntityFrom(MenuItem source, float i)
    {
		HangingEntity hanging = this;
        // The amount is ignored: one hit removes it, and true is returned even when it was already
        // dead.
        if (invulnerable)
        {
            return false;
        }

        if (!dead && !worldObj.disableSpawns)
        {
            die();
            markVelocityChanged();
            onEntityHit(source.getParent());
        }

        return true;
    }

    @Override
	public void readFromNBT(CompoundTag tag)
    {
        // The first key wins when hasKey accepts it. Otherwise the fallback key is read with 0 and
        // 2 swapped, and a value outside 0 to 3 leaves direction unchanged.
        if (tag.hasKey(StringTable4.strings[52], 99))
        {
            direction = tag.getByte(StringTable4.strings[52]);
        }
        else
        {
            switch (tag.getByte(StringTable8.strings[117]))
            {
                case 0:
                    direction = 2;
                    break;

                case 1:
                    direction = 1;
                    break;

                case 2:
                    direction = 0;
                    break;

                case 3:
                    direction = 3;
                    break;
            }
        }

        x = tag.getInt(StringTable8.strings[114]);
        y = tag.getInt(StringTable8.strings[115]);
        z = tag.getInt(StringTable8.strings[116]);
        blockX = x;
        blockY = y;
        blockZ = z;
        // This must come after the position reads, since setDirection computes the position and
        // box from x, y and z.
        setDirection(direction);
    }

    @Override
	public void writeToNBT(CompoundTag tag)
    {
        tag.setByte(StringTable4.strings[52], (byte)direction);
        tag.setInt(StringTable8.strings[114], x);
        tag.setInt(StringTable8.strings[115], y);
        tag.setInt(StringTable8.strings[116], z);

        // Also writes the fallback key with 0 and 2 swapped, the inverse of the mapping that
        // readFromNBT applies.
        switch (direction)
        {
            case 0:
                tag.setByte(StringTable8.strings[117], (byte)2);
                break;

            case 1:
                tag.setByte(StringTable8.strings[117], (byte)1);
                break;

            case 2:
                tag.setByte(StringTable8.strings[117], (byte)0);
                break;

            case 3:
                tag.setByte(StringTable8.strings[117], (byte)3);
                break;
        }
    }

    public abstract int fetchResult();

    public abstract int getHeight();

    public abstract void onEntityHit(Entity entity);

    @Override
	public final boolean isInWebOrSomething()
    {
        return true;
    }

    @Override
	public final void notifyListeners(int i)
    {
        // Ignores its argument and calls onWorldSave on each listener in worldObj.worldAccesses.
        for (Iterator<WorldEventListener> iterator = worldObj.worldAccesses.iterator(); iterator.hasNext(); )
		{
            iterator.next().onWorldSave();
		}
    }

    @Override
	public void resetCooldown()
    {
    }
	
	// Loading keeps the place and box that readFromNBT rebuilt from the block and facing.
	@Override
	public final boolean shouldSetPosAfterLoading()
	{
		return false;
	}
}
