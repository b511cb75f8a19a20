/*
 * Builds a model part from textured cubes and draws it through one OpenGL display list, with child
 * parts drawn inside its transform. Each cube takes the texture offset that is current when it is
 * added. The first draw compiles all cubes and extra renderers into the list at that draw's scale,
 * and later draws replay the list. render translates to the rotation point, applies the scaled
 * offset and the Z, Y, X rotations, draws the part and its children, then undoes the translation.
 * renderRotated and applyTransform apply only parts of that transform. Constructing a part adds it
 * to its LayoutNode's children and copies that node's texture size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ModelPart
{
    /**
     * This is the pivot translation, and render applies it unscaled, unlike the offsets, which are
     * multiplied by the draw scale.
     */
    public float rotationPointX;
    public float rotationPointY;
    public float rotationPointZ;
    /**
     * Angles are in radians. Drawing multiplies them by 57.295776 to get degrees, so 1.5708
     * becomes about 90, and a zero angle skips its glRotatef call.
     */
    public float rotateAngleX;
    public float rotateAngleY;
    public float rotateAngleZ;
    private boolean compiled = false;

    /**
     * This is the GL list id, where 0 means none is allocated yet. compileDisplayList allocates it
     * once and then re-records into the same id.
     */
    private int displayList;

    public boolean mirror;
    /**
     * When false, render, renderRotated and applyTransform do nothing at all.
     */
    public boolean showBoxes;

    private String partName;

    public List cubes = new ArrayList();
    /**
     * Stays null until the first addChild, so every reader checks for null first.
     */
    public List childModels = null;

    private LayoutNode model;
    public float textureWidth;
    public float textureHeight;
    /**
     * This is the current texture offset, copied into each cube when the cube is created, so
     * changing it later does not move existing cubes.
     */
    public int textureOffsetX;
    public int textureOffsetY;

    private SignatureChecker animation;
    public boolean boxesVisible;
    /**
     * Set once the list has been recorded. Draws compile only while it is false, so the geometry
     * keeps the scale of that compile even if later draws pass another scale.
     */
    private boolean displayListReady;
    public List extraRenderers = new ArrayList();

    /**
     * The scale recorded when the list id was first allocated, which compileIfNeeded reuses.
     */
    private float compiledScale = 0.0F;

    private CooldownEntity renderContext;
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    /** The angles and scale that the emote animations set under their own names, and the lowest X angle they keep. */
    public float rotationX, rotation, scale, minRotationX;
    public float rotationZ;
    /** The height that the entity tracker zeroes on a tracked model's part. */
    public float maxHeight;
    private WeightedStructureStart model2;

    /**
     * Re-records an already compiled list at compiledScale. A part that was never compiled is left
     * for its first draw to compile.
     */
    public final void compileIfNeeded() {
      if (this.displayListReady) {
        this.displayListReady = false;
        compileDisplayList(this.compiledScale);
      }
    }

    public final ModelPart addBox(String name, float originX, float originY, float originZ, int width, int height, int depth)
    {
      // Prefixes the part name and a table separator to look up the named texture offset in the
      // owning LayoutNode. That offset then stays current for boxes added later.
      name = this.partName + LiteralStrings.strings[24] + name;
      TextureOffset piece = this.model.getEntry(name);
      setTextureOffset(piece.textureOffsetX, piece.textureOffsetY);
      this.cubes.add(new ModelCube(this, this.textureOffsetX, this.textureOffsetY, originX, originY, originZ, width, height, depth, 0.0F));
      return this;
    }

