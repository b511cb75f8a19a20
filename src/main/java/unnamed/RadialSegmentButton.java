/*
 * Draws one 45-degree slice of a ring menu and tests whether the pointer lies in it. The
 * constructor sets the slice's angle from its index. layout fills the arc with a color that fades
 * toward the accent on hover and fades in over the group's first ten ticks, then draws the bound
 * option's icon. isHovered turns the pointer into an angle and radius about the scaled screen
 * center.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

public final class RadialSegmentButton extends Widget2
{
  private Color disabledColor = new Color(0.3F, 0.3F, 0.3F, 0.3F);
  private AnimatedToggleColor hoverFader;
  private AnimatedToggleColor normalFader;
  private SlotContainer2 arcStyle;
  private ButtonGroupScreen slider;
  private NamedValue option;
  private RenderContext renderContext;
  private float angle;

  @Override
  public final void layout(float x, float y, boolean active)
  {
    AnimatedToggleColor fader = this.normalFader;
    // The accent is reread each frame, so a settings change reaches the fader without rebuilding
    // the button.
    int i = ClientMain.getInstance().settings.accentColor.getColor();
    fader.activeColor = i;

    boolean hovered = (this.option != null) && (isHovered(x, y)) && (active);
    Color color = this.normalFader.getColor(hovered);

    MipLevelSize size = new MipLevelSize(this.game, this.game.width, this.game.height);
    int width = size.width;
    int height = size.height;

    // Alpha multiplier ramps with the group's ticks: 5 ticks gives 0.5, and 10 or more gives 1.
    float scale = this.slider.ticks >= 10.0F ? 1.0F : this.slider.ticks / 10.0F;

    GL11.glPushMatrix();
    if (this.option == null)
      GL11.glColor4d(this.disabledColor.getRed() / 255.0F, this.disabledColor.getGreen() / 255.0F, this.disabledColor.getBlue() / 255.0F, this.disabledColor.getAlpha() / 255.0F * scale);
    else {
      GL11.glColor4d(color.getRed() / 255.0F, color.getGreen() / 255.0F, color.getBlue() / 255.0F, color.getAlpha() / 255.0F * scale);
    }

    // The arc starts at 450 minus the angle and runs 45 degrees; for index 0 (angle 22.5) that is
    // 427.5 to 472.5.
    CircleRenderer.drawArc(width / 2.0F, height / 2.0F, 88.0D, 20.0D, 360.0F - this.angle + 90.0F, 360.0F - this.angle + 90.0F + 45.0F);
    GL11.glPopMatrix();

    if (this.option != null) {
      Color color1 = this.hoverFader.getColor(hovered);

      GL11.glPushMatrix();

      float angle1 = this.angle - 90.0F;

      // The icon center sits 60 pixels out at the angle minus 112.5 degrees; for index 0 that is
      // -90, straight above center since screen y grows downward.
      double rad = Math.toRadians(angle1 - 22.5F);

      double x2 = width / 2.0F + 60.0D * Math.cos(rad);
      double y2 = height / 2.0F + 60.0D * Math.sin(rad);

      GL11.glColor4d(color1.getRed() / 255.0F, color1.getGreen() / 255.0F, color1.getBlue() / 255.0F, color1.getAlpha() / 255.0F * scale);

      CircleRenderer.drawIcon(this.option.holder, 20.0F, (float)x2 - 20.0F, (float)y2 - 20.0F);

      GL11.glPopMatrix();
    }
  }

  public RadialSegmentButton(ButtonGroupScreen buttonGroup, int index, NamedValue value) {
    this.slider = buttonGroup;
    // Index 0 gets 22.5 and index 1 gets 67.5; isHovered uses this as the slice's end angle.
    this.angle = (index * 45.0F + 22.5F);
    this.option = value;

    this.normalFader = new AnimatedToggleColor(500L, new Color(0.2F, 0.2F, 0.2F, 0.1F).getRGB(), ClientMain.getInstance().settings.accentColor.getColor());
    this.hoverFader = new AnimatedToggleColor(500L, new Color(0.0F, 0.0F, 0.0F, 0.9F).getRGB(), -1);
  }

  public final boolean isHovered(float x, float y) {
    MipLevelSize size = new MipLevelSize(this.game, this.game.width, this.game.height);
    int width = size.width;
    int height = size.height;

    int posX = (int)(x - width / 2);
    int posY = (int)(y - height / 2);

    double r = Math.sqrt(posX * posX + posY * posY);

    // atan2 gives -180 to 180 with 0 pointing right; adding 90 makes 0 point up, for a range of
    // -90 to 270.
    double theta = Math.toDegrees(Math.atan2(posY, posX));
    theta += 90.0D;

    double startAngle = this.angle - 45.0F;

    if (startAngle < 0.0D) {
      startAngle += 360.0D;
    }

    double endAngle = this.angle;

    // shift into the same turn when the segment or the pointer angle wraps past 0 degrees
    boolean straighten = false;
    if (theta < 0.0D) {
      straighten = true;
    }

    // Example: for index 0 the start -22.5 became 337.5 and the end 22.5 becomes 382.5, so a
    // pointer at theta 10 moves to 370 and hits.
    if (startAngle > endAngle) {
      endAngle += 360.0D;
      straighten = true;
    }

    if (straighten) {
      theta += 360.0D;
    }

    // A hit also needs a radius from 20 to 175 pixels inclusive.
    if ((r >= 20.0D) && (r <= 175.0D) && (theta >= startAngle) && (theta <= endAngle)) {
      return true;
    }
    return false;
  }
}
