/*
 * Renders the book above a lexicon plinth for each frame. It reads the tile's rotation, page flip
 * and spread fields, and blends the previous and current values by partialTick. pageTurn turns the
 * flip into the two page positions that ModelBook takes.
 */
package valnenor.render;

import org.lwjgl.opengl.GL11;

import valnenor.tileentity.TileLexicon;

import unnamed.ModelBook;
import unnamed.TileEntity;
import unnamed.TileEntitySpecialRenderer;

/**
 * Draws the lexicon's book over the plinth, from the tile's animation fields interpolated by the partial
 * tick.
 */
public class RenderLexicon extends TileEntitySpecialRenderer {

	ModelBook book = new ModelBook();

	@Override
	public void renderTileEntityAt(TileEntity tile, double x, double y, double z, float partialTick) {

		TileLexicon lexicon = (TileLexicon) tile;
		GL11.glPushMatrix();
		GL11.glTranslatef((float) x + 0.5F, (float) y + 1.25F, (float) z + 0.5F);

		float rotDiff = lexicon.bookRotation2 - lexicon.bookRotationPrev;
		// Wraps the difference into [-π, π) so the book turns the short way; for example, prev 3.0
		// and target -3.0 give -6.0, which wraps to about 0.28.
		while (rotDiff >= (float) Math.PI) {
			rotDiff -= (float) Math.PI * 2F;
		}
		while (rotDiff < -(float) Math.PI) {
			rotDiff += (float) Math.PI * 2F;
		}
		float rotation = lexicon.bookRotationPrev + rotDiff * partialTick;
		GL11.glRotatef(-rotation * 180.0F / (float) Math.PI, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(80.0F, 0.0F, 0.0F, 1.0F);
		bindTextureByName("/item/book.png");

		float flip = lexicon.pageFlipPrev + (lexicon.pageFlip - lexicon.pageFlipPrev) * partialTick;
		float spread = lexicon.bookSpreadPrev + (lexicon.bookSpread - lexicon.bookSpreadPrev) * partialTick;
		// The two pages sample the flip half a cycle apart, at offsets 0.25 and 0.75.
		book.render(null, 0.0F, pageTurn(flip + 0.25F), pageTurn(flip + 0.75F), spread, 0.0F, 0.0625F);
		GL11.glPopMatrix();
	}

	static float pageTurn(float flip) {

		// Keeps the fractional part, scales it to [-0.3, 1.3) and clamps it to [0, 1]; for
		// example, a flip of 0.5 gives 0.5 × 1.6 − 0.3 = 0.5.
		flip = (flip - (float) Math.floor(flip)) * 1.6F - 0.3F;
		return Math.max(0.0F, Math.min(1.0F, flip));
	}
}