public final ModelPart addBox(float originX, float originY, float originZ, int width, int height, int depth) {
      this.cubes.add(new ModelCube(this, this.textureOffsetX, this.textureOffsetY, originX, originY, originZ, width, height, depth, 0.0F));
      return this;
    }

    public final ModelPart addCubeDefault(float originX, float originY, float originZ, int width, int height, int depth) {
      return addBox(originX, originY, originZ, width, height, depth);
    }

    /**
     * Passes inflate through to ModelCube, while the other box overloads pass 0 there.
     */
    public final void addCube(float originX, float originY, float originZ, int width, int height, int depth, float inflate) {
      this.cubes.add(new ModelCube(this, this.textureOffsetX, this.textureOffsetY, originX, originY, originZ, width, height, depth, inflate));
    }

    public final ModelPart addCube(float originX, float originY, float originZ, int width, int height, int depth) {
      return this.addBox(originX, originY, originZ, width, height, depth);
    }

    /**
     * The chaining form of addCube with inflate.
     */
    public final ModelPart addBox(float originX, float originY, float originZ, int width, int height, int depth, float inflate) {
      this.addCube(originX, originY, originZ, width, height, depth, inflate);
      return this;
    }

    public final ModelPart setTextureOffset(int x, int y) {
      this.textureOffsetX = x;
      this.textureOffsetY = y;
      return this;
    }

    public final void addChild(ModelPart model)
    {
      if (this.childModels == null) {
        this.childModels = new ArrayList();
      }

      this.childModels.add(model);
    }

    public final void setRotationPoint(float x, float y, float z)
    {
      this.rotationPointX = x;
      this.rotationPointY = y;
      this.rotationPointZ = z;
    }

    public final void setOffset(float x, float y, float z)
    {
      this.offsetX = x;
      this.offsetY = y;
      this.offsetZ = z;
    }

    public final void render(float scale)
    {
      if (this.showBoxes)
      {
        if (!this.displayListReady)
        {
          compileDisplayList(scale);
        }
        // The matching negative translate after drawing restores the caller's matrix, so no push
        // is needed for the pivot.
        GL11.glTranslatef(this.rotationPointX, this.rotationPointY, this.rotationPointZ);

        // With no rotation, plain translations are applied and reversed instead of using the
        // matrix stack, and children are drawn while this part's offset is still applied.
        if ((this.rotateAngleX == 0.0F) && (this.rotateAngleY == 0.0F) && (this.rotateAngleZ == 0.0F)) {
          if ((this.offsetX == 0.0F) && (this.offsetY == 0.0F) && (this.offsetZ == 0.0F)) {
            GL11.glCallList(this.displayList);
            if (this.childModels != null) {
              // Children draw inside this part's transform, so their pivots and rotations are
              // relative to it.
              for (int i = 0; i < this.childModels.size(); i++)
                ((ModelPart)this.childModels.get(i)).render(scale);
            }
          }
          else
          {
            // Offsets are scaled, so an offsetY of 16 at scale 0.0625 moves by 1 unit.
            GL11.glTranslatef(this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale);
            GL11.glCallList(this.displayList);
            if (this.childModels != null) {
              for (int i = 0; i < this.childModels.size(); i++)
                ((ModelPart)this.childModels.get(i)).render(scale);
            }
            GL11.glTranslatef(-this.offsetX * scale, -this.offsetY * scale, -this.offsetZ * scale);
          }
        }
        else {
          // Rotation is wrapped in push and pop because, unlike the offset, it is not reversed by
          // an opposite translate here.
          GL11.glPushMatrix();
          GL11.glTranslatef(this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale);

          // The calls run Z, Y, X, so under OpenGL's matrix order the vertices are turned about X
          // first, then Y, then Z.
          if(rotateAngleZ != 0.0F) {
            GL11.glRotatef(rotateAngleZ * 57.295776F, 0.0F, 0.0F, 1.0F);
          }

          if(rotateAngleY != 0.0F) {
            GL11.glRotatef(rotateAngleY * 57.295776F, 0.0F, 1.0F, 0.0F);
          }

          if(rotateAngleX != 0.0F) {
            GL11.glRotatef(rotateAngleX * 57.295776F, 1.0F, 0.0F, 0.0F);
          }

          GL11.glCallList(this.displayList);
          if (this.childModels != null) {
            for (int i = 0; i < this.childModels.size(); i++) {
              ((ModelPart)this.childModels.get(i)).render(scale);
            }
          }

          GL11.glPopMatrix();
        }
        GL11.glTranslatef(-this.rotationPointX, -this.rotationPointY, -this.rotationPointZ);
      }
    }

    /**
     * Unlike render, this applies no pivot translation and draws no children. Its rotation calls
     * run Y, X, Z, and push and pop leave the caller's matrix unchanged.
     */
    public final void renderRotated(float scale)
    {
      if (this.showBoxes) {
        if (!this.displayListReady) {
          compileDisplayList(scale);
        }
        GL11.glPushMatrix();
        GL11.glTranslatef(this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale);
        if (this.rotateAngleY != 0.0F) {
          GL11.glRotatef(this.rotateAngleY * 57.295776F, 0.0F, 1.0F, 0.0F);
        }

        if (this.rotateAngleX != 0.0F) {
          GL11.glRotatef(this.rotateAngleX * 57.295776F, 1.0F, 0.0F, 0.0F);
        }

        if (this.rotateAngleZ != 0.0F) {
          GL11.glRotatef(this.rotateAngleZ * 57.295776F, 0.0F, 0.0F, 1.0F);
        }
        GL11.glCallList(this.displayList);

        GL11.glPopMatrix();
      }
    }

