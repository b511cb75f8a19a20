/*
 * Acts as an invisible emitter that, over a short life, turns a list of explosion compounds into
 * batches of colored spark particles handed to a shared ParticleManager. The constructor sets the
 * lifetime from that list, and onUpdate advances age7 once per call. On the first call onUpdate
 * spawns one floating text, then on each even age it expands explosion age7/2, and once age7
 * passes maxAge it optionally spawns a closing text and dies. Every spawn helper differs only in
 * how it picks starting velocities, and all of them go through spawnSpark, which sets up each
 * spark and registers it.
 */
package unnamed;

public final class FireworkParticle extends Particle2
{
	private ObjectToStringCallable texture; // useless
	private boolean flicker;
	private int age7;
	private int maxAge;
	private ListTag explosions;
	private ParticleManager manager;
	private SubtitleTimeFormat spriteSet; // useless
	
	/**
	 * Returns true when there is no client or player, or when label at this position is at least
	 * 256; it returns false only for a present player whose label value is below 256.
	 */
	private boolean isVisibleToCamera()
	{
		GameClient mc = GameClient.getInstance();
		if (mc != null && mc.player != null
			&& !(mc.player.label(this.posX, this.posY, this.posZ) >= 256.0D))
		{
			return false;
		}
		return true;
	}
	
	@Override
	public final void onUpdate()
	{
		// First update only: the text chosen depends on whether the list holds three or more
		// entries or any entry whose type byte is 1, and on the visibility check.
		if (this.age7 == 0 && this.explosions != null)
		{
			boolean visible = isVisibleToCamera();
			boolean hasBurst = false;
			
			if (this.explosions.size() < 3)
			{
				for (int i = 0; i < this.explosions.size(); ++i)
				{
					CompoundTag entry = this.explosions.getCompound(i);
					if (entry.getByte(StringConstants3.stringTable[403]) == 1)
					{
						hasBurst = true;
						break;
					}
				}
			}
			else
			{
				hasBurst = true;
			}
			
			String suffix = (hasBurst ? StringTable4.strings[455] : StringTable4.strings[456])
				+ (visible ? StringTable4.strings[457] : LiteralStrings.strings[139]);
			
			String text = StringTable4.strings[454] + suffix;
			world.spawnFloatingText(
				this.posX, this.posY, this.posZ, text,
				20.0F,
				0.95F + this.random.nextFloat() * 0.1F,
				true);
		}
		
		// Expands one explosion every second age, so with three entries indices 0, 1 and 2 fire at
		// ages 0, 2 and 4.
		if (this.age7 % 2 == 0 && this.explosions != null && this.age7 / 2 < this.explosions.size())
		{
			int index = this.age7 / 2;
			CompoundTag tag = this.explosions.getCompound(index);
			byte type = tag.getByte(StringConstants3.stringTable[403]);
			boolean trail = tag.getBoolean(StringTable4.strings[458]);
			boolean flicker = tag.getBoolean(StringTable4.strings[453]);
			int[] colors = tag.getIntArray(StringTable4.strings[459]);
			int[] fadeColors = tag.getIntArray(StringTable4.strings[460]);
			
			// An entry with no colors spawns nothing, including the flame particle below, because
			// spawnSpark indexes into colors.
			if (colors != null && colors.length > 0)
			{
				if (type == 1)
				{
					this.spawnSphere(0.5D, 4, colors, fadeColors, trail, flicker);
				}
				else if (type == 2)
				{
					this.spawnShape(0.5D, new double[][] {
						{0.0, 1.0}, {0.3455, 0.309}, {0.9511, 0.309}, {0.3795918367346939, -0.12653061224489795}, {0.6122448979591837, -0.8040816326530612}, {0.0, -0.35918367346938773}
					}, colors, fadeColors, trail, flicker, false);
				}
				else if (type == 3)
				{
					this.spawnShape(0.5D, new double[][] {
						{0.0, 0.2}, {0.2, 0.2}, {0.2, 0.6}, {0.6, 0.6}, {0.6, 0.2}, {0.2, 0.2}, {0.2, 0.0}, {0.4, 0.0}, {0.4, -0.6}, {0.2, -0.6}, {0.2, -0.4}, {0.0, -0.4}
					}, colors, fadeColors, trail, flicker, true);
				}
				else if (type == 4)
				{
					this.spawnBurst(colors, fadeColors, trail, flicker);
				}
				else
				{
					this.spawnSphere(0.25D, 2, colors, fadeColors, trail, flicker);
				}
				
				// Unpacks the first color as 0xRRGGBB into 0..1 channels: 0xFF8000 gives 1.0,
				// about 0.502, and 0.0.
				int primaryColor = colors[0];
				float emitR = (primaryColor >> 16 & 255) / 255.0F;
				float emitG = (primaryColor >> 8 & 255) / 255.0F;
				float emitB = (primaryColor & 255) / 255.0F;
				
				FlameParticle smoke = new FlameParticle(this.world, this.posX, this.posY, this.posZ);
				smoke.setRGB(emitR, emitG, emitB);
				this.manager.add(smoke);
			}
		}
		
		++this.age7;
		
		// With three entries and no flicker, maxAge is 5, so the update at age 5 raises age7 to 6
		// and the particle dies after its sixth update.
		if (this.age7 > this.maxAge)
		{
			if (this.flicker)
			{
				boolean visible = this.isVisibleToCamera();
				String suffix = visible ? StringTable4.strings[461] : StringTable4.strings[462];
				
				String text = StringTable4.strings[454] + suffix;
				this.world.spawnFloatingText(
					this.posX, this.posY, this.posZ, text,
					20.0F,
					0.9F + this.random.nextFloat() * 0.15F,
					true);
			}
			this.die();
		}
	}
	
