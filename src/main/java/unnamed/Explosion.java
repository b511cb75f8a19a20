/*
 * Computes and applies one explosion at a point in a World. calculateAffectedBlocks casts rays
 * that spend a random strength on distance and block resistance, and collects the grid positions
 * they reach. It then damages and pushes entities in range and records AbstractLivingEntity ones
 * in playerKnockbackMap. applyExplosion plays sound and particles, clears the collected blocks and
 * may set fire, so it must follow the calculation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Explosion {

   public boolean isFlaming;
   /**
    * Gates both the larger particle and all block removal in applyExplosion.
    */
   public boolean isSmoking = true;
   private Random explosionRNG = new Random();
   private World world;
   public List affectedBlockPositions;
   public List affectedBlocks;
   public Map playerKnockbackMap;
   public Map playerKnockback;
   private Entity exploder;
   private double explosionX;
   private double explosionY;
   private double explosionZ;
   private int explosionId;
   private float explosionSize;
   private CryptoUtil damageSource;
   private InventoryHopper smokeType;
   private FluidBlock explosionContext;


   public Explosion(World worldIn, Entity exploderIn, double xIn, double yIn, double zIn, float sizeIn) {
      this.affectedBlockPositions = new ArrayList();
      this.playerKnockbackMap = new HashMap();
      // The second list and map are the same objects as the first, so writes through either name
      // are seen through both.
      this.affectedBlocks = this.affectedBlockPositions;
      this.playerKnockback = this.playerKnockbackMap;
      this.world = worldIn;
      this.exploder = exploderIn;
      this.explosionSize = sizeIn;
      this.explosionX = xIn;
      this.explosionY = yIn;
      this.explosionZ = zIn;
   }

   public void doExplosionA() {
      this.calculateAffectedBlocks();
   }

   public void doExplosionB(boolean spawnParticles) {
      this.applyExplosion(spawnParticles);
   }

   public void calculateAffectedBlocks() {
      float f3 = this.explosionSize;
      HashSet hashset = new HashSet();
	   // Visits only the surface of a 16x16x16 lattice, 4096 - 2744 = 1352 points, each giving one
	   // ray direction from the centre.
	   for ( int ii = 0; ii < 16; ++ii ) {
		   for ( int jj = 0; jj < 16; ++jj ) {
			   for ( int kk = 0; kk < 16; ++kk ) {
				   if ( ii == 0 || ii == 15 || jj == 0 || jj == 15 || kk == 0 || kk == 15 )
				   {
					   // Maps 0..15 onto -1..1, then normalizes; corner (0,0,0) gives
					   // (-1,-1,-1)/sqrt(3), about -0.577 per axis.
					   double d0 = ( (float) ii / 15.0f ) * 2.0f - 1.0f;
					   double d1 = ( (float) jj / 15.0f ) * 2.0f - 1.0f;
					   double d2 = ( (float) kk / 15.0f ) * 2.0f - 1.0f;
					   double d3 = Math.sqrt (d0 * d0 + d1 * d1 + d2 * d2 );
					   d0 /= d3;
					   d1 /= d3;
					   d2 /= d3;
					   // Each ray starts with a random strength of 0.7 to 1.3 times the size, e.g.
					   // 2.8 to 5.2 for size 4.
					   float f1 = this.explosionSize * (0.7f + this.world.random.nextFloat () * 0.6f );
					   double d4 = this.explosionX;
					   double d6 = this.explosionY;
					   double d8 = this.explosionZ;
					   while ( f1 > 0.0f )
					   {
						   int i = MathHelper.floorDouble (d4 );
						   int j = MathHelper.floorDouble (d6 );
						   int k = MathHelper.floorDouble (d8 );
						   Block block = this.world.sampleTile (i, j, k );
						   if ( block.material != Material3.air )
						   {
							   float f2 = this.exploder != null ? this.exploder.getBlockExplosionResistance (this, this.world, i, j, k, block ) : block.getExplosionResistance (this.exploder );
							   // Solid blocks drain (resistance + 0.3) * 0.3 on top of the
							   // per-step cost; a resistance of 0 still costs 0.09.
							   f1 -= ( f2 + 0.3f ) * 0.3f;
						   }
						   // Air positions are kept too while strength remains; applyExplosion
						   // skips them when clearing but uses them for fire.
						   if ( f1 > 0.0f && ( this.exploder == null || this.exploder.canExplodeBlock (this, this.world, i, j, k, block, f1 ) ) )
						   {
							   hashset.add (new GridPosition (i, j, k ) );
						   }
						   // Advance 0.3 along the ray and pay 0.225; in open air a 5.2 ray
						   // survives 24 steps, reaching 6.9 blocks out.
						   d4 += d0 * 0.30000001192092896;
						   d6 += d1 * 0.30000001192092896;
						   d8 += d2 * 0.30000001192092896;
						   f1 -= 0.22500001f;
					   }

				   }
			   }
		   }
	   }

	   // Repeats merge by GridPosition equality; addAll appends, so repeated calls accumulate.
	   this.affectedBlockPositions.addAll (hashset );
      // Entity reach and damage use double the size until it is restored from f3 at the end of the
      // method.
      this.explosionSize *= 2.0f;
      // Search box spans centre ± (doubled size + 1), floored; x = 10.5 with size 4 gives 1 to 19.
      int l2 = MathHelper.floorDouble (this.explosionX - this.explosionSize - 1.0 );
      int i3 = MathHelper.floorDouble (this.explosionX + this.explosionSize + 1.0 );
      int k = MathHelper.floorDouble (this.explosionY - this.explosionSize - 1.0 );
      int l = MathHelper.floorDouble (this.explosionY + this.explosionSize + 1.0 );
      int i1 = MathHelper.floorDouble (this.explosionZ - this.explosionSize - 1.0 );
      int j1 = MathHelper.floorDouble (this.explosionZ + this.explosionSize + 1.0 );
      List list = this.world.getCollisionBoxes (this.exploder, AABB.create (l2, k, i1, i3, l, j1 ) );
      Vec3 vec3 = Vec3.create (this.explosionX, this.explosionY, this.explosionZ );

      for ( int k1 = 0; k1 < list.size (); ++k1 ) {
         Entity entity = (Entity) list.get (k1 );
         double d7 = entity.getDistanceFraction (this.explosionX, this.explosionY, this.explosionZ ) / (double) this.explosionSize;
         if ( d7 <= 1.0D ) {
            double d0 = entity.posX - this.explosionX;
            double d1 = entity.posY + (double) entity.getEyeHeight () - this.explosionY;
            double d2 = entity.posZ - this.explosionZ;
            double d9 = (double) MathHelper.sqrtDouble (d0 * d0 + d1 * d1 + d2 * d2 );
            // An eye exactly at the centre has no direction, so that entity gets neither damage
            // nor push.
            if ( d9 != 0.0D ) {
               d0 /= d9;
               d1 /= d9;
               d2 /= d9;
               double d10 = (double) this.world.getVisibilityFraction (vec3, entity.boundingBox );
               double d11 = (1.0D - d7) * d10;
               // Damage is (d11² + d11)/2 * 8 * doubled size + 1, truncated: size 4 gives 65 at
               // d11 = 1, 25 at 0.5 and 1 at 0.
               entity.attackEntityFrom (MenuItem.fromExplosion (this ), (int) ( ( d11 * d11 + d11 ) / 2.0D * 8.0D * (double) this.explosionSize + 1.0D ) );
               // Push uses the strength after ProtectionEnchantment.reduceDamageDouble, while
               // damage above uses it unreduced.
               double d5 = ProtectionEnchantment.reduceDamageDouble (entity, d11 );
               entity.motionX += d0 * d5;
               entity.motionY += d1 * d5;
               entity.motionZ += d2 * d5;
               if ( entity instanceof AbstractLivingEntity ) {
                  // Only players are recorded, with the unreduced strength rather than
                  // d5.
                  this.playerKnockbackMap.put (entity, Vec3.create (d0 * d11, d1 * d11, d2 * d11 ) );
               }
            }
         }
      }

      this.explosionSize = f3;
   }

   public void applyExplosion(boolean ispingson) {
      // Volume 4; pitch (1 + (r1 - r2) * 0.2) * 0.7 falls between 0.56 and 0.84.
      this.world.playSoundAt (this.explosionX, this.explosionY, this.explosionZ, LangStrings.strings[379], 4.0F, (1.0F + (this.world.random.nextFloat () - this.world.random.nextFloat () ) * 0.2F ) * 0.7F );
      if ( this.explosionSize >= 2.0F && this.isSmoking ) {
         this.world.spawnParticle (ConstantStrings.stringPool[34], this.explosionX, this.explosionY, this.explosionZ, 1.0D, 0.0D, 0.0D );
      } else {
         this.world.spawnParticle (ConstantStrings.stringPool[35], this.explosionX, this.explosionY, this.explosionZ, 1.0D, 0.0D, 0.0D );
      }

      Iterator iterator;
      if ( this.isSmoking ) {
         // Reads the positions filled by calculateAffectedBlocks; if that has not run, the list is
         // empty and no block is touched.
         for (Object affectedBlockPosition : this.affectedBlockPositions) {
            GridPosition chunkposition = (GridPosition) affectedBlockPosition;
            int i = chunkposition.gridX;
            int j = chunkposition.gridY;
            int k = chunkposition.gridZ;
            Block block = this.world.sampleTile(i, j, k);
            if (ispingson) {
               double d0 = ((double) i + this.world.random.nextFloat());
               double d1 = ((double) j + this.world.random.nextFloat());
               double d2 = ((double) k + this.world.random.nextFloat());
               double d3 = d0 - this.explosionX;
               double d4 = d1 - this.explosionY;
               double d5 = d2 - this.explosionZ;
               double d6 = MathHelper.sqrtDouble(d3 * d3 + d4 * d4 + d5 * d5);
               d3 /= d6;
               d4 /= d6;
               d5 /= d6;
               // Speed falls with distance relative to size: size 4 at distance 2 gives 0.5 / 0.6
               // ≈ 0.83, then a random factor from 0.3 to 1.3.
               double d7 = 0.5D / (d6 / (double) this.explosionSize + 0.1D);
               d7 *= (double) (this.world.random.nextFloat() * this.world.random.nextFloat() + 0.3F);
               d3 *= d7;
               d4 *= d7;
               d5 *= d7;
               this.world.spawnParticle(ConstantStrings.stringPool[36], (d0 + this.explosionX * 1.0D) / 2.0D, (d1 + this.explosionY * 1.0D) / 2.0D, (d2 + this.explosionZ * 1.0D) / 2.0D, d3, d4, d5);
               this.world.spawnParticle(LiteralStrings.strings[79], d0, d1, d2, d3, d4, d5);
            }

            if (block.material != Material3.air) {
               if (block.canDropFromExplosion()) {
                  block.quantityDropped(this.world, i, j, k, this.world.getColorIndex(i, j, k), 1.0F / this.explosionSize, 0);
               }

               // The block is read before being set to air so onBlockExploded still gets the
               // original block.
               this.world.setBlockStateFlags(i, j, k, Blocks.air, 0, 3);
               block.onBlockExploded(this.world, i, j, k, this);
            }
         }
      }

      // Runs after clearing, so freshly emptied positions count as air here; each one over a full
      // cube gets fire with chance 1 in 3.
      if (this.isFlaming) {
         iterator = this.affectedBlockPositions.iterator();

         while (iterator.hasNext()) {
            GridPosition chunkposition1 = (GridPosition) iterator.next();
            int l = chunkposition1.gridX;
            int i1 = chunkposition1.gridY;
            int j1 = chunkposition1.gridZ;
            Block block1 = this.world.sampleTile(l, i1, j1);
            Block block2 = this.world.sampleTile(l, i1 - 1, j1);
            if (block1.material == Material3.air && block2.fullCube && this.explosionRNG.nextInt(3) == 0) {
               this.world.setBlockStateIfChanged(l, i1, j1, Blocks.fire);
            }
         }
      }

   }

   public LivingEntity getExploder() {
      // A Particle exploder yields its shape field, a LivingEntity yields itself, anything else or
      // null yields null.
      return this.exploder == null ? null : (this.exploder instanceof Particle ? ((Particle)this.exploder).shape : (this.exploder instanceof LivingEntity ? (LivingEntity)this.exploder : null));
   }
}
