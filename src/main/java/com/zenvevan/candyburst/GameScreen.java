/*
 * Runs one timed level of a 7 by 7 match-three board on two scene2d stages. The back stage draws
 * the background and time bar; the front stage holds candies, labels, effects and dialogs and
 * receives input. A tap or drag swaps two neighbours through doExchange, and after a delay
 * dismissCandy marks runs and special-candy blasts, scores them, drops survivors, refills and
 * schedules checkAgain, which repeats that cycle for cascades until nothing clears. render counts
 * down the time, combo and hint timers and eases the shown score toward the real one. At time-up
 * every remaining special candy is set off, then a pass or fail dialog appears once. candyArray,
 * indexed by column then row with row 0 at the bottom, is the state all these steps read and
 * rewrite.
 */
package com.zenvevan.candyburst;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

public class GameScreen implements Screen {
	
	/**
	 * Shared by every class that lays out cells; set in the constructor, so they hold the values
	 * of the last GameScreen built.
	 */
	public static int candyWidth,candyHeight;
	public static int slotWidth,slotHeight;
	
	static int COLUMNS=7;	// 7 列
	static int ROWS=7;
	
	GameState state;
	/**
	 * Indexed [column][row]; a cell's pixel position is slot size times index plus the margins, so
	 * row 0 is the bottom row.
	 */
	CandyCube[][] candyArray = new CandyCube[COLUMNS][ROWS];
	/**
	 * Explosion and blast animations added to the front stage; render removes each from the stage
	 * and this list once it reports finished.
	 */
	ArrayList<MyAnimation> explodeAnimationsEffects = new ArrayList<MyAnimation>(); 
	

	/**
	 * Number of kept moves in the current chain; reset to 0 by render when combosProgress runs
	 * out.
	 */
	private int combos = 0;

	/**
	 * Fraction of the combo window left; each render call while combos > 0 takes 0.5/60 off, so
	 * the window lasts 120 calls unless a new clear resets it to 1.
	 */
	private float combosProgress = 1f;
	/**
	 * Idle time before the hint appears; 0.2/60 per render call, so a full 1.0 lasts 300 calls.
	 */
	private float promptProgress = 1.0f;
	/**
	 * Remaining level time from 1 to 0; 1/5400 per render call, so a full bar lasts 5400 calls.
	 */
	float progress = 1.0f;
	
	boolean isGamePause=false;
	boolean isFinished=false;
	/**
	 * Set while a hint has been requested, so render does not rescan the board every frame after
	 * promptProgress reaches 0.
	 */
	boolean hasShowPrompt=false;
	
	
	ImageFont levelLabel;
	ImageFont currentScoreLabel;
	ImageFont targetScoreLabel;
	
	CombosLetter mCombosLetter;
	public int current_display_score;
	public int current_score;
	public int target_score;
	public int current_level;
	
	Stage backstage;
	MyStage frontstage;
	ProgressBar progressBar;
	SuperBar.TwoStateImage handsImage;
	
	Game game;
	/**
	 * Makes the end-of-level dialog be scheduled at most once per level; cleared in initScore.
	 */
	boolean lock;
	
	public GameScreen(Game game,int level){
		this.game = game;
		// Integer division: the board width between the two margins split into 7 equal square
		// slots, the remainder being dropped.
		GameScreen.slotWidth=(Settings.WIDTH-2*Settings.HORIZONTAL_MARGIN)/COLUMNS;
		GameScreen.slotHeight=GameScreen.slotWidth;
		GameScreen.candyWidth=GameScreen.slotWidth;
		GameScreen.candyHeight=GameScreen.candyWidth;
		current_level = level;
		state =new GameState();
	}
	
	/**
	 * Each call while not paused advances the three timers by a fixed step regardless of delta, so
	 * their real duration depends on the frame rate. Drawing and acting on both stages happens
	 * even while paused; only the timers stop.
	 */
	@Override
	public void render(float delta) {
		
		
		if(!isGamePause){
			
			// When the bar reaches 0, timeUp runs only once because it sets isFinished.
			if(progress>0){
				progress -= 1/5400f;
			} else {
				progress = 0;
				if(!isFinished)
					timeUp();
			}
			
			// The combo timer only runs while a chain exists; when it expires the chain resets and
			// the combo label is hidden.
			if(combos>0){
				if(combosProgress>0){
					combosProgress -= 0.5f/60f;
				} else {
					combosProgress = 1f;
					combos=0;
					mCombosLetter.outDate();
				}

			}
			
			// The hint timer stops once the level is finished, so no hint appears over the end
			// dialog.
			if(!isFinished){
				if(promptProgress>0){
					promptProgress -=0.2f/60f;
				} else {
					promptProgress = 0;
					if(!hasShowPrompt)
						showPromt(true);
				}
			}
			
		}
		
		
		progressBar.setProgress(progress);	// 进度条
		
		
		backstage.act();
		backstage.draw();
		
		
		// 当前分数变换到目标分数
		if (current_display_score < current_score - 100)
			current_display_score += 100;
		if (current_display_score < current_score)
			current_display_score++;
		else if(current_display_score >= current_score)
			current_display_score = current_score;
		currentScoreLabel.setText(current_display_score+"");


		frontstage.act();
		frontstage.draw();
		
		// 移除已播放完的爆炸动画
		for (int i = explodeAnimationsEffects.size() - 1; i >= 0; i--) {
			if (explodeAnimationsEffects.get(i).isFinish()) {
				explodeAnimationsEffects.get(i).clear();
				explodeAnimationsEffects.get(i).remove();
				explodeAnimationsEffects.remove(i);
			}
		}
	}

//	------连击显示
	
	public class CombosLetter extends Group{
		/**
		 * Combo counter shown as a fixed image followed by digit text; hidden until a chain of 2
		 * or more moves is reached.
		 */
		ImageFont combosLabel =new ImageFont(Assets.jiafenHashMap,4,8);
		Image combosImage = new Image(Assets.comboletter);
		
		public CombosLetter(){
			addActor(combosImage);
			addActor(combosLabel);
			// Places the digits immediately right of the image.
			combosLabel.setPosition(combosImage.getWidth(),0);
		}
		
		public void setText(String text){
			combosLabel.setText(text);
			beat();
		}
		
		/**
		 * Clearing actions first restarts the pulse cleanly if a new combo arrives mid-animation;
		 * scale 1.2 over 0.1s then back to 1 over 0.2s.
		 */
		private void beat(){
			this.clearActions();
			this.setScale(1f);
			this.setVisible(true);
			this.addAction(Actions.sequence(
					Actions.scaleTo(1.2f, 1.2f, 0.1f),
					Actions.scaleTo(1.0f, 1.0f, 0.2f)));
		}
		
		public void outDate(){
			this.setVisible(false);
		}
	}
	
	
	@Override
	public void resize(int width, int height) {
	}

	/**
	 * With true, scans rows for the first horizontal swap that would make a line, then columns for
	 * a vertical one, and starts the looping hand animation on the first hit; if none is found no
	 * hint is shown and hasShowPrompt stays true. With false, removes the hand and restarts the
	 * idle timer.
	 */
	public void showPromt(boolean toggle){
		if(toggle){
			hasShowPrompt=true;
			for(int j=0;j<ROWS;j++){
				for(int i=0;i<COLUMNS-1;i++){
					if(tryHExchange(i, j)){
						Gdx.app.log("value","i,j="+i+" "+j);
						showHPromptAnim(i, j);
						return;
					}
				}
			}
			
			for(int i=0;i<COLUMNS;i++){
				for(int j=0;j<ROWS-1;j++){
					if(tryVExchange(i, j)){
						showVPromptAnim(i, j);
						return;
					}
				}
			}
		
		} else {
			handsImage.remove();
			handsImage.clearActions();
			hasShowPrompt=false;
			promptProgress = 1.0f;
		}
	}
	
