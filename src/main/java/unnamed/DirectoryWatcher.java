/*
 * Opens a watch service on the default file system, then walks the tree under the given path with
 * a DirectoryWatchVisitor that receives this watcher; an IOException from either step is logged
 * rather than thrown.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.WatchService;

public final class DirectoryWatcher {
	public WatchService watchService;
	private TrackedEntity3 root;
	private StructureStart dispatcher;
	private ClassRegistryEntry context;

	public DirectoryWatcher(final Path p) {
		try {
			this.watchService = FileSystems.getDefault().newWatchService();

			Files.walkFileTree(p, new DirectoryWatchVisitor(this));
		} catch (final IOException ex) {
			ClientMain m;
			(m = ClientMain.getInstance()).logger.error(ConstantStrings.stringPool[682], ex);
		}
	}
}
