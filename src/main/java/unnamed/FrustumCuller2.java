/*
 * Builds the six clipping planes of the current OpenGL view. refresh reads the projection and
 * modelview matrices from GL into buffers and copies them into float arrays. It multiplies them
 * into one clip matrix and takes each plane from that matrix's rows, normalizing each plane in
 * turn. All results live in one shared instance, so each call overwrites them, and GL needs a
 * current context on the calling thread.
 */
package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

public final class FrustumCuller2 extends Frustum2 {

    /**
     * Every refresh reuses this one instance, so an object a caller got earlier changes when
     * refresh runs again.
     */
    private static FrustumCuller2 INSTANCE = new FrustumCuller2();
    
    // Scales a plane so that its normal (x, y, z) has unit length.
    private static void normalizePlane(float[][] frustum, int side) {
        float magnitude = MathHelper.sqrtFloat(frustum[side][0] * frustum[side][0] + frustum[side][1] * frustum[side][1] + frustum[side][2] * frustum[side][2]);
        // Dividing d as well keeps the same plane and makes a*x+b*y+c*z+d a signed distance:
        // (0,0,2,4) becomes (0,0,1,2), and the origin is then 2 units from the plane z = -2. A
        // zero normal gives NaN or infinite values.
        frustum[side][0] /= magnitude; frustum[side][1] /= magnitude; frustum[side][2] /= magnitude; frustum[side][3] /= magnitude;
    }
    
    /**
     * Each buffer receives one 4x4 matrix, 16 floats, from glGetFloat before it is copied into an
     * array.
     */
    private FloatBuffer projectionBuffer = BufferAllocator.createFloatBuffer(16); 
    private FloatBuffer modelviewBuffer = BufferAllocator.createFloatBuffer(16);

