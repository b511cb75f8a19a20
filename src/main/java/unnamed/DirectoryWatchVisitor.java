/*
 * Walks a directory tree and registers each directory that ModFileScanner.isUnmarkedDirectory
 * accepts with the shared DirectoryWatcher's watch service, for create, modify and delete events,
 * while not descending into mod containers.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.attribute.BasicFileAttributes;

public final class DirectoryWatchVisitor extends SimpleFileVisitor {
    private DirectoryWatcher watcher;

    @Override
    public final FileVisitResult preVisitDirectory(final Object dir, final BasicFileAttributes basicFileAttributes) throws IOException {
        Path path = (Path) dir;
        DirectoryWatchVisitor directoryWatchVisitor = this;
        File file;
        // Unmarked directories are registered and their walk continues. A mod container is neither
        // registered nor entered. Any other directory is visited without being registered.
        if (ModFileScanner.isUnmarkedDirectory(file = path.toFile())) {
            DirectoryWatcher watcher1;
            path.register((watcher1 = directoryWatchVisitor.watcher).watchService, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY, StandardWatchEventKinds.ENTRY_DELETE);
        }
        else if (ModFileScanner.isModContainer(file)) {
            return FileVisitResult.SKIP_SUBTREE;
        }
        return FileVisitResult.CONTINUE;
    }

    public DirectoryWatchVisitor(final DirectoryWatcher watcher) {
            this.watcher = watcher;
    }
}
