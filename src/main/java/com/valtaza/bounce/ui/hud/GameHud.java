package com.valtaza.bounce.ui.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.data.GameState;
import com.valtaza.bounce.ui.game.hud.controls.Controls;
import com.valtaza.bounce.ui.game.hud.header.Header;
import com.valtaza.bounce.ui.game.hud.panels.board.Board;
import com.valtaza.bounce.ui.game.hud.panels.bottom.BottomPanel;
import com.valtaza.bounce.ui.game.hud.panels.footer.Footer;
import com.valtaza.bounce.ui.game.hud.panels.left.LeftPanel;
import com.valtaza.bounce.ui.game.hud.panels.right.RightPanel;
import com.valtaza.bounce.ui.game.hud.sidebar.Sidebar;

import toolkit.gdx.common.graphics.ColorRgba;
import toolkit.gdx.base.scene.actor.widget.ImageActor;
import engine.gdx.base.scene.actors.motion.Position;
import engine.gdx.widgets.effects.actor.state.toggle.ActorToggle;

/**
 * Stage that holds the header, sidebar, five panels and two backdrops, plus left/right toggle
 * pairs bound to those actors. It also routes each toggle change to the matching panel calls.
 */
public class GameHud extends Stage {

    private Header header;

    private Sidebar sidebar;

    private LeftPanel leftPanel;

    private RightPanel rightPanel;

    private BottomPanel bottomPanel;

    private Board board;

    private Footer footer;

    private Controls controls;

    private ImageActor blackBackdrop;

    private ImageActor whiteBackdrop;

    private ActorToggle lockLeft;

    private ActorToggle lockRight;

    private ActorToggle swapLeft;

    private ActorToggle swapRight;

    private ActorToggle spinLeft;

    private ActorToggle spinRight;

    private ActorToggle shiftLeft;

    private ActorToggle shiftRight;

    private ActorToggle raiseLeft;

    private ActorToggle raiseRight;

    private ActorToggle dropLeft;

    private ActorToggle dropRight;

    private ActorToggle pushLeft;

    private ActorToggle pushRight;

    private ActorToggle pullLeft;

    private ActorToggle pullRight;

    private boolean hidden;

