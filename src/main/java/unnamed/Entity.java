package unnamed;
import java.util.List;

public abstract class Entity extends LivingEntity implements CommandSender
{
	public double							knockbackStrength;
	public ItemStack						currentChunk;
	public float							fallSpeed;
	private int								heldSlot;
	public double							motionZ4;
	public DisplaySettings					abilities;
	public Evaluator						stateObject						= new Evaluator(this);
	public FishingHook						fishingHook;
	private float							fallFlyTicks;
	private ErrorReport2						boundingBox;
	private TranslationMap					airTicks;
	private Alignment				renderState;
	public int								sleepTimer;
	private float							swingProgress;
	public BlockPosition				pathTarget;
	public boolean							isAirborne;
	private ClassLoaderHolder				lastPos;
	public float							stepHeight;
	public FoodStats			movementController		= new FoodStats();
	public int								baseCount;

	/**
	 * Plays the drink or eat sound for the stack; when eating, also spawns count particles near the eyes.
	 */
	private void playEatingEffects(ItemStack stack, int count)
    {
        if (stack.item.getItemUseAction() == EnumAction.DRINK)
        {
            this.onMovement(StringConstants3.stringTable[26], 0.5F, ControllerSettings.random.nextFloat() * 0.1F + 0.9F);
        }

        if (stack.item.getItemUseAction() == EnumAction.EAT)
        {
            // One particle per count, while the eating sound after the loop plays once per call.
            for (int i6 = 0; i6 < count; ++i6)
            {
                Vec3 ii = Vec3.create(((double)Random5.nextFloat() - 0.5D) * 0.1D, Math.random() * 0.1D + 0.1D, 0.0D);
                ii.rotateYaw(-this.rotationPitch * (float)Math.PI / 180.0F);
                ii.rotatePitch(-this.rotationYaw * (float)Math.PI / 180.0F);
                // The offset sits 0.6 ahead before rotation by the view angles. It is then added
                // to the eye position.
                Vec3 ii1 = Vec3.create(((double)Random5.nextFloat() - 0.5D) * 0.3D, (double)(-Random5.nextFloat()) * 0.6D - 0.3D, 0.6D);
                ii1.rotateYaw(-this.rotationPitch * (float)Math.PI / 180.0F);
                ii1.rotatePitch(-this.rotationYaw * (float)Math.PI / 180.0F);
                Vec3 ii2 = ii1.addVector(this.posX, this.posY + (double)this.getEyeHeight(), this.posZ);

                String s = StringConstants3.stringTable[27] + Item.describe(stack.item);
                if (stack.item.enabled)
                {
                    // extraData is appended to the particle name only for enabled items.
                    s = s + StringTable.ColorTable[85] + stack.extraData;
                }

                ControllerSettings.onTrigger(s, ii2.x, ii2.y, ii2.z, ii.x, ii.y + 0.05D, ii.z);
            }

            this.onMovement(StringConstants3.stringTable[28], 0.5F + 0.5F * (float)Random5.nextInt(2), (Random5.nextFloat() - Random5.nextFloat()) * 0.2F + 1.0F);
        }
    }

	@Override
	public final boolean isAirborneState()
	{
		return this.isAirborne;
	}

	@Override
	public float getEyeHeight()
	{
		return 0.12F;
	}

	/**
	 * Returns false when flag 5 is not set, or when the other entity shares this entity's
	 * Entity2 and that Entity2 is fixed.
	 */
	@Override
	public final boolean canSeeEntity(Entity ill)
	{
		if (!this.hasFlag(5))
		{
			return false;
		}
		else
		{
			Entity2 illl;

			// A null other entity, or an unset Entity2 here, never blocks sight.
			if ((illl = this.getPosVector()) != null && ill != null && ill.getPosVector() == illl && illl.isFixed())
			{
				return false;
			}
			else
			{
				return true;
			}
		}
	}

	public void swingArm()
	{
	}

	/**
	 * Returns false when abilities.flipped is set, or when z is false and the food stats report false.
	 */
	public final boolean isInteractable(boolean z)
	{
		return !(!z && !this.movementController.getTitle() || this.abilities.flipped);
	}

	/**
	 * Returns whether currentChunk is set.
	 */
	public final boolean hasCurrentChunk()
	{
		return this.currentChunk != null;
	}

