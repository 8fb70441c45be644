// Stand-in for Spout's SpoutBlock: a block that may hold a custom block.
package org.getspout.spoutapi.block;

import org.bukkit.block.Block;
import org.getspout.spoutapi.material.block.GenericCubeCustomBlock;

public interface SpoutBlock extends Block {

	GenericCubeCustomBlock getCustomBlock();
}
