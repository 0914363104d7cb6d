// Stand-in for the missing helper library: creates Box2D bodies and fixtures from definitions, from
// polygon lists and from map object layers.
package engine.core.physics.body.factory;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.EllipseMapObject;
import com.badlogic.gdx.maps.objects.PolygonMapObject;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.Ellipse;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import engine.core.physics.body.definition.BodyDefinition;
import engine.core.physics.body.definition.FixtureDefinition;

/**
 * The boolean of every method says whether the shape is disposed once the fixture holds its copy.
 * Pixel values are divided by scale (pixels per Box2D unit). In the layer and polygon methods the
 * fixture definition is a template whose shape is null; a shape is made per polygon or object.
 */
public class BodyFactory {

    public static Body createBody(World world, BodyDefinition bodyDef, FixtureDefinition fixtureDef,
                                  boolean disposeShape) {
        Body body = world.createBody(bodyDef);
        createFixture(body, fixtureDef, disposeShape);
        return body;
    }

    /** Creates the fixture and gives it the definition's user data. */
    public static Fixture createFixture(Body body, FixtureDefinition fixtureDef, boolean disposeShape) {
        Fixture fixture = body.createFixture(fixtureDef);
        fixture.setUserData(fixtureDef.userData);
        if (disposeShape) {
            fixtureDef.shape.dispose();
        }
        return fixture;
    }

    /** One body per polygon, whose vertices are map pixels at their place in the map. */
    public static void createBodies(World world, Array<Polygon> polygons, BodyDefinition bodyDef,
                                    FixtureDefinition fixtureDef, float scale, boolean disposeShape) {
        for (Polygon polygon : polygons) {
            fixtureDef.shape = polygonShape(scaled(polygon.getTransformedVertices(), scale));
            createBody(world, bodyDef, fixtureDef, disposeShape);
        }
        fixtureDef.shape = null;
    }

    /**
     * One body per object of the layer: rectangles and polygons are solid shapes, polylines
     * chains, ellipses circles.
     */
    public static void createBodies(World world, MapLayer objectLayer, BodyDefinition bodyDef,
                                    FixtureDefinition fixtureDef, float scale, boolean disposeShape) {
        for (MapObject object : objectLayer.getObjects()) {
            fixtureDef.shape = objectShape(object, scale);
            createBody(world, bodyDef, fixtureDef, disposeShape);
        }
        fixtureDef.shape = null;
    }

    /**
     * One body per object of the layer, with one edge fixture per segment of its outline: the open
     * line of a polyline, the closed outline of a rectangle or polygon.
     */
    public static void createEdgeBodies(World world, MapLayer objectLayer, BodyDefinition bodyDef,
                                        FixtureDefinition fixtureDef, float scale, boolean disposeShape) {
        for (MapObject object : objectLayer.getObjects()) {
            float[] v = scaled(outline(object), scale);
            int count = v.length / 2;
            int edges = object instanceof PolylineMapObject ? count - 1 : count;
            Body body = world.createBody(bodyDef);
            for (int i = 0; i < edges; i++) {
                int j = (i + 1) % count;
                EdgeShape edge = new EdgeShape();
                edge.set(v[2 * i], v[2 * i + 1], v[2 * j], v[2 * j + 1]);
                fixtureDef.shape = edge;
                createFixture(body, fixtureDef, disposeShape);
            }
        }
        fixtureDef.shape = null;
    }

    private static Shape objectShape(MapObject object, float scale) {
        if (object instanceof EllipseMapObject) {
            // TmxMapLoader puts the ellipse's bottom-left corner in x, y.
            Ellipse e = ((EllipseMapObject) object).getEllipse();
            CircleShape circle = new CircleShape();
            circle.setRadius(e.width / 2 / scale);
            circle.setPosition(new Vector2(e.x + e.width / 2, e.y + e.height / 2).scl(1 / scale));
            return circle;
        }
        float[] vertices = scaled(outline(object), scale);
        if (object instanceof PolylineMapObject) {
            ChainShape chain = new ChainShape();
            chain.createChain(vertices);
            return chain;
        }
        return polygonShape(vertices);
    }

    /** Box2D polygons hold at most 8 vertices; larger outlines become a closed chain. */
    private static Shape polygonShape(float[] vertices) {
        if (vertices.length <= 16) {
            PolygonShape polygon = new PolygonShape();
            polygon.set(vertices);
            return polygon;
        }
        ChainShape chain = new ChainShape();
        chain.createLoop(vertices);
        return chain;
    }

    /** Outline of a rectangle, polygon or polyline object in map pixels. */
    private static float[] outline(MapObject object) {
        if (object instanceof RectangleMapObject) {
            Rectangle r = ((RectangleMapObject) object).getRectangle();
            return new float[] {r.x, r.y, r.x + r.width, r.y, r.x + r.width, r.y + r.height, r.x, r.y + r.height};
        }
        if (object instanceof PolygonMapObject) {
            return ((PolygonMapObject) object).getPolygon().getTransformedVertices();
        }
        if (object instanceof PolylineMapObject) {
            return ((PolylineMapObject) object).getPolyline().getTransformedVertices();
        }
        throw new IllegalArgumentException("Map object without an outline: " + object.getName());
    }

    /** A new array holding the values divided by scale; the input stays untouched. */
    private static float[] scaled(float[] pixels, float scale) {
        float[] units = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            units[i] = pixels[i] / scale;
        }
        return units;
    }
}
