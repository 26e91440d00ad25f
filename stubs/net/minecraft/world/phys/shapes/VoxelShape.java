// Stand-in for the game: a box across its cell, from minY to maxY.
package net.minecraft.world.phys.shapes;

public record VoxelShape(double minY, double maxY) {}
