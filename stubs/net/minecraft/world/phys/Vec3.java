// Stand-in for the game.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
	/**
	 * Takes an axis index here; the game's takes a Direction.Axis.
	 */
	public double get(int axis) { return axis == 0 ? x : axis == 1 ? y : z; }

	public Vec3 lerp(Vec3 to, double t) { return new Vec3(x + (to.x - x) * t, y + (to.y - y) * t, z + (to.z - z) * t); }

	public double distanceToSqr(Vec3 o) { return (o.x - x) * (o.x - x) + (o.y - y) * (o.y - y) + (o.z - z) * (o.z - z); }
}
