// Stand-in for Minecraft's TileEntity, with the id registry that saving and loading use.
package unnamed;

import java.util.HashMap;

public class TileEntity {
	public static final HashMap<String, Class<?>> nameToClass = new HashMap<>();
	static final HashMap<Class<?>, String> classToName = new HashMap<>();

	public World worldObj;
	public int xCoord, yCoord, zCoord;

	public static void addMapping(Class<?> tileClass, String id) {
		nameToClass.put(id, tileClass);
		classToName.put(tileClass, id);
	}

	public void updateEntity() {}

	public void readFromNBT(NBTTagCompound data) {
		xCoord = data.getInteger("x");
		yCoord = data.getInteger("y");
		zCoord = data.getInteger("z");
	}

	public void writeToNBT(NBTTagCompound data) {
		String id = classToName.get(getClass());
		if (id == null) throw new RuntimeException(getClass() + " is missing a mapping!");
		data.setString("id", id);
		data.setInteger("x", xCoord);
		data.setInteger("y", yCoord);
		data.setInteger("z", zCoord);
	}

	/**
	 * An unknown id throws here; Minecraft's version logs it and returns null.
	 */
	public static TileEntity createAndLoadEntity(NBTTagCompound data) throws ReflectiveOperationException {
		TileEntity tile = (TileEntity) nameToClass.get(data.getString("id")).newInstance();
		tile.readFromNBT(data);
		return tile;
	}
}
