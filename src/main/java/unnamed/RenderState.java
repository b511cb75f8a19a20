/*
 * Sets up fixed-function OpenGL lighting with two directional lights, and turns the same switches
 * off again in disableLighting. renderWithLighting rotates the modelview matrix, enables the
 * lights so their directions are taken in that rotated frame, then pops the matrix. Every light
 * parameter passes through one shared static buffer.
 */
package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

public final class RenderState
{

	/**
	 * Each toFloatBuffer call overwrites this one buffer, so glLight must read it before the next
	 * call.
	 */
	private static FloatBuffer buffer = BufferAllocator.createFloatBuffer(16);
	/**
	 * Normalized once; sent with a w of 0, OpenGL treats them as directions rather than points.
	 */
	private static Vec3 light0Position = Vec3.of(0.20000000298023224D, 1.0D, -0.699999988079071D).normalize();
	private static Vec3 light1Position = Vec3.of(-0.20000000298023224D, 1.0D, 0.699999988079071D).normalize();
	private InventoryContainer7 unusedHolder;

	public static void renderWithLighting()
	{
		GL11.glPushMatrix();
		// OpenGL transforms a light position by the modelview matrix current at the glLight call,
		// so the rotations must come before enableLighting; the pop leaves the lights in the
		// rotated frame.
		GL11.glRotatef(-30.0F, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(165.0F, 1.0F, 0.0F, 0.0F);
		enableLighting();
		GL11.glPopMatrix();
	}
	
	private static FloatBuffer toFloatBuffer(double x, double y, double z, double w)
	{
		// The w argument is not used, and 0 is always sent.
		return toFloatBuffer((float)x, (float)y, (float)z, 0.0F);
	}
	
	// the item lighting that the container screens draw under, under the name that a screen
	// restores it by after drawing its labels without lighting
	public static void enable()
	{
		renderWithLighting();
	}

	// the matrix push and pop around the server icon, under the names that the server list entry calls
	public static void pushState()
	{
		GlStates.pushMatrix();
	}

	public static void popState()
	{
		GlStates.popMatrix();
	}

	public static void disableLighting()
	{
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_LIGHT0);
		GL11.glDisable(GL11.GL_LIGHT1);
		GL11.glDisable(GL11.GL_COLOR_MATERIAL);
	}


	private static FloatBuffer toFloatBuffer(float r, float g, float b, float a)
	{
		buffer.clear();
		buffer.put(r).put(g).put(b).put(a);
		// flip sets the limit to 4 and the position to 0, so OpenGL reads exactly these four
		// values.
		buffer.flip();
		return buffer;
	}

	public static void enableLighting()
	{
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_LIGHT0);
		GL11.glEnable(GL11.GL_LIGHT1);
		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		// With color material on, the current glColor sets both ambient and diffuse reflectance.
		GL11.glColorMaterial(GL11.GL_FRONT_AND_BACK, GL11.GL_AMBIENT_AND_DIFFUSE);
		GL11.glLight(GL11.GL_LIGHT0, GL11.GL_POSITION, 
			toFloatBuffer(light0Position.x, light0Position.y, light0Position.z, 0.0D));
		GL11.glLight(GL11.GL_LIGHT0, GL11.GL_DIFFUSE, toFloatBuffer(0.6F, 0.6F, 0.6F, 1.0F));
		GL11.glLight(GL11.GL_LIGHT0, GL11.GL_AMBIENT, toFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
		GL11.glLight(GL11.GL_LIGHT0, GL11.GL_SPECULAR, toFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
		GL11.glLight(GL11.GL_LIGHT1, GL11.GL_POSITION, 
			toFloatBuffer(light1Position.x, light1Position.y, light1Position.z, 0.0D));
		GL11.glLight(GL11.GL_LIGHT1, GL11.GL_DIFFUSE, toFloatBuffer(0.6F, 0.6F, 0.6F, 1.0F));
		GL11.glLight(GL11.GL_LIGHT1, GL11.GL_AMBIENT, toFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
		GL11.glLight(GL11.GL_LIGHT1, GL11.GL_SPECULAR, toFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
		GL11.glShadeModel(GL11.GL_FLAT);
		// A face lit head-on by one light gets 0.4 global ambient plus 0.6 diffuse, which reaches
		// 1.0.
		GL11.glLightModel(GL11.GL_LIGHT_MODEL_AMBIENT, 
			toFloatBuffer(0.4F, 0.4F, 0.4F, 1.0F));
	}
}
