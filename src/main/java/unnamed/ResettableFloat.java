/*
 * A shader uniform whose value starts at -1 and is reset to -1 by upload().
 */
package unnamed;

public final class ResettableFloat extends ShaderUniform {
	public float value = -1.0F;

	@Override
	public final void upload() {
		this.value = -1.0F;
	}

	public ResettableFloat(String name) {
		super(name);
	}
}