    // Reads the current GL matrices, combines them into the clip matrix and extracts the six frustum planes.
    public static Frustum2 refresh() {
    	FrustumCuller2 culler = INSTANCE;
        // clear sets the position back to 0, so each matrix is written from the start of its
        // buffer and not after data from the last call.
        culler.projectionBuffer.clear();
        culler.modelviewBuffer.clear();
        culler.scratchBuffer.clear();
        // GL returns matrices in column-major order, with element 4*column+row.
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, culler.projectionBuffer);
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, culler.modelviewBuffer);

        // flip moves the position back to 0, and setting the limit to 16 afterwards makes all 16
        // values readable whatever position the GL call left. That way get can fill the 16-float
        // array without an underflow.
        culler.projectionBuffer.flip().limit(16);
        culler.projectionBuffer.get(culler.projection);
        culler.modelviewBuffer.flip().limit(16);
        culler.modelviewBuffer.get(culler.modelview);

        // clip[4*i+j] is the sum over k of modelview[4*i+k] * projection[4*k+j]. With column-major
        // storage this is projection times modelview. With an identity modelview, clip[0] reduces
        // to projection[0] and the clip matrix equals the projection.
        culler.clip[0] = culler.modelview[0] * culler.projection[0] + culler.modelview[1] * culler.projection[4] + culler.modelview[2] * culler.projection[8] + culler.modelview[3] * culler.projection[12];
        culler.clip[1] = culler.modelview[0] * culler.projection[1] + culler.modelview[1] * culler.projection[5] + culler.modelview[2] * culler.projection[9] + culler.modelview[3] * culler.projection[13];
        culler.clip[2] = culler.modelview[0] * culler.projection[2] + culler.modelview[1] * culler.projection[6] + culler.modelview[2] * culler.projection[10] + culler.modelview[3] * culler.projection[14];
        culler.clip[3] = culler.modelview[0] * culler.projection[3] + culler.modelview[1] * culler.projection[7] + culler.modelview[2] * culler.projection[11] + culler.modelview[3] * culler.projection[15];
        culler.clip[4] = culler.modelview[4] * culler.projection[0] + culler.modelview[5] * culler.projection[4] + culler.modelview[6] * culler.projection[8] + culler.modelview[7] * culler.projection[12];
        culler.clip[5] = culler.modelview[4] * culler.projection[1] + culler.modelview[5] * culler.projection[5] + culler.modelview[6] * culler.projection[9] + culler.modelview[7] * culler.projection[13];
        culler.clip[6] = culler.modelview[4] * culler.projection[2] + culler.modelview[5] * culler.projection[6] + culler.modelview[6] * culler.projection[10] + culler.modelview[7] * culler.projection[14];
        culler.clip[7] = culler.modelview[4] * culler.projection[3] + culler.modelview[5] * culler.projection[7] + culler.modelview[6] * culler.projection[11] + culler.modelview[7] * culler.projection[15];
        culler.clip[8] = culler.modelview[8] * culler.projection[0] + culler.modelview[9] * culler.projection[4] + culler.modelview[10] * culler.projection[8] + culler.modelview[11] * culler.projection[12];
        culler.clip[9] = culler.modelview[8] * culler.projection[1] + culler.modelview[9] * culler.projection[5] + culler.modelview[10] * culler.projection[9] + culler.modelview[11] * culler.projection[13];
        culler.clip[10] = culler.modelview[8] * culler.projection[2] + culler.modelview[9] * culler.projection[6] + culler.modelview[10] * culler.projection[10] + culler.modelview[11] * culler.projection[14];
        culler.clip[11] = culler.modelview[8] * culler.projection[3] + culler.modelview[9] * culler.projection[7] + culler.modelview[10] * culler.projection[11] + culler.modelview[11] * culler.projection[15];
        culler.clip[12] = culler.modelview[12] * culler.projection[0] + culler.modelview[13] * culler.projection[4] + culler.modelview[14] * culler.projection[8] + culler.modelview[15] * culler.projection[12];
        culler.clip[13] = culler.modelview[12] * culler.projection[1] + culler.modelview[13] * culler.projection[5] + culler.modelview[14] * culler.projection[9] + culler.modelview[15] * culler.projection[13];
        culler.clip[14] = culler.modelview[12] * culler.projection[2] + culler.modelview[13] * culler.projection[6] + culler.modelview[14] * culler.projection[10] + culler.modelview[15] * culler.projection[14];
        culler.clip[15] = culler.modelview[12] * culler.projection[3] + culler.modelview[13] * culler.projection[7] + culler.modelview[14] * culler.projection[11] + culler.modelview[15] * culler.projection[15];

        // Elements 3, 7, 11 and 15 form the clip matrix's fourth row (w), and 0, 4, 8 and 12 its
        // first row (x). A point is inside where x lies between -w and w, so w - x gives the +x
        // side and w + x, below, gives the -x side.
        culler.clippingMatrix[0][0] = culler.clip[3] - culler.clip[0];
        culler.clippingMatrix[0][1] = culler.clip[7] - culler.clip[4];
        culler.clippingMatrix[0][2] = culler.clip[11] - culler.clip[8];
        culler.clippingMatrix[0][3] = culler.clip[15] - culler.clip[12];
        normalizePlane(culler.clippingMatrix, 0);

        culler.clippingMatrix[1][0] = culler.clip[3] + culler.clip[0];
        culler.clippingMatrix[1][1] = culler.clip[7] + culler.clip[4];
        culler.clippingMatrix[1][2] = culler.clip[11] + culler.clip[8];
        culler.clippingMatrix[1][3] = culler.clip[15] + culler.clip[12];
        normalizePlane(culler.clippingMatrix, 1);

        // The same pattern with the second row (y): w + y gives the -y side, then w - y gives the
        // +y side.
        culler.clippingMatrix[2][0] = culler.clip[3] + culler.clip[1];
        culler.clippingMatrix[2][1] = culler.clip[7] + culler.clip[5];
        culler.clippingMatrix[2][2] = culler.clip[11] + culler.clip[9];
        culler.clippingMatrix[2][3] = culler.clip[15] + culler.clip[13];
        normalizePlane(culler.clippingMatrix, 2);

        culler.clippingMatrix[3][0] = culler.clip[3] - culler.clip[1];
        culler.clippingMatrix[3][1] = culler.clip[7] - culler.clip[5];
        culler.clippingMatrix[3][2] = culler.clip[11] - culler.clip[9];
        culler.clippingMatrix[3][3] = culler.clip[15] - culler.clip[13];
        normalizePlane(culler.clippingMatrix, 3);

        // The third row (z) gives the last pair: w - z for the far side, then w + z for the near
        // side.
        culler.clippingMatrix[4][0] = culler.clip[3] - culler.clip[2];
        culler.clippingMatrix[4][1] = culler.clip[7] - culler.clip[6];
        culler.clippingMatrix[4][2] = culler.clip[11] - culler.clip[10];
        culler.clippingMatrix[4][3] = culler.clip[15] - culler.clip[14];
        normalizePlane(culler.clippingMatrix, 4);

        culler.clippingMatrix[5][0] = culler.clip[3] + culler.clip[2];
        culler.clippingMatrix[5][1] = culler.clip[7] + culler.clip[6];
        culler.clippingMatrix[5][2] = culler.clip[11] + culler.clip[10];
        culler.clippingMatrix[5][3] = culler.clip[15] + culler.clip[14];
        normalizePlane(culler.clippingMatrix, 5);
        return INSTANCE;
    }
    private StructurePiece piece;
    private FloatBuffer scratchBuffer = BufferAllocator.createFloatBuffer(16);
    private ComponentGroup2 componentGroup;
    private TimeAdjustModule timeModule;
}
