/*
 * Is a uniform buffer whose every value setter ignores its input, so nothing passed through it is
 * stored. Only the constructor does any work: it hands the superclass a name from the string table
 * and fixed arguments.
 */
package unnamed;

import javax.vecmath.Matrix4f;

public final class MatrixState extends UniformBuffer {
   private ButtonWidget3 button;

   @Override
   public final void setVec4Partial(float x, float y, float z, float w) {
   }

   @Override
   public final void setFloats(float[] values) {
   }

   @Override
   public final void setMatrix(Matrix4f matrix) {
   }

   @Override
   public final void setMatrixValues(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
   }

   @Override
   public final void setVec4(float x, float y, float z, float w) {
   }

   @Override
   public final void setIntsPartial(int x, int y, int z, int w) {
   }

   @Override
   public final void setVec3(float x, float y, float z) {
   }

   @Override
   public final void setVec2(float x, float y) {
   }

   @Override
   public final void setFloat1(float value) {
   }

   public MatrixState() {
      // Fixed arguments, the same for every instance.
      super(StringTable7.strings[1], 4, 1, null);
   }
}
