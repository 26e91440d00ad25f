// Stand-in for the game.
package net.minecraft.world.level;

import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface BlockGetter {
	BlockState getBlockState(BlockPos pos);

	default BlockHitResult clipWithInteractionOverride(Vec3 from, Vec3 to, BlockPos pos, VoxelShape shape, BlockState state) {
		Vec3 corner = new Vec3(pos.x(), pos.y(), pos.z());
		double enter = 0, exit = 1;
		for (int i = 0; i < 3; i++) {
			double start = from.get(i) - corner.get(i), dir = to.get(i) - from.get(i);
			double t1 = ((i == 1 ? shape.minY() : 0) - start) / dir, t2 = ((i == 1 ? shape.maxY() : 1) - start) / dir;
			enter = Math.max(enter, Math.min(t1, t2));
			exit = Math.min(exit, Math.max(t1, t2));
		}
		return enter < exit ? new BlockHitResult(from.lerp(to, enter), pos) : null;
	}

	/**
	 * Samples 4097 points along the segment instead of stepping cell by cell as the game does, so
	 * a cell crossed only between samples is skipped.
	 */
	static <T, C> T traverseBlocks(Vec3 from, Vec3 to, C context, BiFunction<C, BlockPos, T> visitor, Function<C, T> miss) {
		BlockPos last = null;
		for (int step = 0; step <= 4096; step++) {
			Vec3 p = from.lerp(to, step / 4096.0);
			BlockPos pos = new BlockPos((int) Math.floor(p.x()), (int) Math.floor(p.y()), (int) Math.floor(p.z()));
			T result = pos.equals(last) ? null : visitor.apply(context, last = pos);
			if (result != null) return result;
		}
		return miss.apply(context);
	}
}
