/*
 * Builds three boxes, all on a 128 by 64 texture, sets their offsets, and stores them in the
 * inherited fields rightPart, bodyPart and headBox; this class does no drawing itself.
 */
package unnamed;

public final class BasicModel extends HeadModel
{
	private RedstoneWire3 leftHorn;
	private SnapshotTask 		 body2;
	private BlockAccess2 leftHorn2;
	/** The lid, the knob and the base, handed to the chest parts that HeadModel draws. */
	private ModelPart head, body, upperTeeth;

	public BasicModel()
	{
		this.head = (new ModelPart(this, 0, 0)).setTextureSize(128, 64);
		this.head.addCube(0.0F, -5.0F, -14.0F, 30, 5, 14, 0.0F);
		this.head.offsetX = 1.0F;
		this.head.offsetY = 7.0F;
		this.head.offsetZ = 15.0F;
		this.body = (new ModelPart(this, 0, 0)).setTextureSize(128, 64);
		this.body.addCube(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
		this.body.offsetX = 16.0F;
		this.body.offsetY = 7.0F;
		this.body.offsetZ = 15.0F;
		// The base starts at texture row 19, which is the first box's depth 14 plus its height 5.
		// The knob shares the first box's texture origin 0,0.
		this.upperTeeth = (new ModelPart(this, 0, 19)).setTextureSize(128, 64);
		this.upperTeeth.addCube(0.0F, 0.0F, 0.0F, 30, 10, 14, 0.0F);
		this.upperTeeth.offsetX = 1.0F;
		this.upperTeeth.offsetY = 6.0F;
		this.upperTeeth.offsetZ = 1.0F;
		this.rightPart = this.head;
		this.bodyPart = this.body;
		this.headBox = this.upperTeeth;
	}
}
