package unnamed;

/**
 * The name several models give their parts: a ModelPart under that name. The cube a part is
 * built from is ModelCube.
 */
public class ModelBox extends ModelPart
{
    public ModelBox(LayoutNode model, int textureOffsetX, int textureOffsetY)
    {
      super(model, textureOffsetX, textureOffsetY);
    }

    public ModelBox(LayoutNode model)
    {
      super(model);
    }

    @Override
    public ModelBox setTextureSize(int textureWidth, int textureHeight)
    {
      super.setTextureSize(textureWidth, textureHeight);
      return this;
    }
}