	/**
	 * Spawns 70 sparks that keep half the emitter's motion. One Gaussian horizontal offset is
	 * shared by the whole batch, while the vertical part only adds an upward value in [0, 0.5).
	 */
	private void spawnBurst(int[] colors, int[] fadeColors, boolean trail, boolean flicker)
	{
		double spread = 0.05D;
		double dx = this.random.nextGaussian() * spread;
		double dz = this.random.nextGaussian() * spread;
		
		for (int i = 0; i < 70; ++i)
		{
			double velX = this.motionX * 0.5D + this.random.nextGaussian() * 0.15D + dx;
			double velZ = this.motionZ * 0.5D + this.random.nextGaussian() * 0.15D + dz;
			double velY = this.motionY * 0.5D + this.random.nextDouble() * 0.5D;
			this.spawnSpark(this.posX, this.posY, this.posZ, velX, velY, velZ, colors, fadeColors, trail, flicker);
		}
	}
	
	/**
	 * The emitter itself is never drawn; only the particles it spawns are.
	 */
	@Override
	public final void renderParticle(Tessellator tes, float partialTick, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY)
	{
		// do nothing
	}
	
	/**
	 * Requires a non-empty colors array. The fade color is optional and is applied only when
	 * fadeColors has entries.
	 */
	private void spawnSpark(double px, double py, double pz, double vx, double vy, double vz, int[] colors, int[] fadeColors, boolean trail, boolean flicker)
	{
		ColoredParticle p = new ColoredParticle(this.world, px, py, pz, vx, vy, vz, this.manager);
		p.spawnsChild = trail;
		p.fading = flicker;
		p.setColor(colors[this.random.nextInt(colors.length)]);
		if (fadeColors != null && fadeColors.length > 0)
		{
			p.applyColor(fadeColors[this.random.nextInt(fadeColors.length)]);
		}
		this.manager.add(p);
	}
	
	/**
	 * Walks only the surface of the cube from -radius to radius: for interior columns the dy jump
	 * below leaves only the bottom and top cells. That gives 9^3 - 7^3 = 386 sparks for radius 4
	 * and 125 - 27 = 98 for radius 2.
	 */
	private void spawnSphere(double speed, int radius, int[] colors, int[] fadeColors, boolean trail, boolean flicker)
	{
		double baseX = this.posX;
		double baseY = this.posY;
		double baseZ = this.posZ;
		
		for (int dx = -radius; dx <= radius; ++dx)
		{
			for (int dz = -radius; dz <= radius; ++dz)
			{
				for (int dy = -radius; dy <= radius; ++dy)
				{
					double randX = dz + (this.random.nextDouble() - this.random.nextDouble()) * 0.5;
					double randY = dx + (this.random.nextDouble() - this.random.nextDouble()) * 0.5;
					double randZ = dy + (this.random.nextDouble() - this.random.nextDouble()) * 0.5;
					
					// Dividing by length/speed scales every jittered offset to roughly the length
					// speed, so (3,4,0) with speed 0.5 gives dist about 10 and velocity about
					// (0.3,0.4,0).
					double dist = MathHelper.sqrtDouble(randX * randX + randY * randY + randZ * randZ) / speed + this.random.nextGaussian() * 0.05;
					double velX = randX / dist;
					double velY = randY / dist;
					double velZ = randZ / dist;
					
					this.spawnSpark(baseX, baseY, baseZ, velX, velY, velZ, colors, fadeColors, trail, flicker);
					
					// Jumping dy to radius-1 lets the loop increment land on radius, skipping the
					// hollow interior.
					if (dx != -radius && dx != radius && dz != -radius && dz != radius)
					{
						dy += radius * 2 - 1;
					}
				}
			}
		}
	}
	
