/*
 * Orders PathNode objects by the hue of the colour built from radius, weight and scale, each read
 * as a 0 to 1 channel; sortOrder scales the result to set the direction.
 */
package unnamed;

import java.awt.Color;
import java.util.Comparator;

public final class HueComparator implements Comparator {
    private int sortOrder;

    @Override
    public final int compare(Object left, Object right)
    {
        PathNode leftNode = (PathNode)left;
        PathNode rightNode = (PathNode)right;
        // Scales each channel to 0 to 255 by truncation, so 0.5 becomes 127, not 128.
        int leftRed = (int)(leftNode.radius * 255.0F);
        int leftGreen = (int)(leftNode.weight * 255.0F);
        int leftBlue = (int)(leftNode.scale * 255.0F);
        // A null array makes RGBtoHSB allocate a new one; index 0 holds hue.
        float[] leftHsb = Color.RGBtoHSB(leftRed, leftGreen, leftBlue, (float[])null);
        int rightRed = (int)(rightNode.radius * 255.0F);
        int rightGreen = (int)(rightNode.weight * 255.0F);
        int rightBlue = (int)(rightNode.scale * 255.0F);
        float[] rightHsb = Color.RGBtoHSB(rightRed, rightGreen, rightBlue, (float[])null);
        // Compares by hue only; the sign of sortOrder picks the direction
        return Double.compare(leftHsb[0], rightHsb[0]) * this.sortOrder;
    }

    public HueComparator(SortableEntryList pParent, int pSortOrder)
    {
        this.sortOrder = pSortOrder;
    }
}
