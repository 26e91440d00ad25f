/*
 * Checks the neoforge target, then casts rays along x past small block columns, comparing the
 * unmodded and wrapped traces to show that plants on a bottom slab become hittable while other
 * cases stay as before.
 */
package net.valrenex.terrainslabs;

import static org.junit.jupiter.api.Assertions.*;

import architectury_inject_terrain_slabs_common_40458af2cd714f159caeda1cbb55c90b_846fc0263a33b011d25facb105b1623471708006b65da538ce79fdd7511f51e4terrain_slabscommon352devjar.PlatformMethods;
import example.RaytraceExample;
import net.minecraft.world.phys.BlockHitResult;
import net.valrenex.terrainslabs.util.OnTopHelper;
import org.junit.jupiter.api.Test;

class TerrainSlabsTest {
	@Test
	void reportsNeoforgeTarget() {
		assertEquals("neoforge", PlatformMethods.getCurrentTarget());
	}

	// The heights of the blocks hit, unmodded then modded.
	private static String hits(String args) throws Exception {
		String hits = "";
		for (BlockHitResult hit : RaytraceExample.clip(args.split(" "))) hits += hit == null ? " miss" : " " + hit.getBlockPos().y();
		return hits;
	}

	@Test
	void hitsPlantsOnBottomSlabOnly() throws Exception {
		assertEquals(" miss 1", hits(".8 .8 slab flower"));
		// At 1.8 the ray passes only cells at height 1, and the lower half's box there spans 0.5
		// to 1.5, so the plain trace misses; the wrapped trace must report the upper half at 2.
		assertEquals(" miss 2", hits("1.8 1.8 slab lower upper"));
		assertEquals(" miss miss", hits(".8 .8 lower upper"));
		assertEquals(" 0 0", hits(".8 .8 topslab flower"));
		assertEquals(" 0 0", hits(".2 .8 slab flower"));
		assertFalse(OnTopHelper.isCandidate(RaytraceExample.state("air")) || OnTopHelper.isCandidate(RaytraceExample.state("slab")));
	}
}
