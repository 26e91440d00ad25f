// Stand-in for the game.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public record ClipContext(Vec3 getFrom, Vec3 getTo) {
	/**
	 * Always the state's one shape; the game's picks one by block mode.
	 */
	public VoxelShape getBlockShape(BlockState state, BlockGetter level, BlockPos pos) { return state.shape(); }
}
