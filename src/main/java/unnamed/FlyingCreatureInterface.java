package unnamed;

/** A type that SegmentedFlyingEntity implements; the files give it no members. */
public interface FlyingCreatureInterface {
}
