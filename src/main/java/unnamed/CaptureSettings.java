/*
 * Config entry holding five private fields of other settings types, with no methods.
 */
package unnamed;

public final class CaptureSettings extends AbstractConfigEntry {
	private StatusCodes shaderSettings;
	private ProjectileFactory textureSettings;
	private ToolSetProvider lightSettings;
	private RenderOptions cameraSettings;
	private PairedEntryRegistry fogSettings;
}
