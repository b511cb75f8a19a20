/*
 * A rectangle-packing tree that places entries into free space. Each node is a rectangle at
 * originX/originY. It holds either one entry in content, or a list of child rectangles that are
 * created lazily on its first insert. insert splits a node the first time something lands in it.
 * collectLeaves then gathers the filled nodes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AtlasNode {
    
    public QueueEntry content;
    private ConnectionRequest splitAxis;
    private int height;
    private int width;
    public int originY;
    
    public int originX;
    private PositionedEntity sliceMode;
    private List children;
    private OptionsScreen5 alignment;
    
    public AtlasNode(int x, int y, int w, int h) {
        this.originX = x;
        this.originY = y;
        this.width = w;
        this.height = h;
    }

	/**
	 * Recurses depth-first in child order. It adds only nodes with content, and a filled node's
	 * children are not visited.
	 */
	public final void collectLeaves(List out) {
	    if (this.content != null) {
	        out.add(this);
	        return;
	    }
	    if (this.children != null) {
	        for (Object o : this.children) {
	        	AtlasNode n;
	            n = (AtlasNode) o;
	            n.collectLeaves(out);
	        }
	    }
	}
	
	@Override
	public final String toString() {
	    return StringTable7.strings[51] + this.originX + StringTable7.strings[52] + this.originY + StringTable7.strings[53] + this.width + StringTable7.strings[964] + this.height + StringTable7.strings[54] + this.content + StringTable7.strings[55] + this.children + '}';
	}
	
	/**
	 * Returns false without changing content if the entry cannot be placed anywhere in this
	 * subtree.
	 */
	public final boolean insert(QueueEntry ie) {
	    if (this.content != null) {
	        return false;
	    }
	    int nodeHeight = ie.getScaledY();
	    int nodeWidth = ie.getScaledX();
	    // The entry's scaled Y size is tested against width, and its scaled X size against height;
	    // the splits below follow the same pairing.
	    if (nodeHeight > this.width || nodeWidth > this.height) {
	        return false;
	    }
	    if (nodeHeight == this.width && nodeWidth == this.height) {
	        this.content = ie;
	        return true;
	    }
	    // The split happens only once. Later inserts reuse the existing children, so the first
	    // entry's size fixes this node's layout.
	    if (this.children == null) {
	        this.children = new ArrayList(1);
	        this.children.add(new AtlasNode(this.originX, this.originY, nodeHeight, nodeWidth));
	        int dw = this.width - nodeHeight;
	        int dh = this.height - nodeWidth;
	        if (dh > 0 && dw > 0) {
	            // For example, take a 10×10 node with scaled Y 4 and scaled X 3: dw=6 and dh=7.
	            // max(10,6)=10 is at least max(10,7)=10, so the children are (x,y+3,4,7) and
	            // (x+4,y,6,10).
	            if (Math.max(this.height, dw) >= Math.max(this.width, dh)) {
	                this.children.add(new AtlasNode(this.originX, this.originY + nodeWidth, nodeHeight, dh));
	                this.children.add(new AtlasNode(this.originX + nodeHeight, this.originY, dw, this.height));
	            }
	            else {
	                this.children.add(new AtlasNode(this.originX + nodeHeight, this.originY, dw, nodeWidth));
	                this.children.add(new AtlasNode(this.originX, this.originY + nodeWidth, this.width, dh));
	            }
	        }
	        else if (dw == 0) {
	            this.children.add(new AtlasNode(this.originX, this.originY + nodeWidth, nodeHeight, dh));
	        }
	        else if (dh == 0) {
	            this.children.add(new AtlasNode(this.originX + nodeHeight, this.originY, dw, nodeWidth));
	        }
	    }
	    // The first child exactly fits the entry, so on the splitting insert the entry goes there.
	    for (Object child : this.children) {
	    	AtlasNode n;
	    	if ((n = (AtlasNode) child).insert(ie)) {
	            return true;
	        }
	    }
	    return false;
	}

}
