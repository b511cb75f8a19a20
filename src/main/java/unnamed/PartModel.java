/*
 * Builds a two-part model: body is a 24x12x2 box created with offsets 0,0, and head is a 2x14x2
 * box created with 0,14.
 */
package unnamed;

public final class PartModel extends ModelBase {
	private IntToStringTask modelHolder;
	public ModelPart body = new ModelPart(this, 0, 0);
	public ModelPart head;
	private ReflectiveMethodLookup arm;

	public PartModel() {
		this.body.addCube(-12.0F, -14.0F, -1.0F, 24, 12, 2, 0.0F);
		this.head = new ModelPart(this, 0, 14);
		this.head.addCube(-1.0F, -2.0F, -1.0F, 2, 14, 2, 0.0F);
	}
}
