/*
 * Simulates a loose block that moves as an entity. On its first server tick it takes its source
 * block out of the world. It then falls under gravity and drag, and on landing either places the
 * block back, copying any stored tile entity data onto it, or drops it as an item. The carried
 * block and its data live in inTile and inData, and syncBlock copies them into the public block,
 * metadata and data fields after construction and after loading. While inGround is set,
 * applyPotionCloud hurts overlapping entities and can wear an ice block down until it is broken,
 * which blocks both placement and the drop.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public class Arrow extends Entity {

	private Entity linkedEntity;
	private boolean shouldDrop = true;
	public boolean inGround;
	/**
	 * Ticks lived, raised once per update; saved as one byte and read back masked, so 300 would
	 * come back as 44.
	 */
	private int age8;
	/**
	 * Multiplied by the rounded fall value in applyPotionCloud; 2.0 unless a tag supplies another
	 * value.
	 */
	private float damageMultiplier;
	/**
	 * Set once an ice block passes its last damage stage; a broken block is neither placed nor
	 * dropped on landing.
	 */
	private boolean isBroken;
	public Block inTile;
	/**
	 * Despite its name this caps the damage of each hit in applyPotionCloud; it is saved and
	 * loaded with the other settings.
	 */
	private int despawnTime = 40;
	private FileResource fileResource;
	private CompoundTag tileData;
	public int inData;
	// the block and its data under the names that the renderer and the tracker read
	public Block block;
	public int metadata;
	public int data;


    public Arrow(World world) {
        super(world);
        damageMultiplier = 2.0F;
    }

    public Arrow(World world, double x, double y, double z, Block block) {
        this(world, x, y, z, block, 0);
    }
    

    public Arrow(World world, double x, double y, double z, Block block, int i) {
        super(world);
        damageMultiplier = 2.0F;
        inTile = block;
        inData = i;
        preventSpawning = true;
        setSize(0.98F, 0.98F);
        // Half of the 0.98 height, so 0.49.
        yOffset = height / 2.0F;
        setPosition(x, y, z);
        motionX = 0.0D;
        motionY = 0.0D;
        motionZ = 0.0D;
        // Previous and current position agree before the first tick runs.
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
        syncBlock();
    }

    private void syncBlock() {
        block = inTile;
        metadata = data = inData;
    }

    @Override
    public final void writeToNBT(CompoundTag tag) {
        // The block id is written twice, as a byte and as a full int, and readFromNBT prefers the
        // int form.
        tag.put(StringTable4.strings[487], (byte)Block.getIdFromBlock(inTile));
        tag.put(StringTable4.strings[488], Block.getIdFromBlock(inTile));
        tag.put(LiteralStrings.strings[461], (byte)inData);
        tag.put(LiteralStrings.strings[547], (byte)age8);
        tag.put(StringTable4.strings[489], shouldDrop);
        tag.put(StringTable4.strings[490], inGround);
        tag.put(StringTable4.strings[491], damageMultiplier);
        tag.put(StringTable4.strings[492], despawnTime);
        
        if (tileData != null) {
            tag.put(StringTable4.strings[493], tileData);
        }
        
    }

    @Override
    public final void readFromNBT(CompoundTag tag) {
        
        if (tag.hasKey(StringTable4.strings[488], 99)) {
            inTile = Block.getBlockById(tag.getInteger(StringTable4.strings[488]));
            
        } else {
            // The byte form is masked, so id 200 stored as byte -56 reads back as 200.
            inTile = Block.getBlockById(tag.getByte(StringTable4.strings[487]) & 0xff);
        }
        
        inData = tag.getByte(LiteralStrings.strings[461]) & 0xff;
        age8 = tag.getByte(LiteralStrings.strings[547]) & 0xff;
        
        // Tags without this key keep the default multiplier and cap, and only an ice block is then
        // treated as in ground.
        if (tag.hasKey(StringTable4.strings[490], 99)) {
            inGround = tag.getBoolean(StringTable4.strings[490]);
            damageMultiplier = tag.getFloat(StringTable4.strings[491]);
            despawnTime = tag.getInteger(StringTable4.strings[492]);
        
        } else if (inTile == Blocks.ICE) {
            inGround = true;
        }
        
        if (tag.hasKey(StringTable4.strings[489], 99)) {
            shouldDrop = tag.getBoolean(StringTable4.strings[489]);
        }
        
        if (tag.hasKey(StringTable4.strings[493], 10)) {
            tileData = tag.getCompoundTag(StringTable4.strings[493]);
        }
        
        Block block = inTile;
        // A block of air is swapped for sand, because onUpdate removes any entity carrying an air
        // block.
        if (block.material == Material3.AIR) {
            inTile = Blocks.SAND;
        }
        
        syncBlock();
    }

    @Override
    public final boolean canTriggerWalking() {
        return false;
    }

    @Override
    public final boolean isAlive() {
        if (!dead) {
            return true;
        }
        return false;
    }

    @Override
    public final void entityInit() {}

    @Override
    public final void onUpdate() {
        Block block = inTile;
        if (block.material == Material3.AIR) {
        	remove();
            return;
        	
        }
        
        this.prevPosX = posX;
        this.prevPosY = posY;
        this.prevPosZ = posZ;
        age8++;
        
        motionY -= 0.04F;
        move(motionX, motionY, motionZ);
        motionX *= 0.98F;
        motionY *= 0.98F;
        motionZ *= 0.98F;
        
        // The client only moves the entity; removal, placement and drops happen on the server.
        if (world.isRemote) return;
        
        int x = MathHelper.floorDouble(posX);
        int y = MathHelper.floorDouble(posY);
        int z = MathHelper.floorDouble(posZ);
        
        // On the first tick the entity must still sit inside its source block; otherwise it
        // vanishes, and if it does, the world block is removed so the entity stands in for it.
        if (age8 == 1) {
           
        	if (world.sampleTile(x, y, z) != inTile) {
        		remove();
                return;
            }
            
        	world.removeBlock(x, y, z);
           
        }

        if (onGround) {
            motionX *= 0.7F;
            motionZ *= 0.7F;
            // Damping runs before the piston check, so while waiting on a moving piston the entity
            // still slows and bounces.
            motionY *= -0.5;
           
            
            if (world.sampleTile(x, y, z) == Blocks.MOVING_PISTON) {
            	return;
            }
           
            // Removed before the placement attempt, so every landing that passes the piston check
            // ends the entity whether the block is placed or dropped.
            remove();
            
            if (!isBroken
                    && world.canPlaceBlockAt(inTile, x, y, z, true, 1, null, null)
                    && !EntityType.isSupportingBlock(world, x, y - 1, z)
                    && world.setBlock(x, y, z, inTile, inData, 3)) {
	                	
	                	if (inTile instanceof EntityType) {
	                    	((EntityType) inTile).onLanded(world, x, y, z);
	                    }
	                	
	                	// copy the stored tile entity data onto the placed block's tile entity
	                	if (tileData != null && inTile instanceof TreeTypeSource) {
		                		TileEntityBase otile = world.getTileEntity(x, y, z);
		                		
		                		if (otile != null) {
		                			CompoundTag tag = new CompoundTag();
		                			otile.writeToNBT(tag);
		                			
		                			// Stored keys are laid over the placed tile entity's own saved
		                			// state and then read back, so keys absent from tileData keep
		                			// the new tile's values.
		                			for (String resource : (Set<String>) tileData.getName()) {
		                				
		                				Tag res = tileData.getTag(resource);
		                				
		                				// These three keys are never copied, so the placed tile
		                				// entity keeps its own values for them.
		                				if (resource.equals(LiteralStrings.strings[468])
		                					|| resource.equals(LiteralStrings.strings[469])
		                					|| resource.equals(LiteralStrings.strings[470])) {
		                					continue;
		                				}
		                				
		                				tag.writeToNBT(resource, res.copy());
		                				
		                			}
		                			
		                			otile.readFromNBT(tag);
		                			otile.markDirty();
		                		}
	                	}
	                	
	                	return;
            }
            
            // Reached when placement fails; a broken block yields nothing.
            if (shouldDrop && !isBroken) {
            	dropItem(new ItemStack(inTile, 1, inTile.damageDropped(inData)), 0.0F);
            }
            
        } else {
        	
        	// In the air the entity lives at most 600 ticks, or only 100 once its block column
        	// lies outside 1 to 256.
        	if ((age8 > 100 && !world.isRemote
        			&& !(y > 0 && y <= 256)) || age8 > 600) {
	            
            	if (shouldDrop) {
	            	dropItem(new ItemStack(inTile, 1, inTile.damageDropped(inData)), 0.0F);
	            }
            	
            	remove();
	            return;
	            
        	}
        }
        
    }

    @Override
    public final float getShadowSize() {
        return 0.0F;
    }

    @Override
    public final void applyPotionCloud(float f) {
        if (inGround) {
        	
            // The argument minus one, rounded up: for 3.0 it is 2, and each overlapping entity
            // then takes min(floor(2 × 2.0), 40) = 4 damage.
            int i = MathHelper.ceilFloat(f - 1.0F);
            if (i > 0) {
            	ArrayList<Entity> list = new ArrayList<>(world.getEntitiesExcluding(this, boundingBox));
            	
            	boolean ice = inTile == Blocks.ICE;
            	MenuItem pot = ice ? MenuItem.ICE : MenuItem.FALLING_BLOCK;
            	
            	for (Entity s : list) {
            		s.attackEntityFrom(pot, Math.min(MathHelper.floorFloat(i * damageMultiplier), despawnTime));
            	}
            	
            	// the upper bits of the data count damage stages; past the last stage the block breaks
            	if (ice) {
	            	// The chance grows with the fall value: 0.15 for i = 2. With inData 5 (stage
	            	// 1, low bits 1) it becomes 9; one more step past stage 2 breaks the block.
	            	if (Random5.nextFloat() < 0.05F + i * 0.05) {
	            		int j = inData >> 2;
	            		int k = inData & 3;
	            		++j;
	            		
	            		if (j > 2) {
	            			isBroken = true;
	            		} else {
		            		inData = k | j << 2;
	            		}
	            		
	            	}
            	}
            
            	
            }
            
        }
    }
    
    @Override
    public final void writeSpawnData(CrashReportSection buff) {
        super.writeSpawnData(buff);
        // The block id and data are added after the base entity's details.
        buff.addDetail(StringTable4.strings[494], Block.getIdFromBlock(inTile));
        buff.addDetail(StringTable4.strings[495], inData);
    }
    
    @Override
    public final boolean canBeCollidedWith() {
        return false;
    }
    
    
}
