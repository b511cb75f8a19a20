package unnamed;

/**
 * The painting's kinds, each with its width and height in sixteenths of a block (the game's
 * public list of sizes) and the name that the save and the spawn packet carry. The names are
 * neutral: the code holds none of the real ones.
 */
public enum PaintingKind {
   KIND_1(16, 16), KIND_2(16, 16), KIND_3(16, 16), KIND_4(16, 16), KIND_5(16, 16), KIND_6(16, 16), KIND_7(16, 16),
   KIND_8(32, 16), KIND_9(32, 16), KIND_10(32, 16), KIND_11(32, 16), KIND_12(32, 16),
   KIND_13(16, 32), KIND_14(16, 32),
   KIND_15(64, 32),
   KIND_16(32, 32), KIND_17(32, 32), KIND_18(32, 32), KIND_19(32, 32), KIND_20(32, 32), KIND_21(32, 32),
   KIND_22(64, 64), KIND_23(64, 64), KIND_24(64, 64),
   KIND_25(64, 48), KIND_26(64, 48);

   public final String name;
   public final int width;
   public final int height;

   PaintingKind(int width, int height) {
      this.name = this.name();
      this.width = width;
      this.height = height;
   }
}
