package unnamed;

import java.util.Random;

/**
 * A diode-style block whose metadata holds a facing in bits 0-1 and a setting in bits 2-3.
 * Right-clicking steps the setting. The setting picks the delay from shifts and the particle
 * offset from offsets. getActiveBlock and getInactiveBlock name the two variants, and both drops
 * and picks give GameItems.DIODE.
 */
public final class WallAttachedBlock extends DiodeBlock {
  /**
   * Base delay for each setting, 0 to 3; getDelay doubles it.
   */
  private static int[] shifts;
  /**
   * Particle offset along the facing axis for each setting; four entries cover every 2-bit index.
   */
  public static double[] offsets;

  static {
    offsets = new double[] {-0.0625, 0.0625, 0.1875, 0.3125};
    WallAttachedBlock.shifts = new int[] {1, 2, 3, 4};
  }

  @Override
  public  final Item getDroppedItem(final int n, final Random random, final int n2) {
    return GameItems.DIODE;
  }

  @Override
  public  final Item getPickedItem(final World blockAccess, final int n, final int n2, final int n3) {
    return GameItems.DIODE;
  }

  @Override
  public  final boolean isAssociatedBlock(final Block block) {
    return this.isDiode(block);
  }

  @Override
  public  final void displayTick(final World world, final int x, final int y, final int z, final Random random) {
    // Only the active variant shows particles.
    if (!this.active) {
      return;
    }
    final int meta = world.getMetadata(x, y, z);
    final int meta2 = meta;
    // bits 0-1 select the side, bits 2-3 the offset index
    final int n2 = meta & 0x3;
    // Each coordinate is jittered by up to ±0.1 around the block centre, with y centred at 0.4.
    double px = x + 0.5F + (random.nextFloat() - 0.5F) * 0.2;
    double py = y + 0.4F + (random.nextFloat() - 0.5F) * 0.2;
    double pz = z + 0.5F + (random.nextFloat() - 0.5F) * 0.2;
    double dx = 0.0;
    double dz = 0.0;
    // Half the time the particle sits at a fixed 0.3125 from the centre; otherwise it uses the
    // setting's offset with the opposite sign. For facing 0 and setting 2 that gives dz 0.1875
    // instead of -0.3125.
    if (random.nextInt(2) == 0) {
      switch (n2) {
        case 0: {
          dz = -0.3125;
          break;
        }
        case 1: {
          dx = 0.3125;
          break;
        }
        case 2: {
          dz = 0.3125;
          break;
        }
        case 3: {
          dx = -0.3125;
          break;
        }
      }
    }
    else {
      final int someIndex = (meta2 & 0xC) >> 2;
      switch (n2) {
        case 0: {
          dz = WallAttachedBlock.offsets[someIndex];
          break;
        }
        case 1: {
          dx = -WallAttachedBlock.offsets[someIndex];
          break;
        }
        case 2: {
          dz = -WallAttachedBlock.offsets[someIndex];
          break;
        }
        case 3: {
          dx = WallAttachedBlock.offsets[someIndex];
          break;
        }
      }
    }
    // The particle is spawned with zero velocity.
    world.spawnParticle(LiteralStrings.strings[392], px + dx, py, pz + dz, 0.0, 0.0, 0.0);
  }

  @Override
  public  final void onRemoved(final World world, final int x, final int y, final int z, final Block block, final int n) {
    super.onRemoved(world, x, y, z, block, n);
    // Runs after the base removal logic so the state update sees the block already removed.
    this.updateState(world, x, y, z);
  }

  @Override
  public  final DiodeBlock getActiveBlock() {
    return Blocks.ACTIVE_DIODE;
  }

  @Override
  public  final boolean onActivated(final World world, final int x, final int y, final int z, final AbstractLivingEntity player, final int side, final float hitX, final float hitY, final float hitZ) {
    final int meta;
    // For example, meta 14 gives n = 3; (4 << 2) & 0xC is 0, so the new meta is 2 and the setting
    // wraps from 3 to 0.
    final int n = ((meta = world.getMetadata(x, y, z)) & 0xC) >> 2;
    // step the value in bits 2-3 (wrapping), keep bits 0-1
    world.setBlock(x, y, z, (n + 1 << 2 & 0xC) | (meta & 0x3), 3);
    return true;
  }

  @Override
  public  final boolean hasSideInput(final TileSampler worldIn, final int x, final int y, final int z, final int side) {
    // Any side input above 0 counts as present.
    if (this.getSideInput(worldIn, x, y, z, side) > 0) {
      return true;
    }
    return false;
  }

  public  WallAttachedBlock(final boolean b) {
    super(b);
  }

  @Override
  public  final int getDelay(final int n) {
    // For example, setting 2 gives shifts[2] = 3, doubled to 6, so delays run 2, 4, 6 and 8.
    return WallAttachedBlock.shifts[(n & 0xC) >> 2] << 1;
  }

  @Override
  public  final int getOutputStrength() {
    // Always outputs full strength.
    return 15;
  }

  @Override
  public  final DiodeBlock getInactiveBlock() {
    return Blocks.INACTIVE_DIODE;
  }
}