/**
 * Leaves the offset and rotations on the current matrix without drawing or restoring anything, and
 * it skips the pivot. A caller that wants its matrix back has to push and pop around it.
 */
public final void applyTransform(float scale) {
      if (this.showBoxes) {
        // Compiles even though nothing is drawn here, so a later render replays a ready list.
        if (!this.displayListReady) {
          compileDisplayList(scale);
        }
        if ((this.rotateAngleX == 0.0F) && (this.rotateAngleY == 0.0F) && (this.rotateAngleZ == 0.0F)) {
          if ((this.offsetX != 0.0F) || (this.offsetY != 0.0F) || (this.offsetZ != 0.0F)) {
            GL11.glTranslatef(this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale);
          }
        }
        else {
          GL11.glTranslatef(this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale);

          if (this.rotateAngleZ != 0.0F) {
            GL11.glRotatef(this.rotateAngleZ * 57.295776F, 0.0F, 0.0F, 1.0F);
          }

          if (this.rotateAngleY != 0.0F) {
            GL11.glRotatef(this.rotateAngleY * 57.295776F, 0.0F, 1.0F, 0.0F);
          }

          if (this.rotateAngleX != 0.0F)
            GL11.glRotatef(this.rotateAngleX * 57.295776F, 1.0F, 0.0F, 0.0F);
        }
      }
    }

    public final void compileDisplayList(float scale)
    {
      // Only the first call allocates an id and records the scale. Later calls reuse that id.
      if (this.displayList == 0) {
        this.compiledScale = scale;
        this.displayList = BufferAllocator.generateDisplayLists(1);
      }
      // GL_COMPILE records the cube geometry without drawing it, and the scale passed here is
      // baked into those vertices.
      GL11.glNewList(this.displayList, GL11.GL_COMPILE);

      Tessellator tessellator = Tessellator.instance;

      for (int i = 0; i < this.cubes.size(); i++) {
        ((ModelCube)this.cubes.get(i)).renderBox(tessellator, scale);
      }

      for (int i = 0; i < this.extraRenderers.size(); i++) {
        ((ModelBox2)this.extraRenderers.get(i)).render(Tessellator.instance, scale);
      }
      GL11.glEndList();
      // Marked ready only after glEndList, which stops later draws from recompiling.
      this.displayListReady = true;
    }

    // other names that callers use for drawing and for the transform
    public final void applyWeight(float scale) {
        render(scale);
    }

    public final void setScale(float scale) {
        applyTransform(scale);
    }

    public ModelPart(LayoutNode model, int textureOffsetX, int textureOffsetY)
    {
      // Delegates to the single-node constructor, which sets the texture size, then sets the
      // starting texture offset.
      this(model);
      setTextureOffset(textureOffsetX, textureOffsetY);
    }

    public ModelPart(LayoutNode model, String partName)
    {
      this.mirror = false;

      // These defaults are replaced straight away by the setTextureSize call with the node's
      // sizes.
      this.textureWidth = 64.0F;
      this.textureHeight = 32.0F;
      this.showBoxes = true;

      this.model = model;
      // As a side effect, each constructed part is appended to the node's children list.
      model.children.add(this);
      this.partName = partName;
      setTextureSize(model.maxWidth, model.maxHeight);
    }

    public ModelPart(LayoutNode model)
    {
      // The part name is null here, so the named addBox builds its lookup key with the text null
      // in front.
      this(model, (String)null);
    }

    public ModelPart setTextureSize(int textureWidth, int textureHeight)
    {
      // The int sizes are stored as floats.
      this.textureWidth = textureWidth;
      this.textureHeight = textureHeight;

      return this;
    }
}