	/**
	 * Tests whether swapping (col,row) with the cell above would make a line of at least three.
	 * After the swap valueU sits at row and valueD at row+1, so it counts valueU below row and
	 * along row, and valueD above row+1 and along row+1.
	 */
	public boolean tryVExchange(int col,int row){	// 列
		int valueD = getCandyArrayValue(col, row);
		int valueU = getCandyArrayValue(col, row+1);
		
		int num;
		int i,j;
		
		// Equal neighbours cannot make a new line by swapping.
		if(valueD == valueU){
			return false;
		}
		
		if(valueD!= valueU){
			
			// 下方向，（检查下交换）
			num =1;
			// num starts at 1 for the moved candy; two equal candies below give num 3 and a line.
			for(j=row-1;j>=0;j--){
				if(getCandyArrayValue(col, j)==valueU){
					num++;
					if(num > 2)
						return true;
				} else {
					break;
				}
			}
			
			// 上方向（检查上交换）
			
			num= 1;
			for(j=row+2;j<ROWS;j++){
				if(getCandyArrayValue(col, j)==valueD){
					num++;
					if(num > 2)
						return true;
				} else {
					break;
				}
			}
			
			// 中间
			num = 1 ;
			// The left and right scans share one counter, so one equal candy on each side of the
			// moved candy also makes three.
			for(i=col+1;i<COLUMNS;i++){
				if(getCandyArrayValue(i, row)==valueU){
					num++;
					if(num > 2)
						return true;
				} else {
					break;
				}
			}
			for(i=col-1;i>=0;i--){
				if(getCandyArrayValue(i, row)==valueU){
					num++;
					if(num > 2)
						return true;
				} else {
					break;
				}
			}
			num = 1 ;
			for(i=col+1;i<COLUMNS;i++){
				if(getCandyArrayValue(i, row+1)==valueD){
					num++;
					if(num > 2)
						return true;
				} else {
					break;
				}
			}
			for(i=col-1;i>=0;i--){
				if(getCandyArrayValue(i, row+1)==valueD){
					num++;
					if(num > 2)
						return true;
				} else {
					break;
				}
			}

		}

		return false;
	}
	
	/**
	 * Horizontal counterpart of tryVExchange: after swapping (col,row) with (col+1,row), valueR
	 * sits at col and valueL at col+1. It checks valueR to the left and in column col, and valueL
	 * to the right and in column col+1, logging each match.
	 */
	public boolean tryHExchange(int col,int row){
	
		int valueL = getCandyArrayValue(col, row);
		int valueR = getCandyArrayValue(col+1, row);
		int i,j,num;
		if(valueL!= valueR){
			//	向左检查有几个连在一起的，i表示列
			num = 1;
			for(i=col-1;i>=0;i--){
				if(getCandyArrayValue(i, row)==valueR){
					num++;
					Gdx.app.log("check left", "i,j="+i+" "+row);
					if(num > 2){
						return true;
					} else {
						continue;
					}
				} else {
					break;
				}
			}
			// 向右
			num = 1;
			for(i=col+2;i<COLUMNS;i++){
				if(getCandyArrayValue(i, row)==valueL){
					Gdx.app.log("check right", "i,j="+i+" "+row);
					num++;
					if(num > 2){
						return true;
					} else {
						continue;
					}
				} else {
					break;
				}
			}
			
			//The left column
			num = 1;
			// The up and down scans in this column share num, so one match above and one below the
			// moved candy already return true.
			for(j=row+1;j<ROWS;j++){
				if(getCandyArrayValue(col, j)==valueR){
					Gdx.app.log("check left column1", "i,j="+col+" "+j);
					num++;
					if(num > 2){
						return true;
					} else {
						continue;
					}
				} else {
					break;
				}
			}
			// The left column
			for(j=row-1;j>=0;j--){
				if(getCandyArrayValue(col, j)==valueR){
					Gdx.app.log("check left column2", "i,j="+col+" "+j);
					num++;
					if(num > 2){
						return true;
					} else {
						continue;
					}
				} else {
					break;
				}
			}
			
			// The right column
			num = 1;
			for(j=row+1;j<ROWS;j++){
				if(getCandyArrayValue(col+1, j)==valueL){
					Gdx.app.log("check right column1", "i,j="+(col+1)+" "+j);
					num++;
					if(num > 2){
						return true;
					} else {
						continue;
					}
				} else {
					break;
				}
			}
			// The right column
			for(j=row-1;j>=0;j--){
				if(getCandyArrayValue(col+1, j)==valueL){
					Gdx.app.log("check right column2", "i,j="+(col+1)+" "+j);
					num++;
					if(num > 2){
						return true;
					} else {
						continue;
					}
				} else {
					break;
				}
			}	
		}
		return false;
	}
	// actions
	private void showVPromptAnim(int x,int y) {	// 竖直
		// Places the hand over the cell with fixed pixel offsets, shows it, switches to its second
		// image after 0.3s, slides it up one slot, fades it, slides it back, and the last action
		// restarts the sequence so it loops until showPromt(false) clears it.
		final SequenceAction sequenceAction = new SequenceAction();
		Action cube1Action = Actions.moveTo(slotWidth*x+Settings.HORIZONTAL_MARGIN+Settings.CANDY_PADDING+20,slotHeight*y+Settings.BOTTOM_MARGIN+Settings.CANDY_PADDING-14);
		Action cube2Action = Actions.alpha(1);
		Action cube3Action = new Action(){
			@Override
			public boolean act(float delta) {
				handsImage.setState(0);
				return true;
			}
		};
		Action cube4Action = Actions.delay(0.3f,new Action(){
			@Override
			public boolean act(float delta) {
				handsImage.setState(1);
				return true;
			}
		});
		
		
		Action cube6Action = Actions.delay(0.3f,Actions.moveBy(0,slotHeight, 0.4f));
		Action cube7Action = Actions.alpha(0, 0.3f);
		Action cube8Action = Actions.moveBy(0, -slotHeight, 0.4f);
		
		Action cube9Action = new Action(){
			@Override
			public boolean act(float delta) {
				// Restarting from inside the sequence is what repeats the hint; without it the
				// hand would stop after one pass.
				sequenceAction.restart();
				return true;
			}
		};
		
		sequenceAction.addAction(cube1Action);
		sequenceAction.addAction(cube2Action);
		sequenceAction.addAction(cube3Action);
		sequenceAction.addAction(cube4Action);
		sequenceAction.addAction(cube6Action);
		sequenceAction.addAction(cube7Action);
		sequenceAction.addAction(cube8Action);
		sequenceAction.addAction(cube9Action);
		
		handsImage.addAction(sequenceAction);
		frontstage.addActor(handsImage);
	}
	// 水平
	private void showHPromptAnim(int x,int y) {
		// Same looping hand sequence as the vertical hint, but sliding one slot to the right and
		// back.
		final SequenceAction sequenceAction = new SequenceAction();
		
		Action cube1Action = Actions.moveTo(slotWidth*x+Settings.HORIZONTAL_MARGIN+Settings.CANDY_PADDING+20,slotHeight*y+Settings.BOTTOM_MARGIN+Settings.CANDY_PADDING-14);
		Action cube2Action = Actions.alpha(1);
		Action cube3Action = new Action(){
			@Override
			public boolean act(float delta) {
				handsImage.setState(0);
				return true;
			}
		};
		Action cube4Action = Actions.delay(0.3f,new Action(){
			@Override
			public boolean act(float delta) {
				handsImage.setState(1);
				return true;
			}
		});
		
		
		Action cube6Action = Actions.delay(0.3f,Actions.moveBy(slotWidth,0, 0.4f));
		Action cube7Action = Actions.alpha(0, 0.3f);
		Action cube8Action = Actions.moveBy(-slotWidth, 0, 0.4f);
		
		Action cube9Action = new Action(){
			@Override
			public boolean act(float delta) {
				sequenceAction.restart();
				return true;
			}
		};
		
		sequenceAction.addAction(cube1Action);
		sequenceAction.addAction(cube2Action);
		sequenceAction.addAction(cube3Action);
		sequenceAction.addAction(cube4Action);
		sequenceAction.addAction(cube6Action);
		sequenceAction.addAction(cube7Action);
		sequenceAction.addAction(cube8Action);
		sequenceAction.addAction(cube9Action);
		
		handsImage.addAction(sequenceAction);
		frontstage.addActor(handsImage);
	}
	
