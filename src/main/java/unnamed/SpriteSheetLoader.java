/*
 * Loads an image resource as a texture, reading optional JSON metadata that holds its render
 * options. load opens the image stream, decodes the image, fetches the options through
 * loadMetadata and uploads the image with two of their flags. The metadata is parsed through one
 * static registry of type adapters that the static initializer fills when the class is first
 * loaded.
 */
package unnamed;

import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import lombok.SneakyThrows;
import org.apache.commons.io.IOUtils;

public final class SpriteSheetLoader extends AbstractHandle {
    private String path;

    private static GsonRegistry registry;

    /**
     * SneakyThrows lets the checked FileNotFoundException leave this method even though it is not
     * declared.
     */
    @Override
    @SneakyThrows
    public final void load(PackSource packSource) {
        BufferedImage image;
        RenderOptions options;
        // prepare runs before the stream is opened, and getTextureId then names the texture that
        // the image is uploaded into.
        this.prepare();
        InputStream inputStream = FrameRecorder.getResourceStream(this.path);
        if (inputStream == null) {
            throw new FileNotFoundException(ConstantStrings.stringPool[376] + this.path);
        }
        try {
            image = ChunkRenderState.readImage(inputStream);
            options = this.loadMetadata();
            TextureUtils.uploadImage(this.getTextureId(), image, options.visible, options.enabled);
        } finally {
            // The image stream is closed even if decoding, metadata loading or the upload fails.
            IOUtils.closeQuietly(inputStream);
        }
    }

    public SpriteSheetLoader(String path) {
        this.path = path;
    }

    /**
     * Always returns options: default ones with both flags false and an empty list when the
     * metadata file is missing, parses to null, or fails.
     */
    private RenderOptions loadMetadata() {
        String metadataPath = this.path + ConstantStrings.stringPool[377];
        String sectionName = LangStrings.strings[602];
        InputStream inputStream = FrameRecorder.getResourceStream(metadataPath);
        if (inputStream != null) {
            GsonRegistry gsonRegistry = registry;
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            try {
                // The file must hold a JSON object, and the registry reads the part named by
                // sectionName from it and converts it into RenderOptions.
                RenderOptions renderOptions = (RenderOptions) gsonRegistry.readObject(sectionName, new JsonParser().parse(reader).getAsJsonObject());
                if (renderOptions != null) {
                    return renderOptions;
                }
                return new RenderOptions(false, false, new ArrayList<>());
            } catch (RuntimeException e) {
                Log.warn(ConstantStrings.stringPool[378] + metadataPath);
                Log.warn(LiteralStrings.strings[139] + e.getClass().getName() + LangStrings.strings[386] + e.getMessage());
                return new RenderOptions(false, false, new ArrayList<>());
            } finally {
                IOUtils.closeQuietly(reader);
                IOUtils.closeQuietly(inputStream);
            }
        }
        return new RenderOptions(false, false, new ArrayList<>());
    }

    static {
        // Each adapter is registered for its target class before the registry is published to the
        // static field.
        GsonRegistry gsonRegistry = new GsonRegistry();
        gsonRegistry.registerAdapter(new RenderOptionsDeserializer(), RenderOptions.class);
        gsonRegistry.registerAdapter(new FloatTableDeserializer(), MeshData.class);
        gsonRegistry.registerAdapter(new SizedListAdapter(), IndexedValueSpan.class);
        gsonRegistry.registerAdapter(new ThornStateSerializer(), SlotEntry.class);
        gsonRegistry.registerAdapter(new EntrySetDeserializer(), CollectionWrapper.class);
        registry = gsonRegistry;
    }
}
