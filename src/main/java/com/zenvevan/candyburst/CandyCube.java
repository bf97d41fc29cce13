/*
 * One candy on the board, drawn as an Image, that tracks its grid cell (posx, posy) separately
 * from its pixel position, and its current value separately from its original one. Moves and falls
 * are scene2d action sequences that set isMoving while they run, and isTouched ignores the candy
 * during that time. A value of 0 marks an exploded, empty cell that matches nothing. reset
 * restores the original value, and reGain refills the cell with a new random candy that drops in
 * from above.
 */
package com.zenvevan.candyburst;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CandyCube extends Image {

	/**
	 * Pixels per second; fall durations are distance divided by this.
	 */
	float fall_speed = 1000;

	float little_fall_speed = 2000;

	private boolean isSelected;

	private boolean willExplode;

	/**
	 * Current value: 0 after explode, 100 for the SUPER_CAISE candy, otherwise equal to mValue.
	 */
	private int value;

	/**
	 * Value given at init and kept through explode, so reset can restore it and setSuperCandy can
	 * choose the drawable by colour.
	 */
	private int mValue;

	private boolean isSuperExplode;

	public boolean isMoving;

	private int posx;

	private int posy;

	private boolean isSuperCandy;

	public int mSuperType;

	public CandyCube(int textureType) {
		setWidth(GameScreen.candyWidth);
		setHeight(GameScreen.candyHeight);
		init(textureType);
	}

	public void init(int textureType) {
		isMoving = false;
		isSelected = false;
		willExplode = false;
		isSuperCandy = false;
		isSuperExplode = false;
		mSuperType = 0;
		value = textureType;
		mValue = textureType;

		setDrawable(Assets.CANDY[value]);
	}


	public boolean getWillExplode() {
		return willExplode;
	}

	public void setWillExplode(boolean value) {
		willExplode = value;
	}

	public int getSuperType() {
		return mSuperType;
	}

	public void setSelected() {
		if(!isSelected && value != 0){
			isSelected = true;
		}
	}

	public void setSuperExplode() {
		isSuperExplode = true;
	}

	public boolean getSuperExplode() {
		return isSuperExplode;
	}

	/**
	 * The offset is measured from the old cell before setPos stores the new one, so posx and posy
	 * name the target at once while the sprite is still sliding; moving from (2,3) to (3,3) is
	 * moveBy(slotWidth, 0).
	 */
	public void moveTo(int x, int y, float delay) {
		isMoving = true;

		SequenceAction sequenceAction = new SequenceAction();

		final Action delayAction = Actions.delay(delay);

		sequenceAction.addAction(delayAction);

		final Action moveToAction = Actions.moveBy(
				(x - posx) * GameScreen.slotWidth,
				(y - posy) * GameScreen.slotHeight, Settings.SWAP_TIME);

		sequenceAction.addAction(moveToAction);

		sequenceAction.addAction(new Action() {

			@Override
			public boolean act(float delta) {

				isMoving = false;
				return true;
			}
		});

		addAction(sequenceAction);

		setPos(x, y);
	}

	public void reset() {
		isMoving = false;
		isSelected = false;
		value = mValue;
	}

	public void setPos(int x, int y) {
		posx = x;
		posy = y;
	}

	public int getPosX() {
		return posx;
	}

	public int getPosY() {
		return posy;
	}


	public void reGain(float d) {
		// MathUtils.random(4) returns 0 to 4 inclusive, so the new value is 1 to 5, the slots
		// filled in Assets.CANDY.
		int value = MathUtils.random(4) + 1;
		init(value);
		addAction(resetTrembleAction(posy, d));
	}

	/**
	 * Places the candy 2 + 800 / slotHeight rows above its cell, using integer division, and drops
	 * it back; with slotHeight 80 that is 12 rows, or 960 pixels, taking 0.96 seconds at
	 * fall_speed 1000.
	 */
	public void start(float d) {
		setVitualPosition(posx, posy + 2 + 800
				/ GameScreen.slotHeight);
		addAction(trembleAction(2 + 800
				/ GameScreen.slotHeight, d));

	}

	/**
	 * A higher row means the cell is being refilled from the top, so the candy is only hidden
	 * until resetTrembleAction shows it again; a lower row starts a short fall. posy is assigned
	 * after the action is built because littleTrembleAction measures from the old row.
	 */
	public void changeTo(int newPosy) {
		if (newPosy > posy) {
			setVisible(false);
			posy = newPosy;
		} else {
			addAction(littleTrembleAction(newPosy, 0.3f));
			posy = newPosy;
		}
	}

	public boolean isSuperCandy() {
		return isSuperCandy;
	}

	public void setSuperCandy(int type) {
		isSuperCandy = true;
		mSuperType = type;

		switch (mSuperType) {
		case Settings.LEI_HENG:
			setDrawable(Assets.CANDY_HENG[mValue]);
			break;
		case Settings.LEI_SHU:
			setDrawable(Assets.CANDY_SHU[mValue]);
			break;
		case Settings.SUPER_BOMB:
			setDrawable(Assets.CANDY_LEI[mValue]);
			break;
		case Settings.SUPER_CAISE:
			// 100 lies outside the 1 to 5 range of ordinary values, so isequal never pairs this
			// candy with a normal one.
			value = 100;
			setDrawable(Assets.CANDY_CAISE);
			break;
		}
	}

	private SequenceAction trembleAction(float amounty, float d) {
		Interpolation interpolation = Interpolation.sineIn;
		final DelayAction delay = new DelayAction(d);

		final Action startAction = (Actions.moveBy(0, -amounty
				* GameScreen.slotHeight, amounty * GameScreen.slotHeight
				/ fall_speed, interpolation));

		SequenceAction sAction = new SequenceAction();
		sAction.addAction(delay);
		sAction.addAction(startAction);

		return sAction;
	}

	private SequenceAction littleTrembleAction(float newPosy, float d) {
		isMoving = true;

		Interpolation interpolation = Interpolation.sineIn;
		final DelayAction delay = new DelayAction(d);

		// Negative for a fall, which makes the duration -distance / little_fall_speed positive:
		// from row 5 to row 3 with slotHeight 80, the candy moves -160 pixels in 0.08 seconds.
		float distance = (newPosy - posy) * GameScreen.slotHeight;
		final Action startAction = Actions.moveBy(0, distance, -distance
				/ little_fall_speed, interpolation);

		final Action secondAction = new Action() {

			@Override
			public boolean act(float delta) {

				isMoving = false;

				return true;
			}
		};

		SequenceAction sAction = new SequenceAction();
		sAction.addAction(delay);
		sAction.addAction(startAction);
		sAction.addAction(secondAction);

		return sAction;
	}

	private SequenceAction resetTrembleAction(float amounty, float d) {
		// Cancels any fall still running so it does not override the snap back to the cell.
		this.clearActions();

		isMoving = true;

		setVitualPosition(posx, posy);

		Interpolation interpolation = Interpolation.sineIn;
		final DelayAction delay = new DelayAction(d);
		// With no duration this moves the candy 800 pixels up at once; show then makes a candy
		// hidden by changeTo visible before the 0.4-second fall back to the cell.
		final Action startAction = (Actions
				.moveBy(0, 800));
		final Action secondAction = (Actions.moveBy(0,
				-800, 0.4f, interpolation));
		final Action thirdAction = new Action() {
			@Override
			public boolean act(float delta) {
				isMoving = false;
				return true;
			}
		};

		SequenceAction sAction = new SequenceAction();
		sAction.addAction(delay);
		sAction.addAction(startAction);
		sAction.addAction(Actions.show());
		sAction.addAction(secondAction);
		sAction.addAction(thirdAction);

		return sAction;
	}

	/**
	 * Converts a cell to pixels: column times slotWidth plus the horizontal margin and candy
	 * padding, and the same for rows with the bottom margin.
	 */
	private void setVitualPosition(int x, int y) {
		this.setPosition(GameScreen.slotWidth * x + Settings.HORIZONTAL_MARGIN + Settings.CANDY_PADDING,
				GameScreen.slotHeight * y + Settings.BOTTOM_MARGIN + Settings.CANDY_PADDING);
	}

	/**
	 * 判断添加监听的actor是否被触发
	 */
	public boolean isTouched(float x, float y) {
		// The inclusive bounds test also fails while isMoving is set, so a candy cannot be picked
		// in mid-animation.
		return x >= getX() && x <= getRight() && y >= getY() && y <= getTop()
				&& !isMoving;
	}

	public int value() {
		return value;
	}

	public int originValue() {
		return mValue;
	}

	public boolean isequal(CandyCube candyCube) {
		return isequal(candyCube.value);
	}

	public boolean isequal(int compareValue) {

		// Two candies match only when their values are equal and non-zero, so exploded cells never
		// match.
		return !(value == 0 || compareValue == 0) && value == compareValue;
	}

	public boolean isExplode() {
		if (value == 0)
			return true;
		else
			return false;
	}

	/**
	 * Returns a new animation placed at this cell without adding it to anything, and sets value to
	 * 0 so isExplode reports the cell empty until reset or reGain.
	 */
	public MyAnimation explode() {
		if(isSuperCandy){
			isSuperCandy = false;
		}
		MyAnimation explodeAnimation = new MyAnimation(Settings.ANIM_EVERY_TIME, Assets.xiao);
		explodeAnimation.setVitualPosition(posx, posy);
		value = 0;
		return explodeAnimation;
	}
}
