package com.valtaza.bounce.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Disposable;

import com.valtaza.bounce.contact.ContactHandler;
import com.valtaza.bounce.world.LevelWorld;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import toolkit.engine.maps.tiled.layers.PolygonBuilder;
import toolkit.engine.maps.tiled.layers.TileLayerProcessor;
import engine.core.physics.body.definition.BodyDefinition;
import engine.core.physics.bodies.definition.FilterDefinition;
import engine.core.physics.body.definition.FixtureDefinition;
import engine.core.physics.body.factory.BodyFactory;
import toolkit.engine.util.map.tiled.TiledMapUtils;
import engine.core.base.util.units.UnitConverter;
import toolkit.engine.util.memory.Disposer;

/**
 * Loads a Tiled map into a Box2D world and keeps the world, map, renderers and map size together.
 * The world, map and renderers stay null until load runs, so draw, drawBodies and every add and
 * process method need load to have run first.
 */
public class Level implements Disposable {
    private World world;
    private Box2DDebugRenderer debugRenderer;
    private TmxMapLoader mapLoader;
    private TiledMap map;
    private com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer renderer;
    private float scale;
    private ContactHandler contactHandler;
    private int width;
    private int height;
    private int tileWidth;
    private int tileHeight;

    /**
     * Only the map loader, scale and contact handler are set here. Everything that depends on a
     * map is created in load.
     */
    public Level(float scale) {
        setMapLoader(new TmxMapLoader(new InternalFileHandleResolver()));
        setScale(scale);
        setContactHandler(new ContactHandler());
    }

