/*
 * Wraps an OwnerEntity so it can be used as a PositionedSource: getWorld returns the owner's
 * world, and getNextAirAfterSwim, getHurtSound and getDeathSound return the owner's posX, posY and
 * posZ passed through MathUtil.floorMod.
 */
package unnamed;

public final class DelegatingHandle extends PositionedSource
{
  private OwnerEntity delegate;

  @Override
  public final void onStatusChange(int status)
  {
    // The status argument is ignored, so every call writes the same byte 1 for the owner.
    this.delegate.world.setValue(this.delegate, (byte)1);
  }

  @Override
  public final int getNextAirAfterSwim() {
    return MathUtil.floorMod(this.delegate.posX);
  }

  @Override
  public final int getHurtSound()
  {
    return MathUtil.floorMod(this.delegate.posY);
  }

  @Override
  public final int getDeathSound()
  {
    return MathUtil.floorMod(this.delegate.posZ);
  }

  public DelegatingHandle(OwnerEntity owner)
  {
    this.delegate = owner;
  }

  @Override
  public final World getWorld() {
    return this.delegate.world;
  }
}
