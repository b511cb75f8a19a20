/*
 * Callback that receives one File at a time through onFile.
 */
package unnamed;

import java.io.File;

public interface PathCallback {
	public void onFile(File file);
}
