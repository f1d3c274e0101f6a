package valnenor;

/**
 * Server-side proxy; ProxyClient overrides both hooks, so these stay no-ops.
 */
public class Proxy {

    public Proxy() {
    
    }

    public void registerRenderInformation() {

        // Nothing to do here.
    }

    public void registerTickHandlers() {

        // Nothing to do here.
    }
}
