// Stand-in for the game.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.SlabType;

public class SlabBlock extends Block {
	/**
	 * A Class here; in the game, TYPE is an EnumProperty.
	 */
	public static final Class<SlabType> TYPE = SlabType.class;
}