	/**
	 * Applies damage from the given source, scaled by the world's difficulty.
	 */
	@Override
	public boolean attackEntityFrom(MenuItem iiii, float f)
	{
		if (this.invulnerable)
		{
			return false;
		}
		else if (this.abilities.flipped && !iiii.isChecked)
		{
			return false;
		}
		else
		{
			// hurtTime is reset even when the hit is refused below for zero health or zero damage.
			this.hurtTime = 0;

			if (this.getHealth() <= 0.0F)
			{
				return false;
			}
			else
			{
				if (this.isAirborne && !ControllerSettings.worldAccess)
				{
					this.wakeUpPlayer(true, true, false);
				}

				// Difficulty scaling applies only to sources with isHiddenFlag. For example, 4
				// becomes 3 on easy and 6 on isVisible.
				if (iiii.isHiddenFlag())
				{
					if (ControllerSettings.difficulty == WorldInfo.peaceful)
					{
						f = 0.0F;
					}

					if (ControllerSettings.difficulty == WorldInfo.easy)
					{
						f = f / 2.0F + 1.0F;
					}

					if (ControllerSettings.difficulty == WorldInfo.isVisible)
					{
						f = f * 3.0F / 2.0F;
					}
				}

				// Peaceful scaling lands here, so that damage is refused without reaching super.
				if (f == 0.0F)
				{
					return false;
				}
				else
				{
					iiii.getParent();
					// Damage is recorded in tenths, rounded, so 1.5 is recorded as 15.
					this.onEvent(MenuItem2.damageTaken, Math.round(f * 10.0F));
					return super.attackEntityFrom(iiii, f);
				}
			}
		}
	}

	/**
	 * Returns yOffset lowered by 0.5.
	 */
	@Override
	public final double getScaleY()
	{
		return this.yOffset - 0.5F;
	}

	/**
	 * Drops from the selected slot: the whole stack when z is true and the slot holds one, else a single item.
	 */
	public DroppedItem getDrop(boolean z)
	{
		return this.dropItem(this.stateObject.getValue(this.stateObject.dataCount, (z && this.stateObject.getFirst() != null) ? this.stateObject.getFirst().weight : 1), false, true);
	}

	// While flying and not riding, move using the fly speed and damp motionZ3 afterwards.
	@Override
	public void moveWithLook(float f, float f1)
	{
		double d = this.posX;
		double d1 = this.posY;
		double d2 = this.posZ;

		if (this.abilities.isFlying && this.ridingEntity == null)
		{
			double d3 = this.motionZ3;
			float jumpFactor = this.jumpFactor;
			DisplaySettings settings;
			this.jumpFactor = (settings = this.abilities).flySpeed;
			super.moveWithLook(f, f1);
			// Uses the motionZ3 saved before the move, so the value super.moveWithLook left is
			// replaced by 0.6 times the earlier one, e.g. 1.0 becomes 0.6.
			this.motionZ3 = d3 * 0.6D;
			// Restores jumpFactor so the fly speed applies only to this one move.
			this.jumpFactor = jumpFactor;
		}
		else
		{
			super.moveWithLook(f, f1);
		}

		// Passes the position change for both branches, measured after the move.
		this.updateMovement(this.posX - d, this.posY - d1, this.posZ - d2);
	}

