/*
 * Radial menu of up to eight choices that stays open while a key is held and picks the hovered
 * choice when the key is released. The constructor fills eight RadialSegmentButton slots.
 * renderButtons lays the slots out each frame and draws two rings that fade in. getChunk counts
 * ticks, watches the key and, on release, hands the hovered slot's value to clickHandler before
 * closing the screen. clickHandler must be set before release for a choice to be reported.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.List;
import java.util.function.Consumer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public abstract class ButtonGroupScreen extends ScreenOverlay
{
    private static int   maxButtons = 8;

    private static GameClient  inputState = GameClient.getInstance();

    private ProfileGroup  renderer;

    private RadialSegmentButton[] slots = new RadialSegmentButton[8];

    private NamedValue[]         buttons5 = new NamedValue[8];

    private int keyCode;

    public Consumer<NamedValue> clickHandler;

    public int   ticks = 0;

    private LookupCallable resolution;

    private PositionKey      client;

    public ButtonGroupScreen(int key, List<NamedValue> list)
    {
        // A null list throws NullPointerException and more than eight entries throw
        // IllegalArgumentException, so the fixed eight-entry arrays cannot overflow.
        Preconditions.checkNotNull(list, StringTable8.strings[52]);
        Preconditions.checkArgument(list.size() <= 8, StringTable8.strings[53]);
        for (int i = 0; i < list.size(); ++i)
        {
            this.buttons5[i] = list.get(i);
        }

        // All eight slots exist even for short lists; slots past the list get a null value.
        for (int i = 0; i < this.slots.length; ++i)
        {
            NamedValue button = null;
            if (i < list.size())
            {
                button = list.get(i);
            }

            this.slots[i] = new RadialSegmentButton(this, i, button);
        }

        this.keyCode = key;
    }

    @Override
    public final void getChunk()
    {
        super.getChunk();
        ++this.ticks;
        // Once the key is released, pick the hovered slot and close the screen
        if (!Keyboard.isKeyDown(this.keyCode))
        {
            if (this.clickHandler != null)
            {
                for (int i = 0; i < this.slots.length; ++i)
                {
                    RadialSegmentButton slot = this.slots[i];
                    NamedValue button = this.buttons5[i];
                    MipLevelSize scaled = new MipLevelSize(inputState, inputState.width, inputState.height);
                    int width = scaled.width;
                    int height = scaled.height;
                    // Mouse reports raw display pixels, so they are scaled to GUI units: on a
                    // 1920-wide display scaled to 960, raw 800 becomes 400. Y is flipped because
                    // LWJGL counts from the bottom, so raw 0 maps to height - 1.
                    int mouseX = Mouse.getX() * width / inputState.width;
                    int mouseY = height - Mouse.getY() * height / inputState.height - 1;
                    if (slot.isHovered(mouseX, mouseY))
                    {
                        // The first hovered slot wins, and an empty slot passes null.
                        this.clickHandler.accept(button);
                        break;
                    }
                }
            }

            // Closes the screen whether or not a choice was made or a handler exists.
            inputState.setCurrentScreen((ScreenOverlay) null);
        }
    }

    @Override
    public void renderButtons(int mouseX, int mouseY, float partialTicks)
    {
        super.renderButtons(mouseX, mouseY, partialTicks);
        MipLevelSize scaled = new MipLevelSize(inputState, inputState.width, inputState.height);
        int width = scaled.width;
        int height = scaled.height;
        RadialSegmentButton[] slotArray;
        int segmentButton = (slotArray = this.slots).length;

        for (int j = 0; j < segmentButton; ++j)
        {
            RadialSegmentButton slot;
            if ((slot = slotArray[j]) != null)
            {
                slot.layout(mouseX, mouseY, true);
            }
        }

        // Fades in over ten ticks: at tick 5, a is 0.5, so the rings are drawn at alpha 0.25.
        float a = this.ticks >= 10.0F ? 1.0F : (float) this.ticks / 10.0F;
        GL11.glPushMatrix();
        GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.5F * a);
        CircleRenderer.drawCircle((float) width / 2.0F, (float) height / 2.0F, 90.0D, 88.0D, 100.0D, 100, 100.0D);
        CircleRenderer.drawCircle((float) width / 2.0F, (float) height / 2.0F, 20.0D, 18.0D, 100.0D, 100, 100.0D);
        GL11.glPopMatrix();
    }
}
