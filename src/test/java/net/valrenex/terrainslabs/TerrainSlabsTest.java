package net.valrenex.terrainslabs;

import static org.junit.jupiter.api.Assertions.*;

import architectury_inject_terrain_slabs_common_40458af2cd714f159caeda1cbb55c90b_846fc0263a33b011d25facb105b1623471708006b65da538ce79fdd7511f51e4terrain_slabscommon352devjar.PlatformMethods;
import org.junit.jupiter.api.Test;

class TerrainSlabsTest {
	@Test
	void reportsNeoforgeTarget() {
		assertEquals("neoforge", PlatformMethods.getCurrentTarget());
	}
}