	/**
	 * Returns -1 for cells outside the grid, so the hint scans can step past the edges without an
	 * index error.
	 */
	private int getCandyArrayValue(int x, int y) {
		if(x>=0&&x<COLUMNS&&y>=0&&y<ROWS){
			return candyArray[x][y].originValue();
		} else {
			return -1;
		}
	}

	/**
	 * Builds both stages, the time bar, labels, combo display and pause button, then fills the
	 * board. init must run after the labels exist, since initScore writes to them, and after
	 * frontstage exists, since initCandy adds candies to it.
	 */
	@Override
	public void show(){
		// Stage sizes are virtual: 480 wide by 800 high.
		CandyBlast.myRequestHandler.gameResume();
		backstage = new Stage(Settings.WIDTH,Settings.HEIGHT,false);
		frontstage = new MyStage(Settings.WIDTH,Settings.HEIGHT,false);
		
		progressBar = new ProgressBar();
		progressBar.setPos(4,561);	// 进度条
		progressBar.setProgress(1.0f);
		
		backstage.addActor(new Image(Assets.game_main));  // 背景
		backstage.addActor(progressBar);
		
		levelLabel = new ImageFont(Assets.levelHashMap,2,4);  // 2*4
		currentScoreLabel = new ImageFont(Assets.levelHashMap,8,16);
		targetScoreLabel = new ImageFont(Assets.levelHashMap,8,16);
		mCombosLetter = new CombosLetter();
		mCombosLetter.outDate();
		mCombosLetter.setPosition(180, 630);
		
		// The pause button opens the dialog only if the game is not already paused, so repeated
		// taps do not stack dialogs.
		final SingleButton menuButton = new SingleButton(Assets.btn_pause[0],
		new Action() {
			@Override
			public boolean act(float delta) {
				if (!isGamePause) {
					isGamePause = true;
					frontstage.addActor(showPauseDialog());
				}
				return true;
			}
		});	// 暂停
		targetScoreLabel.setPosition(55,690);
		currentScoreLabel.setPosition(255, 690);
		menuButton.setPosition(385, 690);
		frontstage.addActor(currentScoreLabel);
		frontstage.addActor(targetScoreLabel);
		frontstage.addActor(levelLabel);
		frontstage.addActor(mCombosLetter);
		frontstage.addActor(menuButton);
		
		init();
		Gdx.input.setInputProcessor(frontstage);
		// touchDown returns true so the stage keeps sending touchDragged for this touch, which is
		// how a drag onto a neighbour swaps.
		frontstage.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
				// Taps and drags are ignored while paused or after time is up, and touchMoveLogic
				// also needs a selection.
				if (!isFinished && !isGamePause) {
					touchDownLogic(x, y);
				}
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				super.touchDragged(event, x, y, pointer);
				if (!isFinished && !isGamePause)
					touchMoveLogic(x, y);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// The back key toggles pause: when paused it removes the dialog found by name and resumes;
		// otherwise it opens the dialog unless one is already on the stage.
		frontstage.setMyKeyAction(new MyStage.MyKeyAction(){
			@Override
			public void keyDownAction(int keyCode) {
				if (keyCode == Keys.BACK) {
					if(isGamePause){
						isGamePause = false;
						frontstage.getRoot().findActor(Settings.PAUSE_WINDOW).remove();
						CandyBlast.myRequestHandler.gameResume();
					} else if(!isGamePause && frontstage.getRoot().findActor(Settings.PAUSE_WINDOW)==null){
						isGamePause = true;
						frontstage.addActor(showPauseDialog());
					}
				}
			}
		});
		
		// Created last and only added to the stage while a hint runs.
		handsImage = new SuperBar.TwoStateImage(new TextureRegionDrawable(Assets.hand[0]),new TextureRegionDrawable(Assets.hand[1]));
	}
	
	public void init() {
		initScore();
		initCandy();
	}
	
	/**
	 * Target grows by 100 per level from 1500, for example level 3 gives 1800; the level label
	 * shows the zero-based level plus one.
	 */
	public void initScore(){
		lock = false;
		target_score = current_level * 100 + 1500;
		currentScoreLabel.setText(""+current_display_score);
		targetScoreLabel.setText(""+target_score);
		levelLabel.setText(""+(current_level+1));
		levelLabel.setPosition(130, 624);
	}

	/**
	 * Fills every cell with a value from 1 to 5, since MathUtils.random(4) is inclusive, removes
	 * starting lines, and only then adds the cubes to the stage.
	 */
	private void initCandy() {
		for (int i = 0; i < COLUMNS; i++) {	// 列
			for (int j = 0; j < ROWS; j++) {	// 行
				int value = MathUtils.random(4) + 1;
				candyArray[i][j] = new CandyCube(value);
				candyArray[i][j].setPos(i, j);
			}
		}
		
		checkCandys();	// 避免初始出现三连
		
		for (int i = 0; i < COLUMNS; i++) {
			for (int j = 0; j < ROWS; j++) {
				frontstage.addActor(candyArray[i][j]);
				candyArray[i][j].start(0f);
			}
		}
		
	}
	
	/**
	 * Visits cells column by column from the bottom, so for each cell the cells left and below
	 * have already been settled.
	 */
	private void checkCandys(){
		for (int i = 0; i < COLUMNS; i++) {	// 列
			for (int j = 0; j < ROWS; j++) {	// 行
				checkCandy(i,j);
			}
		}
	}
	
	/**
	 * Rerolls one cell until it forms no three in a row with its two left neighbours, its two
	 * lower neighbours, or as the middle of left and right or of below and above. Neighbours off
	 * the board read -1.
	 */
	private void checkCandy(int i,int j){
		int i_left =-1;
		int i_right =-1;
		int j_up=-1;
		int j_down=-1;
		int i_left2=-1;
		int j_down2=-1;
		boolean changed = false;
		int value = candyArray[i][j].value();
		if (i > 0)
			i_left = candyArray[i - 1][j].value();
		if (i > 1)
			i_left2 = candyArray[i - 2][j].value();
		if (i < COLUMNS - 1)
			i_right = candyArray[i + 1][j].value();
		if (j > 0)
			j_down = candyArray[i][j - 1].value();
		if (j > 1)
			j_down2 = candyArray[i][j - 2].value();
		if (j < ROWS - 1)
			j_up = candyArray[i][j + 1].value();
		while (i_left == value && value == i_right || j_down == value && j_up == value // 左右相等 ||上下相等
				|| value == i_left && value == i_left2 // 左 再左
				|| value == j_down && value == j_down2) {	// 下 再下
			value = MathUtils.random(4) + 1;	// random一个
			changed = true;
		}
		if (changed) {
			candyArray[i][j] = new CandyCube(value);	// 此处重新更新了每个小方块的像素坐标
			candyArray[i][j].setPos(i, j);
		}
	}
	
