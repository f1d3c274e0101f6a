// Stand-in for Minecraft's World: block ids and metadata per position, tiles made on demand, and a record
// of spawned entities, played sounds and particles.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class World {
	public final boolean isRemote;
	public final Random rand = new Random();
	public final WorldProvider provider = new WorldProvider();
	public final List<Entity> loadedEntityList = new ArrayList<>();
	public final List<EntityPlayer> playerEntities = new ArrayList<>();
	public final List<String> sounds = new ArrayList<>(), particles = new ArrayList<>();
	final HashMap<List<Integer>, int[]> blocks = new HashMap<>();
	final HashMap<List<Integer>, TileEntity> tiles = new HashMap<>();

	public World(boolean isRemote) { this.isRemote = isRemote; }

	int[] at(int x, int y, int z) {
		int[] block = blocks.get(Arrays.asList(x, y, z));
		return block == null ? new int[2] : block;
	}

	public int getBlockId(int x, int y, int z) { return at(x, y, z)[0]; }
	public int getBlockMetadata(int x, int y, int z) { return at(x, y, z)[1]; }
	public void setBlockMetadata(int x, int y, int z, int metadata) { setBlockAndMetadata(x, y, z, getBlockId(x, y, z), metadata); }
	public void setBlockId(int x, int y, int z, int id) { setBlockAndMetadata(x, y, z, id, 0); }

	/**
	 * Never calls onBlockAdded on the new block, unlike Minecraft's chunk.
	 */
	public void setBlockAndMetadata(int x, int y, int z, int id, int metadata) {
		int[] old = at(x, y, z);
		if (old[0] != id && Block.blocksList[old[0]] != null) Block.blocksList[old[0]].breakBlock(this, x, y, z, old[0], old[1]);
		blocks.put(Arrays.asList(x, y, z), new int[] { id, metadata });
	}

	/** A player breaking the block: it goes, and on the server it drops as its item. */
	public void destroyBlock(int x, int y, int z) {
		Block block = Block.blocksList[getBlockId(x, y, z)];
		int metadata = getBlockMetadata(x, y, z);
		setBlockId(x, y, z, 0);
		if (block != null && !isRemote) block.dropBlockAsItem(this, x, y, z, metadata, 0);
	}

	public TileEntity getBlockTileEntity(int x, int y, int z) {
		TileEntity tile = tiles.get(Arrays.asList(x, y, z));
		Block block = Block.blocksList[getBlockId(x, y, z)];
		if (tile == null && block != null && block.hasTileEntity(getBlockMetadata(x, y, z))) {
			tile = block.createTileEntity(this, getBlockMetadata(x, y, z));
			tile.worldObj = this;
			tile.xCoord = x;
			tile.yCoord = y;
			tile.zCoord = z;
			tiles.put(Arrays.asList(x, y, z), tile);
		}
		return tile;
	}

	public void removeBlockTileEntity(int x, int y, int z) { tiles.remove(Arrays.asList(x, y, z)); }

	public boolean spawnEntityInWorld(Entity entity) {
		loadedEntityList.add(entity);
		if (entity instanceof EntityPlayer) playerEntities.add((EntityPlayer) entity);
		return true;
	}

	/**
	 * A negative range limits to range squared here; Minecraft treats it as unlimited.
	 */
	public EntityPlayer getClosestPlayer(double x, double y, double z, double range) {
		EntityPlayer closest = null;
		double best = range * range;
		for (EntityPlayer player : playerEntities) {
			double distance = (player.posX - x) * (player.posX - x) + (player.posY - y) * (player.posY - y) + (player.posZ - z) * (player.posZ - z);
			if (distance < best) {
				best = distance;
				closest = player;
			}
		}
		return closest;
	}

	/**
	 * Only records the name; Minecraft sends the sound to nearby players.
	 */
	public void playSoundEffect(double x, double y, double z, String name, float volume, float pitch) { sounds.add(name); }

	public void spawnParticle(String name, double x, double y, double z, double motionX, double motionY, double motionZ) { particles.add(name); }

	public static class WorldProvider {
		public int dimensionId;
	}
}
