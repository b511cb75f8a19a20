/*
 * Draws screen-space markers each frame for a list of waypoint entries. For each entry it first
 * looks for a living entity whose profile id matches the entry label and follows that entity's
 * interpolated position. Otherwise, while the entry's time window is open, it points at the
 * entry's fixed target, pulled in to the render distance. Each position is taken relative to the
 * player, projected to the screen with gluProject, and drawn as a marker with a distance label, or
 * as an arrow when it falls off screen. setEnabled adds or removes the render and world-change
 * listeners on the client event bus, and a world change empties the list.
 */
package unnamed;

import java.awt.Color;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public final class WaypointRenderer {
    /**
     * Room for a 4x4 matrix handed to gluProject along with modelview; this class allocates both
     * buffers but reads them as they stand without filling them.
     */
    public FloatBuffer projection;
    public int[] colors;
    public FloatBuffer modelview;
    private SnowLayerBlock settings;
    /**
     * Tracks whether the two listeners are registered, so setEnabled adds or removes them only on
     * a real change.
     */
    public boolean enabled;
    private RenderState renderState;
    private GameClient game;
    /**
     * Entries considered on every render event; cleared whenever the world changes.
     */
    public List<ColorEntry> waypoints;
    /**
     * The listeners are kept as fields so that removeListener gets the same objects that
     * addListener got; a new method reference each time need not match.
     */
    private final Consumer<RenderEvent> renderListener = this::renderWaypoints;
    private final Consumer<WorldChangeEvent> worldChangeListener = this::onWorldChange;

    /**
     * Uses the player's current tick position, not the interpolated one; a point offset by (3, 4,
     * 0) gives 5.
     */
    private double distance(final double x, final double y, final double z) {
        final double dx = x - this.game.player.posX;
        final double dy = y - this.game.player.posY;
        final double dz = z - this.game.player.posZ;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * x, y and z are the offset from the player's interpolated position, intBuffer holds the
     * viewport, vec3 is the unit view direction, and distance is only used for the label.
     */
    private void renderWaypoint(final MipLevelSize mipLevelSize, final ColorEntry colorEntry, float x, float y, float z, final IntBuffer intBuffer, final Vec3 vec3, final int distance) {
        final Vec3 offset = new Vec3((double)x, (double)y, (double)z);
        final double length = offset.length();
        final Vec3 normalize = offset.normalize();
        // Target is behind the view: rotate the view direction by 89 degrees towards it so it projects near the screen edge
        if (vec3.dot(normalize) <= 0.02) {
            final double sin = Math.sin(1.5533430342749535);
            final double cos = Math.cos(1.5533430342749535);
            // The rotation axis is perpendicular to both the view and the target, so turning the
            // view vector about it moves the point toward the target's side while keeping it in
            // front of the camera.
            final Vec3 cross = vec3.cross(normalize).normalize();
            final double axisX = cross.x;
            final double axisY = cross.y;
            final double axisZ = cross.z;
            // Entries of the axis-angle rotation matrix built from the unit axis and the sine and
            // cosine above.
            final double m00 = cos + axisX * axisX * (1.0 - cos);
            final double m01 = axisX * axisY * (1.0 - cos) - axisZ * sin;
            final double m02 = axisX * axisZ * (1.0 - cos) + axisY * sin;
            final double m10 = axisY * axisX * (1.0 - cos) + axisZ * sin;
            final double m11 = cos + axisY * axisY * (1.0 - cos);
            final double m12 = axisY * axisZ * (1.0 - cos) - axisX * sin;
            final double m20 = axisZ * axisX * (1.0 - cos) - axisY * sin;
            final double m21 = axisZ * axisY * (1.0 - cos) + axisX * sin;
            final double m22 = cos + axisZ * axisZ * (1.0 - cos);
            // Multiplying by the original length keeps the rotated point as far away as the real
            // target.
            x = (float)(length * (m00 * vec3.x + m01 * vec3.y + m02 * vec3.z));
            y = (float)(length * (m10 * vec3.x + m11 * vec3.y + m12 * vec3.z));
            z = (float)(length * (m20 * vec3.x + m21 * vec3.y + m22 * vec3.z));
        }
        final FloatBuffer floatBuffer = BufferUtils.createFloatBuffer(3);
        GLU.gluProject(x, y, z, this.modelview, this.projection, intBuffer, floatBuffer);
        // gluProject returns window coordinates with the origin at the bottom left; dividing by
        // levels puts them in the same units as width and height, which the checks below use.
        float screenX = floatBuffer.get(0) / mipLevelSize.levels;
        float screenY = floatBuffer.get(1) / mipLevelSize.levels;
        WaypointArrow right = null;
        // Because screenY is measured from the bottom, height minus screenY is the distance from
        // the top. With height 240, screenY 250 gives UP and screenY 234, which is drawn 6 from
        // the top. screenY below 10 gives DOWN, drawn at 234.
        if (mipLevelSize.height - screenY < 0.0f) {
            right = WaypointArrow.UP;
            screenY = mipLevelSize.height - 6;
        }
        else if (mipLevelSize.height - screenY > mipLevelSize.height - 10) {
            right = WaypointArrow.DOWN;
            screenY = 6.0f;
        }
        // The horizontal checks run after the vertical ones and overwrite the arrow, so a point
        // past a corner is clamped on both axes but shows LEFT or RIGHT. With width 320, screenX 5
        // becomes 6 and screenX 315 becomes 314.
        if (screenX - 8.0f < 0.0f) {
            right = WaypointArrow.LEFT;
            screenX = 6.0f;
        }
        else if (screenX > mipLevelSize.width - 8) {
            right = WaypointArrow.RIGHT;
            screenX = mipLevelSize.width - 6;
        }
        GL11.glPushMatrix();
        // Flips Y into top-left screen coordinates; the marker or arrow and any label are drawn
        // relative to this point.
        GL11.glTranslatef(screenX, mipLevelSize.height - screenY, 0.0f);
        if (right == null) {
            final Tessellator tessellator = Tessellator.instance;
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            // Colour is alpha-blended, while the alpha channel takes the source alpha unchanged.
            GLStateManager.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            // Entries with enabled set are drawn blue, and the rest in their own colour; both use
            // 0.66 alpha.
            if (colorEntry.enabled) {
                GL11.glColor4f(0.0f, 0.0f, 1.0f, 0.66f);
            }
            else {
                final Color color = colorEntry.color;
                GL11.glColor4f(color.getRed() / 255.0f, color.getGreen() / 255.0f, color.getBlue() / 255.0f, 0.66f);
            }
            // This inner push limits the scale and rotations to the two bars, so the label below
            // is still placed from the unscaled point.
            GL11.glPushMatrix();
            GL11.glScalef(0.6f, 0.6f, 0.6f);
            GL11.glRotatef(45.0f, 0.0f, 0.0f, 1.0f);
            GL11.glTranslatef(16.0f, 0.0f, 0.0f);
            GL11.glRotatef(90.0f, 0.0f, 0.0f, -1.0f);
            tessellator.startDrawing(GL11.GL_QUADS);
            tessellator.addVertex(-8.0, -14.0, 0.0);
            tessellator.addVertex(-8.0, -9.0, 0.0);
            tessellator.addVertex(8.0, -9.0, 0.0);
            tessellator.addVertex(8.0, -14.0, 0.0);
            tessellator.draw();
            GL11.glRotatef(90.0f, 0.0f, 0.0f, -1.0f);
            GL11.glTranslatef(17.0f, 6.0f, 0.0f);
            tessellator.startDrawing(GL11.GL_QUADS);
            tessellator.addVertex(-3.0, -14.0, 0.0);
            tessellator.addVertex(-3.0, -9.0, 0.0);
            tessellator.addVertex(8.0, -9.0, 0.0);
            tessellator.addVertex(8.0, -14.0, 0.0);
            tessellator.draw();
            GL11.glPopMatrix();
            // Texturing is turned back on before drawString, which needs it for the glyphs.
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_BLEND);
            // The label appears only beyond 40 blocks and when the display option is on, 10 units
            // below the point, with colour -1.
            if (distance > 40 && ClientMain.getInstance().config.display.isEnabled()) {
                this.game.fontRenderer.drawString(LiteralStrings.strings[835] + distance + LiteralStrings.strings[485], 0, 10, -1);
            }
        }
        else {
            // For a clamped point nothing is drawn unless the HUD option is enabled.
            final ClientMain clientMain = ClientMain.getInstance();
            if (clientMain.config.hudOption.isEnabled()) {
                // Both offsets are zero, so the translate below leaves the arrow exactly at the
                // clamped point.
                final float arrowX = 0.0f;
                final float arrowY = 0.0f;
                final Tessellator tessellator = Tessellator.instance;
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glDisable(GL11.GL_TEXTURE_2D);
                GLStateManager.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
                if (colorEntry.enabled) {
                    GL11.glColor4f(0.0f, 0.0f, 1.0f, 0.66f);
                }
                else {
                    final Color color = colorEntry.color;
                    GL11.glColor4f(color.getRed() / 255.0f, color.getGreen() / 255.0f, color.getBlue() / 255.0f, 0.66f);
                }
                GL11.glPushMatrix();
                GL11.glTranslatef(arrowX, arrowY, 0.0f);
                // Each case sends four vertices where the second and fourth coincide, so the quad
                // fills an 8 by 10 triangular arrowhead.
                switch (right) {
                    case UP: {
                        tessellator.startDrawing(GL11.GL_QUADS);
                        tessellator.addVertex(4.0, 5.0, 0.0);
                        tessellator.addVertex(-4.0, 0.0, 0.0);
                        tessellator.addVertex(4.0, -5.0, 0.0);
                        tessellator.addVertex(-4.0, 0.0, 0.0);
                        tessellator.draw();
                        break;
                    }
                    case DOWN: {
                        tessellator.startDrawing(GL11.GL_QUADS);
                        tessellator.addVertex(-4.0, 5.0, 0.0);
                        tessellator.addVertex(4.0, 0.0, 0.0);
                        tessellator.addVertex(-4.0, -5.0, 0.0);
                        tessellator.addVertex(4.0, 0.0, 0.0);
                        tessellator.draw();
                        break;
                    }
                    case LEFT: {
                        tessellator.startDrawing(GL11.GL_QUADS);
                        tessellator.addVertex(-4.0, -5.0, 0.0);
                        tessellator.addVertex(0.0, 5.0, 0.0);
                        tessellator.addVertex(4.0, -5.0, 0.0);
                        tessellator.addVertex(0.0, 5.0, 0.0);
                        tessellator.draw();
                        break;
                    }
                    case RIGHT: {
                        tessellator.startDrawing(GL11.GL_QUADS);
                        tessellator.addVertex(-4.0, 5.0, 0.0);
                        tessellator.addVertex(0.0, -5.0, 0.0);
                        tessellator.addVertex(4.0, 5.0, 0.0);
                        tessellator.addVertex(0.0, -5.0, 0.0);
                        tessellator.draw();
                        break;
                    }
                    default:
                        break;
                }
                GL11.glPopMatrix();
                GL11.glEnable(GL11.GL_TEXTURE_2D);
                GL11.glDisable(GL11.GL_BLEND);
            }
        }
        // Pops the translate from the first push; every branch reaches it, so the matrix stack
        // stays balanced.
        GL11.glPopMatrix();
    }

    public final void renderWaypoints(final RenderEvent renderEvent) {
        // Returning early also skips the viewport query when there is nothing to draw.
        if (this.waypoints.isEmpty()) {
            return;
        }
        // The viewport lands in the first four ints, and the same buffer is reused for every
        // projection this frame.
        final IntBuffer intBuffer = BufferUtils.createIntBuffer(16);
        GL11.glGetInteger(GL11.GL_VIEWPORT, intBuffer);
        // Blends the previous and current tick positions; prevX 10, posX 12 and tickDelta 0.25
        // give 10.5, which matches what the camera shows between ticks.
        final float partialTicks = this.game.timer.tickDelta;
        final float playerX = (float)(this.game.player.prevX + (this.game.player.posX - this.game.player.prevX) * partialTicks);
        final float playerY = (float)(this.game.player.prevY + (this.game.player.posY - this.game.player.prevY) * partialTicks);
        final float playerZ = (float)(this.game.player.prevZ + (this.game.player.posZ - this.game.player.prevZ) * partialTicks);
        // Pitch 0 gives an angle of 90 degrees, so the Y component is 0 and the view is
        // horizontal. Yaw 0 gives the direction (0, 0, 1).
        final double pitch = (this.game.player.rotationPitch + 90.0f) * 3.141592653589793 / 180.0;
        final double yaw = (this.game.player.rotationYaw + 90.0f) * 3.141592653589793 / 180.0;
        Vec3 vec3 = new Vec3(Math.sin(pitch) * Math.cos(yaw), Math.cos(pitch), Math.sin(pitch) * Math.sin(yaw));
        // When mode is 2 the direction is reversed, so the behind-view test and rotation use the
        // opposite vector.
        if (this.game.gameSettings.mode == 2) {
            vec3 = new Vec3(-vec3.x, -vec3.y, -vec3.z);
        }
        for (final ColorEntry colorEntry : this.waypoints) {
            final World world = this.game.world;
            final String label = colorEntry.label;
            int i = 0;
            AbstractLivingEntity entity;
            // Look for a living entity whose profile id matches the waypoint label
            while (true) {
                if (i < world.livingEntities.size()) {
                    entity = world.livingEntities.get(i);
                    if (!entity.isAlive()) {
                        ++i;
                        continue;
                    }
                    if (!label.equals(entity.gameProfile.getId().toString())) {
                        // A second attempt compares the label with the id string after a
                        // replaceAll using two stored strings.
                        if (!label.equals(entity.gameProfile.getId().toString().replaceAll(LiteralStrings.strings[183], LiteralStrings.strings[139]))) {
                            ++i;
                            continue;
                        }
                    }
                }
                else {
                    entity = null;
                }
                break;
            }
            if (entity == null) {
                // An entry without an entity is shown only until sizeBytes milliseconds after
                // createdAt; createdAt 1000 and sizeBytes 5000 keep it visible until time 6000.
                if (System.currentTimeMillis() - colorEntry.createdAt <= colorEntry.sizeBytes) {
                    double offsetX = colorEntry.target.x - playerX;
                    double offsetY = colorEntry.target.y - playerY;
                    double offsetZ = colorEntry.target.z - playerZ;
                    final double x = colorEntry.target.x;
                    final double y = colorEntry.target.y;
                    final double distance = this.distance(x, y, colorEntry.target.z);
                    // Render distance times 16; an offset longer than this is scaled to that
                    // length in the same direction. With a setting of 8 the limit is 128, so a
                    // target 256 away has its offset halved, yet the label still shows 256.
                    final double maxDistance = this.game.gameSettings.getOptionFloat(FlagKind.RENDER_DISTANCE) * 16.0f;
                    if (distance > maxDistance) {
                        offsetX = offsetX / distance * maxDistance;
                        offsetY = offsetY / distance * maxDistance;
                        offsetZ = offsetZ / distance * maxDistance;
                    }
                    this.renderWaypoint(renderEvent.resolution, colorEntry, (float)offsetX, (float)offsetY, (float)offsetZ, intBuffer, vec3, (int)distance);
                }
            }
            else if (entity != this.game.player) {
                final float offsetX = (float)(entity.prevX + (entity.posX - entity.prevX) * partialTicks - playerX);
                // The marker sits one unit above the top of the entity, using its height.
                final float offsetY = (float)(entity.prevY + (entity.posY - entity.prevY) * partialTicks - playerY) + entity.height + 1.0f;
                final float offsetZ = (float)(entity.prevZ + (entity.posZ - entity.prevZ) * partialTicks - playerZ);
                final double entityDistance = this.distance(entity.posX, entity.posY, entity.posZ);
                this.renderWaypoint(renderEvent.resolution, colorEntry, offsetX, offsetY, offsetZ, intBuffer, vec3, (int)entityDistance);
            }
        }
    }

    /**
     * Matrix buffers hold 16 floats each; listeners stay unregistered until setEnabled(true).
     */
    public WaypointRenderer() {
        this.modelview = BufferUtils.createFloatBuffer(16);
        this.projection = BufferUtils.createFloatBuffer(16);
        this.colors = new int[] { -15007996, -43234, -3603713, -16580641, -8912129, -16601345, -2786, -64828, -15629042, -10744187 };
        this.enabled = false;
        this.game = GameClient.getInstance();
        this.waypoints = new ArrayList<ColorEntry>();
    }

    public final void onWorldChange(final WorldChangeEvent worldChangeEvent) {
        // Entries from the previous world are dropped so that none of their markers carry over.
        this.waypoints.clear();
    }

    /**
     * Repeated calls with the current value do nothing, so listeners are never added twice or
     * removed when absent.
     */
    public final void setEnabled(final boolean enabled) {
        if (enabled && !this.enabled) {
            this.enabled = true;
            final ClientMain instance = ClientMain.getInstance();
            instance.eventBus.addListener(RenderEvent.class, this.renderListener);
            final ClientMain instance2 = ClientMain.getInstance();
            instance2.eventBus.addListener(WorldChangeEvent.class, this.worldChangeListener);
        }
        else if (!enabled && this.enabled) {
            this.enabled = false;
            final ClientMain instance3 = ClientMain.getInstance();
            instance3.eventBus.removeListener(RenderEvent.class, this.renderListener);
            final ClientMain instance4 = ClientMain.getInstance();
            instance4.eventBus.removeListener(WorldChangeEvent.class, this.worldChangeListener);
        }
    }
}