	/**
	 * Maps the touch to a slot, for example x at the margin plus 2.5 slot widths gives column 2. A
	 * tap on a new cell clears the hint, then selects it, swaps it with the selected cell if they
	 * are next to each other, or moves the selection to it.
	 */
	private void touchDownLogic(float x, float y) {	
		if (x <= Settings.HORIZONTAL_MARGIN || x >= Settings.WIDTH - Settings.HORIZONTAL_MARGIN
				|| y < Settings.BOTTOM_MARGIN
				|| y > slotHeight * ROWS + Settings.BOTTOM_MARGIN) {
			return;
		}
		int subx = (int) ((x - Settings.HORIZONTAL_MARGIN) / GameScreen.slotWidth);
		int suby = (int) ((y - Settings.BOTTOM_MARGIN) / GameScreen.slotHeight);
		if (subx < 0 || subx >= COLUMNS || suby < 0 || suby >= ROWS) {
			return;
		}
		if (y < 0) {
			return;
		}
		// Taps on the selected cell are ignored, so tapping it twice does not deselect.
		if (candyArray[subx][suby].isTouched(x, y)) {
			if (subx == state.currentx && suby == state.currenty) {	// 该cube位置已经被选择
				return;
			} else {
				showPromt(false);
				if (state.hasSelected == false) {
					state.first_select(subx, suby);
				} else {
					if ((subx == state.currentx && suby == state.currenty + 1)
							|| (subx == state.currentx && suby == state.currenty - 1)
							|| (subx == state.currentx - 1 && suby == state.currenty)
							|| (subx == state.currentx + 1 && suby == state.currenty)) {
						doExchange(subx, suby, state.currentx,
								state.currenty);
					} else {
						// Clears the old cube's selected look before selecting the new cell.
						candyArray[state.currentx][state.currenty].reset();
						state.first_select(subx, suby);
					}

				}
			}
		}
	}

	// exchange process
	public void doExchange(int x, int y, int savex, int savey) {
		// Refuses the swap while any cube in either column is still moving, which keeps falls and
		// swaps in the same column from overlapping.
		for (int i = 0; i < ROWS; i++) {
			if (candyArray[x][i].isMoving || candyArray[savex][i].isMoving)
				return;
		}
		candyArray[x][y].reset();	// 重置属性值 setSelected = false
		candyArray[savex][savey].reset();
		// The selection is cleared before the swap, so a further drag needs a new touch-down
		// selection.
		state.reset();
		candyArray[x][y].isMoving = true;
		candyArray[savex][savey].isMoving = true;
		final int dx = x;
		final int dy = y;
		final int dsavex = savex;
		final int dsavey = savey;
		Action delayaAction = Actions.delay(Settings.SWAP_TIME, new Action() {
			@Override
			public boolean act(float delta) {
				dismissCandy(dx, dy, dsavex, dsavey);
				return true;
			}
		});
		// The array is swapped now, so when dismissCandy runs after SWAP_TIME it sees the
		// post-swap board with the same coordinates.
		switchCandys(x, y, savex, savey);
		frontstage.addAction(delayaAction);	
	}
	
	/**
	 * Decides what a swap clears. A type 4 candy swapped with a non-type-4 candy clears every
	 * candy with the other one's value. Otherwise the normal line rules apply. If nothing
	 * involving the swapped cells or a new special candy explodes, the swap is undone; any line
	 * elsewhere still clears, scores at the current combo rate, falls and refills.
	 */
	public void dismissCandy(int x, int y, int savex, int savey) {
		boolean becomeSuper = false;
		boolean canExplode = false;
		// True when exactly one of the two swapped cubes is of type SUPER_CAISE; two of them
		// together fall through to the normal line rules.
		if (candyArray[x][y].getSuperType() == Settings.SUPER_CAISE && candyArray[savex][savey].getSuperType() != Settings.SUPER_CAISE 
				|| candyArray[savex][savey].getSuperType() == Settings.SUPER_CAISE && candyArray[x][y].getSuperType() != Settings.SUPER_CAISE) {	// 移动过来的方块中，有同花顺的方块
			candyArray[x][y].setWillExplode(true);
			candyArray[savex][savey].setWillExplode(true);
			canExplode = true;
			int value;
			// The value to clear comes from the non-special partner.
			if (candyArray[x][y].getSuperType() == Settings.SUPER_CAISE) {
				value = candyArray[savex][savey].value();
			} else {
				value = candyArray[x][y].value();
			}
			for (int i = 0; i < COLUMNS; i++) {
				for (int j = 0; j < ROWS; j++) {
					if (candyArray[i][j].isequal(value)) {
						candyArray[i][j].setWillExplode(true);
						// Special candies among the cleared set fire their own effect once,
						// guarded by getSuperExplode.
						if (candyArray[i][j].isSuperCandy() && !candyArray[i][j].getSuperExplode()) {
							explodeSuperCandy(candyArray[i][j]);
						}
					}
				}
			}
		} else {
			becomeSuper = calWillExplodeCandys(x, y, savex, savey);	// 最核心部分
			canExplode = becomeSuper || candyArray[x][y].getWillExplode()
					|| candyArray[savex][savey].getWillExplode();  // 判断是否可以爆炸
		}
		// A kept move raises the combo first, so the labels show the points calScore adds.
		if (canExplode) {
			combos ++;
		}
		// Each marked cube gets a floating score label and explosion effect; num counts them for
		// scoring.
		int num = 0;
		for (int i = 0; i < COLUMNS; i++) {
			for (int j = 0; j < ROWS; j++) {
				if (candyArray[i][j].getWillExplode()) {
					addScoreLabel("" + getScore(), i, j);	// 添加label动画
					MyAnimation temp = candyArray[i][j].explode();
					explodeAnimationsEffects.add(temp);
					frontstage.addActor(temp);
					num++;
				}
			}
		}
		if (canExplode) {
			Utilities.playSound(Assets.sound_clear);	// 清除声音 可以爆炸
			combosProgress = 1.0f;
			// The combo label only appears from the second move of a chain.
			if(combos > 1){
				mCombosLetter.setText(""+combos);
			}
		} else {
			// The swap is undone, while lines elsewhere that exploded above still fall and refill.
			switchCandys(x, y, savex, savey);
		}
		if (num > 0) {
			calScore(num);	// 分数
			// Per column from the bottom: each exploded cube swaps with the first live cube above
			// it, so live cubes fall down and exploded ones rise. For example with row 1 exploded,
			// row 2 drops to 1, then row 3 to 2, leaving the exploded cube at row 3.
			for (int i = 0; i < COLUMNS; i++) {
				for (int j = 0; j < ROWS; j++) {
					if (candyArray[i][j].isExplode()) {
						CandyCube temp = candyArray[i][j];
						for (int k = j; k < ROWS; k++) {
							if (!candyArray[i][k].isExplode()) {
								candyArray[i][k].changeTo(j);
								candyArray[i][j] = candyArray[i][k];
								temp.changeTo(k);
								candyArray[i][k] = temp;
								break;
							}
						}
					}
				}
			}
			// The exploded cubes now sit at the top of each column and are refilled there.
			for (int i = 0; i < COLUMNS; i++) {
				for (int j = 0; j < ROWS; j++) {
					if (candyArray[i][j].isExplode()) {
						candyArray[i][j].reGain(Settings.REGAIN_TIME);
					}
				}
			}
			// Runs checkAgain after the fall settles so any new lines from the refill clear as a
			// cascade.
			frontstage.addAction(Actions.delay(Settings.CHECK_AGAIN_TIME, new Action() {
				@Override
				public boolean act(float delta) {
					checkAgain();
					return true;
				}
			}));
		}
	}
	