    /**
     * The viewport goes to every panel; gameState reaches only the left panel.
     */
    public GameHud(Viewport skin, Batch batch, Assets assets,
            GameState gameState) {
        super(skin, batch);

        setHeader(new Header(skin, assets));
        setSidebar(new Sidebar(skin, assets));
        setLeftPanel(new LeftPanel(skin, assets, gameState));
        setRightPanel(new RightPanel(skin, assets));
        setBottomPanel(new BottomPanel(skin, assets));
        setBoard(new Board(skin, assets));
        setFooter(new Footer(skin, assets));
        setControls(new Controls(skin, assets));

        // Both backdrops use the same "white" region and differ only by the tint set in
        // resetButtons. Changing the region changes both.
        setBlackBackdrop(new ImageActor(assets.atlas.findRegion("white"),
                0, 0, skin.getWorldWidth(), skin.getWorldHeight()));
        setWhiteBackdrop(new ImageActor(
                assets.atlas.findRegion("white"),
                0, 0, skin.getWorldWidth(), skin.getWorldHeight()));
        // Each toggle captures the actor its getter returns at this moment, so the backdrops and
        // panels must already be assigned above. Creating a toggle earlier would hand it null.
        setLockLeft(new ActorToggle(
                getBlackBackdrop(),
                new Position(0f, 0.25f)));
        setLockRight(new ActorToggle(
                getBlackBackdrop(),
                new Position(1f, 0.5f)));
        // The swap toggles drive the same black backdrop as the lock toggles, and both spin
        // toggles share the white one. Each of these pairs acts on a single actor.
        setSwapLeft(new ActorToggle(
                getBlackBackdrop(),
                new Position(0f, 0.25f)));
        setSwapRight(new ActorToggle(
                getBlackBackdrop(),
                new Position(1f, 0.5f)));
        setSpinLeft(new ActorToggle(
                getWhiteBackdrop(),
                new Position(0f, 0.25f)));
        setSpinRight(new ActorToggle(
                getWhiteBackdrop(),
                new Position(0.5f, 0.5f)));
        setShiftLeft(new ActorToggle(
                getLeftPanel(),
                new Position(0f, 0.25f)));
        setShiftRight(new ActorToggle(
                getLeftPanel(),
                new Position(1f, 0.5f)));
        setRaiseLeft(new ActorToggle(
                getRightPanel(),
                new Position(0f, 0.25f)));
        setRaiseRight(new ActorToggle(
                getRightPanel(),
                new Position(1f, 0.5f)));
        setDropLeft(new ActorToggle(
                getBottomPanel(),
                new Position(0f, 0.25f)));
        setDropRight(new ActorToggle(
                getBottomPanel(),
                new Position(1f, 0.5f)));
        setPushLeft(new ActorToggle(
                getBoard(),
                new Position(0f, 0.25f)));
        setPushRight(new ActorToggle(
                getBoard(),
                new Position(1f, 0.5f)));
        setPullLeft(new ActorToggle(
                getFooter(),
                new Position(0f, 0.25f)));
        setPullRight(new ActorToggle(
                getFooter(),
                new Position(1f, 0.5f)));

        setHidden(false);

        // Add the actors to the stage; later ones are drawn on top.
        addActor(getHeader());
        addActor(getSidebar());
        addActor(getWhiteBackdrop());
        addActor(getLeftPanel());
        addActor(getRightPanel());
        addActor(getBottomPanel());
        addActor(getBoard());
        addActor(getFooter());
        addActor(getControls());
        addActor(getBlackBackdrop());

        // Runs only after every actor is added, so the starting tints, alphas and disabled states
        // apply to the actors now on the stage.
        resetButtons();
    }

    public ActorToggle getSpinLeft() {
        return spinLeft;
    }

    public ActorToggle getSpinRight() {
        return spinRight;
    }

    public ActorToggle getShiftLeft() {
        return shiftLeft;
    }

    public ActorToggle getShiftRight() {
        return shiftRight;
    }

    public ActorToggle getRaiseLeft() {
        return raiseLeft;
    }

    public ActorToggle getRaiseRight() {
        return raiseRight;
    }

    public ActorToggle getDropLeft() {
        return dropLeft;
    }

    public ActorToggle getDropRight() {
        return dropRight;
    }

    public ActorToggle getPushLeft() {
        return pushLeft;
    }

    public ActorToggle getPushRight() {
        return pushRight;
    }

    public ActorToggle getPullLeft() {
        return pullLeft;
    }

