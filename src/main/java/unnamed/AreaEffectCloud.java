/*
 * A thrown potion entity whose ItemStack's damage value picks its effects and its colour. On
 * impact, and only on the server side, it applies each effect to living entities within 4 blocks,
 * scaled by distance, then fires world event 2002 with the damage value and removes itself. The
 * potion stack is saved to NBT under one key. Loading falls back to an int under another key,
 * which is set as the damage.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class AreaEffectCloud extends ThrownProjectile {

	
	private ItemStack potion;
	
	@Override
	public final void writeToNBT(CompoundTag tag) {
		super.writeToNBT(tag);
		
		if(potion != null)
			tag.setTag(StringTable6.strings[321], potion.writeTo(new CompoundTag()));
	}
	
	
	public AreaEffectCloud(World world) {
		super(world);
	}
	
	public AreaEffectCloud(World world, double x, double y, double z, ItemStack stack) {
		super(world, x, y, z);
		this.potion = stack;
	}
	
	public AreaEffectCloud(World world, double x, double y, double z, int damage) {
		this(world, x, y, z, new ItemStack(GameItems.potionHelper, 1, damage));
	}
	
	public AreaEffectCloud(World world, LivingEntity thrower, int damage) {
		this(world, thrower, new ItemStack(GameItems.potionHelper, 1, damage));
	}
	
	public AreaEffectCloud(World world, LivingEntity thrower, ItemStack stack) {
		super(world, thrower);
		this.potion = stack;
	}
	
	/**
	 * The damage-0 stack is created here so the world event in onImpact always has a value to
	 * pass.
	 */
	public final int getColor() {
		if(potion == null)
			this.potion = new ItemStack(GameItems.potionHelper, 1, 0);
		
		return this.potion.damage;
	}
	
	@Override
	public final float fetchResult() {
		return -20.0F;
	}
	
	/**
	 * Stores the value as the potion's damage, creating a damage-0 potion first if none
	 * exists.
	 */
	public final void setRadius(int damage) {
		if(this.potion == null)
			this.potion = new ItemStack(GameItems.potionHelper, 1, 0);

		this.potion.setItemDamage(damage);
	}

	// the potion's damage, as the int constructor gives it, under the name that the witch sets it by
	public final void setEffect(int damage) {
		setRadius(damage);
	}
	
	
	
	@Override
	public final void onImpact(RayTraceResult pos) {
		if(!world.isRemote) {
			@SuppressWarnings("unchecked")
			List<PotionEffect> list = GameItems.potionHelper.getEffects(potion);
			
			if(list != null && !list.isEmpty()) {
				// The box is grown 4 across and 2 vertically, and the distSq < 16 test below trims
				// it to a 4-block radius.
				AABB bb = boundingBox.createBox(4D, 2D, 4D);
				@SuppressWarnings("unchecked")
				List<LivingEntity> targets = world.getEntitiesOfClassInBox(LivingEntity.class, bb, null);
				
				if(targets != null && !targets.isEmpty()) {
					Iterator<LivingEntity> iterator = targets.iterator();
					
					while(iterator.hasNext()) {
						LivingEntity target = iterator.next();
						double distSq = distanceSq(target);
						
						if(distSq < 16D) {
							// A target 2 blocks away gets 1 - 2/4 = 0.5, and one at 4 blocks or
							// more is skipped.
							double strength = 1D - Math.sqrt(distSq) / 4D;
							
							// The entity struck directly always gets full strength, whatever its
							// distance.
							if(target == pos.entityHit)
								strength = 1D;
							
							Iterator<PotionEffect> iterator2 = list.iterator();
							
							while(iterator2.hasNext()) {
								PotionEffect potioneffect = iterator2.next();
								int potionId = potioneffect.potionId;
								
								if(StatusEffect.registry[potionId].isInstant()) {
									StatusEffect effect = StatusEffect.registry[potionId];
									LivingEntity owner = getOwner();
									int amplifier = potioneffect.getAmplifier();
									
									// Instant effects heal or harm depending on whether the target is undead
									if(effect.id == StatusEffect.instantHealth.id && !target.isUndead()
											|| effect.id == StatusEffect.instantDamage.id && target.isUndead())
										target.heal((int) (strength * (4 << amplifier) + 0.5D));
									else if(effect.id == StatusEffect.instantDamage.id && !target.isUndead()
											|| effect.id == StatusEffect.instantHealth.id && target.isUndead()) {
										// Damage and healing double with each amplifier level. At
										// strength 0.5 and amplifier 1 this gives 0.5 * 12 + 0.5 =
										// 6.5, which truncates to 6.
										int damage = (int) (strength * (6 << amplifier) + 0.5D);
										
										// With no owner a plain magic source is used; otherwise
										// the hit is credited to the owner.
										if(owner == null)
											target.attackEntityFrom(MenuItem.magic, damage);
										else
											target.attackEntityFrom(MenuItem.indirectMagic(target, owner), damage);
									}
								} else {
									// Timed effects are scaled by strength and rounded. Any result
									// of 20 or less is dropped rather than applied.
									int duration = (int) (strength * potioneffect.getDuration() + 0.5D);
									
									if(duration > 20)
										target.addPotionEffect(new PotionEffect(potionId, duration, potioneffect.getAmplifier()));
								}
								
							}
						}
					}
				}
			}
			
			// This runs even when no effects or targets were found, so the event and removal
			// happen on every server-side impact.
			world.worldEvent(2002, (int) Math.round(posX), (int) Math.round(posY), (int) Math.round(posZ), getColor());
			die();
		}
	}
	
	@Override
	public final float getSpeed() {
		return 0.5F;
	}
	
	@Override
	public final float mergeWithNearby() {
		return 0.05F;
	}
	
	@Override
	public final void readFromNBT(CompoundTag tag) {
		super.readFromNBT(tag);
			
		// Type 10 is the NBT compound id, so the stack is read only when a compound is stored
		// under the key.
		if(tag.hasKey(StringTable6.strings[321], 10))
			this.potion = ItemStack.loadFromNBT(tag.getCompoundTag(StringTable6.strings[321]));
		else
			setRadius(tag.getInt(StringTable6.strings[322]));
		
		// If loading produced no stack, the entity is removed.
		if(this.potion == null)
			die();
	}
}
