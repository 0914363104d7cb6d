package com.valtaza.bounce.world;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.entity.Ball;
import com.valtaza.bounce.entity.Entity;
import com.valtaza.bounce.entity.ThornEntity;
import com.valtaza.bounce.pickup.BonusPickup;
import com.valtaza.bounce.pickup.CoinPickup;
import com.valtaza.bounce.pickup.Pickup;
import com.valtaza.bounce.state.Actor;
import com.valtaza.bounce.state.Handler;
import com.valtaza.bounce.objects.BounceActor;
import com.valtaza.bounce.objects.Coin;
import com.valtaza.bounce.objects.Crystal;
import com.valtaza.bounce.objects.Gem;
import com.valtaza.bounce.objects.Mushroom;
import com.valtaza.bounce.objects.Portal;
import com.valtaza.bounce.objects.Spikes;
import com.valtaza.bounce.objects.Spring;

import engine.core.base.graphics.render.Batch;
import engine.core.physics.body.types.Direction;
import engine.core.physics.body.types.Size;

/**
 * Owns the ball, the backdrop and three lists of level pieces, and runs them in a fixed order each
 * frame for update and for render.
 */
public class LevelWorld
{
    // Declarations
    private static final Batch drawContext;
    private Assets game;
    private Handler settings;
    private Actor ball;
    private Portal backdrop;
    private com.badlogic.gdx.utils.Array<BounceActor> objects;
    private com.badlogic.gdx.utils.Array<Entity> bullets;
    private com.badlogic.gdx.utils.Array<Pickup> triggers;

    // Constructor
    public LevelWorld(final Assets game, final Handler settings)
    {
        this.setGame(game);
        this.setSettings(settings);
        this.setObjects(new com.badlogic.gdx.utils.Array<BounceActor>());
        this.setBullets(new com.badlogic.gdx.utils.Array<Entity>());
        this.setTriggers(new com.badlogic.gdx.utils.Array<Pickup>());
    }

    public Assets getGame()
    {
        return this.game;
    }

    // Update
    public void update(final float deltaTime)
    {
        // Once every stat counted as cleared (cleared equals total), the backdrop is triggered on
        // every later frame as well; nothing here sets it back to false.
        if (this.getBall().getStats().getHits() == this.getBall().getStats().getTotal())
        {
            this.getBackdrop().setTriggered(true);
        }

        // The ball is updated before everything else, so the objects, bullets and triggers see its
        // state for this frame.
        this.getBall().update(deltaTime);
        this.getBackdrop().update(deltaTime);
        BounceActor.updateAll(deltaTime, this.getObjects());
        Entity.updateAll(deltaTime, this.getBullets());
        Pickup.updateAll(deltaTime, this.getTriggers());
    }

    // Render
    public void render(final com.badlogic.gdx.graphics.g2d.Batch batch)
    {
        // Draw backdrop
        this.getBackdrop().draw(LevelWorld.drawContext, batch);

        // Draw objects
        BounceActor.drawAll(LevelWorld.drawContext, batch, this.getObjects());
        // Bullets and triggers are drawn after objects, so where they overlap they appear on top.
        Entity.drawAll(LevelWorld.drawContext, batch, this.getBullets());
        Pickup.drawAll(LevelWorld.drawContext, batch, this.getTriggers());

        // Draw ball
        this.getBall().draw(LevelWorld.drawContext, batch);

        // Draw overlays
        BounceActor.drawOverlayAll(LevelWorld.drawContext, batch, this.getObjects());
    }

    // Methods
    public void createBall(final World physicsWorld, final com.badlogic.gdx.maps.MapObject position, final float scale)
    {
        // This must run before update, render or any add method that reads getBall().getStats();
        // until then getBall() returns null.
        this.setBall(new Actor(this.getGame(), physicsWorld, position, scale, this.getSettings()));
    }

    public void addBackdrop(final World physicsWorld, final com.badlogic.gdx.maps.MapObject position, final float scale)
    {
        // This must run before update or render, which call the backdrop without a null check.
        this.setBackdrop(new Portal(this.getGame(), physicsWorld, position, scale));
    }

    public void addObject(final World physicsWorld, final Vector2 position, final Direction direction,
            final float scale)
    {
        // Objects always go into the BounceActor list, so they take part in drawOverlayAll as well
        // as the normal draw pass.
        this.getObjects().add(new Mushroom(this.getGame(), physicsWorld, position, direction, scale));
    }