    public ActorToggle getPullRight() {
        return pullRight;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Restores the starting look. The backdrops get black and white tints and no touch. The white
     * backdrop and the five panels get zero alpha and are disabled, then every control is shown.
     * The header, sidebar and black backdrop keep their alpha.
     */
    public void resetButtons() {
        getBlackBackdrop().setColor(Color.BLACK);
        getWhiteBackdrop().setColor(Color.WHITE);

        // The black backdrop is added last, so it sits above every panel. With touch disabled it
        // never takes input aimed at the controls beneath it.
        getBlackBackdrop().setTouchable(Touchable.disabled);
        getWhiteBackdrop().setTouchable(Touchable.disabled);

        ColorRgba.setAlpha(getWhiteBackdrop().getColor(), 0f);
        ColorRgba.setAlpha(getLeftPanel().getColor(), 0f);
        ColorRgba.setAlpha(getRightPanel().getColor(), 0f);
        ColorRgba.setAlpha(getBottomPanel().getColor(), 0f);
        ColorRgba.setAlpha(getBoard().getColor(), 0f);
        ColorRgba.setAlpha(getFooter().getColor(), 0f);

        getLeftPanel().disable();
        getRightPanel().disable();
        getBottomPanel().disable();
        getBoard().disable();
        getFooter().disable();

        // Panels come out shown but still disabled; a toggle must enable each one before it
        // responds.
        showAllControls();
    }

    public boolean isLockLeftOn() {
        return getLockLeft().isOn();
    }

    public boolean isLockRightOn() {
        return getLockRight().isOn();
    }

    /**
     * Lock and swap share one pattern. Turning right on shows every control, turning left off
     * hides every control, and turning right off runs the teardown below. Turning left on only
     * flips the toggle.
     */
    public void turnOnLockLeft() {
        getLockLeft().turnOn();
    }

    public void turnOnLockRight() {
        getLockRight().turnOn();

        showAllControls();
    }

    public void turnOffLockLeft() {
        getLockLeft().turnOff();

        hideAllControls();
    }

    /**
     * Clears the hidden flag and the left panel's expanded flag without calling collapse(). It
     * then disables every panel except the right one and leaves the header and sidebar as they
     * are.
     */
    public void turnOffLockRight() {
        getLockRight().turnOff();

        setHidden(false);
        getLeftPanel().setExpanded(false);

        getLeftPanel().disable();
        getBottomPanel().disable();
        getBoard().disable();
        getFooter().disable();
    }

    public boolean isSwapLeftOn() {
        return getSwapLeft().isOn();
    }

    public boolean isSwapRightOn() {
        return getSwapRight().isOn();
    }

    public void turnOnSwapLeft() {
        getSwapLeft().turnOn();
    }

    public void turnOnSwapRight() {
        getSwapRight().turnOn();

        showAllControls();
    }

    public void turnOffSwapLeft() {
        getSwapLeft().turnOff();

        hideAllControls();
    }

    /**
     * Same teardown as turnOffLockRight.
     */
    public void turnOffSwapRight() {
        getSwapRight().turnOff();

        setHidden(false);
        getLeftPanel().setExpanded(false);
        getLeftPanel().disable();
        getBottomPanel().disable();
        getBoard().disable();
        getFooter().disable();
    }

    /**
     * The left panel and the board get the same layoutOffset. Only the sidebar takes the frame and
     * header values, and it needs assets to apply the frame width.
     */
    public void applyLayout(Assets assets, int layoutOffset, int frameOffset, int frameWidth, int headerOffset) {
        getSidebar().setFrameOffset(frameOffset);
        getSidebar().setFrameWidth(assets, frameWidth);
        getSidebar().setHeaderOffset(headerOffset);

        getLeftPanel().setLayoutOffset(layoutOffset);
        getBoard().setLayoutOffset(layoutOffset);
    }

    public void setControls(Controls controls) {
        this.controls = controls;
    }

    public void setSidebar(Sidebar sidebar) {
        this.sidebar = sidebar;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    public void setBottomPanel(BottomPanel bottomPanel) {
        this.bottomPanel = bottomPanel;
    }

    public void setFooter(Footer footer) {
        this.footer = footer;
    }

    public void setRightPanel(RightPanel rightPanel) {
        this.rightPanel = rightPanel;
    }

    public void setLeftPanel(LeftPanel leftPanel) {
        this.leftPanel = leftPanel;
    }

    public void setBlackBackdrop(ImageActor blackBackdrop) {
        this.blackBackdrop = blackBackdrop;
    }

    public void setLockLeft(ActorToggle lockLeft) {
        this.lockLeft = lockLeft;
    }

    /**
     * Push, pull, drop and raise share one pattern. Turning right on enables the panel, and
     * turning right off activates it. Turning left off disables it; pull, drop and raise also
     * deactivate it. Turning left on only flips the toggle.
     */
    public void turnOnPushLeft() {
        getPushLeft().turnOn();
    }

    public void turnOnPushRight() {
        getPushRight().turnOn();

        getBoard().enable();
    }

    public void turnOffPushLeft() {
        getPushLeft().turnOff();

        getBoard().disable();
    }

    public void turnOffPushRight() {
        getPushRight().turnOff();

        getBoard().activate();
    }

    public boolean isPullLeftOn() {
        return getPullLeft().isOn();
    }

    public boolean isPullRightOn() {
        return getPullRight().isOn();
    }

    public void turnOnPullLeft() {
        getPullLeft().turnOn();
    }

    public void turnOnPullRight() {
        getPullRight().turnOn();

        getFooter().enable();
    }

    public void turnOffPullLeft() {
        getPullLeft().turnOff();

        getFooter().disable();
        getFooter().deactivate();
    }

    public void turnOffPullRight() {
        getPullRight().turnOff();

        getFooter().activate();
    }

    /**
     * Shows the header and sidebar, then enables the left panel. The expanded flag is set before
     * expand() runs. hideSpinPanel undoes the same three steps in the same order.
     */
    public void showSpinPanel() {
        showTopControls();

        getLeftPanel().enable();
        getLeftPanel().setExpanded(true);
        getLeftPanel().expand();
    }

    public void hideSpinPanel() {
        hideTopControls();

        getLeftPanel().disable();
        getLeftPanel().setExpanded(false);
        getLeftPanel().collapse();
    }

    public void hideAllControls() {
        getHeader().hide();
        getSidebar().hide();
        getLeftPanel().hide();
        getRightPanel().hide();
        getBottomPanel().hide();
        getBoard().hide();
        getFooter().hide();
    }

    public void showAllControls() {
        getHeader().show();
        getSidebar().show();
        getLeftPanel().show();
        getRightPanel().show();
        getBottomPanel().show();
        getBoard().show();
        getFooter().show();
    }

    public void hideTopControls() {
        getHeader().hide();
        getSidebar().hide();
    }

    public void showTopControls() {
        getHeader().show();
        getSidebar().show();
    }

    public boolean isSpinLeftOn() {
        return getSpinLeft().isOn();
    }

    public boolean isSpinRightOn() {
        return getSpinRight().isOn();
    }

    public void turnOnSpinLeft() {
        getSpinLeft().turnOn();
    }

    public void turnOnSpinRight() {
        getSpinRight().turnOn();
    }

    public void turnOffSpinLeft() {
        getSpinLeft().turnOff();
    }

    public void turnOffSpinRight() {
        getSpinRight().turnOff();
    }

    public boolean isShiftLeftOn() {
        return getShiftLeft().isOn();
    }

    public boolean isShiftRightOn() {
        return getShiftRight().isOn();
    }

    public void turnOnShiftLeft() {
        getShiftLeft().turnOn();
    }

    /**
     * Shift right opens the spin panel and shift left closes it. The other two shift calls only
     * flip their toggle.
     */
    public void turnOnShiftRight() {
        getShiftRight().turnOn();

        showSpinPanel();
    }

    public void turnOffShiftLeft() {
        getShiftLeft().turnOff();

        hideSpinPanel();
    }

    public void turnOffShiftRight() {
        getShiftRight().turnOff();
    }

    public boolean isRaiseLeftOn() {
        return getRaiseLeft().isOn();
    }

    public boolean isRaiseRightOn() {
        return getRaiseRight().isOn();
    }

    public void turnOnRaiseLeft() {
        getRaiseLeft().turnOn();
    }

    public void turnOnRaiseRight() {
        getRaiseRight().turnOn();

        getRightPanel().enable();
    }

    /**
     * Besides shutting the right panel, this runs hideSpinPanel, which also collapses the left
     * panel and hides the header and sidebar.
     */
    public void turnOffRaiseLeft() {
        getRaiseLeft().turnOff();

        getRightPanel().disable();
        getRightPanel().deactivate();
        hideSpinPanel();
    }

    public void turnOffRaiseRight() {
        getRaiseRight().turnOff();

        getRightPanel().activate();
    }

    public boolean isDropLeftOn() {
        return getDropLeft().isOn();
    }

    public boolean isDropRightOn() {
        return getDropRight().isOn();
    }

    public void turnOnDropLeft() {
        getDropLeft().turnOn();
    }

    public void turnOnDropRight() {
        getDropRight().turnOn();

        getBottomPanel().enable();
    }

    public void turnOffDropLeft() {
        getDropLeft().turnOff();

        getBottomPanel().disable();
        getBottomPanel().deactivate();
    }

    public void turnOffDropRight() {
        getDropRight().turnOff();

        getBottomPanel().activate();
    }

    public boolean isPushLeftOn() {
        return getPushLeft().isOn();
    }

    /**
     * All three must hold. The board's slots are consulted only once the push-right toggle is on.
     */
    public boolean isPushRightReady() {
        return getPushRight().isOn() &&
                getBoard().getFirstSlot().isReady() &&
                getBoard().getSecondSlot().isAvailable();
    }

    public void setWhiteBackdrop(ImageActor whiteBackdrop) {
        this.whiteBackdrop = whiteBackdrop;
    }

    public void setLockRight(ActorToggle lockRight) {
        this.lockRight = lockRight;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setSwapLeft(ActorToggle swapLeft) {
        this.swapLeft = swapLeft;
    }

    public void setSwapRight(ActorToggle swapRight) {
        this.swapRight = swapRight;
    }

    public void setSpinLeft(ActorToggle spinLeft) {
        this.spinLeft = spinLeft;
    }

    public void setSpinRight(ActorToggle spinRight) {
        this.spinRight = spinRight;
    }

    public void setShiftLeft(ActorToggle shiftLeft) {
        this.shiftLeft = shiftLeft;
    }

    public void setShiftRight(ActorToggle shiftRight) {
        this.shiftRight = shiftRight;
    }

    public void setRaiseLeft(ActorToggle raiseLeft) {
        this.raiseLeft = raiseLeft;
    }

    public void setRaiseRight(ActorToggle raiseRight) {
        this.raiseRight = raiseRight;
    }

    public void setDropLeft(ActorToggle dropLeft) {
        this.dropLeft = dropLeft;
    }

    public void setDropRight(ActorToggle dropRight) {
        this.dropRight = dropRight;
    }

    public void setPushLeft(ActorToggle pushLeft) {
        this.pushLeft = pushLeft;
    }

    public void setPushRight(ActorToggle pushRight) {
        this.pushRight = pushRight;
    }

    public Header getHeader() {
        return header;
    }

    public void setPullLeft(ActorToggle pullLeft) {
        this.pullLeft = pullLeft;
    }

    public Sidebar getSidebar() {
        return sidebar;
    }

    public void setPullRight(ActorToggle pullRight) {
        this.pullRight = pullRight;
    }

    public LeftPanel getLeftPanel() {
        return leftPanel;
    }

    public RightPanel getRightPanel() {
        return rightPanel;
    }

    public BottomPanel getBottomPanel() {
        return bottomPanel;
    }

    public Board getBoard() {
        return board;
    }

    public Footer getFooter() {return footer;}

    /**
     * The on-screen controls stay out of the toggles and of hideAllControls, so play can read them.
     */
    public Controls getControls() {
        return controls;
    }

    public void setEnabled(boolean enabled) {
        getRoot().setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
    }

    public ImageActor getBlackBackdrop() {
        return blackBackdrop;
    }

    public ImageActor getWhiteBackdrop() {
        return whiteBackdrop;
    }

    public ActorToggle getLockLeft() {
        return lockLeft;
    }

    public ActorToggle getLockRight() {
        return lockRight;
    }

    public ActorToggle getSwapLeft() {
        return swapLeft;
    }

    public ActorToggle getSwapRight() {
        return swapRight;
    }
}
