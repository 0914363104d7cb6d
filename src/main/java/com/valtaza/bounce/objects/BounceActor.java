/*
 * Base for level objects the ball can touch. Each object holds a physics body, a facing direction,
 * a scale and two flags, active and consumed. collide marks the object active and runs the
 * subclass's onBallContact, but only while it is not consumed. The next update calls consume,
 * which turns active into consumed, so later contacts are ignored until reset clears consumed. The
 * static helpers walk an Array in index order, so a whole level can be updated, drawn and overlaid
 * with one call each.
 */
package com.valtaza.bounce.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.valtaza.bounce.state.Actor;
import engine.core.base.graphics.render.Batch;
import engine.core.physics.body.types.Direction;

public abstract class BounceActor {
	private Body body;
	private boolean active;
	private boolean consumed;
	private float scale;
	private Direction direction;

	public BounceActor(Direction direction, float scale) {
		setScale(scale);
		setActive(false);
		setConsumed(false);
		setDirection(direction);
	}
	
	public BounceActor(com.badlogic.gdx.maps.MapObject object, float scale) {
		setScale(scale);
		setActive(false);
		setConsumed(false);
		// The direction is resolved from object with the key "Direction".
		setDirection(Direction.fromObject(object, "Direction"));
	}

	public static void updateAll(float deltaTime, Array<BounceActor> objects) {
		for (int i=0; i<objects.size; i++) {
			objects.get(i).update(deltaTime);
		}
	}
	
	public static void drawAll(Batch drawContext, com.badlogic.gdx.graphics.g2d.Batch batch, Array<BounceActor> objects) {
		for (int i=0; i<objects.size; i++) {
			objects.get(i).draw(drawContext, batch);
		}
	}
	
	public static void drawOverlayAll(Batch drawContext, com.badlogic.gdx.graphics.g2d.Batch batch, Array<BounceActor> objects) {
		for (int i=0; i<objects.size; i++) {
			objects.get(i).drawOverlay(drawContext, batch);
		}
	}
	
	public void setDirection(Direction direction) {
		this.direction = direction;
	}
	
	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public abstract void onBallContact(Actor actor);
	
	public abstract TextureRegion getTexture();
	
	public abstract void prepareRender(Batch drawContext);

	/**
	 * prepareRender runs first so whatever it sets on the draw context applies to this texture.
	 */
	public void draw(Batch drawContext, com.badlogic.gdx.graphics.g2d.Batch batch) {
		prepareRender(drawContext);
		// The region is drawn at the body's current world position, which the subclasses build
		// from pixels converted with this same scale. getBody must be set before drawing, or
		// getPosition is called on null.
		drawContext.drawRegion(getTexture(), batch, getBody().getPosition(), getScale());
	}
	
	public void update(float deltaTime) {
		consume();
	}

	/**
	 * Only consumed blocks this call, not active. Several contacts in one frame before the next
	 * update therefore each reach onBallContact.
	 */
	public void collide(Actor actor) {
		if(!isConsumed()) {
			setActive(true);
			onBallContact(actor);
		}
	}
	
	public void drawOverlay(Batch drawContext, com.badlogic.gdx.graphics.g2d.Batch batch) {	}

	public void setConsumed(boolean consumed) {
		this.consumed = consumed;
	}

	public float getScale() {
		return scale;
	}

	public Body getBody() {
		return body;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isConsumed() {
		return consumed;
	}
	
	public Direction getDirection() {
		return direction;
	}

	/**
	 * An untouched object is left as it is, so calling this on every update only has an effect
	 * after a contact. Example: collide gives active=true and consumed=false; update gives
	 * active=false and consumed=true; a second update changes nothing.
	 */
	public void consume() {
		if(!isConsumed() && isActive()) {
			setActive(false);
			setConsumed(true);
		}
	}

	/**
	 * Only consumed is cleared. After a consume, active is already false, so the next contact runs
	 * onBallContact again.
	 */
	public void reset() {
		setConsumed(false);
	}
}
