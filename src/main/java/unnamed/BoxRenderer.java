/*
 * Ignores the control it is given and uploads a one-by-one texture, filled from
 * TextureUtil.createColorTable(1, -1), to the texture got for this object.
 */
package unnamed;

public final class BoxRenderer extends AbstractHandle
{

   private PipeTileEntity layout;
   private InstanceHolder style;

   @Override
   public final void setControl(PackSource control)
   {
      int[] textureDataRGB = TextureUtil.createColorTable(1, -1);

      TextureUtil.uploadMipmaps(TextureUtil.getOrCreateTexture(this), textureDataRGB, 1, 1, false, false);
   }

}
