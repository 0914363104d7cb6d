/*
 * An exit portal built from a map object named "Portal". Its body has a 20 by 40 box carrying the
 * portal as user data, plus a second box sized from the current animation frame. Ball contact
 * flags the portal as reached, adds points and plays an alert. Once triggered is set, each update
 * steps the animation after the base consume. When the animation ends, the portal marks itself
 * finished and removes the frame-sized fixture.
 */
package com.valtaza.bounce.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.state.Actor;
import engine.core.base.graphics.render.Animator;
import engine.core.base.graphics.render.Batch;
import engine.core.base.util.geometry.PropertyUtils;
import engine.core.base.util.units.UnitConverter;
import engine.core.physics.body.definition.BodyDefinition;
import engine.core.physics.body.definition.FixtureDefinition;
import engine.core.physics.body.factory.BodyFactory;
import engine.core.physics.body.factory.ShapeFactory;
import engine.core.physics.body.transform.FixtureRemover;

public class Portal extends BounceActor {
	/**
	 * Passed to createBox in the same place the other actors pass texture region sizes, so it is
	 * scaled the same way.
	 */
	private static final Vector2 SIZE = new Vector2(20, 40);
	private Assets assets;
	private Animator animator;
	private Fixture fixture;
	private boolean triggered;
	private boolean finished;

	public Portal(Assets assets, World world, com.badlogic.gdx.maps.MapObject object, float scale) {
		super(object, scale);
		setAssets(assets);
		setAnimator(new Animator(getAssets().portalFrames));

		// The check runs before any body is created, so a wrongly named object throws without
		// adding anything to the world.
		if (!object.getName().equals("Portal")) {
			throw new RuntimeException("Object Not named as Portal");
		}

		setBody(BodyFactory.createBody(world, new BodyDefinition(BodyDefinition.DEFAULT_TYPE, UnitConverter.toMeters(PropertyUtils.getPosition(object.getProperties()), getScale()), 0, BodyDefinition.DEFAULT_VELOCITY, 0, 0, 0, true, true, false, false, true, 1), new FixtureDefinition(ShapeFactory.createBox(SIZE.x, SIZE.y, getScale(), Vector2.Zero), 0.2f, 0, 0, true, (short) 4, (short) -1, (short) 0, this), true));
		// getTexture returns the animator's current frame, so this box takes the size of the frame
		// shown at construction. It carries default user data instead of this portal.
		setFixture(BodyFactory.createFixture(getBody(), new FixtureDefinition(ShapeFactory.createBox(getTexture().getRegionWidth(), getTexture().getRegionHeight(), getScale(), Vector2.Zero), 0.2f, 0, 0, false, (short) 4, (short) -1, (short) 0, FixtureDefinition.DEFAULT_USER_DATA), true));
		setTriggered(false);
		setFinished(false);
	}

	public Assets getAssets() {
		return assets;
	}

	public void setFixture(Fixture fixture) {
		this.fixture = fixture;
	}

	public void setAssets(Assets assets) {
		this.assets = assets;
	}

	@Override
	public void onBallContact(Actor actor) {
		actor.setPortalReached(true);
		actor.getSession().addPoints(4000);
		actor.getSounds().playAlert();
	}
	
	public void setAnimator(Animator animator) {
		this.animator = animator;
	}
	
	@Override
	public void prepareRender(Batch drawContext) {
		// Only Up gets a half turn. Left and every other direction draw at 0 degrees.
		switch (getDirection()) {
		case Up:
			drawContext.setRotation(180);
			break;
		default:
			drawContext.setRotation(0);
			break;
		}
	}

	@Override
	public TextureRegion getTexture() {
		return getAnimator().getFrame();
	}
	
	@Override
	public void update(float deltaTime) {
		// The base update runs first, so a contact from this frame is consumed before the
		// animation advances.
		super.update(deltaTime);
		advance(deltaTime);
	}
	
	public void advance(float deltaTime) {
		// Checking finished first stops animator updates after the end and removes the fixture
		// only once. Nothing advances until triggered is set.
		if (!isFinished() && isTriggered()) {
			getAnimator().update(deltaTime);
			if (getAnimator().isFinished()) {
				setTriggered(false);
				setFinished(true);
				FixtureRemover.remove(getBody(), getFixture());
			}
		}
	}

	public void setTriggered(boolean triggered) {
		this.triggered = triggered;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}
	
	/**
	 * consumed is never cleared here, so after its first consumed contact the portal does not call
	 * onBallContact again.
	 */
	@Override
	public void reset() {
		//Do nothing
	}

	public Animator getAnimator() {
		return animator;
	}

	public Fixture getFixture() {
		return fixture;
	}

	public boolean isTriggered() {
		return triggered;
	}

	public boolean isFinished() {
		return finished;
	}
}