    public void addExplosion(final World physicsWorld, final Vector2 position, final float scale)
    {
        this.getTriggers().add(new CoinPickup(this.getGame(), physicsWorld, position, scale));
        // Each call adds one CoinPickup trigger and bumps the ball's coin count by one, so the
        // count tracks how many were placed.
        this.getBall().getStats().addGoal();
    }

    public void addBullet(final World physicsWorld, final Vector2 position, final Direction direction,
            final boolean changeItem, final float scale)
    {
        this.getBullets().add(new Ball(this.getGame(), physicsWorld, position, direction, changeItem, scale));
    }

    public void addConnectedObject(final World physicsWorld, final Vector2 position, final Direction direction,
            final Size overlaps, final float scale)
    {
        this.getObjects().add(new Spikes(this.getGame(), physicsWorld, position, direction, overlaps, scale));
        // Each Spikes piece also bumps the ball's spikes count, so add it only after createBall.
        this.getBall().getStats().addWin();
    }

    public void addSolidObject(final World physicsWorld, final Vector2 position, final Direction direction,
            final float scale)
    {
        this.getObjects().add(new Spring(this.getGame(), physicsWorld, position, direction, scale));
    }

    public void addGhostObject(final World physicsWorld, final Vector2 position, final Direction direction,
            final float scale)
    {
        this.getObjects().add(new Gem(this.getGame(), physicsWorld, position, direction, scale));
    }

    public void addSpecialObject(final World physicsWorld, final Vector2 position, final Direction direction,
            final float scale)
    {
        this.getObjects().add(new Crystal(this.getGame(), physicsWorld, position, direction, scale));
    }

    public void addBulletSprite(final World physicsWorld, final com.badlogic.gdx.maps.MapObject position,
            final float scale)
    {
        this.getBullets().add(new ThornEntity(this.getGame(), physicsWorld, position, scale));
    }

    public void addOtherObject(final World physicsWorld, final Vector2 position, final Direction direction,
            final float scale)
    {
        this.getObjects().add(new Coin(this.getGame(), physicsWorld, position, direction, scale));
    }

    public void addTrigger(final World physicsWorld, final Vector2 position, final float scale)
    {
        this.getTriggers().add(new BonusPickup(this.getGame(), physicsWorld, position, scale));
        // Each BonusPickup placed bumps the ball's bonus count by one, as with coins.
        this.getBall().getStats().addBonus();
    }

    public void clearAll()
    {
        // Only the three lists are touched. The ball, the backdrop and the counts already added to
        // the ball's stats stay as they are.
        this.getObjects().clear();
        this.getBullets().clear();
        this.getTriggers().clear();
    }

    // Mutators
    public void setBall(final Actor ball)
    {
        this.ball = ball;
    }

    public void setBackdrop(final Portal backdrop)
    {
        this.backdrop = backdrop;
    }

    public void setObjects(final com.badlogic.gdx.utils.Array<BounceActor> objects)
    {
        this.objects = objects;
    }

    public void setBullets(final com.badlogic.gdx.utils.Array<Entity> bullets)
    {
        this.bullets = bullets;
    }

    public void setTriggers(final com.badlogic.gdx.utils.Array<Pickup> triggers)
    {
        this.triggers = triggers;
    }

    public Handler getSettings()
    {
        return this.settings;
    }

    // Accessors
    public Actor getBall()
    {
        return this.ball;
    }

    /**
     * The run of the level is the ball's: its effects, finish, player stats and controller.
     */
    public Actor getWorld()
    {
        return this.getBall();
    }

    public Portal getBackdrop()
    {
        return this.backdrop;
    }

    public com.badlogic.gdx.utils.Array<BounceActor> getObjects()
    {
        return this.objects;
    }

    public com.badlogic.gdx.utils.Array<Entity> getBullets()
    {
        return this.bullets;
    }

    public com.badlogic.gdx.utils.Array<Pickup> getTriggers()
    {
        return this.triggers;
    }

    public void setSettings(final Handler settings)
    {
        this.settings = settings;
    }

    public void setGame(final Assets game)
    {
        this.game = game;
    }

    // Static initialisation
    static
    {
        // A single Batch is shared by every LevelWorld and used for every draw call in render.
        drawContext = new Batch();
    }
}
