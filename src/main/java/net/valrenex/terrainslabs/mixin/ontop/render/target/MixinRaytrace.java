/*
 * Lets a ray clip hit a block standing on a bottom slab, or the upper half of a double plant
 * rooted on one, while the ray is still visiting the cell below. It swaps the per-position visitor
 * given to traverseBlocks for one that runs the original visitor, clips against the qualifying
 * block above, and keeps whichever hit is nearer.
 */
package net.valrenex.terrainslabs.mixin.ontop.render.target;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.valrenex.terrainslabs.util.OnTopHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = BlockGetter.class, priority = 1500)
public interface MixinRaytrace {

    @WrapOperation(
            method = "clip",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/BlockGetter;traverseBlocks(Lnet/minecraft/world/phys/Vec3;Lnet/minecraft/world/phys/Vec3;Ljava/lang/Object;Ljava/util/function/BiFunction;Ljava/util/function/Function;)Ljava/lang/Object;"
            )
    )
    private Object terrain_slabs$wrapClipTraverse(
            Vec3 from,
            Vec3 to,
            Object contextObj,
            BiFunction<ClipContext, BlockPos, BlockHitResult> blockVisitor,
            Function<ClipContext, BlockHitResult> missFactory,
            Operation<Object> original
    ) {
        // In a mixin interface, this is the BlockGetter at runtime; routing the cast through
        // Object lets the compiler accept it.
        BlockGetter self = (BlockGetter)(Object)this;

        // This wrapper runs per block position visited by traverseBlocks.

        BiFunction<ClipContext, BlockPos, BlockHitResult> wrappedVisitor = (ctx, blockPos) -> {
            // The original result is computed first; null means no hit here, and this result is
            // returned unchanged whenever the cell above does not qualify.
            BlockHitResult vanillaWinner = blockVisitor.apply(ctx, blockPos);

            BlockState state = self.getBlockState(blockPos);

            boolean checkAbove = false;
            boolean expectUpperDoublePlant = false;

            // Only a bottom slab, or a lower double-plant half whose block below is a bottom slab,
            // triggers the look upward.
            if (state.getBlock() instanceof SlabBlock && state.getValue(SlabBlock.TYPE) == SlabType.BOTTOM) {
                checkAbove = true;
            } else if (state.getBlock() instanceof DoublePlantBlock
                    && state.getValue(DoublePlantBlock.HALF) == DoubleBlockHalf.LOWER
                    && OnTopHelper.isBottomSlab(self, blockPos.below())) {
                checkAbove = true;
                expectUpperDoublePlant = true;
            }

            if (!checkAbove) {
                return vanillaWinner;
            }

            BlockPos abovePos = blockPos.above();
            BlockState aboveState = self.getBlockState(abovePos);

            // In the plant case the block above must be the matching upper half; otherwise
            // OnTopHelper.isCandidate decides.
            boolean aboveShifted = expectUpperDoublePlant
                    ? (aboveState.getBlock() instanceof DoublePlantBlock
                    && aboveState.getValue(DoublePlantBlock.HALF) == DoubleBlockHalf.UPPER)
                    : OnTopHelper.isCandidate(aboveState);

            if (!aboveShifted) {
                return vanillaWinner;
            }

            // Clip against the block above and keep the nearer hit
            Vec3 rayFrom = ctx.getFrom();
            Vec3 rayTo = ctx.getTo();

            VoxelShape aboveShape = ctx.getBlockShape(aboveState, self, abovePos);

            // The whole ray from the context is clipped against the above block's shape, so its
            // hit is found even though traversal is still at the lower cell.
            BlockHitResult aboveHit = self.clipWithInteractionOverride(
                    rayFrom, rayTo, abovePos, aboveShape, aboveState
            );

            if (aboveHit != null) {
                if (vanillaWinner == null) return aboveHit;

                double dAbove = rayFrom.distanceToSqr(aboveHit.getLocation());
                double dVanilla = rayFrom.distanceToSqr(vanillaWinner.getLocation());
                // Squared distances from the ray start are compared, and ties favour the block
                // above: for example, 4.0 against 9.0 returns aboveHit.
                if (dAbove <= dVanilla) return aboveHit;
            }

            return vanillaWinner;
        };

        // Traversal proceeds with the wrapped visitor, and the other arguments pass through
        // unchanged.
        return original.call(from, to, contextObj, wrappedVisitor, missFactory);
    }
}
