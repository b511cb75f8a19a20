/*
 * Renders a Material2 entity and swaps its body and armor models to match the entity's arm state
 * before each shadow, render-pass and render call. Every public override casts its argument to
 * Material2 and forwards it to a private method, which runs updateShadowState and then the
 * matching superclass method. There are two model sets. The constructor and initModels build the
 * lowered-arms set. The raised-arms set is rebuilt on the first raised-arms update and reused
 * after that while mode stays 10. getShadow picks one of three static texture locations by entity
 * type and arm state.
 */
package unnamed;

public final class HoverEntity extends HeldItemLayer {
	/**
	 * Starts at 1 and becomes 10 after the first raised-arms update, which stops the raised-arms
	 * models from being rebuilt on later updates.
	 */
	private int mode;
	private HumanoidModel currentShadow;
	private LazyNamedValue shadowFrame;
	private ModelBase expandedLight;
	private static ResourceLocation normalShadow;
	private ModelBase shadowFlash;
	private ButtonListScreen sprite;
	private static ResourceLocation specialShadow = new ResourceLocation(ConstantStrings.stringPool[221]);
	private ProfileWhitelist lightState;
	private ItemEntity model;
	private static ResourceLocation flashShadow;
	private ModelBase normalLight;
	private ModelBase expandedLightDim;
	private ModelBase defaultLight;

	@Override
	public final ResourceLocation getShadow(Entity entity) {
		// All overrides cast to Material2, so any other entity throws ClassCastException.
		return this.getShadow((Material2) entity);
	}

	private void applyShadow(Material2 entity, float partialTicks) {
		this.updateShadowState(entity);

		super.applyShadow(entity, partialTicks);
	}

	@Override
	public final int getRenderPass(LivingEntity entity, int pass, float partialTicks) {
		return this.getRenderPass((Material2) entity, pass, partialTicks);
	}

	public HoverEntity() {
		super(new AnimatedLimbModel(), 0.5f, 1f);

		this.mode = 1;
		// Keeps whatever mainModel2 holds after the superclass constructor, so updateShadowState
		// can restore it when the arms are lowered.
		this.defaultLight = this.mainModel2;
		this.currentShadow = new HumanoidModel();
	}

	@Override
	public final void renderShadow(LivingEntity entity, double x, double y, double z, float yaw, float partialTick) {
		this.renderShadow((Material2) entity, x, y, z, yaw, partialTick);
	}

	@Override
	public final void renderShadow(AbstractMob entity, double x, double y, double z, float yaw, float partialTick) {
		this.renderShadow((Material2) entity, x, y, z, yaw, partialTick);
	}

	@Override
	public final void initModels() {
		this.outerArmor = new AnimatedLimbModel(1f, true);
		this.innerArmor = new AnimatedLimbModel(0.5f, true);

		// Saved here because updateShadowState overwrites outerArmor and innerArmor.
		this.normalLight = this.outerArmor;
		this.shadowFlash = this.innerArmor;

		// These raised-arms armor models are replaced by fresh instances on the first raised-arms
		// update, because mode is still 1 at that point.
		this.expandedLight = new HumanoidModel(1f, 0f, true);
		this.expandedLightDim = new HumanoidModel(0.5f, 0f, true);
	}

	@Override
	public final int getRenderPass(AbstractMob entity, int pass, float partialTicks) {
		return this.getRenderPass((Material2) entity, pass, partialTicks);
	}

	/**
	 * The check order matters: a StructureTypeB gets specialShadow even with raised arms. Any
	 * other entity gets flashShadow when its arms are raised and normalShadow when they are not.
	 */
	private static ResourceLocation getShadow(Material2 entity) {
		if (entity instanceof StructureTypeB) {
			return specialShadow;
		} else if (entity.isArmsRaised()) {
			return flashShadow;
		} else {
			return normalShadow;
		}
	}

	private void updateShadowState(Material2 entity) {
		if (entity.isArmsRaised()) {
			// Only the first raised-arms call reaches this block, because nothing resets mode from
			// 10; later calls reuse the same instances.
			if (this.mode != 10) {
				this.currentShadow = new HumanoidModel();
				this.mode = 10;
				this.expandedLight = new HumanoidModel(1f, 0f, true);
				this.expandedLightDim = new HumanoidModel(0.5f, 0f, true);
			}

			this.mainModel = this.currentShadow;
			this.outerArmor = this.expandedLight;
			this.innerArmor = this.expandedLightDim;
		} else {
			// With lowered arms, the models saved by the constructor and initModels are put back.
			this.mainModel = this.defaultLight;
			this.outerArmor = this.normalLight;
			this.innerArmor = this.shadowFlash;
		}

		// mainModel2 must follow mainModel, or the parent keeps the previously chosen set.
		this.mainModel2 = (ModelBase) this.mainModel;
	}

	private void renderShadow(Material2 entity, double x, double y, double z, float yaw, float partialTick) {
		this.updateShadowState(entity);

		super.renderShadow(entity, x, y, z, yaw, partialTick);
	}

	/**
	 * The models are swapped before the superclass picks the pass, so it works on the set that
	 * matches the entity's current arm state.
	 */
	private int getRenderPass(Material2 entity, int pass, float partialTicks) {
		this.updateShadowState(entity);

		return super.getRenderPass(entity, pass, partialTicks);
	}

	static {
		normalShadow = new ResourceLocation(ConstantStrings.stringPool[168]);
		flashShadow = new ResourceLocation(ConstantStrings.stringPool[263]);
	}

	@Override
	public final ResourceLocation getShadow(AbstractMob entity) {
		return this.getShadow((Material2) entity);
	}

	@Override
	public final void renderShadow(Entity entity, double x, double y, double z, float yaw, float partialTick) {
		this.renderShadow((Material2) entity, x, y, z, yaw, partialTick);
	}

	@Override
	public final void renderShadow(LivingEntity livingEntity, float ageInTicks, float bodyYaw, float partialTicks) {
		Material2 entity = (Material2) livingEntity;
		float a1 = ageInTicks;
		float a2 = bodyYaw;
		float a3 = partialTicks;
		Material2 entity2 = entity;
		HoverEntity renderer = this;

		HoverEntity aa = renderer;
		Material2 aa1 = entity2;
		float aa2 = a1;
		float aa3 = a2;
		float aa4 = a3;
		// Sprinting adds a yaw wobble of cos(ticksExisted × 3.25) × π/4, so the offset swings
		// between about −0.785 and +0.785. For example, when ticksExisted is 0 it adds π/4 ≈ 0.785
		// to bodyYaw.
		if (aa1.isSprinting()) {
			aa3 += (float) (Math.cos(aa1.ticksExisted * 3.25) * Math.PI * 0.25);
		}
		aa.super$renderShadow(aa1, aa2, aa3, aa4);

	}

	@Override
	public final void getRenderPassFlag(LivingEntity entity, float partialTicks) {
		this.applyShadow((Material2) entity, partialTicks);
	}

	@Override
	public final void applyShadow(AbstractMob entity, float partialTicks) {
		this.applyShadow((Material2) entity, partialTicks);
	}

	/**
	 * Lets the four-float renderShadow override reach the superclass version directly, so that
	 * path never calls updateShadowState.
	 */
	private void super$renderShadow(LivingEntity entity, float ageInTicks, float bodyYaw, float partialTicks) {
		super.renderShadow(entity, ageInTicks, bodyYaw, partialTicks);
	}
}
