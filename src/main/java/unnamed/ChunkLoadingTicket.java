/*
 * Ties an inherited container-like object to an optional emitter tile entity. Each tick raises the
 * emitter's clientEventId and broadcasts it as block event 1. reset lowers the counter once,
 * broadcasts again, then drops the emitter. matches fails once the emitter has left the world or
 * the player moves out of range.
 */
package unnamed;

public final class ChunkLoadingTicket extends SlotCache {

    private ChaseTargetGoal chaseTargetGoal;
    private AbstractConnectingBlock connectingBlock;
    public TileEntityEmitter emitter;

    @Override
    public final void tick() {
        if (this.emitter != null) {
            // Every tick call increments the counter and sends the new value, so clients see it
            // rising while this object ticks.
            this.emitter.clientEventId++;
            this.emitter.world.dispatchBlockEvent(this.emitter.posX, this.emitter.posY, this.emitter.posZ, Blocks.emitterBlock, 1,
                    this.emitter.clientEventId
            );
        }
        super.tick();
    }

    public ChunkLoadingTicket() {
        super(StringTable8.strings[334], false, 27);
    }

    @Override
    public final boolean matches(final AbstractLivingEntity player) {
        // the emitter must still be in place and within 8 blocks of the player
        if (this.emitter != null && !(this.emitter.world.getTileEntity(this.emitter.posX, this.emitter.posY, this.emitter.posZ) == this.emitter
                && player.getDistanceSq(this.emitter.posX + 0.5, this.emitter.posY + 0.5, this.emitter.posZ + 0.5) <= 64.0)) {
            return false;
        }
        if (!super.matches(player)) {
            return false;
        }
        return true;
    }

    @Override
    public final void reset() {
        if (this.emitter != null) {
            // Undoes one increment and broadcasts the lowered value.
            this.emitter.clientEventId--;
            this.emitter.world.dispatchBlockEvent(this.emitter.posX, this.emitter.posY, this.emitter.posZ, Blocks.emitterBlock, 1,
                    this.emitter.clientEventId
            );
        }
        super.reset();
        // Cleared after super.reset, so later tick, matches and reset calls skip the emitter
        // steps.
        this.emitter = null;
    }
}
