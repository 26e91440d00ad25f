// Stands in for the loader and a level: applies MixinRaytrace's handler where the loader would.
package example;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.valrenex.terrainslabs.mixin.ontop.render.target.MixinRaytrace;

public class RaytraceExample implements BlockGetter, MixinRaytrace {
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, state("air"));
	}

	// Plants are drawn half a block lower, as they stand on a bottom slab.
	public static BlockState state(String kind) {
		return switch (kind) {
			case "air" -> new BlockState(new Block(), new VoxelShape(0, 0), null);
			case "slab" -> new BlockState(new SlabBlock(), new VoxelShape(0, 0.5), SlabType.BOTTOM);
			case "topslab" -> new BlockState(new SlabBlock(), new VoxelShape(0.5, 1), SlabType.TOP);
			case "flower" -> new BlockState(new BushBlock(), new VoxelShape(-0.5, 0.1), null);
			default -> new BlockState(new DoublePlantBlock(), new VoxelShape(-0.5, 0.5), DoubleBlockHalf.valueOf(kind.toUpperCase()));
		};
	}

	// Clips a ray along x, from height args[0] to args[1], past args[2..] stacked up from 0,0,0.
	public static BlockHitResult[] clip(String... args) throws Exception {
		RaytraceExample level = new RaytraceExample();
		for (int i = 2; i < args.length; i++) level.blocks.put(new BlockPos(0, i - 2, 0), state(args[i]));
		Vec3 from = new Vec3(-1, Double.parseDouble(args[0]), 0.5), to = new Vec3(2, Double.parseDouble(args[1]), 0.5);
		ClipContext context = new ClipContext(from, to);
		BiFunction<ClipContext, BlockPos, BlockHitResult> visitor = (ctx, pos) -> level.clipWithInteractionOverride(
				ctx.getFrom(), ctx.getTo(), pos, ctx.getBlockShape(level.getBlockState(pos), level, pos), level.getBlockState(pos));
		Function<ClipContext, BlockHitResult> miss = ctx -> null;
		// The loader would weave the handler into the level's clip call; here it is found by
		// reflection and invoked directly, with a lambda over the stub traverseBlocks as the
		// original operation.
		var handler = MixinRaytrace.class.getDeclaredMethod("terrain_slabs$wrapClipTraverse",
				Vec3.class, Vec3.class, Object.class, BiFunction.class, Function.class, Operation.class);
		handler.setAccessible(true);
		Operation<Object> original = o -> BlockGetter.traverseBlocks((Vec3) o[0], (Vec3) o[1], o[2], (BiFunction) o[3], (Function) o[4]);
		return new BlockHitResult[] {BlockGetter.traverseBlocks(from, to, context, visitor, miss),
				(BlockHitResult) handler.invoke(level, from, to, context, visitor, miss, original)};
	}

	public static void main(String[] args) throws Exception {
		for (BlockHitResult hit : clip(args)) System.out.println(hit == null ? "miss" : hit.getBlockPos() + " at " + hit.getLocation());
	}
}
