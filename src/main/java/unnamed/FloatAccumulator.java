package unnamed;

public final class FloatAccumulator implements LayoutCallback {
   private BufferOwner bufferOwner;
   private ResourceHolder resourceHolder;
   public ParticleRenderer renderer;
   private IntHolder2 holder;
   public float total;
   private ScreenPosition position;

   public FloatAccumulator() {}

   @Override
   public final void accept(LayoutHelper helper, int index) {
      // The total only grows across calls; assign total to start a new measurement.
      this.total += helper.measure(index, this.renderer);
   }

   public FloatAccumulator(Object o) {
      this();
   }
}
