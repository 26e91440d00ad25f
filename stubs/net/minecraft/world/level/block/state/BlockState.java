// Stand-in for the game; a property is keyed by its value's type.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(Block getBlock, VoxelShape shape, Enum<?> value) {
	public <T> T getValue(Class<T> property) { return property.cast(value); }
}
