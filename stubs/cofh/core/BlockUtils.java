// Replacement for CoFH Core's BlockUtils: opposite sides, and the rotation of a few vanilla blocks from
// their metadata (logs turn their axis, pumpkins, furnaces and dispensers their facing); the alternate
// rotation turns the other way.
package cofh.core;

import unnamed.Block;
import unnamed.World;

public class BlockUtils {
	public static final int[] SIDE_OPPOSITE = { 1, 0, 3, 2, 5, 4 };
	static final int[] FACINGS = { 2, 5, 3, 4 };

	public static boolean canRotate(int blockID) {
		return blockID == Block.wood.blockID || blockID == Block.pumpkin.blockID || blockID == Block.furnaceIdle.blockID || blockID == Block.dispenser.blockID;
	}

	public static int rotateVanillaBlock(World world, int blockID, int metadata, int x, int y, int z) { return rotate(blockID, metadata, false); }

	public static int rotateVanillaBlockAlt(World world, int blockID, int metadata, int x, int y, int z) { return rotate(blockID, metadata, true); }

	static int rotate(int blockID, int metadata, boolean alt) {
		if (blockID == Block.wood.blockID) return metadata & 3 | ((metadata >> 2 & 3) + (alt ? 2 : 1)) % 3 << 2;
		if (blockID == Block.pumpkin.blockID) return metadata & ~3 | (metadata + (alt ? 3 : 1)) & 3;
		for (int i = 0; i < 4; i++) {
			if (FACINGS[i] == metadata) return FACINGS[(i + (alt ? 3 : 1)) % 4];
		}
		return FACINGS[0];
	}
}
