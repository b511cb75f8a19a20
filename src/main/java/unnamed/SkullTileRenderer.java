/*
 * Renders skull tile entities. emit casts the tile to a skull and, unless a module-manager setting
 * is enabled, calls renderSkull. It passes the position, the low three metadata bits as placement,
 * the skullType field scaled to a yaw, and the skullRotation field as the skull kind. renderSkull
 * binds a texture by kind, using a profile skin for kind 3. It then moves to the placement offset,
 * flips and scales, and draws the chosen head model. setHandler records this renderer in the
 * static instance.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class SkullTileRenderer extends AbstractSignalSource
{
    public static SkullTileRenderer instance;
    private static ResourceLocation defaultTexture = new ResourceLocation(ConstantStrings.stringPool[229]);
    private static ResourceLocation texture1 = new ResourceLocation(ConstantStrings.stringPool[231]);
    private static ResourceLocation texture2;
    private static ResourceLocation texture4;
    private HeadModel2 headModel;
    private HeadModel2 overlayModel = new HeadModel2(0, 0, 64, 32);
    private ScaledBlockRenderer blockRenderer;
    private NamedResourceSource resourceSource;

    public SkullTileRenderer()
    {
        this.headModel = new HeadModel2(0, 0, 64, 64);
    }

    public final void renderSkull(float xPos, float yPos, float zPos, int dir, float yawrot, int skullType, GameProfile profile)
    {
        // Kinds other than 2 use the 64x32 model; kind 2 switches to the 64x64 one.
        HeadModel2 model = this.overlayModel;

        switch (skullType)
        {
            case 1:
                this.bindTexture(texture1);
                break;
            case 2:
                this.bindTexture(texture2);
                model = this.headModel;
                break;
            case 3:
                ResourceLocation skin = SkinnedClientPlayer.defaultTexture;

                // Without a profile, or when its textures have no SKIN entry, kind 3 keeps the
                // default player texture.
                if (profile != null)
                {
                    GameClient client = GameClient.getInstance();
                    Map textures;
                    textures = client.soundEngine.getTextures(profile);

                    if (textures.containsKey(MinecraftProfileTexture.Type.SKIN))
                    {
                        skin = client.soundEngine.getTexture((MinecraftProfileTexture)textures.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN, null);
                    }
                }

                this.bindTexture(skin);
                break;
            case 4:
                this.bindTexture(texture4);
                break;
            default:
                this.bindTexture(defaultTexture);
        }

        // The push and pop keep the translation and scaling from leaking into later drawing.
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_CULL_FACE);

        // dir 1 centres the skull on the block floor. Other values raise it 0.25 and set it 0.26
        // from one side (0.74 or 0.26 along z or x). Cases 3, 4 and default fix yaw at 180, 270
        // and 90, while 1 and 2 keep the yaw passed in.
        switch (dir)
        {
            case 1:
                GL11.glTranslatef(xPos + 0.5F, yPos, zPos + 0.5F);
                break;
            case 2:
                GL11.glTranslatef(xPos + 0.5F, yPos + 0.25F, zPos + 0.74F);
                break;
            case 3:
                GL11.glTranslatef(xPos + 0.5F, yPos + 0.25F, zPos + 0.26F);
                yawrot = 180.0F;
                break;
            case 4:
                GL11.glTranslatef(xPos + 0.74F, yPos + 0.25F, zPos + 0.5F);
                yawrot = 270.0F;
                break;
            default:
                GL11.glTranslatef(xPos + 0.26F, yPos + 0.25F, zPos + 0.5F);
                yawrot = 90.0F;
        }

        // 0.0625 is 1/16, turning model pixel units into block units.
        float scale = 0.0625F;
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        // Mirrors x and y before drawing; with GL_RESCALE_NORMAL enabled, OpenGL rescales normals
        // after this scaling.
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        model.render(null, 0.0F, 0.0F, 0.0F, yawrot, 0.0F, scale);
        GL11.glPopMatrix();
    }

    @Override
    public final void emit(TileEntityBase tileEntity, double x, double y, double z, float f)
    {
        SkullTileEntity skullEntity = (SkullTileEntity)tileEntity;
        double z1 = z;
        double y1 = y;
        double x1 = x;
        SkullTileEntity skull = skullEntity;
        SkullTileRenderer self = this;
        ClientMain client;
        
        if (!(client = ClientMain.getInstance()).moduleManager.settings.isEnabled())
        {
            // the low three metadata bits hold the facing
            int direction = skullEntity.getMetadata() & 7;
            SkullTileEntity skull7 = skullEntity;
            // Values 0 to 15 become sixteenths of a turn; for example, 4 gives 90 degrees.
            float rotation = (float)(skullEntity.skullType * 360) / 16.0F;
            SkullTileEntity skull8 = skullEntity;
            self.renderSkull((float)x1, (float)y1, (float)z1, direction, rotation, skullEntity.skullRotation, skullEntity.profile);
        }
    }

    @Override
    public final void setHandler(BlockAccess2 dispatcher)
    {
        super.setHandler(dispatcher);
        // instance is assigned only here, so it stays null until a handler has been set.
        instance = this;
    }
    
    
    
    static
    {
        texture2 = new ResourceLocation(ConstantStrings.stringPool[168]);
        texture4 = new ResourceLocation(ConstantStrings.stringPool[193]);
    }
}
