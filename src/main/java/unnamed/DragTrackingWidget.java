package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import org.lwjgl.input.Mouse;

public abstract class DragTrackingWidget extends Widget2
{
	/**
	 * The drag offset vector
	 */
	private Vec2d dragOffset = new Vec2d();

	private StackEntry2 dragBounds;

	/**
	 * The drag target
	 */
	private CraftingScreen dragTarget;


	/**
	 * The drag controller
	 */
	private PowerOfTwoImageCopier dragHandler;

	/**
	 * The anchor
	 */
	private DifficultyScreen dragAnchor;

	/**
	 * The is dragging guard
	 */
	private AtomicBoolean dragging = new AtomicBoolean();

	/**
	 * Starts dragging the module
	 * 
	 * @param mouseX The drag start x
	 * @param mouseY The drag start y
	 */
	public final void startDrag(float mouseX, float mouseY)
	{
		// Stores where the widget was grabbed, so it does not jump to the cursor. With posX 10 and
		// mouseX 15 the offset is 5, and a later mouseX of 40 places it at 35.
		this.dragOffset.set(mouseX - this.posX, mouseY - this.posY);
		this.dragging.set(true);
	}

	/**
	 * Updates the drag
	 * 
	 * @param mouseX The mouse x
	 * @param mouseY The mouse y
	 */
	public final void updateDrag(float mouseX, float mouseY)
	{
		if(this.dragging.get())
		{
			// Releasing button 0 ends the drag, and that call does not move the widget.
			if(!Mouse.isButtonDown(0))
			{
				this.dragging.set(false);
				return;
			}

			this.setBounds((float) (mouseX - this.dragOffset.x), (float) (mouseY - this.dragOffset.y), this.width, this.height);
		}
	}
}
