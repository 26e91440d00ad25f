/*
 * Tells a bottom slab, and the plants drawn sunk into one, a double plant's lower half among them.
 */
package net.valrenex.terrainslabs.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;

public final class OnTopHelper {
	public static boolean isBottomSlab(BlockGetter level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		return state.getBlock() instanceof SlabBlock && state.getValue(SlabBlock.TYPE) == SlabType.BOTTOM;
	}

	public static boolean isCandidate(BlockState state) {
		return state.getBlock() instanceof BushBlock;
	}
}
