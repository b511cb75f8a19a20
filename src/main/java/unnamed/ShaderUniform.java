/*
 * Named shader uniform whose location is looked up per program; subclasses supply upload to send
 * the value.
 */
package unnamed;

import org.lwjgl.opengl.ARBShaderObjects;

public abstract class ShaderUniform {

	private ScreenDrawer program;
	private SocketHubAppender cache;
	public String uniformName;
	public int location;
	private int currentProgram;

	{
		location = -1;
		currentProgram = -1;
	}

	public ShaderUniform(String name) {
		this.uniformName = name;
	}

	public final boolean hasLocation() {
		if (location < 0) {
			return false;
		}
		return true;
	}

	public final void setProgram(int programId) {
		// Rebinding the same program skips both lookup and upload; a location of -1 leaves
		// hasLocation false.
		if (this.currentProgram != programId) {
			this.currentProgram = programId;
			this.location = ARBShaderObjects.glGetUniformLocationARB(programId, this.uniformName);
			this.upload();
		}
	}

	public abstract void upload();
}