	/**
	 * Each move of a chain after the first adds 10 percent: combos 1 gives 0, 2 gives 0.1, 5 gives
	 * 0.4.
	 */
	public float getCombosRate(){
		return combos > 1? (combos-1)*0.1f : 0;
	}
	
	/**
	 * Points per cleared cube, truncated to an int: combos 3 gives 10 times 1.2, so 12.
	 */
	public int getScore(){
		return (int) (10 * (1+getCombosRate()));
	}
	
	/**
	 * Adds per-cube points times the cube count, for example 5 cubes at combos 3 add 60.
	 */
	public void calScore(int num) {
		current_score += getScore() * num;
	}
	
	/**
	 * Marks every vertical and then horizontal run of 3 or more to explode and triggers unfired
	 * special candies in them. A run of 3 or 4 crossing another line becomes a bomb at the
	 * crossing; a run of exactly 4 otherwise makes a line candy, and a run of 5 a SUPER_CAISE,
	 * placed on a swapped cell if it is in the run. Returns whether a special candy was made by a
	 * bomb or on a swapped cell.
	 */
	public boolean calWillExplodeCandys(int x, int y, int savex, int savey) {  // 检测 成员
	
		boolean genSuper = false;
		for (int i = 0; i < COLUMNS; i++) {  // 竖排 3消成立
			int num = 0;
			for (int j = 0; j < ROWS; j++) {	
				// num counts equal neighbour pairs, so run length is num + 1; at the top row the
				// comparison is skipped so a run reaching it is still handled.
				if (j != ROWS - 1 && candyArray[i][j].isequal(candyArray[i][j + 1])) {
					num++;
					continue;
				}
				// j is the last cell of the run, which covers rows j - temp + 1 to j.
				if (num >= 2) {
					num++;
					int temp = num;
					while (num > 0) {
						num--;
						candyArray[i][j - num].setWillExplode(true);
						if (candyArray[i][j - num].isSuperCandy()
								&& !candyArray[i][j - num].getSuperExplode()) {
							explodeSuperCandy(candyArray[i][j - num]);
						}
					}
					boolean genBombCandy = false;
					if(temp < 5){
						int k = temp;
						while (k > 0) {
							k--;
							// A cell whose horizontal run is 3 or 4 is a crossing point; it is
							// kept (unmarked) and turned into a bomb instead of a line candy.
							if(getAroundCandyCountRow(i,j-k)==3 || getAroundCandyCountRow(i,j-k)==4){
								candyArray[i][j - k].setWillExplode(false);
								generateSuperCandy(Settings.SUPER_BOMB);
								candyArray[i][j - k].setSuperCandy(Settings.SUPER_BOMB);
								genSuper = true;
								genBombCandy = true;
								break;
							} else {
								continue;
							}
						}

					}
					// Line candies are only made for runs of exactly 4 with no crossing; runs of 6
					// or 7 just clear.
					if (temp == 4 && !genBombCandy) {
						int k = temp;
						boolean hasGen = false;
						while (k > 0) {
							k--;
							if((i==x&&j-k==y)||(i==savex&&j-k==savey)){
								hasGen = true;
								genSuper = true;
								candyArray[i][j - k].setWillExplode(false);	// 选择的第一个点
								generateSuperCandy(Settings.LEI_SHU);	// 超级竖爆方块
								candyArray[i][j - k].setSuperCandy(Settings.LEI_SHU);
								break;
							} else {
								continue;
							}
						}
						// If neither swapped cell is in the run, as in cascades where checkAgain
						// passes -1, k starts again from the run's first cube and goes on to the
						// first non-special cube. Here genSuper is not set.
						k = temp;
						while (k > 0 && !hasGen) {
							k--;
							if(!candyArray[i][j - k].isSuperCandy()){
								candyArray[i][j - k].setWillExplode(false);
								generateSuperCandy(Settings.LEI_SHU);
								candyArray[i][j - k].setSuperCandy(Settings.LEI_SHU);
								break;
							}
						}
					} else if (temp == 5) {
						int k = temp;
						boolean hasGen = false;
						while (k > 0) {
							k--;
							if((i==x&&j-k==y)||(i==savex&&j-k==savey)){
								hasGen = true;
								genSuper = true;
								candyArray[i][j - k].setWillExplode(false);
								generateSuperCandy(Settings.SUPER_CAISE);
								candyArray[i][j - k].setSuperCandy(Settings.SUPER_CAISE);
								break;
							} else {
								continue;
							}
						}
						k = temp;
						while (k > 0 && !hasGen) {
							k--;
							if(!candyArray[i][j - k].isSuperCandy()){
								candyArray[i][j - k].setWillExplode(false);
								generateSuperCandy(Settings.SUPER_CAISE);
								candyArray[i][j - k].setSuperCandy(Settings.SUPER_CAISE);
								break;
							}
						}
					}
				}
				num = 0;
			}
		}
		for (int j = 0; j < ROWS; j++) {
			int num = 0;
			for (int i = 0; i < COLUMNS; i++) {
				if (i != COLUMNS - 1 && candyArray[i][j].isequal(candyArray[i + 1][j])){
					num++;
					continue;
				}
				// Unlike the vertical pass, the crossing cell is found before marking and then
				// skipped, so a cell the vertical pass already kept as a bomb is not marked to
				// explode again.
				if (num >= 2) {
					int newSuperx = -1, newSupery = -1;
					num++;
					int temp = num;
					boolean genBombCandy = false;
					if(temp<5){
						int k = temp;
						while (k > 0) {
							k--;
							if(getAroundCandyCountColumn(i-k,j)==3 || getAroundCandyCountColumn(i-k,j)==4){
								newSuperx = i-k;
								newSupery = j;
								genSuper = true;
								genBombCandy = true;
								break;
							} else {
								continue;
							}
						}
					}
					while (num > 0) {
						num--;
						if(i-num == newSuperx && j==newSupery)
							continue;
						candyArray[i - num][j].setWillExplode(true);
						if (candyArray[i - num][j].isSuperCandy()
								&& !candyArray[i - num][j].getSuperExplode()) {
							explodeSuperCandy(candyArray[i - num][j]);
						}
					}
					// As in the vertical pass, without a swapped cell in the run the first
					// non-special cube gets the line candy and genSuper stays unchanged.
					if (temp == 4 && !genBombCandy) {	// 有4个 没有生成炸弹
						int k = temp;
						boolean hasGen = false;
						while (k > 0) {
							k--;
							if((i-k == x && j == y)||(i-k == savex && j == savey)){
								hasGen = true;
								genSuper = true;
								candyArray[i - k][j].setWillExplode(false);
								generateSuperCandy(Settings.LEI_HENG);
								candyArray[i - k][j].setSuperCandy(Settings.LEI_HENG);
								break;
							} else {
								continue;
							}
						}
						k = temp;
						while (k > 0 && !hasGen) {
							k--;
							if(!candyArray[i - k][j].isSuperCandy()){
								candyArray[i - k][j].setWillExplode(false);
								generateSuperCandy(Settings.LEI_HENG);
								candyArray[i - k][j].setSuperCandy(Settings.LEI_HENG);
								break;
							}
						}

					} else if (temp == 5){	// 5个 就生成
						int k = temp;
						boolean hasGen = false;
						while (k > 0) {
							k--;
							if((i-k == x && j == y)||(i-k == savex && j == savey)){
								hasGen = true;
								genSuper = true;
								candyArray[i - k][j].setWillExplode(false);
								generateSuperCandy(Settings.SUPER_CAISE);
								candyArray[i - k][j].setSuperCandy(Settings.SUPER_CAISE);
								break;
							} else {
								continue;
							}
						}
						k = temp;
						while (k > 0 && !hasGen) {
							k--;
							if(!candyArray[i - k][j].isSuperCandy()){
								candyArray[i - k][j].setWillExplode(false);
								generateSuperCandy(Settings.SUPER_CAISE);
								candyArray[i - k][j].setSuperCandy(Settings.SUPER_CAISE);
								break;
							}
						}
					}
				}
				num = 0;
			}
		}
		return genSuper;
	}
	
