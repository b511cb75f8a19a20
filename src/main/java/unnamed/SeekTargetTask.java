package unnamed;

/**
 * Makes a tamed dog that isn't sitting walk to a nearby free spot and sit down there.
 */
public final class SeekTargetTask extends AbstractInputHandler
{
    private TameableDog     dog;
    private ResourceLinkC     world;
    private StateBundle        moveHelper;
    private double            speed;
    private int                    bestX;

    private int                    bestY;

    private int                    bestZ;

    private int                    tickCount;

    private int                    idleTicks;
    
    private int                    maxTicks;

    public SeekTargetTask( TameableDog dog, double speed )
    {
        this.dog = dog;
        this.speed = speed;
        // Tasks whose mutex bits overlap any of these bits cannot run at the same time as this
        // one.
        this.slotIndex = 5;
    }

    /**
     * Only air, a chest nobody is viewing, or unpowered redstone wire counts as free; every other
     * block returns false.
     */
    private static boolean canStandAt( World world, int x, int y, int z )
    {
        Block block = world.sampleTile( x, y, z );
        int meta = world.getColorIndex( x, y, z );

        if ( block == Blocks.CHEST )
        {
            ChestTileEntity chest = ( ChestTileEntity )world.getTileSlice( x, y, z );
            return chest.viewerCount <= 0;
        }
        else if ( block == Blocks.AIR )
        {
            return true;
        }
        else
        {
            if ( block == Blocks.REDSTONE_WIRE )
            {
                return !ConnectedWireBlock.isPowered( meta );
            }

            return false;
        }
    }

	// this is called to check if we want to start the task
    @Override
    public final boolean isActive(){
        
        // if we're tamed and not sitting... 
        if ( this.dog.isTamed() && !this.dog.isSitting() ){
            // Checked on each start attempt, so a search happens on roughly 0.65% of them.
            if ( this.dog.random.nextDouble() <= 0.0065F ) {
				// find good place to sit down
				int bestDist = (int) this.dog.posY;
				// Sentinel cost: a spot is only accepted if its path cost is below this.
				double search = Integer.MAX_VALUE;

				// start seeking from the bottom-left
				for ( int x = (int) this.dog.posX - 8; x < this.dog.posX + 8; ++x ) {
					// Only the dog's own Y level is searched. Example: posX 10.5 gives x from 2 to
					// 18 (17 columns); posX 10.0 gives 2 to 17.
					for ( int z = (int) this.dog.posZ - 8; z < this.dog.posZ + 8; ++z ) {
						// is block dog can stand at
						// and block above it is solid
						if ( canStandAt( this.dog.world, x, bestDist, z ) && this.dog.world.isSolid( x, bestDist + 1, z ) ) {
							// path cost to this spot
							double dist = this.dog.getPathCost( x, bestDist, z );

							// Strict comparison keeps the first spot found among equal costs.
							if ( dist < search ) {
								search = dist;
								this.bestX = x;
								this.bestY = bestDist;
								this.bestZ = z;
							}
						}
					}
				}
                // True only if at least one candidate spot was recorded.
                return search < Integer.MAX_VALUE;
            }
        }
        return false;
    }
	
    @Override
    public final boolean isDisplayed(){
        // Runs until the random time limit passes, more than 60 net far-away ticks build up, or
        // the spot stops being free.
        return this.idleTicks <= this.maxTicks && this.tickCount <= 60 && canStandAt( this.dog.world, this.bestX, this.bestY, this.bestZ );
    }

	@Override
	public final void onUpdate(){
        // Aims at the centre of the block, one level above the chosen spot.
        this.dog.moveHelper.moveTo( (float)this.bestX + 0.5, this.bestY + 1, (float)this.bestZ + 0.5, this.speed );
        this.idleTicks = 0;
        this.tickCount = 0;
        
        // time limit for this task: between 1200 and 3598 ticks
        this.maxTicks = this.dog.random.nextInt(this.dog.random.nextInt(1200) + 1200) + 1200;
        this.dog.Input.finished = false;
    }

    @Override
    public final void onRelease(){
        // Counted on every call, whether the dog is walking, sitting down or already sitting.
        ++this.idleTicks;
		this.dog.Input.finished = false;
		
        // Same target height as the move order, so "arrived" means within a path cost of 1.
        if ( this.dog.getPathCost( this.bestX, this.bestY + 1, this.bestZ ) > 1.0F ) {
            this.dog.setSitting( false );
			this.dog.moveHelper.moveTo( (float)this.bestX + 0.5, this.bestY + 1, (float)this.bestZ + 0.5, this.speed );
            // Rises while the dog is still away and falls while it sits. The 60 limit in
            // isDisplayed ends a walk that never arrives.
            ++this.tickCount;
        } else if ( !this.dog.isSitting() ) {
            this.dog.setSitting( true );
        } else {
            --this.tickCount;
        }
    }
	
	@Override
	public final void onPress(){
        // The dog is always made to stand when the task stops.
        this.dog.setSitting( false );
    }
}