    public World getWorld() {
        return world;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setRenderer(com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer renderer) {
        this.renderer = renderer;
    }

    public void setMap(TiledMap map) {
        this.map = map;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    public void setDebugRenderer(Box2DDebugRenderer debugRenderer) {
        this.debugRenderer = debugRenderer;
    }

    /**
     * The camera returned by the viewport is cast to OrthographicCamera, so any other camera type
     * throws ClassCastException here.
     */
    public void draw(com.badlogic.gdx.utils.viewport.Viewport viewport){
        viewport.apply();
        getRenderer().setView((OrthographicCamera) viewport.getCamera());
        getRenderer().getBatch().setColor(Color.WHITE);
        getRenderer().render();
    }

    public void setContactHandler(ContactHandler contactHandler) {
        this.contactHandler = contactHandler;
    }

    public void setMapLoader(TmxMapLoader mapLoader) {
        this.mapLoader = mapLoader;
    }

    /**
     * Builds bodies from the wall layer with the listed ids and filter value 6. The layer is not
     * checked for existence or type here, so a layer that is not a TiledMapTileLayer throws
     * ClassCastException.
     */
    public void addBallBodies(String layerName){
        // Create Box2D bodies from the tiles of the tile layer
        BodyFactory.createBodies(
                getWorld(),
                PolygonBuilder.buildPolygons((TiledMapTileLayer) getMap().getLayers().get(layerName), 6,7,8,9,10),
                new BodyDefinition(BodyDefinition.DEFAULT_TYPE, BodyDefinition.DEFAULT_POSITION, 0.0f,
                        BodyDefinition.DEFAULT_VELOCITY, 0.0f, 0.0f, 0.0f, true, true, false, false, true, 1.0f),
                new FixtureDefinition(
                        null,
                        0.6f,
                        0.1f,
                        1f,
                        false,
                        (short) 2,
                        (short) -1,
                        (short) 0,
                        new FilterDefinition(null, 6)),
                getScale(),
                true);
    }

    /**
     * Order matters here. The world must exist before the contact handler and any body are added.
     * The map must be loaded before the renderer, the size properties and every layer pass read
     * it. The ball and portal layers are required and throw when absent, while the water, limit
     * and thorn layers are optional.
     */
    public void load(String filename, Vector2 gravity, boolean sleep, LevelWorld levelWorld,
                     com.badlogic.gdx.graphics.g2d.Batch batch){
        // Create the Box2D world with the given gravity vector
        setWorld(new World(gravity, sleep));
        // Create the debug renderer for the Box2D bodies
        setDebugRenderer(new Box2DDebugRenderer());
        // load the tiled map
        setMap(getMapLoader().load(filename));
        // create the tiled map renderer, the unit scale is the inverse of the level scale
        setRenderer(new com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer(getMap(), 1 / getScale() , batch));
        // Add the contact handler
        getWorld().setContactListener(getContactHandler());
        // Get the map size and the tile size
        setWidth(getMap().getProperties().get("width", Integer.class));
        // Each property is unboxed into an int, so a map missing width, height, tilewidth or
        // tileheight throws NullPointerException. Width and height are tile counts, and the tile
        // sizes are in pixels.
        setHeight(getMap().getProperties().get("height", Integer.class));
        setTileWidth(getMap().getProperties().get("tilewidth", Integer.class));
        setTileHeight(getMap().getProperties().get("tileheight", Integer.class));
        // Add Bodies Associated With Water
        addWaterBodies("MyObjectLayerWater");
        addWaterLimitBodies("MyObjectLayerWaterLimit");
        // Add the ball, the portal and the moving thorns
        processBalls("MyObjectLayerBall", levelWorld);
        // The ball is placed before the portal. Either one throwing aborts the load after the
        // world and map already exist, so dispose still has to be called.
        processPortals("MyObjectLayerPortal", levelWorld);
        processThorns("MyObjectLayerThornMobile", levelWorld);
        addThornLimitBodies("MyObjectLayerThornMobileLimit");
        // Add the wall bodies
        addBallBodies("MyTileLayerWall");
        // The wall layer is read three times, each pass with its own id list and filter value (6,
        // 7, 8). All resulting bodies go into the same world.
        addPortalBodies("MyTileLayerWall");
        addThornBodies("MyTileLayerWall");
        // Process the helper tiles in the tiled map file
        processCollisions("MyTileLayerHelper", levelWorld);
    }

    /**
     * Places the ball from the first index that holds an object, skipping empty indexes. Only one
     * ball is created even if the layer holds several. The same message is thrown whether the
     * layer is missing, is not an object layer or holds no object.
     */
    public void processBalls (String layerName, LevelWorld levelWorld){
        // The ball layer must exist and be an object layer
        // Throw an exception if it does not
        if (TiledMapUtils.isLayerMissing(getMap(), layerName) == true ||
                TiledMapUtils.isObjectLayer(getMap(), layerName) == false){
            throw new RuntimeException("Ball Object Not Found");
        }
        // Iterate through each game object
        // The first existing object places the ball
        for (int i = 0; i < TiledMapUtils.getObjects(getMap(), layerName).getCount(); i++) {
            // Check The Object Exists
            if (TiledMapUtils.hasObject(getMap(), layerName, i)) {
                // Add Ball
                levelWorld.createBall(getWorld(), TiledMapUtils.getObject(getMap(), layerName, i), getScale());
                return;
            }
        }
        throw new RuntimeException("Ball Object Not Found");
    }

    public Box2DDebugRenderer getDebugRenderer() {
        return debugRenderer;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void drawBodies(com.badlogic.gdx.utils.viewport.Viewport viewport){
        viewport.apply();
        getDebugRenderer().render(getWorld(), viewport.getCamera().combined);
    }

    /**
     * Two passes over the same layer, ids 7 to 10 and then 2 to 5. Both use filter value 7 and
     * identical body and fixture settings.
     */
    public void addPortalBodies(String layerName){
        // Create Box2D bodies from the tiles of the tile layer
        BodyFactory.createBodies(
                this.getWorld(),
                PolygonBuilder.buildShapes((TiledMapTileLayer) getMap().getLayers().get(layerName), 7, 8, 9, 10),
                new BodyDefinition(BodyDefinition.DEFAULT_TYPE, BodyDefinition.DEFAULT_POSITION, 0.0f,
                        BodyDefinition.DEFAULT_VELOCITY, 0.0f, 0.0f, 0.0f, true, true, false, false, true, 1.0f),
                new FixtureDefinition(
                        null,
                        0.6f,
                        0.1f,
                        1f,
                        false,
                        (short) 2,
                        (short) -1,
                        (short) 0,
                        new FilterDefinition(null, 7)),
                getScale(),
                true);

        // Create Box2D bodies from the tiles of the tile layer
        BodyFactory.createBodies(
                this.getWorld(),
                PolygonBuilder.buildShapes((TiledMapTileLayer) getMap().getLayers().get(layerName), 2, 3, 4, 5),
                new BodyDefinition(BodyDefinition.DEFAULT_TYPE, BodyDefinition.DEFAULT_POSITION, 0.0f,
                        BodyDefinition.DEFAULT_VELOCITY, 0.0f, 0.0f, 0.0f, true, true, false, false, true, 1.0f),
                new FixtureDefinition(
                        null,
                        0.6f,
                        0.1f,
                        1f,
                        false,
                        (short) 2,
                        (short) -1,
                        (short) 0,
                        new FilterDefinition(null, 7)),
                getScale(),
                true);
    }

    /**
     * Follows the same rules as processBalls: only the first existing object is used, and a
     * RuntimeException is thrown when there is none.
     */
    public void processPortals(String layerName, LevelWorld levelWorld){
        // The portal layer must exist and be an object layer
        // Throw an exception if it does not
        if (TiledMapUtils.isLayerMissing(getMap(), layerName) == true ||
                TiledMapUtils.isObjectLayer(getMap(), layerName) == false){
            throw new RuntimeException("Portal Object Not Found");
        }
        // Iterate through each game object
        // The first existing object places the portal
        for (int i = 0; i < TiledMapUtils.getObjects(getMap(), layerName).getCount(); i++) {
            // Check The Object Exists
            if (TiledMapUtils.hasObject(getMap(), layerName, i)) {
                // Add Portal
                levelWorld.addPortal(getWorld(), TiledMapUtils.getObject(getMap(), layerName, i), getScale());
                return;
            }
        }
        throw new RuntimeException("Portal Object Not Found");
    }

    public TmxMapLoader getMapLoader() {
        return mapLoader;
    }

    public void setTileWidth(int tileWidth) {
        this.tileWidth = tileWidth;
    }

    /**
     * The first pass uses buildPolygons with ids 1 to 5 and the second uses buildShapes with ids 2
     * to 5, both with filter 8. The third fixture value is 0.6 here, where the ball and portal
     * passes use 0.1.
     */
    public void addThornBodies(String layerName){
        // Create Box2D bodies from the tiles of the tile layer
        BodyFactory.createBodies(
                this.getWorld(),
                PolygonBuilder.buildPolygons((TiledMapTileLayer) getMap().getLayers().get(layerName), 1,2,3,4,5),
                new BodyDefinition(BodyDefinition.DEFAULT_TYPE, BodyDefinition.DEFAULT_POSITION, 0.0f,
                        BodyDefinition.DEFAULT_VELOCITY, 0.0f, 0.0f, 0.0f, true, true, false, false, true, 1.0f),
                new FixtureDefinition(
                        null,
                        0.6f,
                        0.6f,
                        1f,
                        false,
                        (short) 2,
                        (short) -1,
                        (short) 0,
                        new FilterDefinition(null, 8)),
                getScale(),
                true);

        BodyFactory.createBodies(
                this.getWorld(),
                PolygonBuilder.buildShapes((TiledMapTileLayer) getMap().getLayers().get(layerName), 2,3,4,5),
                new BodyDefinition(BodyDefinition.DEFAULT_TYPE, BodyDefinition.DEFAULT_POSITION, 0.0f,
                        BodyDefinition.DEFAULT_VELOCITY, 0.0f, 0.0f, 0.0f, true, true, false, false, true, 1.0f),
                new FixtureDefinition(
                        null,
                        0.6f,
                        0.6f,
                        1f,
                        false,
                        (short) 2,
                        (short) -1,
                        (short) 0,
                        new FilterDefinition(null, 8)),
                getScale(),
                true);
    }

    /**
     * Unlike ball and portal, a missing layer is not an error here. Every existing object adds one
     * thorn, so a level with zero thorns is valid.
     */
    public void processThorns(String layerName, LevelWorld levelWorld){
        // Skip if the thorn layer is missing or not an object layer
        if (TiledMapUtils.isLayerMissing(getMap(), layerName) == true ||
                TiledMapUtils.isObjectLayer(getMap(), layerName) == false){
            return;
        }
        // Iterate through each game object
        // Every existing object places a moving thorn
        for (int i = 0; i < TiledMapUtils.getObjects(getMap(), layerName).getCount(); i++) {
            // Check The Object Exists
            if (TiledMapUtils.hasObject(getMap(), layerName, i)) {
                // Add Thorn
                levelWorld.addMovingThorn(getWorld(), TiledMapUtils.getObject(getMap(), layerName, i), getScale());
            }
        }
    }

    public TiledMap getMap() {
        return map;
    }

    public void setTileHeight(int tileHeight) {
        this.tileHeight = tileHeight;
    }

    /**
     * Optional layer whose bodies get filter value 9. The water limit pass below is identical
     * except for filter value 10.
     */
    public void addWaterBodies(String layerName){
        // Skip if the water layer is missing or not an object layer
        if(TiledMapUtils.isLayerMissing(getMap(), layerName) == true ||
                TiledMapUtils.isObjectLayer(getMap(), layerName) == false)
            return;
        // Create sensor bodies from the Tiled Map Objects In The Object Layer
        BodyFactory.createBodies(
                getWorld(),
                getMap().getLayers().get(layerName),
                new BodyDefinition(BodyDefinition.DEFAULT_TYPE, BodyDefinition.DEFAULT_POSITION, 0.0f,
                        BodyDefinition.DEFAULT_VELOCITY, 0.0f, 0.0f, 0.0f, true, true, false, false, true, 1.0f),
                new FixtureDefinition(null, 0.2f, 0f, 0f, true, (short) 2, (short) -1, (short) 0,
                        new FilterDefinition(null, 9)),
                getScale(),
                true);
    }

    /**
     * Runs last in load, after every wall body, so helper tiles add their objects to a fully built
     * world.
     */
    public void processCollisions(String layerName, LevelWorld levelWorld){
        TileLayerProcessor.process(getMap(), layerName, new LevelCollisionListener(this, levelWorld));
    }

    /**
     * Disposes the world first, then the debug renderer, the map and the map renderer. The map
     * goes before the renderer built on it, so nothing may be drawn once dispose starts.
     */
    @Override
    public void dispose(){
        Disposer.dispose(getWorld());
        Disposer.dispose(getDebugRenderer());
        Disposer.dispose(getMap());
        Disposer.dispose(getRenderer());
    }

    public com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer getRenderer() {
        return renderer;
    }

    public void addWaterLimitBodies(String layerName){
        // Skip if the water limit layer is missing or not an object layer
        if(TiledMapUtils.isLayerMissing(getMap(), layerName) == true ||
                TiledMapUtils.isObjectLayer(getMap(), layerName) == false)
            return;
        // Create sensor bodies from the Tiled Map Objects In The Object Layer
        BodyFactory.createBodies(
                getWorld(),
                getMap().getLayers().get(layerName),
                new BodyDefinition(BodyDefinition.DEFAULT_TYPE, BodyDefinition.DEFAULT_POSITION, 0.0f,
                        BodyDefinition.DEFAULT_VELOCITY, 0.0f, 0.0f, 0.0f, true, true, false, false, true, 1.0f),
                new FixtureDefinition(null, 0.2f, 0f, 0f, true, (short) 2, (short) -1, (short) 0,
                        new FilterDefinition(null, 10)),
                getScale(),
                true);
    }

    public float getScale() {
        return scale;
    }

    /**
     * Creates edge bodies rather than polygon bodies, with (short) 8 in place of the 2 used by the
     * other object-layer passes, and filter value 15.
     */
    public void addThornLimitBodies(String layerName){
        // Skip if the thorn limit layer is missing or not an object layer
        if(TiledMapUtils.isLayerMissing(getMap(), layerName) == true ||
                TiledMapUtils.isObjectLayer(getMap(), layerName) == false)
            return;
        // Create Edge From The Tiled Map Objects In The Object Layer
        BodyFactory.createEdgeBodies(
                getWorld(),
                getMap().getLayers().get(layerName),
                new BodyDefinition(BodyDefinition.DEFAULT_TYPE, BodyDefinition.DEFAULT_POSITION, 0.0f,
                        BodyDefinition.DEFAULT_VELOCITY, 0.0f, 0.0f, 0.0f, true, true, false, false, true, 1.0f),
                new FixtureDefinition(null, 0.2f, 0f, 0f, true, (short) 8, (short) -1, (short) 0,
                        new FilterDefinition(null, 15)),
                getScale(),
                true);
    }

    public ContactHandler getContactHandler() {
        return contactHandler;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTileWidth() {
        return tileWidth;
    }

    public int getTileHeight() {
        return tileHeight;
    }

    public float getPixelWidth()
    {
        // Tile width times tile count gives the map width in pixels, for example 32 px × 40 tiles
        // = 1280, before the conversion with the level scale. The result is based on zero before
        // load has set the sizes.
        return UnitConverter.convert(getTileWidth() * getWidth(), getScale());
    }

    public float getPixelHeight()
    {
        return UnitConverter.convert(getTileHeight() * getHeight(), getScale());
    }
}