	/**
	 * Length of the horizontal run through (i,j), counting the cell itself; for example equal
	 * cells in columns 2 to 4 give 3 from any of them.
	 */
	private int getAroundCandyCountRow(int i,int j){
		int num = 1;
		for(int ii=i+1;ii<COLUMNS;ii++){	// 横排是否都相等
			if(candyArray[i][j].isequal(candyArray[ii][j])){
				num++;
				continue;
			} else {
				break;
			}
		}
		for(int ii=i-1;ii>=0;ii--){
			if(candyArray[i][j].isequal(candyArray[ii][j])){
				num++;
				continue;
			} else {
				break;
			}
		}
		return num;
	}
	
	/**
	 * Length of the vertical run through (i,j), counting the cell itself.
	 */
	private int getAroundCandyCountColumn(int i,int j){
		int num = 1;
		for(int jj=j+1;jj<ROWS;jj++){
			if(candyArray[i][j].isequal(candyArray[i][jj])){
				num++;
				continue;
			} else {
				break;
			}
		}
		for(int jj=j-1;jj>=0;jj--){
			if(candyArray[i][j].isequal(candyArray[i][jj])){
				num++;
				continue;
			} else {
				break;
			}
		}
		return num;
	}

	/**
	 * Cascade step: passing -1 matches no swapped cell. Cascades score at the current combo rate
	 * without raising combos, and reset the combo timer so a chain does not expire mid-cascade.
	 */
	public void checkAgain() {
		showPromt(false);
		combosProgress = 1.0f;

		calWillExplodeCandys(-1, -1, -1, -1);
		boolean canExplode = false;
		int num = 0;
		for (int i = 0; i < COLUMNS; i++) {
			for (int j = 0; j < ROWS; j++) {
				if (candyArray[i][j].getWillExplode()) {
					addScoreLabel("" + getScore(), i, j);
					MyAnimation temp = candyArray[i][j].explode();
					explodeAnimationsEffects.add(temp);
					frontstage.addActor(temp);
					canExplode = true;
					num++;
				}
			}
		}
		if (canExplode) {
			Utilities.playSound(Assets.sound_clear);
			calScore(num);
			for (int i = 0; i < COLUMNS; i++) {
				for (int j = 0; j < ROWS; j++) {
					if (candyArray[i][j].isExplode()) {
						CandyCube temp = candyArray[i][j];
						for (int k = j; k < ROWS; k++) {
							if (!candyArray[i][k].isExplode()) {
								candyArray[i][k].changeTo(j);
								candyArray[i][j] = candyArray[i][k];
								temp.changeTo(k);	// temp代表爆炸的点
								candyArray[i][k] = temp;
								break;
							}
						}
					}
				}
			}
			for (int i = 0; i < COLUMNS; i++) {
				for (int j = 0; j < ROWS; j++) {
					if (candyArray[i][j].isExplode()) {
						candyArray[i][j].reGain(Settings.REGAIN_TIME);
					}
				}
			}
			// Keeps rescheduling itself until a pass clears nothing.
			frontstage.addAction(Actions.delay(Settings.CHECK_AGAIN_TIME, new Action() {
				@Override
				public boolean act(float delta) {
					checkAgain();
					return true;
				}
			}));
		} else if(isFinished) {
			explodeAllSuperCandy();
		}
	}

	/**
	 * Moves both cubes to each other's cells and swaps the array entries; calling it twice with
	 * the same arguments restores the board.
	 */
	public void switchCandys(int x1, int y1, int x2, int y2) {
		candyArray[x1][y1].moveTo(x2, y2, 0);
		candyArray[x2][y2].moveTo(x1, y1, 0);
		CandyCube temp = candyArray[x1][y1];
		candyArray[x1][y1] = candyArray[x2][y2];
		candyArray[x2][y2] = temp;
	}

	/**
	 * Dragging from the selected cell onto a neighbour swaps them; drags elsewhere or without a
	 * selection are ignored.
	 */
	private void touchMoveLogic(float x, float y) {
	
		int subx = (int) ((x - Settings.HORIZONTAL_MARGIN) / GameScreen.slotWidth);
		int suby = (int) ((y - Settings.BOTTOM_MARGIN) / GameScreen.slotHeight);
		
		if (x <= Settings.HORIZONTAL_MARGIN || x >= Settings.WIDTH - Settings.HORIZONTAL_MARGIN
				|| y < Settings.BOTTOM_MARGIN
				|| y > slotHeight * ROWS + Settings.BOTTOM_MARGIN) {
			return;
		}
		if (!state.hasSelected) {
			return;
		}
		if (subx < 0 || subx >= COLUMNS || suby < 0 || suby >= ROWS) {
			return;
		}
		if (y < 0) {
			return;
		}
		if (subx == state.currentx && suby == state.currenty) {
			return;
		}
		if ((subx == state.currentx && suby == state.currenty + 1)
				|| (subx == state.currentx && suby == state.currenty - 1)
				|| (subx == state.currentx - 1 && suby == state.currenty)
				|| (subx == state.currentx + 1 && suby == state.currenty)) {
			if (state.hasSelected && !candyArray[subx][suby].isMoving) {
				doExchange(subx, suby, state.currentx, state.currenty);
			}
		}
	}
	
	/**
	 * Score popup at the cell: starts at half scale and transparent, rises half a slot while
	 * fading in and growing to full size over 0.3s, rises another half slot while fading out over
	 * 1s, then removes itself.
	 */
	public void addScoreLabel(String score,int posx,int posy){
		float time = 0.3f;
		final ImageFont scoreLabel = new ImageFont(Assets.jiafenHashMap,8,16,0.7f);
		scoreLabel.setText(score);
		scoreLabel.setPosition(slotWidth*posx, slotHeight*posy + Settings.BOTTOM_MARGIN);
		scoreLabel.setScale(0.5f);
		scoreLabel.setColor(1.0f, 1.0f, 1.0f,0.0f);
		
		SequenceAction sequenceAction = new SequenceAction();
		//中途向上移动
		ParallelAction parallelAction = new ParallelAction(Actions.moveBy(0,slotHeight*0.5f, time),Actions.alpha(1.0f,time),Actions.scaleTo(1, 1,time));
		ParallelAction parallelAction2 = new ParallelAction(Actions.moveBy(0,slotHeight*0.5f, 1.0f),Actions.alpha(0.0f,1.0f));
		Action action2 = new Action(){
			@Override
			public boolean act(float delta) {
				scoreLabel.clear();	// 清空
				scoreLabel.remove();
				return false;
			}
		};
		sequenceAction.addAction(parallelAction);
		sequenceAction.addAction(parallelAction2);
		sequenceAction.addAction(action2);

		scoreLabel.addAction(sequenceAction);
		frontstage.addActor(scoreLabel);
	}

