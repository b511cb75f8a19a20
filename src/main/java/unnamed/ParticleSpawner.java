/*
 * Callback that receives a position together with pitch and yaw.
 */
package unnamed;

public interface ParticleSpawner {

    void spawn(double x, double y, double z, float pitch, float yaw);
}
