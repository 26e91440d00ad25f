// Stand-in for the game.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class DoublePlantBlock extends BushBlock {
	/**
	 * A Class here; in the game, HALF is an EnumProperty.
	 */
	public static final Class<DoubleBlockHalf> HALF = DoubleBlockHalf.class;
}
