/*
 * Client-side proxy that preloads the block and item texture sheets, binds renderers for the
 * lexicon tile and fake lightning, and registers version checking with a shared tick handler.
 */
package valnenor;

import cofh.entity.EntityLightningBoltFake;
import cofh.render.RenderLightningBoltFake;
import cofh.version.TickHandlerVersion;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.client.MinecraftForgeClient;

import valnenor.render.RenderLexicon;
import valnenor.tileentity.TileLexicon;

import unnamed.RenderManager;

public class ProxyClient extends Proxy {

    public ProxyClient() {

    }

    @Override
    public void registerRenderInformation() {

        // Render Information Below:
        MinecraftForgeClient.preloadTexture(DefaultProps.TEXTURE_BLOCKS);
        MinecraftForgeClient.preloadTexture(DefaultProps.TEXTURE_ITEMS);

        ClientRegistry.bindTileEntitySpecialRenderer(TileLexicon.class, new RenderLexicon());
        // Puts the renderer straight into the render manager's entity map.
        RenderManager.instance.entityRenderMap.put(EntityLightningBoltFake.class, new RenderLightningBoltFake());
    }

    @Override
    public void registerTickHandlers() {
        
        // If the version info reports that Minecraft is outdated, no version info or tick handler
        // is registered.
        if (ValneNor.versionOT.isMinecraftOutdated()) {
            return;
        }
        TickHandlerVersion.registerModVersionInfo(ValneNor.versionOT);
        
        // The scheduled tick handler is registered only on the first call and then marked
        // initialized; later calls only add version info.
        if (!TickHandlerVersion.isInitialized()) {
            TickRegistry.registerScheduledTickHandler(TickHandlerVersion.instance, Side.CLIENT);
            TickHandlerVersion.initialize();
        }
        
    }

}
