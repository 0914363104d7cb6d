// Stand-in for the missing helper library: resolves asset names to internal files.
package toolkit.engine.maps.assets.loaders.resolvers;

import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

/**
 * Internal files; on desktop these fall back to the working directory.
 */
public class FileResolver extends InternalFileHandleResolver {
}