	/**
	 * Tries to lie down at the given block and returns the outcome.
	 */
	public Evaluator2 findLandingPosition(int i, int i1, int i2)
	{
		// When worldAccess is set, none of these checks run, yet the state below is still applied.
		if (!ControllerSettings.worldAccess)
		{
			if (this.isAirborne || !this.isAlive())
			{
				return Evaluator2.otherProblem;
			}

			if (!ControllerSettings.provider.getPathFinder())
			{
				return Evaluator2.notPossibleHere;
			}

			if (ControllerSettings.isMovingInPhase())
			{
				return Evaluator2.notPossibleNow;
			}

			// Distance is measured from the block's integer corner, not its centre. The limits are
			// 3 on x and z and 2 on y.
			if (Math.abs(this.posX - (double)i) > 3.0D || Math.abs(this.posY - (double)i1) > 2.0D || Math.abs(this.posZ - (double)i2) > 3.0D)
			{
				return Evaluator2.tooFarAway;
			}

			List list;
			// Any AbstractAttackingMob within 8 blocks horizontally or 5 vertically of the block
			// refuses the attempt.
			if (!(list = ControllerSettings.getEntitiesOfClassInBox(AbstractAttackingMob.class, AABB.create((double)i - 8.0D, (double)i1 - 5.0D, (double)i2 - 8.0D, (double)i + 8.0D, (double)i1 + 5.0D, (double)i2 + 8.0D), (EntityFilter)null)).isEmpty())
			{
				return Evaluator2.notSafe;
			}
		}

		if (this.hasPathTarget())
		{
			this.setTarget((BaseEntity)null);
		}

		this.setSize(0.2F, 0.2F);
		this.yOffset = 0.2F;
		int i3;
		float f;
		float f1;
        // Shift the position and the fallSpeed/stepHeight offsets according to the block's direction value
		if (ControllerSettings.isBlockLit(i, i1, i2))
		{
			i3 = Block2.getColorIndex(ControllerSettings.getBlockData(i, i1, i2));
			f = 0.5F;
			f1 = 0.5F;

			// This switch and the one below must agree on direction values. For example, 1 places
			// the entity at x = i + 0.1 with stepHeight 1.8. Values outside 0 to 3 keep the 0.5
			// centre and zero offsets.
			switch (i3)
			{
			case 0:
				f1 = 0.9F;
				break;
			case 1:
				f = 0.1F;
				break;
			case 2:
				f1 = 0.1F;
				break;
			case 3:
				f = 0.9F;
			}

			Entity ill = this;
			this.stepHeight = 0.0F;
			ill.fallSpeed = 0.0F;

			switch (i3)
			{
			case 0:
				ill.fallSpeed = -1.8F;
				break;
			case 1:
				ill.stepHeight = 1.8F;
				break;
			case 2:
				ill.fallSpeed = 1.8F;
				break;
			case 3:
				ill.stepHeight = -1.8F;
			}

			this.setPosition((double)((float)i + f), (double)((float)i1 + 0.9375F), (double)((float)i2 + f1));
		}
		else
		{
			this.setPosition((double)((float)i + 0.5F), (double)((float)i1 + 0.9375F), (double)((float)i2 + 0.5F));
		}

		this.isAirborne = true;
		this.sleepTimer = 0;
		this.pathTarget = new BlockPosition(i, i1, i2);
		this.motionZ3 = 0.0D;
		this.motionY = 0.0D;
		this.motionZ = 0.0D;

		if (!ControllerSettings.worldAccess)
		{
			ControllerSettings.tick();
		}

		return Evaluator2.tileEntities;
	}

	/**
	 * Returns the world's chunkLoader.
	 */
	public final Random2 getDataManager()
	{
		return ControllerSettings.chunkLoader;
	}

	/**
	 * Picks the Vector3D shown for the given stack and pass.
	 */
	@Override
	public final Vector3D getAttackStrength(ItemStack i, int i1)
	{
		Vector3D i2 = super.getAttackStrength(i, i1);

		if (i.item == Blocks2.fishingRod && this.fishingHook != null)
		{
			ChunkEvent ii;
			i2 = (ii = Blocks2.fishingRod).chunkCache;
		}
		else
		{
			// Items with isSolid return here and never reach the fishingBob check.
			if (i.item.isSolid())
			{
				return i.item.resolve(i.extraData, i1);
			}

			if (this.currentChunk != null && i.item == Blocks2.fishingBob)
			{
				int i8;

				// Checks the difference against thresholds. 18 or more picks index 2, 14 to 17
				// picks index 1, and 1 to 13 picks index 0. Zero or less falls through to the
				// default.
				if ((i8 = i.item.getStackSize() - this.baseCount) >= 18)
				{
					int i9 = 2;
					return Blocks2.fishingBob.strings[i9];
				}

				if (i8 > 13)
				{
					int i9 = 1;
					return Blocks2.fishingBob.strings[i9];
				}

				if (i8 > 0)
				{
					int i9 = 0;
					return Blocks2.fishingBob.strings[i9];
				}
			}
		}

		return i2;
	}
	
}
