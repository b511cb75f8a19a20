/*
 * Loads one image resource by its location into this object's GL texture. It reads clamp and blur
 * flags from the resource's metadata when the resource has any, and picks one of two upload
 * routines.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TextureLoader extends AbstractHandle
{

    public ResourceLocation textureLocation;
    private static Logger logger = LogManager.getLogger();
    
    
    private TextureCache textureCache;
    private TextureState textureState;
    private IconButton iconButton;
    
    // the path beside basePath, under the name that the custom item settings call
    public static String resolve(String path, String basePath)
    {
        return ChunkRenderState.resolvePath(path, basePath);
    }

    public TextureLoader(ResourceLocation resourcelocation)
    {
        textureLocation = resourcelocation;
    }

    @Override
    public void setControl(PackSource source)
    {
        // Reload requests go straight to loadTexture.
        this.loadTexture(source);
    }

    @Override
    public void loadTexture(PackSource iresourcemanager)
    {  
        try
        {
            // deleteTexture runs before the resource is fetched, so it happens even when the fetch
            // or decode below throws.
            deleteTexture();
            Object obj = null;
            BufferedImage bufferedimage; 
            
            try 
             {
                ResourcePack iresource = iresourcemanager.getResource(textureLocation);
                // The stream is kept in obj so the finally block can close it. If getResource
                // throws, obj is still null and there is nothing to close.
                bufferedimage = ImageIO.read((InputStream) (obj = iresource.getInputStream()));
                boolean clamp = false;
                boolean blur = false;
                if (iresource.hasData())
                {
                    try
                    {
                        TextureMetadataSection TextureMetaData = (TextureMetadataSection)iresource.getMetadata(LangStrings.strings[602]);
                        if (TextureMetaData != null)
                        {
                            clamp = TextureMetaData.clamp;
                            blur = TextureMetaData.blur;
                        }
                    }
                    catch (RuntimeException runtimeexception)
                    {
                        // A bad metadata section is only logged. Clamp and blur stay false and the
                        // upload still goes ahead.
                        logger.warn((new StringBuilder()).append(StringConstants.strings[151]).append(textureLocation).toString(), runtimeexception);
                    }
                }
        // The alternate path also receives the resource manager, the location and the texture set.
        if (DisplayConfig.useAlternateUpload())
        {
            TextureUtil.upload(getGlTextureId(), bufferedimage, clamp, blur, iresourcemanager, textureLocation, TextureUtil.getTextureSet(this));
        }
        else
        {
            TextureUtils.uploadImage(getGlTextureId(), bufferedimage, clamp, blur);
        }
            } finally
        {
            if (((InputStream) (obj)) != null)
            {
                ((InputStream) (obj)).close();
            }
        }
        }
        catch (Throwable throwable)
        {
            // Every failure, including a checked IOException, passes through sneakyThrow unchanged
            // and without being declared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