	/**
	 * Marks setSuperExplode first so recursive chains never fire the same candy twice. Row and
	 * column lightning and bombs chain into other special candies except SUPER_CAISE; SUPER_CAISE
	 * clears its row and chains into any special candy.
	 */
	private void explodeSuperCandy(CandyCube candy) {
		candy.setSuperExplode();
		switch (candy.getSuperType()) {
		case Settings.LEI_HENG:
			Utilities.playSound(Assets.sound_thunder);
			final	MyAnimation lightAnimation = new MyAnimation(Settings.ANIM_EVERY_TIME,
					Assets.lei);
			lightAnimation.setVitualPosition2(0, candy.getPosY()+1);
			lightAnimation.rotate(-90f);
			explodeAnimationsEffects.add(lightAnimation);
			frontstage.addActor(lightAnimation);
			for (int i = 0; i < COLUMNS; i++) {
				candyArray[i][candy.getPosY()].setWillExplode(true);
				if (candyArray[i][candy.getPosY()].isSuperCandy() && !candyArray[i][candy.getPosY()].getSuperExplode() && candyArray[i][candy.getPosY()].getSuperType() != Settings.SUPER_CAISE) {
					explodeSuperCandy(candyArray[i][candy.getPosY()]);
				}
			} 
			break;
		case Settings.LEI_SHU:
			Utilities.playSound(Assets.sound_thunder);
			final	MyAnimation lightAnimationshu = new MyAnimation(Settings.ANIM_EVERY_TIME,
					Assets.lei);
			lightAnimationshu.setVitualPosition3(candy.getPosX(), Settings.BOTTOM_MARGIN);
			explodeAnimationsEffects.add(lightAnimationshu);
			frontstage.addActor(lightAnimationshu);
			for (int j = 0; j < ROWS; j++) {
				candyArray[candy.getPosX()][j].setWillExplode(true);
				if (candyArray[candy.getPosX()][j].isSuperCandy() && !candyArray[candy.getPosX()][j].getSuperExplode() && candyArray[candy.getPosX()][j].getSuperType() != Settings.SUPER_CAISE) {
					explodeSuperCandy(candyArray[candy.getPosX()][j]);
				}
			} 
			break;
		case Settings.SUPER_CAISE:
			Utilities.playSound(Assets.sound_thunder);
			for (int i = 0; i < COLUMNS; i++) {
				candyArray[i][candy.getPosY()].setWillExplode(true);
				if (candyArray[i][candy.getPosY()].isSuperCandy() && !candyArray[i][candy.getPosY()].getSuperExplode()) {
					explodeSuperCandy(candyArray[i][candy.getPosY()]);
				}
			} 
			break;
		case Settings.SUPER_BOMB:
			Utilities.playSound(Assets.sound_bigbomb);
			final	MyAnimation bombAnimation = new MyAnimation(Settings.ANIM_EVERY_TIME,
					Assets.boom);
			bombAnimation.setVitualPosition(candy.getPosX(), candy.getPosY());
			explodeAnimationsEffects.add(bombAnimation);
			frontstage.addActor(bombAnimation);
			// 3 by 3 square around the bomb, with cells off the board skipped.
			for (int i = candy.getPosX() - 1; i <= candy.getPosX() + 1; i++) {
				if (i < 0 || i >= COLUMNS) {
					continue;
				}
				for (int j = candy.getPosY() - 1; j <= candy.getPosY() + 1; j++) {
					if (j < 0 || j >= ROWS) {
						continue;
					}
					candyArray[i][j].setWillExplode(true);
					if (candyArray[i][j].isSuperCandy() && !candyArray[i][j].getSuperExplode() && candyArray[i][j].getSuperType() != Settings.SUPER_CAISE)
						explodeSuperCandy(candyArray[i][j]);
				}
			}
			break;
		// A time candy only adds time and marks nothing.
		case Settings.SUPER_TIME:
			useTimeProp();
			break;
		}

	}

	/**
	 * Adds 1/18 of the bar, which is 300 render calls of time at 1/5400 per call.
	 */
	public void useTimeProp() {
		Utilities.playSound(Assets.sound_addtime);		
		progress += 1/18f;
	}

	

	/**
	 * Only plays the sound; the caller applies the type with setSuperCandy.
	 */
	private void generateSuperCandy(int superType){
		Utilities.playSound(Assets.sound_supercandy);
	}

	// 时间到
	public void timeUp() {
		// Setting isFinished first stops render from calling this again and blocks further
		// touches.
		isFinished = true;
		showPromt(false);
		explodeAllSuperCandy();  
	
		
	}

