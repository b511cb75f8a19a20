/*
 * Draws the local player's first-person hand each frame: a held item, a map held in both arms, or
 * the bare arm. updateEquippedItem runs once per tick and moves equipProgress toward 1 while the
 * selected stack matches the remembered one, or toward 0 when it does not. The remembered stack
 * and slot are swapped only once the progress drops below 0.1. renderItemInFirstPerson takes a
 * partial-tick fraction, interpolates progress and player rotations, sets light and tint, picks a
 * branch, and for ordinary items calls renderItemStack. renderItemStack draws either a block model
 * through BlockRenderer or an extruded sprite through drawTexturedQuad, with an optional scrolling
 * glint overlay.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ItemInHandRenderer
{
    private ObservedNode swingState;

    /**
     * Lowered-to-raised amount of the hand, 0 to 1, stepped by at most 0.4 per tick in
     * updateEquippedItem and used as the interpolation target when rendering.
     */
    public float equipProgress;

    /**
     * Value of equipProgress before the latest tick, so rendering can blend between the two values
     * with the partial-tick fraction.
     */
    private float prevEquipProgress;

    private BlockRenderer blockRenderer;

    private ListenerStub handState;

    private NoiseChunkGenerator mapState;

    /**
     * Stack currently drawn, compared by reference; it can lag behind the inventory selection
     * until the lowering animation finishes.
     */
    private ItemStack equippedItem;

    /**
     * Inventory slot that equippedItem was taken from; compared with selectedSlot each tick.
     */
    private int equippedSlot;

    /**
     * Supplies the player, world and texture manager that every method here reads.
     */
    public GameClient host;

    /**
     * Bound as the background texture of a held map; set in the static block.
     */
    private static ResourceLocation enchantGlint;

    /**
     * Bound for the scrolling glint overlay in renderItemStack; set in the static block.
     */
    private static ResourceLocation enchantTexture;

    public static ResourceLocation enchantTextureAlt;

    public ItemInHandRenderer(GameClient paramNetworkPlayerHelper)
    {
        this.blockRenderer = new BlockRenderer();

        // Starts at -1 and equipProgress starts at 0, so the first update adopts the current stack
        // and slot right away.
        this.equippedSlot = -1;

        this.host = paramNetworkPlayerHelper;
    }

    public void updateEquippedItem()
    {
        // Keep the old value before stepping so the renderer can interpolate across this tick.
        this.prevEquipProgress = this.equipProgress;

        SteeringPlayer localSteeringPlayer = this.host.player;
        ItemStack localItemStack = localSteeringPlayer.inventory.getCurrentItem();
        // Match only when both slot and stack object are the same; a different object with equal
        // contents counts as a change unless the check below adopts it.
        int i = ((this.equippedSlot == this.host.player.inventory.selectedSlot) && (localItemStack == this.equippedItem)) ? 1 : 0;

        // An empty hand staying empty counts as a match even if the slot changed, so moving
        // between empty slots causes no lowering.
        if ((this.equippedItem == null) && (localItemStack == null)) i = 1;

        // A new stack object of the same item and damage replaces the remembered one without
        // animation, keeping the hand raised.
        if ((localItemStack != null) && (this.equippedItem != null) && (localItemStack != this.equippedItem) && (localItemStack.item == this.equippedItem.item) && (localItemStack.damage == this.equippedItem.damage))
        {
            this.equippedItem = localItemStack;

            i = 1;
        }

        float f1 = i != 0 ? 1.0F : 0.0F;
        // Step toward the target, clamped to ±0.4. Lowering from 1.0 gives 0.6, 0.2, 0.0; raising
        // from 0 gives 0.4, 0.8, 1.0.
        float f3 = f1 - this.equipProgress;
        if (f3 < -0.4F) f3 = -0.4F;

        if (f3 > 0.4F) f3 = 0.4F;

        this.equipProgress += f3;

        // The swap happens only while the hand is nearly hidden; on the next tick the new stack
        // matches, so the progress rises again.
        if (this.equipProgress < 0.1F)
        {
            this.equippedItem = localItemStack;

            this.equippedSlot = this.host.player.inventory.selectedSlot;
        }
    }

    public void renderItemInFirstPerson(float paramFloat)
    {
        ClientMain localMinecraft = ClientMain.getInstance();
        YawOffsetSettings yawOffset = localMinecraft.gameClientRef.yawOffset;
        ItemViewSettings itemView = localMinecraft.gameClientRef.itemView;
        SteeringPlayer localSteeringPlayer = this.host.player;
        // When the yaw offset setting is toggled, the difference between current yaw and the
        // setting's value is later scaled by 10 and added to the arm yaw.
        float f1 = yawOffset.toggled ? this.host.player.rotationYaw - yawOffset.value : 0.0F;

        // Blend between ticks, e.g. prev 0.4, current 0.8 and fraction 0.5 give 0.6.
        float f2 = this.prevEquipProgress + (this.equipProgress - this.prevEquipProgress) * paramFloat;
        float f3 = localSteeringPlayer.prevRotationPitch + (localSteeringPlayer.rotationPitch - localSteeringPlayer.prevRotationPitch) * paramFloat;
        float f4 = localSteeringPlayer.prevRotationYaw + (localSteeringPlayer.rotationYaw - localSteeringPlayer.prevRotationYaw) * paramFloat;
        // The view pitch and yaw are on the matrix only while RenderState.enableLighting runs; the
        // pop discards them before any item transform.
        GL11.glPushMatrix();

        GL11.glRotatef(f3, 1.0F, 0.0F, 0.0F);

        GL11.glRotatef(f4, 0.0F, 1.0F, 0.0F);

        RenderState.enableLighting();
        GL11.glPopMatrix();

        float f5 = localSteeringPlayer.prevArmPitch + (localSteeringPlayer.armPitch - localSteeringPlayer.prevArmPitch) * paramFloat;
        float f6 = localSteeringPlayer.prevArmYaw + (localSteeringPlayer.armYaw - localSteeringPlayer.prevArmYaw) * paramFloat + f1 * 10.0F;

        // Sway by a tenth of the lag between body and smoothed arm rotation, e.g. pitch 30 against
        // arm pitch 20 tilts by 1 degree.
        GL11.glRotatef((localSteeringPlayer.rotationPitch - f5) * 0.1F, 1.0F, 0.0F, 0.0F);

        GL11.glRotatef((localSteeringPlayer.rotationYaw - f6) * 0.1F, 0.0F, 1.0F, 0.0F);

        ItemStack localItemStack = this.equippedItem;
        // Blending is enabled for LocalizedTextRenderer items, and the same condition at the end
        // of the method disables it again, so the two checks must stay identical.
        if ((localItemStack != null) && ((localItemStack.item instanceof LocalizedTextRenderer)))
        {
            GL11.glEnable(GL11.GL_BLEND);

            GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        }

        // Packed light splits into two 16-bit channels, e.g. 15728880 gives j = 240 and k = 240.
        int i = this.host.world.getLightValue(MathHelper.floatToBits(localSteeringPlayer.posX), MathHelper.floatToBits(localSteeringPlayer.posY), MathHelper.floatToBits(localSteeringPlayer.posZ), 0);

        int j = i % 65536;
        int k = i / 65536;

        GlCapabilities.lightmapCoords(GlCapabilities.lightmapTexture, j, k);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        if (localItemStack != null)
        {
            // Pass-0 tint unpacked as 0xRRGGBB, e.g. 0xFF8000 gives 1.0, about 0.502 and 0.0.
            int m = localItemStack.item.getColor(localItemStack, 0);

            GL11.glColor4f((m >> 16 & 0xFF) / 255.0F, (m >> 8 & 0xFF) / 255.0F, (m & 0xFF) / 255.0F, 1.0F);
        }
        else
        {
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }

        if ((localItemStack != null) && (localItemStack.item == GameItems.map))
        {
            GL11.glPushMatrix();
            // Offsets come from getSwingProgress through fastSin and fastCos, so the map moves
            // only with the swing.
            float f9 = localSteeringPlayer.getSwingProgress(paramFloat);
            float f17 = MathHelper.fastSin(f9 * 3.1415927F);
            float f19 = MathHelper.fastSin(MathHelper.fastCos(f9) * 3.1415927F);
            GL11.glTranslatef(-f19 * 0.4F, MathHelper.fastSin(MathHelper.fastCos(f9) * 3.1415927F * 2.0F) * 0.2F, -f17 * 0.2F);

            // Pitch factor, e.g. pitch 0 gives 1.1 clamped to 1, pitch 45 gives 0.1, and pitch
            // 49.5 or more gives 0.
            float f23 = 1.0F - f3 / 45.0F + 0.1F;
            if (f23 < 0.0F) f23 = 0.0F;

            if (f23 > 1.0F) f23 = 1.0F;

            float f25 = -MathHelper.cosFloat(f23 * 3.1415927F) * 0.5F + 0.5F;
            // f25 lowers the map by 0.5 per unit, and (1 - f2) * 1.2 lowers it further while the
            // equip animation is incomplete, e.g. 1.2 at f2 = 0.
            GL11.glTranslatef(0.0F, 0.0F - (1.0F - f2) * 1.2F - f25 * 0.5F + 0.04F, -0.71999997F);

            GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);

            // Tilts the map by up to 85 degrees as f25 reaches 1.
            GL11.glRotatef(f25 * -85.0F, 0.0F, 0.0F, 1.0F);

            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            ItemRenderEngine hud = this.host.textureManager;
            hud.bindTexture(localSteeringPlayer.getTimer());

            // left and right arm holding the map
            for (int i3 = 0; i3 < 2; i3++)
            {
                // i6 is -1 for the first pass and +1 for the second, mirroring the translation and
                // rotations for the two arms.
                int i6 = (i3 << 1) - 1;
                GL11.glPushMatrix();
                GL11.glTranslatef(-0.0F, -0.6F, 1.1F * i6);
                GL11.glRotatef(-45 * i6, 1.0F, 0.0F, 0.0F);
                GL11.glRotatef(-90.0F, 0.0F, 0.0F, 1.0F);
                GL11.glRotatef(59.0F, 0.0F, 0.0F, 1.0F);
                GL11.glRotatef(-65 * i6, 0.0F, 1.0F, 0.0F);
                RendererBase localRenderLiving = RenderManager.INSTANCE.getEntityRenderer(this.host.player);

                // The cast throws ClassCastException if the player's renderer is of any other
                // type.
                ItemModelRenderer localRenderPlayer = (ItemModelRenderer)localRenderLiving;
                float f26 = 1.0F;
                GL11.glScalef(f26, f26, f26);
                localRenderPlayer.render(this.host.player);
                GL11.glPopMatrix();
            }
            float f20 = localSteeringPlayer.getSwingProgress(paramFloat);
            // Squaring the progress before the sine keeps this twist small early in the swing.
            float f21 = MathHelper.fastSin(f20 * f20 * 3.1415927F);
            float f22 = MathHelper.fastSin(MathHelper.fastCos(f20) * 3.1415927F);
            GL11.glRotatef(-f21 * 20.0F, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(-f22 * 20.0F, 0.0F, 0.0F, 1.0F);
            GL11.glRotatef(-f22 * 80.0F, 1.0F, 0.0F, 0.0F);
            float f24 = 0.38F;
            // 0.38 and then 1/64 scaling: the quad spans 142 units, so its side becomes 142 *
            // 0.015625 * 0.38, about 0.84.
            GL11.glScalef(f24, f24, f24);
            GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
            GL11.glTranslatef(-1.0F, -1.0F, 0.0F);
            float f27 = 0.015625F;
            GL11.glScalef(f27, f27, f27);

            hud = this.host.textureManager;
            hud.bindTexture(enchantGlint);

            Tessellator localTessellator = Tessellator.instance;

            GL11.glNormal3f(0.0F, 0.0F, -1.0F);

            localTessellator.startDrawing(GL11.GL_QUADS);

            // Full 0 to 1 UVs stretch the whole bound texture over the square from -7 to 135.
            localTessellator.addVertexWithUV(-7.0D, 135.0D, 0.0D, 0.0D, 1.0D);
            localTessellator.addVertexWithUV(135.0D, 135.0D, 0.0D, 1.0D, 1.0D);
            localTessellator.addVertexWithUV(135.0D, -7.0D, 0.0D, 1.0D, 0.0D);
            localTessellator.addVertexWithUV(-7.0D, -7.0D, 0.0D, 0.0D, 0.0D);
            localTessellator.draw();

            // Map data, when found, is handed to gameSettings.addMapInfo after the background is
            // drawn.
            MapData localMapData = ItemMap.lookupMapData(localItemStack, this.host.world);
            if (localMapData != null) this.host.actor.gameSettings.addMapInfo(localMapData, false);

            // Matches the push at the start of the map branch.
            GL11.glPopMatrix();
        }
        else if (localItemStack != null)
        {
            GL11.glPushMatrix();

            if (localSteeringPlayer.swingTicks > 0)
            {
                // While swingTicks is positive, only BLOCK and BOW use actions get the raised pose
                // here.
                EnumAction localEnumAction = localItemStack.item.getItemUseAction();
                if ((localEnumAction == EnumAction.BLOCK) || (localEnumAction == EnumAction.BOW))
                {
                    float f10 = localSteeringPlayer.swingTicks - paramFloat + 1.0F;

                    // f18 is the elapsed fraction, e.g. maxDamage 32, swingTicks 16 and fraction 0
                    // give f10 = 17 and f18 = 0.46875.
                    float f18 = 1.0F - f10 / localItemStack.item.getMaxDamage();
                    float f29 = 1.0F - f18;
                    // The three cubings give f29 = 1 - (1 - f18)^27, so the pose is nearly full
                    // almost at once: f18 = 0.1 already gives about 0.94.
                    f29 = f29 * f29 * f29;
                    f29 = f29 * f29 * f29;
                    f29 = 1.0F - f29 * f29 * f29;

                    // The small vertical bob starts only after 20 percent of the use has elapsed.
                    float f31 = f18 > 0.2D ? 1.0F : 0.0F;
                    float f33 = 0.0F;
                    GL11.glTranslatef(0.0F, MathHelper.sinFloat(MathHelper.cosFloat(f10 / 4.0F * 3.1415927F) * 0.1F) * f31, f33);

                    float f34 = f29 * 0.6F;
                    float f35 = -0.5F * f29;
                    float f36 = 0.0F;
                    // Shift and rotations scale with f29, reaching (0.6, -0.5) and 90, 10 and 30
                    // degrees at f29 = 1.
                    GL11.glTranslatef(f34, f35, f36);

                    float f37 = f29 * 90.0F;
                    float f38 = f29 * 10.0F;
                    float f39 = f29 * 30.0F;
                    GL11.glRotatef(f37, 0.0F, 1.0F, 0.0F);

                    GL11.glRotatef(f38, 1.0F, 0.0F, 0.0F);

                    GL11.glRotatef(f39, 0.0F, 0.0F, 1.0F);
                }
            }
            else
            {
                // The swing offsets are computed but applied only when itemView is disabled or its
                // translate setting is off.
                float f11 = localSteeringPlayer.getSwingProgress(paramFloat);
                float f19 = MathHelper.fastSin(f11 * 3.1415927F);
                float f30 = -MathHelper.fastSin(MathHelper.fastCos(f11) * 3.1415927F) * 0.4F;

                float f32 = MathHelper.fastSin(MathHelper.fastCos(f11) * 3.1415927F * 2.0F) * 0.2F;

                float f40 = -f19 * 0.2F;
                if (!itemView.enabled || !itemView.translateSetting.isEnabled())
                {
                    GL11.glTranslatef(f30, f32, f40);
                }
            }

            float f12 = 0.56F;
            // Base hand height; (1 - f2) * 0.6 lowers it, from -0.52 when raised to -1.12 when
            // hidden.
            float f20 = -0.52F - (1.0F - f2) * 0.6F;

            GL11.glTranslatef(f12, f20, -0.71999997F);

            GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);

            GL11.glEnable(GL12.GL_RESCALE_NORMAL);

            float f13 = localSteeringPlayer.getSwingProgress(paramFloat);
            float f21 = MathHelper.fastSin(f13 * f13 * 3.1415927F);
            float f28 = MathHelper.fastSin(MathHelper.fastCos(f13) * 3.1415927F);
            float f41 = -f21 * 20.0F;

            // The yaw part of the swing is applied when itemView is disabled or its rotate setting
            // is on.
            if (!itemView.enabled || itemView.rotateSetting.isEnabled())
            {
                GL11.glRotatef(f41, 0.0F, 1.0F, 0.0F);
            }

            GL11.glRotatef(-f28 * 20.0F, 0.0F, 0.0F, 1.0F);

            GL11.glRotatef(-f28 * 80.0F, 1.0F, 0.0F, 0.0F);

            // Item scale: 0.4 by default, or the settings' maximum scale when itemView is enabled.
            float f42 = itemView.enabled ? itemView.scaleSetting.getMaxScale() : 0.4F;
            GL11.glScalef(f42, f42, f42);

            if (localSteeringPlayer.swingTicks > 0)
            {
                EnumAction localEnumAction = localItemStack.item.getItemUseAction();

                if (localEnumAction == EnumAction.EAT)
                {
                    // Eating uses a fixed pose with no time dependence.
                    GL11.glTranslatef(-0.5F, 0.2F, 0.0F);

                    GL11.glRotatef(30.0F, 0.0F, 1.0F, 0.0F);

                    GL11.glRotatef(-80.0F, 1.0F, 0.0F, 0.0F);

                    GL11.glRotatef(60.0F, 0.0F, 1.0F, 0.0F);
                }
                else if (localEnumAction == EnumAction.DRINK)
                {
                    GL11.glRotatef(-18.0F, 0.0F, 0.0F, 1.0F);

                    GL11.glRotatef(-12.0F, 0.0F, 1.0F, 0.0F);

                    GL11.glRotatef(-8.0F, 1.0F, 0.0F, 0.0F);

                    GL11.glTranslatef(-0.9F, 0.2F, 0.0F);

                    // Ticks elapsed in the drink, e.g. maxDamage 32, swingTicks 22 and fraction 0
                    // give 9.
                    float f47 = localItemStack.item.getMaxDamage() - (localSteeringPlayer.swingTicks - paramFloat + 1.0F);

                    float f39 = f47 / 20.0F;
                    // Ease curve: 9 / 20 = 0.45 becomes about 0.3675; 20 elapsed ticks or more
                    // give 1.
                    f39 = (f39 * f39 + f39 * 2.0F) / 3.0F;
                    if (f39 > 1.0F) f39 = 1.0F;

                    // The wobble starts above 0.1, and its amplitude grows with f39 - 0.1, scaled
                    // by 0.01.
                    if (f39 > 0.1F)
                    {
                        float f40 = MathHelper.fastSin((f47 - 0.1F) * 1.3F);
                        GL11.glTranslatef(0.0F, f40 * 0.01F * (f39 - 0.1F), 0.0F);
                    }

                    GL11.glTranslatef(0.0F, 0.0F, f39 * 0.1F);

                    // The -335 and -50 rotations and their +50 and +335 inverses bracket the z
                    // stretch, so the depth grows by up to 20 percent along a tilted axis while
                    // the surrounding pose stays unchanged.
                    GL11.glRotatef(-335.0F, 0.0F, 0.0F, 1.0F);

                    GL11.glRotatef(-50.0F, 0.0F, 1.0F, 0.0F);

                    GL11.glTranslatef(0.0F, 0.5F, 0.0F);

                    GL11.glScalef(1.0F, 1.0F, 1.0F + f39 * 0.2F);

                    GL11.glTranslatef(0.0F, -0.5F, 0.0F);

                    GL11.glRotatef(50.0F, 0.0F, 1.0F, 0.0F);

                    GL11.glRotatef(335.0F, 0.0F, 0.0F, 1.0F);
                }
            }

            // Items reporting full 3D are turned 180 degrees about y.
            if (localItemStack.item.isFull3D())
            {
                GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
            }

            // Effect items draw pass 0 with the tint set earlier, then pass 1 with the item's
            // second colour.
            if (localItemStack.item.hasEffect())
            {
                renderItemStack(localSteeringPlayer, localItemStack, 0);

                int i5 = localItemStack.item.getColor(localItemStack, 1);

                float f48 = (i5 >> 16 & 0xFF) / 255.0F * 1.0F;
                float f49 = (i5 >> 8 & 0xFF) / 255.0F * 1.0F;
                float f50 = (i5 & 0xFF) / 255.0F * 1.0F;
                GL11.glColor4f(f48, f49, f50, 1.0F);

                renderItemStack(localSteeringPlayer, localItemStack, 1);
            }
            else
            {
                renderItemStack(localSteeringPlayer, localItemStack, 0);
            }

            GL11.glPopMatrix();
        }
        else if (!localSteeringPlayer.isFlagSet(5))
        {
            GL11.glPushMatrix();
            float f29 = localSteeringPlayer.getSwingProgress(paramFloat);

            float f31 = MathHelper.fastSin(f29 * 3.1415927F);

            float f33 = -MathHelper.fastSin(MathHelper.fastCos(f29) * 3.1415927F) * 0.3F;
            float f35 = MathHelper.fastSin(MathHelper.fastCos(f29) * 3.1415927F * 2.0F) * 0.4F;
            float f37 = -f31 * 0.4F;
            // Same swing shape as the item branch, with amplitudes 0.3, 0.4 and 0.4.
            GL11.glTranslatef(f33, f35, f37);

            // Base arm position, lowered by (1 - f2) * 0.6 during the equip animation.
            GL11.glTranslatef(0.64000005F, -0.6F - (1.0F - f2) * 0.6F, -0.71999997F);

            GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);

            GL11.glEnable(GL12.GL_RESCALE_NORMAL);

            float f44 = localSteeringPlayer.getSwingProgress(paramFloat);
            float f45 = MathHelper.fastSin(f44 * f44 * 3.1415927F);
            float f46 = MathHelper.fastSin(MathHelper.fastCos(f44) * 3.1415927F);
            GL11.glRotatef(f46 * 70.0F, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(-f45 * 20.0F, 0.0F, 0.0F, 1.0F);

            ItemRenderEngine hud = this.host.textureManager;
            // Binds the texture returned by getTimer, as the map branch does for its arms.
            hud.bindTexture(localSteeringPlayer.getTimer());
            // Fixed pose that turns the player model so that only its arm sits in view.
            GL11.glTranslatef(-1.0F, 3.6F, 3.5F);
            GL11.glRotatef(120.0F, 0.0F, 0.0F, 1.0F);
            GL11.glRotatef(200.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
            GL11.glScalef(1.0F, 1.0F, 1.0F);
            GL11.glTranslatef(5.6F, 0.0F, 0.0F);
            RendererBase localRenderLiving = RenderManager.INSTANCE.getEntityRenderer(this.host.player);

            ItemModelRenderer localRenderPlayer = (ItemModelRenderer)localRenderLiving;
            float f47b = 1.0F;
            GL11.glScalef(f47b, f47b, f47b);
            localRenderPlayer.render(this.host.player);
            GL11.glPopMatrix();
        }
        if ((localItemStack != null) && ((localItemStack.item instanceof LocalizedTextRenderer)))
        {
            GL11.glDisable(GL11.GL_BLEND);
        }

        // Turned off unconditionally because each branch may have enabled it.
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);

        // Pairs with the enableLighting call at the start of the method.
        RenderState.disableLighting();
    }

    /**
     * Draws a dark, half-transparent 2 by 2 square at z = -0.5 on the blank texture. U runs from
     * getDepth on the left to getRed on the right, and v from getAlpha at the bottom to getGreen
     * at the top. The colour is reset to white afterwards.
     */
    public final void renderSlotBackground(ShaderParams paramShader)
    {
        ItemRenderEngine hud = this.host.textureManager;
        hud.bindTexture(ItemRenderEngine.blankLocation);
        Tessellator localTessellator = Tessellator.instance;

        GL11.glColor4f(0.1F, 0.1F, 0.1F, 0.5F);

        GL11.glPushMatrix();

        float f10 = paramShader.getRed();
        float f11 = paramShader.getDepth();

        float f12 = paramShader.getGreen();
        float f13 = paramShader.getAlpha();

        localTessellator.startDrawing(GL11.GL_QUADS);

        localTessellator.addVertexWithUV(-1.0D, -1.0D, -0.5D, f11, f13);

        localTessellator.addVertexWithUV(1.0D, -1.0D, -0.5D, f10, f13);

        localTessellator.addVertexWithUV(1.0D, 1.0D, -0.5D, f10, f12);

        localTessellator.addVertexWithUV(-1.0D, 1.0D, -0.5D, f11, f12);

        localTessellator.draw();

        GL11.glPopMatrix();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    // the held-stack layer, under the name that the entity layers call
    public void renderHeldItem(LivingEntity entity, ItemStack stack, int pass)
    {
        this.renderItemStack(entity, stack, pass);
    }

    public void renderItemStack(LivingEntity paramEntityLiving, ItemStack paramItemStack, int paramInt)
    {
        GL11.glPushMatrix();
        ItemRenderEngine hud = this.host.textureManager;

        Item localItem = paramItemStack.item;
        Block localBlock = Block.fromItem(localItem);

        // Stacks whose block has a non-zero render type get blending and face culling; the same
        // test at the end turns blending off.
        if ((paramItemStack != null) && (localBlock != null) && (localBlock.getRenderType() != 0))
        {
            GL11.glEnable(GL11.GL_BLEND);

            GL11.glEnable(GL11.GL_CULL_FACE);

            GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        }

        // The block-model path is used only for items with zero subtypes that are
        // NavigatorWrapper with a renderable block. Everything else is drawn as a flat sprite.
        if ((paramItemStack.item.getSubtypeCount() == 0) && ((localItem instanceof NavigatorWrapper)) && (BlockRenderer.isRenderable(localBlock.getRenderable())))
        {
            // The block path always binds wrap 0.
            hud.bindTexture(hud.getWrap(0));

            if ((paramItemStack != null) && (localBlock != null) && (localBlock.getRenderType() != 0))
            {
                // Depth writes are off only while a blended block draws, and are restored
                // immediately after createPass.
                GL11.glDepthMask(false);
                this.blockRenderer.createPass(localBlock, paramItemStack.damage, 1.0F);
                GL11.glDepthMask(true);
            }
            else
            {
                this.blockRenderer.createPass(localBlock, paramItemStack.damage, 1.0F);
            }

        }
        else
        {
            // Each pass asks the entity for its UV bounds; on null, the matrix pushed at entry is
            // popped before returning, so nothing is drawn.
            ShaderParams localShader = paramEntityLiving.getRenderState(paramItemStack, paramInt);
            if (localShader == null)
            {
                GL11.glPopMatrix();
                return;
            }
            // The sprite texture is chosen by the item's subtype count.
            hud.bindTexture(hud.getWrap(paramItemStack.item.getSubtypeCount()));

            TextureUtils.applyParams(false, false, 1.0F);
            Tessellator localTessellator = Tessellator.instance;

            // Passed so that getDepth is u on the left, getRed u on the right, getGreen v at the
            // top and getAlpha v at the bottom, matching renderSlotBackground.
            float f3 = localShader.getRed();
            float f4 = localShader.getGreen();
            float f5 = localShader.getDepth();
            float f6 = localShader.getAlpha();

            GL11.glEnable(GL12.GL_RESCALE_NORMAL);

            // Fixed held-item transform: 1.5x scale, 50 degrees about y, 335 about z, then a shift
            // of -15/16 and -1/16.
            GL11.glTranslatef(-0.0F, -0.3F, 0.0F);
            GL11.glScalef(1.5F, 1.5F, 1.5F);
            GL11.glRotatef(50.0F, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(335.0F, 0.0F, 0.0F, 1.0F);
            GL11.glTranslatef(-0.9375F, -0.0625F, 0.0F);

            // getMode and getCount give the pixel columns and rows used for the edge strips.
            drawTexturedQuad(localTessellator, f5, f4, f3, f6, localShader.getMode(), localShader.getCount(), 0.0625F);

            GlintSettings glint = ClientMain.getInstance().gameClientRef.glint;
            // Glint only on pass 0, when the stack reports a texture area and the glint setting is
            // enabled with a custom colour.
            if (paramItemStack.getTextureArea() && paramInt == 0)
            {
                if (glint.enabled && (Boolean) glint.customColor.getValue())
                {
                    // GL_EQUAL depth lets the overlay land only on pixels the item just wrote;
                    // GL_LEQUAL is restored afterwards.
                    GL11.glDepthFunc(GL11.GL_EQUAL);
                    GL11.glDisable(GL11.GL_LIGHTING);
                    hud.bindTexture(enchantTexture);
                    GL11.glEnable(GL11.GL_BLEND);

                    // Source-colour plus destination blending makes the glint additive.
                    GlCapabilities.blendFuncSeparate(GL11.GL_SRC_COLOR, GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ZERO);
                    int i = glint.color.getEnchantColor();

                    // ARGB: >>> keeps the alpha byte unsigned, e.g. 0x80FF0000 gives alpha about
                    // 0.502 and red 1.0; alpha times 0.76 then scales the RGB.
                    float f11 = (i >>> 24) / 255.0F;
                    float f13 = (i >> 16 & 0xFF) / 255.0F;
                    float f14 = (i >> 8 & 0xFF) / 255.0F;
                    float f15 = (i & 0xFF) / 255.0F;

                    float f17 = f11 * 0.76F;

                    GL11.glColor4f(f13 * f17, f14 * f17, f15 * f17, 1.0F);

                    // The glint scrolls in texture space, so the texture matrix is changed and the
                    // modelview is left alone.
                    GL11.glMatrixMode(GL11.GL_TEXTURE);

                    GL11.glPushMatrix();
                    float f19 = 0.125F;
                    GL11.glScalef(f19, f19, f19);
                    // Scale first, then translate: 0 to 8 over 3000 ms, times 0.125, moves one
                    // full texture width per period.
                    float f20 = GameClient.getTimeMillis() % 3000L / 3000.0F * 8.0F;
                    GL11.glTranslatef(f20, 0.0F, 0.0F);
                    GL11.glRotatef(-50.0F, 0.0F, 0.0F, 1.0F);
                    drawTexturedQuad(localTessellator, 0.0F, 0.0F, 1.0F, 1.0F, 256, 256, 0.0625F);

                    GL11.glPopMatrix();
                    GL11.glPushMatrix();
                    GL11.glScalef(f19, f19, f19);
                    // The second layer uses a 4873 ms period, moves in the opposite direction and
                    // has a different angle, so the two layers never line up in a fixed pattern.
                    f20 = GameClient.getTimeMillis() % 4873L / 4873.0F * 8.0F;
                    GL11.glTranslatef(-f20, 0.0F, 0.0F);
                    GL11.glRotatef(10.0F, 0.0F, 0.0F, 1.0F);
                    drawTexturedQuad(localTessellator, 0.0F, 0.0F, 1.0F, 1.0F, 256, 256, 0.0625F);

                    GL11.glPopMatrix();
                    // Switches back to the modelview matrix before the state is restored.
                    GL11.glMatrixMode(GL11.GL_MODELVIEW);
                    GL11.glDisable(GL11.GL_BLEND);
                    GL11.glEnable(GL11.GL_LIGHTING);
                    GL11.glDepthFunc(GL11.GL_LEQUAL);
                }
            }

            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            // Rebinds the item texture because the glint bound another one.
            hud.bindTexture(hud.getWrap(paramItemStack.item.getSubtypeCount()));

            // Pairs with applyParams before the sprite was drawn.
            TextureUtils.flushParams();
        }

        if ((paramItemStack != null) && (localBlock != null) && (localBlock.getRenderType() != 0))
        {
            GL11.glDisable(GL11.GL_BLEND);
        }

        GL11.glPopMatrix();
    }

    /**
     * Public alias that forwards all arguments to drawTexturedQuad unchanged.
     */
    public static void renderFlatItem(Tessellator tessellator, float u1, float v1, float u2, float v2, int width, int height, float depth)
    {
        drawTexturedQuad(tessellator, u1, v1, u2, v2, width, height, depth);
    }

    // Front and back faces plus the edge strips of a flat item; the depth is fixed at 0.0625
    public static void drawTexturedQuad(Tessellator paramTessellator, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, int paramInt1, int paramInt2, float paramFloat5)
    {
        // Front face at z = 0: u goes from the first argument at x = 0 to the third at x = 1, and
        // v from the fourth at y = 0 to the second at y = 1.
        paramTessellator.startDrawing(GL11.GL_QUADS);
        paramTessellator.setNormal(0.0F, 0.0F, 1.0F);
        paramTessellator.addVertexWithUV(0.0D, 0.0D, 0.0D, paramFloat1, paramFloat4);

        paramTessellator.addVertexWithUV(1.0D, 0.0D, 0.0D, paramFloat3, paramFloat4);

        paramTessellator.addVertexWithUV(1.0D, 1.0D, 0.0D, paramFloat3, paramFloat2);

        paramTessellator.addVertexWithUV(0.0D, 1.0D, 0.0D, paramFloat1, paramFloat2);

        paramTessellator.draw();
        // Back face at z = -0.0625 with reversed winding, so it faces -z.
        paramTessellator.startDrawing(GL11.GL_QUADS);
        paramTessellator.setNormal(0.0F, 0.0F, -1.0F);
        paramTessellator.addVertexWithUV(0.0D, 1.0D, -0.0625D, paramFloat1, paramFloat2);

        paramTessellator.addVertexWithUV(1.0D, 1.0D, -0.0625D, paramFloat3, paramFloat2);

        paramTessellator.addVertexWithUV(1.0D, 0.0D, -0.0625D, paramFloat3, paramFloat4);

        paramTessellator.addVertexWithUV(0.0D, 0.0D, -0.0625D, paramFloat1, paramFloat4);

        paramTessellator.draw();
        // Half a texel, signed, e.g. u from 0 to 0.0625 over 16 columns gives -0.001953125, so
        // subtracting it samples each column's centre.
        float f5 = 0.5F * (paramFloat1 - paramFloat3) / paramInt1;
        float f6 = 0.5F * (paramFloat4 - paramFloat2) / paramInt2;

        paramTessellator.startDrawing(GL11.GL_QUADS);
        paramTessellator.setNormal(-1.0F, 0.0F, 0.0F);

        // One -x strip per pixel column, at the left edge x = i / width.
        for (int i = 0; i < paramInt1; i++)
        {
            float f1 = (float) i / paramInt1;
            float f2 = paramFloat1 + (paramFloat3 - paramFloat1) * f1 - f5;

            paramTessellator.addVertexWithUV(f1, 0.0D, -0.0625D, f2, paramFloat4);

            paramTessellator.addVertexWithUV(f1, 0.0D, 0.0D, f2, paramFloat4);

            paramTessellator.addVertexWithUV(f1, 1.0D, 0.0D, f2, paramFloat2);

            paramTessellator.addVertexWithUV(f1, 1.0D, -0.0625D, f2, paramFloat2);
        }
        paramTessellator.draw();

        paramTessellator.startDrawing(GL11.GL_QUADS);
        paramTessellator.setNormal(1.0F, 0.0F, 0.0F);
        for (int i = 0; i < paramInt1; i++)
        {
            float f3 = (float) i / paramInt1;
            float f4 = paramFloat1 + (paramFloat3 - paramFloat1) * f3 - f5;
            // +x strips sit at the right edge (i + 1) / width but keep the column's centre texel.
            f3 += 1.0F / paramInt1;

            paramTessellator.addVertexWithUV(f3, 1.0D, -0.0625D, f4, paramFloat2);

            paramTessellator.addVertexWithUV(f3, 1.0D, 0.0D, f4, paramFloat2);

            paramTessellator.addVertexWithUV(f3, 0.0D, 0.0D, f4, paramFloat4);

            paramTessellator.addVertexWithUV(f3, 0.0D, -0.0625D, f4, paramFloat4);
        }
        paramTessellator.draw();

        paramTessellator.startDrawing(GL11.GL_QUADS);
        paramTessellator.setNormal(0.0F, 1.0F, 0.0F);
        for (int i = 0; i < paramInt2; i++)
        {
            float f1 = (float) i / paramInt2;
            float f2 = paramFloat4 + (paramFloat2 - paramFloat4) * f1 - f6;
            // +y strips at the top of each row, (i + 1) / height, with v interpolated from the
            // fourth argument toward the second.
            f1 += 1.0F / paramInt2;

            paramTessellator.addVertexWithUV(0.0D, f1, 0.0D, paramFloat1, f2);

            paramTessellator.addVertexWithUV(1.0D, f1, 0.0D, paramFloat3, f2);

            paramTessellator.addVertexWithUV(1.0D, f1, -0.0625D, paramFloat3, f2);

            paramTessellator.addVertexWithUV(0.0D, f1, -0.0625D, paramFloat1, f2);
        }
        paramTessellator.draw();

        paramTessellator.startDrawing(GL11.GL_QUADS);
        paramTessellator.setNormal(0.0F, -1.0F, 0.0F);
        for (int i = 0; i < paramInt2; i++)
        {
            // -y strips at the bottom of each row, y = i / height.
            float f3 = (float) i / paramInt2;
            float f4 = paramFloat4 + (paramFloat2 - paramFloat4) * f3 - f6;

            paramTessellator.addVertexWithUV(1.0D, f3, 0.0D, paramFloat3, f4);

            paramTessellator.addVertexWithUV(0.0D, f3, 0.0D, paramFloat1, f4);

            paramTessellator.addVertexWithUV(0.0D, f3, -0.0625D, paramFloat1, f4);

            paramTessellator.addVertexWithUV(1.0D, f3, -0.0625D, paramFloat3, f4);
        }
        paramTessellator.draw();
    }

    /**
     * Runs once at class load, so these locations are set before any render method binds them.
     */
    static
    {
        enchantTexture = new ResourceLocation(LiteralStrings.strings[264]);

        enchantGlint = new ResourceLocation(LiteralStrings.strings[265]);

        enchantTextureAlt = new ResourceLocation(LiteralStrings.strings[266]);
    }
}