	/**
	 * Spawns one spark at the first point, then three rotated copies of the outline. Each segment
	 * gets four interpolated steps, and each step gives two mirrored sparks, so 6 points make 1 +
	 * 3*5*8 = 121 sparks and 12 points make 265.
	 */
	private void spawnShape(double scale, double[][] points, int[] colors, int[] fadeColors, boolean trail, boolean flicker, boolean doubleTwist)
	{
		double px = points[0][0];
		double py = points[0][1];
		
		this.spawnSpark(this.posX, this.posY, this.posZ, px * 0.5, py * 0.5, 0.0, colors, fadeColors, trail, flicker);
		
		float baseAngle = this.random.nextFloat() * (float)Math.PI;
		// The offset sets how far apart the three copies are turned: about 0.34π per copy, or
		// about 0.034π when doubleTwist is set.
		double angleOffset = doubleTwist ? 0.034 : 0.34;
		
		for (int twist = 0; twist < 3; ++twist)
		{
			double rotation = baseAngle + twist * (float)Math.PI * angleOffset;
			
			double prevX = px;
			double prevY = py;
			
			for (int pIdx = 1; pIdx < points.length; ++pIdx)
			{
				double nextX = points[pIdx][0];
				double nextY = points[pIdx][1];
				
				// Quarter steps are exact in binary, so subdiv reaches exactly 1.0 and each
				// segment's endpoint is included.
				for (double subdiv = 0.25; subdiv <= 1.0; subdiv += 0.25)
				{
					double interpX = (prevX + (nextX - prevX) * subdiv) * 0.5;
					double interpY = (prevY + (nextY - prevY) * subdiv) * 0.5;
					
					double dx = interpX * Math.sin(rotation);
					double dz = interpX * Math.cos(rotation);
					
					// Runs twice, with flip -1 and +1, mirroring the horizontal velocity while
					// keeping the vertical part.
					for (double flip = -1.0; flip <= 1.0; flip += 2.0)
					{
						this.spawnSpark(this.posX, this.posY, this.posZ, dz * flip, interpY, dx * flip, colors, fadeColors, trail, flicker);
					}
				}
				prevX = nextX;
				prevY = nextY;
			}
		}
	}
	
	@Override
	public final int fetchResult() // getBrightnessForRender
	{
		return 0;
	}
	
	public FireworkParticle(World world, double px, double py, double pz, double vx, double vy, double vz, ParticleManager manager, CompoundTag tag)
	{
		// The parent receives zero velocity, and the real velocity is then written straight into
		// the motion fields.
		super(world, px, py, pz, 0.0D, 0.0D, 0.0D);
		this.motionX = vx;
		this.motionY = vy;
		this.motionZ = vz;
		
		this.manager = manager;
		// The default lifetime applies when there is no tag or the list is empty, and in that case
		// nothing is spawned before dying.
		this.maxAge = 8;
		
		if (tag != null)
		{
			this.explosions = tag.getList(StringTable4.strings[452], 10);
			
			// An empty list is stored as null so that both explosion branches in onUpdate are
			// skipped.
			if (this.explosions.size() == 0)
			{
				this.explosions = null;
			}
			else
			{
				this.maxAge = this.explosions.size() * 2 - 1;
				
				for (int i = 0; i < this.explosions.size(); ++i)
				{
					CompoundTag explosion = this.explosions.getCompound(i);
					// The first entry with this boolean set adds 15 ticks and turns on the closing
					// text. Further entries make no difference.
					if (explosion.getBoolean(StringTable4.strings[453]))
					{
						this.flicker = true;
						this.maxAge += 15;
						break;
					}
				}
			}
		}
	}
}
