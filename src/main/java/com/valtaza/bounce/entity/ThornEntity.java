/*
 * Builds a moving thorn from a map object: it checks the object's name and reads direction,
 * offsets and velocities from its properties. It then creates a dynamic box body sized from
 * thornRegion less one unit in each dimension. The stored velocity is pushed to the body at
 * construction and again whenever reverse acts. Each update calls reverse, which acts only after
 * setFlipping(true), negating the stored velocity once and clearing the flag.
 */
package com.valtaza.bounce.entity;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import com.valtaza.bounce.assets.Assets;

import engine.core.base.graphics.render.Batch;
import engine.core.base.util.units.UnitConverter;
import engine.core.base.util.geometry.PropertyUtils;
import engine.core.physics.body.types.Direction;
import engine.core.physics.bodies.values.FloatProperty;
import engine.core.physics.body.factory.BodyFactory;
import engine.core.physics.body.definition.BodyDefinition;
import engine.core.physics.bodies.definition.FilterDefinition;
import engine.core.physics.body.definition.FixtureDefinition;
import engine.core.physics.body.factory.ShapeFactory;
import engine.core.physics.bodies.control.BodyUtils;

public class ThornEntity extends Entity {

    /**
     * Added to the region size: a 16x16 thornRegion gives a 15x15 box before scale.
     */
    private static final Vector2 OFFSET = new Vector2(-1, -1);

    private Assets assets;
    private Direction direction;
    private float offsetX, offsetY, velocityX, velocityY;
    /**
     * One-shot request: reverse clears it after flipping, so several setFlipping(true) calls
     * between updates still give a single flip.
     */
    private boolean flipping;

    public ThornEntity(Assets assets, World world, MapObject object,
                       float scale) {
        super(scale);

        // Must precede body creation, because getRegion() reads thornRegion from assets.
        setAssets(assets);

        // Any other name throws, so callers must pass only matching objects. A null from getName()
        // throws NullPointerException here.
        if (!object.getName().equals("ThornMobile")) {
            throw new RuntimeException("Object Not named as ThornMobile");
        }

        setDirection(Direction.fromObject(object,
                "Direction"));
        // Property reads take getScale(), which is already set by the super constructor.
        setOffsetX(FloatProperty.read(object, "OffsetX", getScale()));
        setOffsetY(FloatProperty.read(object, "OffsetY", getScale()));
        // The stored velocities are already scaled by the direction, so reverse negates the scaled
        // values rather than the raw properties.
        setVelocityX(BodyUtils.scaleX(
                FloatProperty.read(object, "VelocityX", getScale()), getDirection()));
        setVelocityY(BodyUtils.scaleY(
                FloatProperty.read(object, "VelocityY", getScale()), getDirection()));
        setFlipping(false);
        // Offsets are added after the pixel position is converted to meters, so they are not
        // converted again; add changes the vector returned by toMeters in place.
        setBody(BodyFactory.createBody(world,
                new BodyDefinition(
                        com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody,
                        UnitConverter.toMeters(
                                PropertyUtils.getPosition(object.getProperties()),
                                getScale()).add(getOffsetX(),
                                getOffsetY()), 0, BodyDefinition.DEFAULT_VELOCITY,
                        0, 0, 0, true,
                        true, false, false, true, 0),
                new FixtureDefinition(ShapeFactory.createBox(getRegion().getRegionWidth()
                        + OFFSET.x, getRegion().getRegionHeight() + OFFSET.y, getScale(),
                        Vector2.Zero), 0.2f, 0f, 0f, true,
                        (short) 8, (short) 9, (short) 0,
                        new FilterDefinition(this, 14)), true));

        // Body and fields start in step here; reverse works from the fields, not from the body's
        // current velocity.
        BodyUtils.setVelocity(getBody(), getVelocityX(), getVelocityY());

    }

    public void setAssets(Assets assets) {
        this.assets = assets;
    }

    @Override
    public void preDraw(Batch drawContext) {
        // Resets rotation before Entity.draw draws the region, so a rotation left on the shared
        // draw context does not carry over.
        drawContext.setRotation(0);
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setFlipping(boolean flipping) {
        this.flipping = flipping;
    }

    @Override
    public void update(float dt) {
        reverse();
    }

    @Override
    public com.badlogic.gdx.graphics.g2d.TextureRegion getRegion() {
        return getAssets().thornRegion;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public Assets getAssets() {
        return assets;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setVelocityY(float velocityY) {
        this.velocityY = velocityY;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getVelocityX() {
        return velocityX;
    }

    public float getVelocityY() {
        return velocityY;
    }

    public boolean isFlipping() {
        return flipping;
    }

    /**
     * Example: stored velocity (2, -1) with flipping true becomes (-2, 1) and is set on the body,
     * and flipping turns false, so later updates change nothing until the flag is set again. Any
     * velocity the physics gave the body meanwhile is replaced by the negated stored value.
     */
    public void reverse() {
        if (isFlipping()) {
            setFlipping(false);
            setVelocityX(-getVelocityX());
            setVelocityY(-getVelocityY());
            BodyUtils.setVelocity(getBody(), getVelocityX(),
                    getVelocityY());
        }

    }

}
