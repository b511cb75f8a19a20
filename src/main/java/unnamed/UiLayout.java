/*
 * Builds and runs a chain of shader passes described by a JSON layout resource. The constructor
 * records the screen target's size, builds an orthographic projection and calls loadLayout, which
 * first creates named offscreen render targets and then one RenderBatch per pass. Each pass's
 * input and output are wired to a named target or to the screen, with extra samplers and constant
 * uniform values attached. render draws every batch in list order as a full-viewport quad, so a
 * pass can read targets that earlier passes wrote. resize refreshes the projection and the
 * display-sized targets, and dispose deletes the targets and flushes the batches.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.vecmath.Matrix4f;

import org.apache.commons.io.IOUtils;
import org.lwjgl.opengl.GL11;

public final class UiLayout {

	/**
	 * Named offscreen targets from the layout's target array; the screen itself is never stored
	 * here and is reached only through findNode.
	 */
	private Map nodesByName;
	/**
	 * Passes in the order the layout lists them; render walks this list front to back, and
	 * applyValues writes to its last element.
	 */
	public List<RenderBatch> nodes = Lists.newArrayList();
	/**
	 * Only the targets created at exactly the current width and height, which resize keeps in step
	 * with the screen.
	 */
	private List currentNodes = Lists.newArrayList();
	/**
	 * Accumulated time in the range 0 to 20, fed to the shaders as a 0 to 1 fraction.
	 */
	private float scrollOffset;
	private float lastTime;
	private PackSource resources;
	public String location;
	private int width;
	private int height;
	private RenderTarget screen;
	private Matrix4f projection;
	private SkullTileEntity framebuffer;

	/**
	 * Sets one constant uniform on the pass most recently added to nodes, so it must run only
	 * after parseNode has appended that pass. The JSON array's length picks the setter: one value
	 * sets a float, two to four set a vector of that size, and an empty array sets nothing.
	 */
	private void applyValues(JsonElement element) {
		try {
			JsonObject jsonobject = JsonHelper.toJsonObject(element,
					LangStrings.strings[1]);
			String s = JsonHelper.getRequiredString(jsonobject,
					LiteralStrings.strings[813]);
			RenderBatch renderbatch = this.nodes.get(this.nodes
					.size() - 1);
			UniformBuffer uniformbuffer = renderbatch.batchKey.getUniform(s);
			if (uniformbuffer == null) {
				throw new CrashException(StringConstants2.strings[5] + s
						+ StringConstants.strings[1021]);
			} else {
				// Holds at most four values; a fifth array element fails with an index error at
				// afloat[4], which the catch wraps and tags with the index 4.
				float[] afloat = new float[4];
				int i = 0;
				JsonArray jsonarray = JsonHelper.getRequiredJsonArray(jsonobject,
						LangStrings.strings[3]);
				Iterator iterator = jsonarray.iterator();

				while (iterator.hasNext()) {
					JsonElement jsonelement = (JsonElement) iterator.next();

					try {
						afloat[i] = JsonHelper.toFloat(jsonelement,
								LangStrings.strings[6]);
					} catch (Exception exception) {
						CrashException crashException = CrashException
								.wrap(exception);
						crashException.setDetail(LangStrings.strings[7] + i
								+ LiteralStrings.strings[826]);
						throw crashException;
					}

					++i;
				}

				switch (i) {
				case 1:
					uniformbuffer.setFloat1(afloat[0]);
					break;
				case 2:
					uniformbuffer.setVec2(afloat[0], afloat[1]);
					break;
				case 3:
					uniformbuffer.setVec3(afloat[0], afloat[1], afloat[2]);
					break;
				case 4:
					uniformbuffer.setVec4(afloat[0], afloat[1], afloat[2],
							afloat[3]);
				}

			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Records the size before anything else, because updateProjection and the targets created
	 * during loadLayout both depend on the screen's dimensions; any parse failure in loadLayout
	 * propagates out of the constructor.
	 */
	public UiLayout(ItemRenderEngine manager, PackSource source,
			RenderTarget target, ResourceLocation resourcelocation) throws IOException {
		this.nodesByName = Maps.newHashMap();
		this.resources = source;
		this.screen = target;
		this.scrollOffset = 0.0F;
		this.lastTime = 0.0F;
		this.width = target.displayWidth;
		this.height = target.displayHeight;
		this.location = resourcelocation.toString();
		this.updateProjection();
		this.loadLayout(manager, resourcelocation);
	}

	/**
	 * Creates a depth-enabled target cleared to fully transparent black. For example, with a
	 * display of 800 by 600, a 64 by 600 target is stored but not added to currentNodes, so it
	 * keeps its size when the window is resized.
	 */
	private void addNode(String identifier, int width, int height) {
		RenderTarget target = new RenderTarget(width, height, true);
		target.setClearColor(0.0F, 0.0F, 0.0F, 0.0F);
		this.nodesByName.put(identifier, target);

		if (width == this.width && height == this.height) {
			this.currentNodes.add(target);
		}

	}

	/**
	 * Orthographic matrix mapping x from 0..width to -1..1 and y from 0..height to 1..-1, flipping
	 * y so the origin is the top left. For example, with a width of 800, m00 is 0.0025, so x = 800
	 * gives 0.0025 * 800 - 1 = 1. The z terms correspond to a depth range of roughly 0.1 to 1000.
	 */
	private void updateProjection() {
		this.projection = new Matrix4f();
		this.projection.setIdentity();
		this.projection.m00 = 2.0F / this.screen.width;
		this.projection.m11 = 2.0F / -this.screen.height;
		this.projection.m22 = -0.0020001999F;
		this.projection.m33 = 1.0F;
		this.projection.m03 = -1.0F;
		this.projection.m13 = 1.0F;
		this.projection.m23 = -1.0001999F;
	}

	// the release before the effect is replaced, under the name that the settings screen calls
	public final void close() {
		this.dispose();
	}

	/**
	 * Deletes the framebuffer of every named target and flushes every pass, then empties the pass
	 * list. The name map is left filled, so a later render draws nothing while the map still
	 * references the deleted targets.
	 */
	public final void dispose() {
		Iterator iterator = this.nodesByName.values().iterator();

		RenderTarget renderTarget1;
		while (iterator.hasNext()) {
			renderTarget1 = (RenderTarget) iterator.next();
			renderTarget1.deleteFramebuffer();
		}

		iterator = this.nodes.iterator();

		RenderBatch renderbatch1;
		while (iterator.hasNext()) {
			renderbatch1 = (RenderBatch) iterator.next();
			renderbatch1.flush();
		}

		this.nodes.clear();
	}

	/**
	 * Reads the resource as UTF-8 JSON and processes the target array before the pass array, so
	 * that pass entries can name any target. Each failing entry is wrapped with its index. The
	 * outer catch adds the resource location, and finally closes the stream whether parsing
	 * succeeds or fails.
	 */
	private void loadLayout(ItemRenderEngine manager,
			ResourceLocation resourcelocation) {
		try {
			JsonParser jsonparser = new JsonParser();
			InputStream inputstream = null;

			try {
				ResourcePack filepack = this.resources.getPack(resourcelocation);
				inputstream = filepack.getInputStream();

				JsonObject jsonobject = jsonparser.parse(
						IOUtils.toString(inputstream, Charsets.UTF_8))
						.getAsJsonObject();
				if (JsonHelper.hasJsonArray(jsonobject,
						StringConstants.strings[1011])) {
					JsonArray jsonarray = jsonobject
							.getAsJsonArray(StringConstants.strings[1011]);
					int j = 0;
					Iterator iterator = jsonarray.iterator();

					while (iterator.hasNext()) {
						JsonElement jsonelement = (JsonElement) iterator.next();

						try {
							// A plain string entry makes a display-sized target. An object entry
							// names the target and may override its width or height, each
							// defaulting to the current display size.
							if (JsonHelper.isJsonString(jsonelement)) {
								if (this.nodesByName.containsKey(jsonelement.getAsString())) {
									throw new CrashException(jsonelement.getAsString()
											+ StringConstants.strings[1016]);
								}

								this.addNode(jsonelement.getAsString(), this.width,
										this.height);
							} else {
								JsonObject jsonobject1 = JsonHelper.toJsonObject(
										jsonelement,
										StringConstants.strings[1015]);
								String s = JsonHelper.getRequiredString(
										jsonobject1, LiteralStrings.strings[813]);
								int k = JsonHelper.getIntOrDefault(jsonobject1,
										LiteralStrings.strings[175], this.width);
								int l = JsonHelper.getIntOrDefault(jsonobject1,
										LiteralStrings.strings[176], this.height);
								// Duplicate names are rejected here, as they are for string
								// entries.
								if (this.nodesByName.containsKey(s)) {
									throw new CrashException(s
											+ StringConstants.strings[1016]);
								}

								this.addNode(s, k, l);
							}
						} catch (Exception exception) {
							CrashException crashexception = CrashException
									.wrap(exception);
							crashexception.setDetail(StringConstants.strings[1012]
									+ j + LiteralStrings.strings[826]);
							throw crashexception;
						}

						++j;
					}
				}

				// Each pass entry goes to parseNode in order, so a pass's values always land on
				// that pass itself.
				if (JsonHelper.hasJsonArray(jsonobject,
						StringConstants.strings[1013])) {
					JsonArray jsonarray1 = jsonobject
							.getAsJsonArray(StringConstants.strings[1013]);
					int i = 0;
					Iterator iterator1 = jsonarray1.iterator();

					while (iterator1.hasNext()) {
						JsonElement jsonelement1 = (JsonElement) iterator1.next();

						try {
							this.parseNode(manager, jsonelement1);
						} catch (Exception exception) {
							CrashException crashexception = CrashException
									.wrap(exception);
							crashexception.setDetail(StringConstants.strings[1014]
									+ i + LiteralStrings.strings[826]);
							throw crashexception;
						}

						++i;
					}
				}
			} catch (Exception exception) {
				CrashException crashexception = CrashException.wrap(exception);
				crashexception.addSection(resourcelocation.location);
				throw crashexception;
			} finally {
				IOUtils.closeQuietly(inputstream);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	/**
	 * The width and height arguments size only the display-sized targets. The layout's own width,
	 * height and projection are recalculated from the screen target. Because updateProjection
	 * allocates a new matrix, every batch's transform is re-pointed at it here.
	 */
	public final void resize(int width, int height) {
		this.width = this.screen.width;
		this.height = this.screen.height;
		this.updateProjection();
		Iterator iterator = this.nodes.iterator();

		RenderTarget renderTarget1;
		while (iterator.hasNext()) {
			RenderBatch renderbatch = (RenderBatch) iterator.next();
			renderbatch.transform = this.projection;
		}

		iterator = this.currentNodes.iterator();

		while (iterator.hasNext()) {
			renderTarget1 = (RenderTarget) iterator.next();
			renderTarget1.resize(width, height);
		}

	}

	/**
	 * For example, if lastTime is 0.9 and time is 0.1, the wrapped branch adds 0.1 + 0.1 = 0.2
	 * rather than a negative delta.
	 */
	public final void render(float time) {
		// time runs from 0 to 1 and wraps; the accumulated offset wraps at 20
		if (time < this.lastTime) {
			this.scrollOffset += 1.0F - this.lastTime;
			this.scrollOffset += time;
		} else {
			this.scrollOffset += time - this.lastTime;
		}

		this.lastTime = time;

		while (this.scrollOffset > 20.0F) {
			this.scrollOffset -= 20.0F;
		}

		Iterator iterator = this.nodes.iterator();

		while (iterator.hasNext()) {
			RenderBatch renderbatch = (RenderBatch) iterator.next();
			RenderBatch renderbatch1 = renderbatch;
			// Each pass sees the offset as a fraction; for example, an offset of 5 gives 0.25.
			float f1 = this.scrollOffset / 20.0F;
			Tessellator tessellator = Tessellator.instance;
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glDisable(GL11.GL_ALPHA_TEST);
			GL11.glDisable(GL11.GL_FOG);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_COLOR_MATERIAL);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
			RenderTarget.unbindFramebuffer();
			// The viewport and the quad both take the size of the batch's fontTexture target,
			// which is also the target cleared and bound for drawing.
			float f2 = (float) renderbatch1.fontTexture.width;
			float f3 = (float) renderbatch1.fontTexture.height;
			GL11.glViewport(0, 0, (int) f2, (int) f3);
			renderbatch1.batchKey.setUniform(StringTable7.strings[810],
					renderbatch1.shader);

			// Each extra sampler is bound under its own name, and the size uniform whose name ends
			// in its index i receives the width and height recorded for it by addEntry.
			for (int i = 0; i < renderbatch1.values.size(); ++i) {
				renderbatch1.batchKey.setUniform(
						(String) renderbatch1.keys.get(i),
						renderbatch1.values.get(i));
				renderbatch1.batchKey.getUniformBuffer(
								StringTable7.strings[811] + i)
						.setInts(((Integer) renderbatch1.xOffsets.get(i)).intValue(),
								((Integer) renderbatch1.yOffsets.get(i)).intValue());
			}

			renderbatch1.batchKey.getUniformBuffer(StringTable7.strings[812]).setMatrix(renderbatch1.transform);
			renderbatch1.batchKey.getUniformBuffer(StringTable7.strings[813]).setVec2(renderbatch1.shader.width,renderbatch1.shader.height);
			renderbatch1.batchKey.getUniformBuffer(StringTable7.strings[814]).setVec2(f2, f3);
			renderbatch1.batchKey.getUniformBuffer(LiteralStrings.strings[547]).setFloat1(f1);
			GameClient minecraft = GameClient.getInstance();
			renderbatch1.batchKey.getUniformBuffer(StringTable7.strings[815]).setVec2(minecraft.width, minecraft.height);
			renderbatch1.batchKey.use();
			// The output target is cleared before drawing, so a pass fully replaces its output's
			// previous contents.
			renderbatch1.fontTexture.clear();
			renderbatch1.fontTexture.bind(false);
			GL11.glDepthMask(false);
			// Depth writes and alpha writes are off while the quad is drawn, so only the RGB
			// channels of the output change; both masks are restored right after.
			GL11.glColorMask(true, true, true, false);
			// Mode 7 is GL_QUADS; four vertices at z 500 cover the viewport, and setColor(-1) sets
			// every channel bit to give opaque white.
			tessellator.start(7);
			tessellator.setColor(-1);
			tessellator.addVertex(0.0, f3, 500.0);
			tessellator.addVertex(f2, f3, 500.0);
			tessellator.addVertex(f2, 0.0, 500.0);
			tessellator.addVertex(0.0, 0.0, 500.0);
			tessellator.draw();
			GL11.glDepthMask(true);
			GL11.glColorMask(true, true, true, true);
			renderbatch1.batchKey.unuse();
			RenderTarget.unbindFramebuffer();
			RenderTarget.unbindTexture();
			Iterator iterator1 = renderbatch1.values.iterator();

			while (iterator1.hasNext()) {
				Object object = iterator1.next();
				if (object instanceof RenderTarget) {
					RenderTarget.unbindTexture();
				}
			}
		}

	}

	/**
	 * The reserved name from StringConstants2 always resolves to the screen target, even if a
	 * stored target has the same name. Unknown names return null, which parseNode turns into an
	 * error.
	 */
	private RenderTarget findNode(String identifier) {
		return identifier == null ? null
				: (identifier.equals(StringConstants2.strings[6]) ? this.screen
						: (RenderTarget) this.nodesByName.get(identifier));
	}

	/**
	 * A pass is appended to nodes as soon as both of its targets resolve, before its samplers and
	 * values are parsed, so a failure later in the entry leaves the pass partly configured in the
	 * list.
	 */
	private void parseNode(ItemRenderEngine manager, JsonElement element) {
		try {
			JsonObject jsonobject = JsonHelper.toJsonObject(element, StringConstants.strings[1017]);
			String s = JsonHelper.getRequiredString(jsonobject, LiteralStrings.strings[813]);
			String s1 = JsonHelper.getRequiredString(jsonobject, StringConstants.strings[1018]);
			String s2 = JsonHelper.getRequiredString(jsonobject, StringConstants.strings[1019]);
			RenderTarget framebuffer = this.findNode(s1);
			RenderTarget framebuffer1 = this.findNode(s2);
			if (framebuffer == null) {
				throw new CrashException(StringConstants.strings[1020] + s1 + StringConstants.strings[1021]);
			} else if (framebuffer1 == null) {
				throw new CrashException(StringConstants.strings[1022] + s2
						+ StringConstants.strings[1021]);
			} else {
				RenderBatch renderpassimpl = new RenderBatch(this.resources, s,
						framebuffer, framebuffer1);
				this.nodes.add(this.nodes.size(), renderpassimpl);
				RenderBatch renderbatch = renderpassimpl;
				JsonArray jsonarray = JsonHelper.getJsonArrayOrDefault(jsonobject,
						StringConstants.strings[1023], (JsonArray) null);
				Object object;
				Iterator iterator;
				if (jsonarray != null) {
					int i = 0;
					iterator = jsonarray.iterator();

					while (iterator.hasNext()) {
						object = iterator.next();

						try {
							JsonObject jsonobject1 = JsonHelper.toJsonObject((JsonElement) object, StringConstants2.strings[0]);
							String s3 = JsonHelper.getRequiredString(jsonobject1, LiteralStrings.strings[813]);
							String s4 = JsonHelper.getRequiredString(jsonobject1, LiteralStrings.strings[347]);
							// A sampler first tries to resolve to a named target, whose own size
							// is used. Failing that, it is treated as a texture file, which needs
							// explicit width, height and filtering fields.
							RenderTarget framebuffer2 = this.findNode(s4);
							if (framebuffer2 == null) {
								ResourceLocation resourcelocation = new ResourceLocation(StringConstants2.strings[1] + s4 + LiteralStrings.strings[180]);

								try {
									// keeps the catch below valid when getPack declares no checked exception
									if (false) {
										throw (FileNotFoundException) null;
									}
									// The returned pack is discarded; this call only establishes
									// that the texture resource exists.
									this.resources.getPack(resourcelocation);
								} catch (FileNotFoundException filenotfoundexception) {
									throw new CrashException(StringConstants2.strings[2] + s4 + StringConstants.strings[1021]);
								}

								manager.loadTexture(resourcelocation);
								Steerable abstracttexture = manager.getHandle(resourcelocation);
								int k = JsonHelper.getRequiredInt(jsonobject1, LiteralStrings.strings[175]);
								int l = JsonHelper.getRequiredInt(jsonobject1, LiteralStrings.strings[176]);
								boolean bilinear = JsonHelper.getRequiredBoolean(jsonobject1, StringConstants2.strings[3]);
								// glTexParameteri changes whichever texture is currently bound to
								// GL_TEXTURE_2D.
								if (bilinear) {
									GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
									GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
								} else {
									GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
									GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
								}

								// The value from getTimer() is stored as a boxed Integer, so the
								// batch's values list can mix Integers and RenderTargets; render
								// only unbinds for the RenderTarget entries.
								renderbatch.addEntry(s3, Integer.valueOf(abstracttexture.getTimer()), k, l);
							} else {
								renderbatch.addEntry(s3, framebuffer2, framebuffer2.width, framebuffer2.height);
							}
						} catch (Exception exception) {
							CrashException crashexception = CrashException.wrap(exception);
							crashexception.setDetail(StringConstants2.strings[4]
									+ i + LiteralStrings.strings[826]);
							throw crashexception;
						}

						++i;
					}
				}

				// Constant values are applied after all samplers have been added, each through
				// applyValues on this same pass.
				jsonarray = JsonHelper.getJsonArrayOrDefault(jsonobject, LiteralStrings.strings[1016], (JsonArray) null);
				if (jsonarray != null) {
					int j = 0;
					iterator = jsonarray.iterator();

					while (iterator.hasNext()) {
						object = iterator.next();

						try {
							this.applyValues((JsonElement) object);
						} catch (Exception exception) {
							CrashException crashexception = CrashException
									.wrap(exception);
							crashexception.setDetail(LiteralStrings.strings[1017]
									+ j + LiteralStrings.strings[826]);
							throw crashexception;
						}

						++j;
					}
				}

			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
