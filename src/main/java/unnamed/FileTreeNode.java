/*
 * Mirrors a directory as a tree: each node takes its folder's name, reads each resource file there
 * through ModFileScanner into matchedFiles, and recurses into resource subfolders as children, so
 * depth follows folder nesting.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public final class FileTreeNode {
    private List<ResourceFile> allFiles;
    public FileTreeNode parent;
    private UuidComponent component;
    public List<FileTreeNode> children;
    public List<ResourceFile> matchedFiles;
    public String name;

    public FileTreeNode(File file, List<ResourceFile> list) {
        this(file, list, null);
    }

    private FileTreeNode(File file, List<ResourceFile> list, FileTreeNode parent) {
        this.name = file.getName();
        this.matchedFiles = new ArrayList<>();
        this.allFiles = list;
        this.children = new ArrayList<>();
        this.parent = parent;
        // Added before the listing, this placeholder always sits at index 0 of children, ahead of
        // real subfolders; it receives this node's parent rather than this node.
        this.children.add(new FileTreeNode(parent));

        // requireNonNull makes construction throw when the path cannot be listed, for example a
        // plain file.
        for (File file1 : Objects.requireNonNull(file.listFiles())) {
            if (ModFileScanner.isResourceFile(file1)) {
                for (ResourceFile resourcePackFile : this.allFiles) {
                    if (resourcePackFile.getName().equals(file1.getName())) {
                        Optional<ResourceFile> newResourceFileOptional = ModFileScanner.readResourceFile(file1);
                        if (newResourceFileOptional.isPresent() && newResourceFileOptional.get().equals(resourcePackFile)) {
                            break;
                        }
                    }
                }
                // Files that readResourceFile cannot parse give an empty Optional and are skipped.
                ModFileScanner.readResourceFile(file1).ifPresent(this.matchedFiles::add);
            } else if (ModFileScanner.isResourceFolder(file1)) {
                this.children.add(new FileTreeNode(file1, list, this));
            }
        }
    }

    private FileTreeNode(FileTreeNode parent) {
        this.name = StringTable7.strings[967] + (parent == null ? StringTable7.strings[968] : parent.name);
        this.matchedFiles = new ArrayList<>();
        this.allFiles = new ArrayList<>();
        this.children = new ArrayList<>();
        this.parent = parent;
    }

}
