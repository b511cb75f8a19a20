package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Thrown potion that on impact applies its potion's effects to living entities within 4 blocks,
 * scaled by distance.
 */
public class AreaEffectCloud extends ThrownProjectile {

	
	private ItemStack potion;
	
	@Override
	public final void writeToNBT(CompoundTag tag) {
		super.writeToNBT(tag);
		
		// A missing potion writes no key; reading such a tag falls back to the int key.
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
	 * Creates a damage-0 potion when none is set, so this never returns from a null stack.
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
		// Effects and removal run only on the server.
		if(!world.isRemote) {
			@SuppressWarnings("unchecked")
			List<PotionEffect> list = GameItems.potionHelper.getEffects(potion);
			
			if(list != null && !list.isEmpty()) {
				AABB bb = boundingBox.createBox(4D, 2D, 4D);
				@SuppressWarnings("unchecked")
				List<LivingEntity> list1 = world.getEntitiesOfClassInBox(LivingEntity.class, bb, null);
				
				if(list1 != null && !list1.isEmpty()) {
					Iterator<LivingEntity> iterator = list1.iterator();
					
					while(iterator.hasNext()) {
						LivingEntity entityliving = iterator.next();
						double d0 = distanceSq(entityliving);
						
						// Squared distance under 16 means within 4 blocks.
						if(d0 < 16D) {
							// Linear falloff: distance 2 gives 1 - 2/4 = 0.5.
							double d1 = 1D - Math.sqrt(d0) / 4D;
							
							// The entity hit directly always gets full strength.
							if(entityliving == pos.entityHit)
								d1 = 1D;
							
							Iterator<PotionEffect> iterator2 = list.iterator();
							
							while(iterator2.hasNext()) {
								PotionEffect potioneffect = iterator2.next();
								int i = potioneffect.potionId;
								
								if(StatusEffect.registry[i].isInstant()) {
									StatusEffect effect = StatusEffect.registry[i];
									LivingEntity owner = getOwner();
									int amplifier = potioneffect.getAmplifier();
									
									// Instant effects heal or harm depending on whether the target is undead
									if(effect.id == StatusEffect.instantHealth.id && !entityliving.isUndead()
											|| effect.id == StatusEffect.instantDamage.id && entityliving.isUndead())
										entityliving.heal((int) (d1 * (4 << amplifier) + 0.5D));
									else if(effect.id == StatusEffect.instantDamage.id && !entityliving.isUndead()
											|| effect.id == StatusEffect.instantHealth.id && entityliving.isUndead()) {
										// Amplifier 1 at strength 0.5 gives 0.5 * 12 + 0.5,
										// truncated to 6.
										int damage = (int) (d1 * (6 << amplifier) + 0.5D);
										
										if(owner == null)
											entityliving.attackEntityFrom(MenuItem.magic, damage);
										else
											entityliving.attackEntityFrom(MenuItem.indirectMagic(entityliving, owner), damage);
									}
								} else {
									// Durations of 20 ticks or less are dropped; 3600 at strength
									// 0.5 gives 1800.
									int j = (int) (d1 * potioneffect.getDuration() + 0.5D);
									
									if(j > 20)
										entityliving.addPotionEffect(new PotionEffect(i, j, potioneffect.getAmplifier()));
								}
								
							}
						}
					}
				}
			}
			
			// Runs even when nothing was affected; getColor also guarantees a potion.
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
			
		// Type 10 is a compound; older data falls back to the int key.
		if(tag.hasKey(StringTable6.strings[321], 10))
			this.potion = ItemStack.loadFromNBT(tag.getCompoundTag(StringTable6.strings[321]));
		else
			setRadius(tag.getInt(StringTable6.strings[322]));
		
		// A compound that fails to load leaves no potion, so the entity is removed.
		if(this.potion == null)
			die();
	}
}
