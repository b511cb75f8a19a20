/*
 * Draws a text label above every player entity in the client world on each render event, including
 * players outside the camera view. For each one, renderLabels interpolates positions by the
 * partial tick, projects the head point to screen space with gluProject and draws a centred label.
 * For players behind the view, the point is first rotated to sit near the view direction. A static
 * map shared through setLabelLines and getLabelLines supplies extra lines, keyed by profile id
 * string.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.List;
import java.util.Map;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public final class MapLabelRenderer extends AbstractOverlay {
    public FloatBuffer modelViewBuffer;
    public FloatBuffer projectionBuffer;
    private static Map<String, List<String>> labelLines = null;

    /**
     * Picks a colour by strict thresholds, e.g. 12 gives MEDIUM and exactly 5 gives NONE.
     */
    private static ChatColor tierForDistance(float distance)
    {
        return distance > 15.f ? FormatCodes.HIGH : distance > 10.f ? FormatCodes.MEDIUM : distance > 5.f ? FormatCodes.LOW : FormatCodes.NONE;
    }

    /**
     * Starts enabled and hooks renderLabels to every RenderEvent, so labels draw without further
     * setup.
     */
    public MapLabelRenderer(String name) {
        super(name);
        this.modelViewBuffer = BufferUtils.createFloatBuffer(16);
        this.projectionBuffer = BufferUtils.createFloatBuffer(16);
        this.enabled = true;

        this.registerListener(RenderEvent.class, this::renderLabels);
    }

    /**
     * Passing null turns off the extra label lines for every instance, because renderLabels checks
     * this field for null.
     */
    public static void setLabelLines(Map<String, List<String>> labelLines) {
        MapLabelRenderer.labelLines = labelLines;
    }

    public final void renderLabels(RenderEvent event)
    {
        final IntBuffer viewport = BufferUtils.createIntBuffer(16);
        GL11.glGetInteger(GL11.GL_VIEWPORT, viewport);
        final float RP = ClientInstance.timer.renderPartialTicks;
        final float TX = (float) (ClientInstance.player.prevX + (ClientInstance.player.posX - ClientInstance.player.prevX) * RP);
        final float TY = (float) (ClientInstance.player.prevY + (ClientInstance.player.posY - ClientInstance.player.prevY) * RP);
        final float TZ = (float) (ClientInstance.player.prevZ + (ClientInstance.player.posZ - ClientInstance.player.prevZ) * RP);
        // Both angles are shifted by 90 degrees before the spherical conversion, so pitch 0 gives
        // P = π/2, cos(P) = 0 and a horizontal view vector.
        final double P = (ClientInstance.player.rotationPitch + 90.f) * Math.PI / 180.d;
        final double Y = (ClientInstance.player.rotationYaw + 90.f) * Math.PI / 180.d;
        final boolean expandedView = labelLines != null;

        Vec3 viewVec = new Vec3(Math.sin(P) * Math.cos(Y), Math.cos(P), Math.sin(P) * Math.sin(Y));
        // Third-person mode 2 looks back at the player, so the view direction is negated.
        if (ClientInstance.gameSettings.thirdPersonView == 2) viewVec = new Vec3(-viewVec.x, -viewVec.y, -viewVec.z);

        for(int i = 0; i < ClientInstance.world.pendingEntities.size(); ++i)
        {
            final Entity entity = (Entity) ClientInstance.world.pendingEntities.get(i);

            if(entity != null && entity instanceof SkinnedClientPlayer)
            {
                SkinnedClientPlayer player = ( SkinnedClientPlayer ) entity;

                final ValueNotifier[] stats = player.world.itemRegistry.chars;
                final ItemRegistry2 r = player.world.itemRegistry;
                final boolean mineSkinServer = stats[2] != null;

                float y = 0.f;

                // The extra lift of lineHeight * 0.0375 (0.3375 for a 9-pixel font) applies only
                // within 100 units and only when stats[2] is set.
                if(player.distanceTo( ClientInstance.player ) < 100.0f)
                {
                    if(mineSkinServer) {
                        y += ClientInstance.fontRenderer.lineHeight * 0.0375f;
                    }
                }

                // Offsets are taken from the interpolated local player position, so the origin
                // matches the camera rather than the last tick.
                float x = (float) (player.prevX + (player.posX - player.prevX) * RP - TX);
                float z = (float)  (player.prevZ + (player.posZ - player.prevZ) * RP - TZ);

                float temp;

                temp = ((float) (player.prevY + (player.posY - player.prevY) * RP - TY)) + player.height + (player.isSneaking() ? 0.3f : 0.55f) + y;

                Vec3 entVec = new Vec3(x, temp, z);

                // The length is kept before normalizing, so the relocated point below stays at the
                // entity's real distance.
                final double distance = entVec.length();
                entVec = entVec.normalize();

                // Entities outside the view: place the label 89 degrees off the view direction, towards the entity
                if(viewVec.dot(entVec) <= 0.02) {
                    final double L = 1.5533430342749535;
                    final double SIN = Math.sin(L);
                    final double COS = Math.cos(L);

                    final Vec3 rotationAxis = viewVec.cross(entVec).normalize();

                    // Rodrigues rotation matrix about the normalized axis viewVec × entVec, which
                    // turns vectors from the view direction toward the entity.
                    final double R00 = COS + rotationAxis.x * rotationAxis.x * (1.0 - COS);
                    final double R01 = rotationAxis.x * rotationAxis.y * (1.0 - COS) - rotationAxis.z * SIN;
                    final double R02 = rotationAxis.x * rotationAxis.z * (1.0 - COS) + rotationAxis.y * SIN;
                    final double R10 = rotationAxis.y * rotationAxis.x * (1.0 - COS) + rotationAxis.z * SIN;
                    final double R11 = COS + rotationAxis.y * rotationAxis.y * (1.0 - COS);
                    final double R12 = rotationAxis.y * rotationAxis.z * (1.0 - COS) - rotationAxis.x * SIN;
                    final double R20 = rotationAxis.z * rotationAxis.x * (1.0 - COS) - rotationAxis.y * SIN;
                    final double R21 = rotationAxis.z * rotationAxis.y * (1.0 - COS) + rotationAxis.x * SIN;
                    final double R22 = COS + rotationAxis.z * rotationAxis.z * (1.0 - COS);

                    // The rotated view vector, scaled by distance, replaces the entity offset, so
                    // the projected point lands near the screen edge on the entity's side.
                    x = (float) (distance * (R00 * viewVec.x + R01 * viewVec.y + R02 * viewVec.z));
                    temp = (float) (distance * (R10 * viewVec.x + R11 * viewVec.y + R12 * viewVec.z));
                    z = (float) (distance * (R20 * viewVec.x + R21 * viewVec.y + R22 * viewVec.z));
                }

                final FloatBuffer coords = BufferUtils.createFloatBuffer(3);

                GLU.gluProject(x, temp, z, modelViewBuffer, projectionBuffer, viewport, coords);
                // Window coordinates are divided by the GUI scale factor. The y value is flipped
                // on translate because GL window y counts up from the bottom.
                x = coords.get(0) / event.resolution.levels;
                temp = coords.get(1) / event.resolution.levels;

                GL11.glPushMatrix();
                GL11.glTranslatef(x, event.resolution.height - temp, 0.0f);
                float scale = player.getLabelScale();
                // The scale and its tier colour are appended only when the scale differs from 1.
                String label = player.getLabel() + (scale != 1.f ? LiteralStrings.strings[969] + tierForDistance(scale) + scale : LiteralStrings.strings[139]);

                if (mineSkinServer)
                {
                    ObservableCounter counter = r.lookup(player.getLabel(), stats[2]);
                    label += ChatColor.RESET + LiteralStrings.strings[969] + tierForDistance(counter.value) + counter.value;
                }

                // w is the negative width of the unformatted text, so w / 2 centres it. For
                // example, a width of 40 draws from x = -20, one line above the anchor.
                int w = -ClientInstance.fontRenderer.getStringWidth(ChatColor.stripFormatting(label));
                ClientInstance.fontRenderer.renderString(label, (float) (w / 2), (float) -ClientInstance.fontRenderer.lineHeight, 0xFFFFFFFF);


                if (expandedView && labelLines.containsKey(player.gameProfile.getId().toString()))
                {
                    // linenum is pre-incremented, so the first extra line sits at -2 * lineHeight,
                    // directly above the main label and with the same left edge.
                    int linenum = 1;
                    for (String line : labelLines.get( player.gameProfile.getId().toString() ))
                    {
                        ClientInstance.fontRenderer.drawString(line, w / 2, -ClientInstance.fontRenderer.lineHeight * ++linenum, 0xFFFFFFFF);
                    }
                }

                // Pops the matrix pushed for this player so translations don't accumulate across
                // entities.
                GL11.glPopMatrix();
            }
        }
    }

    public static Map<String, List<String>> getLabelLines() {
        return labelLines;
    }
}
