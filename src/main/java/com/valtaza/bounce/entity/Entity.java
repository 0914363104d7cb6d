/*
 * Abstract base for drawable physics entities that holds a scale and a Box2D body. Its static
 * updateAll and drawAll walk an Array in index order, calling each element's update or draw. The
 * default draw runs the subclass's preDraw, then draws getRegion() at the body's position with the
 * scale.
 */
package com.valtaza.bounce.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

import engine.core.base.graphics.render.Batch;

public abstract class Entity {

    private float scale;
    private Body body;

    /**
     * The body stays null until a subclass calls setBody, so draw before that throws
     * NullPointerException at getBody().getPosition().
     */
    public Entity(float scale) {
        setScale(scale);
    }

    public static void updateAll(float dt, Array<Entity> list) {
        for (int i = 0; i < list.size; ++i) {
            list.get(i).update(dt);
        }
    }

    public static void drawAll(Batch drawContext, com.badlogic.gdx.graphics.g2d.Batch batch,
                               Array<Entity> list) {
        for (int i = 0; i < list.size; ++i) {
            list.get(i).draw(drawContext, batch);
        }
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public abstract void preDraw(Batch drawContext);

    /**
     * preDraw runs first so subclasses can change the draw context, such as its rotation, before
     * the region is drawn.
     */
    public void draw(Batch drawContext, com.badlogic.gdx.graphics.g2d.Batch batch) {
        preDraw(drawContext);
        drawContext.drawRegion(getRegion(), batch, getBody().getPosition(),
                getScale());
    }

    public Body getBody() {
        return body;
    }

    public abstract void update(float dt);

    public abstract TextureRegion getRegion();

}