	/**
	 * Sets off every special candy still on the board and lets checkAgain clear the result, which
	 * calls back here while special candies remain. When none are left, lock ensures the result
	 * dialog is scheduled only once, one second later.
	 */
	private void explodeAllSuperCandy() {
		boolean hasSuperCandyLeft = false;
		for (int i = 0; i < COLUMNS; i++) {
			for (int j = 0; j < ROWS; j++) {
				if (candyArray[i][j].isSuperCandy()) {
					explodeSuperCandy(candyArray[i][j]);
					hasSuperCandyLeft = true;
				}
			}
		}
		
		if (hasSuperCandyLeft) {
			checkAgain();
		} else {
			if(!lock){
				lock = true;
				frontstage.addAction(Actions.delay(1,
						new Action() {
							@Override
							public boolean act(float delta) {
								// Reaching the target exactly counts as a pass.
								if (current_score >= target_score) {
									frontstage.addActor(showPassDialog());
								} else {
									frontstage.addActor(showFailedDialog());
									// The sign-in request goes through the platform handler at
									// most once per run, tracked in shared static flags.
									if(!CandyBlast.hasLogin && !CandyBlast.hasShowSigninPrompt){
										CandyBlast.hasShowSigninPrompt =true;
										CandyBlast.myRequestHandler.signIn(false);
									}
								}
								return true;
							}
						}));
			}
		}
	}

//	-----------暂停对话框
	public Group showPauseDialog(){
		// The group is named PAUSE_WINDOW so the back key handler can find and remove it.
		CandyBlast.myRequestHandler.gamePause(Settings.GAME_PAUSE);
		final	Group pauseWindow = new Group();
		pauseWindow.setName(Settings.PAUSE_WINDOW);
		pauseWindow.addActor(new Image(Assets.zhezhao));
		Image pause_window = new Image(Assets.pause_bg);
		Utilities.setScreenCenter(pause_window);
		final SingleButton resumeButton = new SingleButton(Assets.btn_resume,
				new Action() {
					@Override
					public boolean act(float delta) {
						CandyBlast.myRequestHandler.gameResume();
						isGamePause = false;
						pauseWindow.remove();
						return true;
					}
				});
		final SingleButton retryButton = new SingleButton(Assets.btn_retry,
				new Action() {
					@Override
					public boolean act(float delta) {
						// setScreen on the Game hides this screen, and hide saves data and
						// disposes these stages.
						game.setScreen(new GameScreen(game,current_level));
						return true;
					}
				});
		final SingleButton menuButton = new SingleButton(Assets.btn_menu,
				new Action() {
					@Override
					public boolean act(float delta) {
						game.setScreen(new LevelScreen(game));
						return true;
					}
				});
		resumeButton.setPosition((Settings.WIDTH-resumeButton.getWidth())/2, 385);
		retryButton.setPosition(Settings.WIDTH*0.5f-20-retryButton.getWidth(), 280);
		menuButton.setPosition(Settings.WIDTH*0.5f+20, 280);
		pauseWindow.addActor(pause_window);
		pauseWindow.addActor(retryButton);
		pauseWindow.addActor(resumeButton);
		pauseWindow.addActor(menuButton);
		return pauseWindow;
	}
	/**
	 * Pays the interstitial ad, reports the pass, unlocks the next level, and builds the result
	 * window with stars and buttons.
	 */
	public Group showPassDialog() {
		Chartboost.showInterstitial("Default");
		CandyBlast.myRequestHandler.gamePause(Settings.GAME_PASS);
		// Unlocks the next level; levels unlocked before stay unlocked.
		LevelScreen.mLevelInfo.current = Math.max(LevelScreen.mLevelInfo.current, current_level+1);
		Utilities.playSound(Assets.sound_pass);
		final Group passWindow = new Group();
		passWindow.addActor(new Image(Assets.zhezhao));
		Image pass_window = new Image(Assets.complete_bg);
		pass_window.setPosition((Settings.WIDTH-pass_window.getWidth())/2, (Settings.HEIGHT-pass_window.getHeight())/2+50);
		
		passWindow.addActor(pass_window);
		SingleButton menuButton = new SingleButton(Assets.btn_menu,
				new Action() {
					@Override
					public boolean act(float delta) {
						game.setScreen(new LevelScreen(game));
						passWindow.remove();
						return true;
					}
				});
		SingleButton retryButton = new SingleButton(Assets.btn_retry,
				new Action() {
					@Override
					public boolean act(float delta) {
						game.setScreen(new GameScreen(game,current_level));
						return true;
					}
				});
		SingleButton nextButton = new SingleButton(Assets.btn_next,
				new Action() {
					@Override
					public boolean act(float delta) {
						game.setScreen(new GameScreen(game,current_level+1));
						return true;
					}
				});
		
		menuButton.setPosition(Settings.WIDTH*0.5f-menuButton.getWidth()-50,pass_window.getY()+80);
		retryButton.setPosition(Settings.WIDTH*0.5f+50,menuButton.getY());
		nextButton.setPosition((Settings.WIDTH-nextButton.getWidth())/2,menuButton.getY());
		
		int star;
		// Stars from the score relative to the target: at most target times STAR_ONE gives 1, at
		// most STAR_TWO gives 2, above that 3.
		if(current_score<=target_score*Settings.STAR_ONE){
			star = 1;
		} else if(current_score<=target_score*Settings.STAR_TWO){
			star = 2;
		} else {
			star =3;
		}
		passWindow.addActor(nextButton);
		passWindow.addActor(menuButton);
		passWindow.addActor(retryButton);
		
		Image starImage = null;
		for(int i=0;i<3;i++){
			if(i<star){
				starImage = new Image(Assets.bigstar[0]);
			} else {
				starImage = new Image(Assets.bigstar[1]);
			}
			starImage.setVisible(false);
			
			starImage.setPosition(100+i*starImage.getWidth(),pass_window.getY()+180);
			passWindow.addActor(starImage);
			// Each star starts 600 pixels up and hidden, appears, waits 0.3s times its index, then
			// drops into place over 0.3s, so they land one after another.
			starImage.addAction(new SequenceAction(Actions.moveBy(0, 600),Actions.show(),Actions.delay(i*0.3f),Actions.moveBy(0, -600, 0.3f)));
		}
		addNewRecord(passWindow);
		return passWindow;
	}
	/**
	 * Only a new best for this level changes the records: the total grows by the improvement, for
	 * example best 1500 and new 1800 add 300. The total is saved as BEST_SCORE and submitted; the
	 * window then shows the saved total.
	 */
	public void addNewRecord(Group window){
		if(current_score>LevelScreen.mLevelInfo.levs[current_level].best_score){
			LevelScreen.mLevelInfo.total_score += current_score - LevelScreen.mLevelInfo.levs[current_level].best_score;
			LevelScreen.mLevelInfo.levs[current_level].best_score=current_score;
			int star;
			if(current_score<=target_score*Settings.STAR_ONE){
				star = 1;
			} else if(current_score<=target_score*Settings.STAR_TWO){
				star = 2;
			} else {
				star =3;
			}
			LevelScreen.mLevelInfo.levs[current_level].stars = star;
			
			Settings.prefs.putInteger(Settings.BEST_SCORE, LevelScreen.mLevelInfo.total_score);
			Settings.prefs.flush();
			CandyBlast.myRequestHandler.submitScore(LevelScreen.mLevelInfo.total_score);
		}
		Group highscoreGroup = Utilities.showHighScore(window,Settings.prefs.getInteger(Settings.BEST_SCORE,0));
		
		highscoreGroup.setPosition(40,99);
		window.addActor(highscoreGroup);
		
	}
	
	/**
	 * Builds the fail window with three empty stars, retry and menu buttons and the saved total
	 * score.
	 */
	public Group showFailedDialog() {
		Chartboost.showInterstitial("Default");
		CandyBlast.myRequestHandler.gamePause(Settings.GAME_FAIL);
		Utilities.playSound(Assets.sound_fail);
		final Group failedWindow = new Group();
		failedWindow.addActor(new Image(Assets.zhezhao));
		Image fail_bg = new Image(Assets.fail_bg);
		fail_bg.setPosition((Settings.WIDTH-fail_bg.getWidth())/2,230);
		
		failedWindow.addActor(fail_bg);
		
		for(int i=0;i<3;i++){
			Image starImage = new Image(Assets.bigstar[1]);
			starImage.setPosition(100+i*starImage.getWidth(),fail_bg.getY()+180);
			failedWindow.addActor(starImage);
		}
		
		SingleButton retryButton = new SingleButton(Assets.btn_retry,
				new Action() {
					@Override
					public boolean act(float delta) {
						game.setScreen(new GameScreen(game,current_level));
						return true;
					}
				});
		SingleButton menuButton = new SingleButton(Assets.btn_menu,
				new Action() {
					@Override
					public boolean act(float delta) {
						game.setScreen(new LevelScreen(game));
						failedWindow.remove();
						return true;
					}
				});
		
		retryButton.setPosition(Settings.WIDTH*0.5f+40, 285);
		menuButton.setPosition(Settings.WIDTH*0.5f-menuButton.getWidth()-40, 285);
		
		Group highscoreGroup = Utilities.showHighScore(failedWindow, Settings.prefs.getInteger(Settings.BEST_SCORE, 0));
		
		highscoreGroup.setPosition(40,99);
		
		failedWindow.addActor(retryButton);
		failedWindow.addActor(menuButton);
		failedWindow.addActor(highscoreGroup);
		
		return failedWindow;
	}

	
	/**
	 * Game.setScreen calls this when leaving the screen, so saving here covers every exit through
	 * the dialogs.
	 */
	@Override
	public void hide() {
		LevelScreen.saveDataToFile();
		dispose();
	}

	/**
	 * Called when the app goes to the background; opens the pause dialog only during active play.
	 */
	@Override
	public void pause() {
		LevelScreen.saveDataToFile();
		if(!isGamePause && !isFinished){
			isGamePause =true;
			frontstage.addActor(showPauseDialog());
		}
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		candyArray = null;
		backstage.dispose();
		frontstage.dispose();
	}
	
	

	/**
	 * Current selection: currentx and currenty are -1 when nothing is selected, so they never
	 * equal a real cell in the same-cell checks.
	 */
	public class GameState {
		static final int UNSPEC = -1;
		int currentx=UNSPEC;
		int currenty=UNSPEC;
		int selected_kind=UNSPEC;
		boolean hasSelected=false;
		
		public void first_select(int x, int y) {
			Utilities.playSound(Assets.sound_select);
			selected_kind = candyArray[x][y].value();	// candyArray
			Gdx.app.log("selected value", ""+candyArray[x][y].value());
			candyArray[x][y].setSelected();
			currentx = x;
			currenty = y;
			hasSelected = true;
		}
		
		/**
		 * Only clears the selection record; callers reset the cube's selected look separately.
		 */
		public void reset(){
			hasSelected = false;
			selected_kind=UNSPEC;
			currenty=UNSPEC;
			currentx=UNSPEC;
		}
		
	}

}
