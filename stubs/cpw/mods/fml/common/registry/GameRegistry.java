// Stand-in for FML's game registry: blocks, tile entity names, and shaped and shapeless recipes that
// findMatchingRecipe crafts from a 3x3 grid (a shaped one where its pattern stands, from the top left).
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.Block;
import unnamed.Item;
import unnamed.ItemBlock;
import unnamed.ItemStack;
import unnamed.TileEntity;

public class GameRegistry {
	public static final LinkedHashMap<String, Block> blocks = new LinkedHashMap<>();
	public static final List<Recipe> recipes = new ArrayList<>();

	public static void registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
		try {
			itemClass.getConstructor(int.class).newInstance(block.blockID - 256);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		blocks.put(name, block);
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id) { TileEntity.addMapping(tileClass, id); }

	public static void addRecipe(ItemStack output, Object... params) {
		int rows = 0;
		while (params[rows] instanceof String) rows++;
		HashMap<Character, ItemStack> keys = new HashMap<>();
		for (int i = rows; i < params.length; i += 2) keys.put((Character) params[i], ingredient(params[i + 1]));
		ItemStack[] grid = new ItemStack[9];
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < ((String) params[row]).length(); col++) grid[row * 3 + col] = keys.get(((String) params[row]).charAt(col));
		}
		recipes.add(new Recipe(output, false, grid));
	}

	public static void addShapelessRecipe(ItemStack output, Object... params) {
		ItemStack[] ingredients = new ItemStack[params.length];
		for (int i = 0; i < params.length; i++) ingredients[i] = ingredient(params[i]);
		recipes.add(new Recipe(output, true, ingredients));
	}

	static ItemStack ingredient(Object param) {
		return param instanceof Item ? new ItemStack((Item) param, 1, 0) : param instanceof Block ? new ItemStack((Block) param, 1, -1) : (ItemStack) param;
	}

	/** The output crafted from a 3x3 grid (row by row, null for empty), or null. */
	public static ItemStack findMatchingRecipe(ItemStack... grid) {
		// The first recipe in order of adding wins; vanilla's crafting manager also repairs two
		// damaged items of one kind, which this loop never does.
		for (Recipe recipe : recipes) {
			if (recipe.matches(grid)) return recipe.output.copy();
		}
		return null;
	}

	public static class Recipe {
		public final ItemStack output;
		final boolean shapeless;
		final ItemStack[] ingredients;

		Recipe(ItemStack output, boolean shapeless, ItemStack[] ingredients) {
			this.output = output;
			this.shapeless = shapeless;
			this.ingredients = ingredients;
		}

		static boolean fits(ItemStack want, ItemStack have) {
			return want == null ? have == null : have != null && want.itemID == have.itemID && (want.getItemDamage() == -1 || want.getItemDamage() == have.getItemDamage());
		}

		boolean matches(ItemStack[] grid) {
			List<ItemStack> left = new ArrayList<>();
			for (ItemStack stack : grid) if (stack != null) left.add(stack);
			if (shapeless) {
				next: for (ItemStack want : ingredients) {
					for (ItemStack have : left) if (fits(want, have)) { left.remove(have); continue next; }
					return false;
				}
				return left.isEmpty();
			}
			// Cells are compared in place, so a mirrored arrangement does not match here, while
			// vanilla's shaped recipes also accept the pattern flipped left to right.
			for (int i = 0; i < 9; i++) {
				if (!fits(ingredients[i], grid[i])) return false;
			}
			return true;
		}
	}
}
