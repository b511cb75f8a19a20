/*
 * A grass-like block that also serves as a feature generator. generate scatters short grass and
 * named blocks around a point through short random walks over tallGrass, and populateColumn either
 * turns the block back to dirt or spreads tallGrass onto nearby dirt. Side textures come from four
 * icons registered in loadBlockIds and are chosen by side and by what sits above. getAverageColor
 * blends the colour indices of the surrounding 3x3 columns.
 */
package unnamed;

import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class FoliageBiome extends Block implements FeatureGenerator3
{
  private ShaderParams   topBlock;
  private ShaderParams fillerBlock;
  private BlockPair      decorator; 
  private ShaderParams   surfaceBlock;
  private ShaderParams emptyParams;
               
  private PlayerContainer featureGenerator;
  
  public FoliageBiome()
  {
    super(Material3.grass);
    flipY = true;
    blockPathway = GameObjectType.registryTab;
  }
  
  @Override
  public final boolean canPlace(final World world, final int x, final int y, final int z)
  {
    return true;
  }

  @Override
  public final void loadBlockIds(final IconRegister icons)
  {
    // loadBlockIds must run before getBlockTexture or getItemMetadata, or those return null
    // texture fields.
    emptyParams = icons.registerIcon(getUnlocalizedName()+LangStrings.strings[58]);
    surfaceBlock = icons.registerIcon(getUnlocalizedName()+LangStrings.strings[59]);
    topBlock = icons.registerIcon(getUnlocalizedName()+StringTable4.strings[463]);
    fillerBlock = icons.registerIcon(getUnlocalizedName()+StringTable4.strings[464]);
  }

  private static Logger LOGGER = LogManager.getLogger();
  
  @Override
  public final void generate(final World world, final Random rand, final int x,
    int y, final int z)
  {
    int iY = y;
    // Makes 128 attempts, and each walk takes i/16 steps: attempts 0–15 stay on the start column,
    // while attempts 112–127 take 7 steps.
    for(int i = 0; i < 128; ++ i)
    {
      final int orgX = x; 
      // Each attempt starts again one block above the given y.
      iY = y + 1;
      final int orgZ = z;                                                         
      int iX = orgX, iZ = orgZ;
      boolean build = true;
      // random walk that has to stay on top of this block
      for(int l = 0; l < i / 16; ++ l)
      {
        iX += rand.nextInt(3) - 1;
        // Integer division truncates toward zero, so y changes only when the second roll is 2 and
        // the first is not 0, with a chance of 2 in 9.
        iY += (rand.nextInt(3) - 1) * rand.nextInt(3) / 2;
        iZ += rand.nextInt(3) - 1;
        // An attempt is dropped as soon as its path leaves tallGrass or enters a normal cube.
        if(world.sampleTile(iX, iY - 1, iZ) != Blocks.tallGrass || 
          world.sampleTile(iX, iY, iZ).isNormalCube())
        {
          build = false; break;
        }
      }
                  
      if(build)
      {
        final Block target = world.sampleTile(iX, iY, iZ); 
        if(target.material == Material3.air)
        {
          // Seven in eight placements use shortGrass with meta 1; the rest ask the tile for a
          // name, and a name EnumLookup cannot resolve is skipped.
          if(rand.nextInt(8) != 0)
          {
            if(Blocks.shortGrass.isReplaceable(world, iX, iY, iZ))
              world.setBlockStateFlags(iX, iY, iZ,
                Blocks.shortGrass, 1, 3);
          }
          else
          {
    String name = world.getTile(iX, iZ).pickBlockName(rand, iX, iY, iZ);
            LOGGER.debug(StringTable4.strings[465]+world.getTile(iX, iZ).name+LangStrings.strings[386]+name);
            final EnumLookup block; if((block = EnumLookup.fromName(name)) != null
              && block.isReplaceable(world, iX, iY, iZ)) 
              world.setBlockStateFlags(iX, iY, iZ,
                block, EnumLookup.setUnlocalizedName(name), 3);
          }
        }
      }
    }
  }
  
  @Override
  public final Item getItemDrop(final int meta, final Random rand,
    final int fortune)
  {
    // Drops whatever dirt drops for meta 0, whatever this block's meta is.
    return Blocks.dirt.getItemDrop(0, rand, fortune);
  }

  @Override
  public final int getAverageColor(final TileSampler world, final int x, final int y, final int z)
  {
    int r = 0, g = 0, b = 0;
    int color;
    // average the colors of the 3x3 columns around the block
    for(int i = -1; i <= 1; ++ i)
      for(int j = -1; j <= 1; ++ j)
      { 
        color = world.getTile(x + j, z + i).getColorIndex(x + j, y, z + i);
        // Each index is split as packed RGB. Nine 8-bit values sum to at most 2295, which fits
        // easily.
        r += (color & 16711680) >> 16;
        g += (color & 65280) >> 8;
        b += (color & 255);
      }
    // Example: if eight columns give 0x00FF00 and one gives 0, then g = 2040 and 2040/9 = 226, so
    // the result is 0x00E200.
    return (r / 9 & 255) << 16 | (g / 9 & 255) << 8 | (b / 9 & 255);
  }

  @Override
  public final boolean shouldGenerate(final World world, final Random rand)
  {
    return true;
  }

  @Override
  public final ShaderParams getBlockTexture(final int side, final int meta)
  {
    // With no world to inspect, the non-top, non-bottom sides always use emptyParams.
    return side == 1 ? surfaceBlock : side == 0? Blocks.dirt.getBlockTexture(side, 0) : emptyParams;
  }

  @Override
  public final ShaderParams getItemMetadata(final TileSampler world, final int x,
    int y, final int z, final int side)
  {
    if(side == 1) return surfaceBlock;
    if(side == 0) return Blocks.dirt.getBlockTexture(side, 0);
    // Sides show topBlock only when the block above is air or water.
    final Material3 above = world.sampleTile(x, y+1, z).material;
    return above == Material3.air 
      || above == Material3.water ? 
      topBlock : emptyParams;
  }

  @Override
  public final void populateColumn(final World world, int x, int y,
    int z, final Random rand)
  {
    if(world.disableSpawns) return;
    // The block reverts to dirt when the surface height above is under 4 and the block above has
    // delay over 2.
    if(world.getSurfaceHeight(x, y + 1, z) < 4 &&
      world.sampleTile(x, y + 1, z).delay > 2)
    {
      world.setBlockStateIfChanged(x, y, z, Blocks.dirt);
      return;
    }
    
    // Spreading needs a surface height of at least 9.
    if(world.getSurfaceHeight(x, y + 1, z) < 9) return;
       
    // try to spread onto nearby dirt
    for(int i = 0; i < 4; ++ i) 
    {                                  
      int iX = x, iY = y, iZ = z;
      iX += rand.nextInt(3) - 1;
      // Offsets are -1..1 in x and z and -3..1 in y, so targets lean downward.
      iY += rand.nextInt(5) - 3;
      iZ += rand.nextInt(3) - 1;
      final Block      above = world.sampleTile(iX, iY + 1, iZ);
      // The target must be dirt with colour index 0. Requiring height >= 4 and delay <= 2 means
      // the new grass does not meet the revert condition when it is placed.
      if(world.sampleTile(iX, iY, iZ) == Blocks.dirt
        && world.getColorIndex(iX, iY, iZ) == 0
        && world.getSurfaceHeight(iX, iY + 1, iZ) >= 4
        && above.delay <= 2) 
        world.setBlockStateIfChanged(iX, iY, iZ,
          Blocks.tallGrass);
    }
  }

  @Override
  public final int getColorMultiplier()
  {
    return ColorLookup.lookup(0.5D, 1.0D);
  }

  @Override
  public final int getDropQuantity(final int meta)
  {
    return ColorLookup.lookup(0.5D, 1.0D);
  }

  public static ShaderParams getTallGrassSound()
  {
    return Blocks.tallGrass.fillerBlock;
  }
}
