/*
 * Shows the level-select screen and keeps per-level progress in a static LevelInfo that other code
 * can read and save. Progress is read from a local JSON file, which is seeded from the bundled
 * copy on first run, and it is written back by saveDataToFile. show() builds a stage with a paged
 * scroll pane of level pages, a row of page dots that follows the scroll position, and a back
 * button. Once a drag, pan or fling ends, the pane snaps to a page boundary. Tapping an unlocked
 * level plays a short pulse and then opens the game screen for that level.
 */
package com.zenvevan.candyburst;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;

public class LevelScreen implements Screen {
	
	Game mGame;
	MyStage stage;
	public static LevelInfo mLevelInfo;
	public LevelScreen(Game game) {
		mGame=game;
		getLevelData();
		
	}

	/**
	 * 从本地获取level数据，60个关卡的解锁状态、是否获得了星、星的数量
	 */
	public static void getLevelData(){
		// Only the local copy can be written, so on first run it is copied from the read-only
		// bundled file; later runs skip the copy and keep the saved progress.
		if(!Gdx.files.local("level.txt").exists()){
			FileHandle mFileHandle=Gdx.files.internal("data/level.txt");
			mFileHandle.copyTo(Gdx.files.local("level.txt"));
		}
		// The file is parsed only once per process; later calls reuse the static object, so
		// changes made in memory are not replaced by what is on disk.
		if (mLevelInfo==null) {
			FileHandle level_file=Gdx.files.local("level.txt");
			String leveldata=level_file.readString();
			Json mJson=new Json();
			mLevelInfo=mJson.fromJson(LevelInfo.class, leveldata);
			
			
		}
		// If the file holds no levs array, every slot gets a fresh Level(i), so later code can
		// index levs[0] to levs[MAX_LEVEL-1] safely.
		if(mLevelInfo.levs==null){
			LevelInfo.Level[] levs=new LevelInfo.Level[Settings.MAX_LEVEL];
			for(int i=0;i<Settings.MAX_LEVEL;i++){
				levs[i]=new LevelInfo.Level(i);
			}
			mLevelInfo.levs=levs;
			
		}
		else if(mLevelInfo.levs.length<Settings.MAX_LEVEL){
			// A short saved array is padded: with 48 saved entries and a MAX_LEVEL of 60, entries
			// 0 to 47 keep their saved state and 48 to 59 get new Level objects; a longer array is
			// left as it is.
			LevelInfo.Level[] levs=new LevelInfo.Level[Settings.MAX_LEVEL];
			for(int i=0;i<Settings.MAX_LEVEL;i++){
				if(i<mLevelInfo.levs.length){
					levs[i]=mLevelInfo.levs[i];
				}
				else {
					levs[i]=new LevelInfo.Level(i);
				}
			}
			mLevelInfo.levs=levs;
			
		}
	}

	/**
	 * 更新mlevelinfo后，将新的levelinfo保存到本地
	 */
	public static void saveDataToFile() {
		FileHandle level_file=Gdx.files.local("level.txt");
		Json mJson=new Json();
		// Does nothing until getLevelData has loaded the data; otherwise it replaces the whole
		// file (append is false) with the current JSON.
		if (mLevelInfo!=null) {
			level_file.writeString(mJson.toJson(mLevelInfo), false);
		}
	}

	@Override
	public void render(float delta) {
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {

	}
	
	@Override
	public void show() {
		CandyBlast.myRequestHandler.gameResume();
		// A new stage is built on every show and hide disposes it, so showing this screen again
		// starts from a fresh stage.
		stage=new MyStage(Settings.WIDTH, Settings.HEIGHT, false);
		
		// Added first so the background is drawn beneath the pane and the buttons.
		stage.addActor(new Image(Assets.level_bg));
        PagedScrollPane scrollPane = new PagedScrollPane();
        scrollPane.setupOverscroll(200f, 2000f, 2000f);
        //按分页形式设置level，每页12个
        for (int i = 0; i < Settings.MAX_LEVEL; i +=12) {
        	// Each page covers levels i up to m-1, with the last page clamped: with a MAX_LEVEL of
        	// 30 the pages hold 0 to 11, 12 to 23 and 24 to 29.
        	int m=i+12;
        	if(m>Settings.MAX_LEVEL){
        	    m=Settings.MAX_LEVEL;}
                scrollPane.addPage(new Page(mGame,i, m));
        }
        
        // Installs the page container, which has now been widened to childrenCount screen widths,
        // as the scrolled widget.
        scrollPane.setup();
        scrollPane.setSize(Settings.WIDTH, Settings.HEIGHT);
        scrollPane.setScrollSpeedRate(2);
        scrollPane.setFlingTime(0.2f);
        scrollPane.setFlingStopTime(0.1f);
        scrollPane.setY(150);
        stage.addActor(scrollPane);
        scrollPane.updateVisualScroll();
        // The dot count comes from childrenCount, so the indicator must be built after every page
        // has been added.
        Indicator indicator=new Indicator(scrollPane.childrenCount);
        scrollPane.setIndicator(indicator);
       
        Utilities.setScreenCenter(indicator);
        // Centers the dot row horizontally at height 200.
        indicator.setPosition((Settings.WIDTH-indicator.getWidth())/2, 200);
        stage.addActor(indicator);
        Gdx.input.setInputProcessor(stage);
        
		
		MyImageButton btn_back=new MyImageButton(Assets.btn_back);
		// Returning true ends the action after one run, so the screen switch happens once.
		btn_back.setAction(new Action() {
			
			@Override
			public boolean act(float delta) {
				mGame.setScreen(new MenuScreen(mGame));
				return true;
			}
		});
		// The hardware back key behaves the same as the back button.
		stage.setMyKeyAction(new MyStage.MyKeyAction() {
			
			@Override
			public void keyDownAction(int keycode) {
				if (keycode == Keys.BACK) {
					mGame.setScreen(new MenuScreen(mGame));
				}

			}
		});
		btn_back.setPosition(20, 100);
		stage.addActor(btn_back);
		
	}
	
	@Override
	public void hide() {
		// The stage is disposed on every hide; show builds a new one.
		dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		stage.dispose();
	}
	/**
	 * Scroll pane whose one widget is a Group of pages placed side by side, one screen width
	 * apart, and which snaps to a page after the user stops scrolling.
	 */
	class PagedScrollPane extends MyScrollPane {
        private boolean wasPanDragFling = false;//保存前一次的拖拽状态，true表示正在拖拽，false表示拖拽停止
        private int childrenCount = 0;//pagescrollpane的孩子数量
        private Group container = new Group();
        private Indicator mIndicator;
        
        public void setIndicator(Indicator indicator){
        	this.mIndicator=indicator;
        }
        
        public PagedScrollPane() {
                // No widget yet; setup installs the container once the pages are added.
                super(null);
        }
        /**
         * 这步进行最终的设置
         */
        public void setup() {
                setWidget(container);
        }
        /**
         * 添加Page
         * @param pages
         */
        public void addPages(Actor... pages) {
                for (int i = 0; i < pages.length; i++) {
                        addPage(pages[i]);
                }
        }
        
        public void addPage(Actor page) {
                // Page k is placed at x = k * Settings.WIDTH whatever its own width is; for
                // example, the third page goes at 2 * WIDTH.
                page.setX(childrenCount * Settings.WIDTH);
                childrenCount++;
                container.addActor(page);
                // The container widens with each page, and its height follows the last page added.
                container.setSize(childrenCount * Settings.WIDTH,page.getHeight());
                
        }
        

       
        @Override
        public void act(float delta) {
        	super.act(delta);
        	if (mIndicator!=null) {
				// Runs every frame; Indicator.setPosition only redraws when the page changes.
				mIndicator.setPosition(getIndex());
			}
        	
        	// The flag is set while any of pan, drag or fling is active and cleared on the first
        	// frame when all three have stopped, which triggers exactly one snap.
        	if (wasPanDragFling && !isPanning() && !isDragging() && !isFlinging()) {
				wasPanDragFling=false;
				 //滚到到指定的页面        	
				scrollToPage();
			}else if (isPanning() || isDragging() || isFlinging()) {
				wasPanDragFling=true;
			}
        
        }
        
        
        
        public int getIndex(){
        	float scrollX=getScrollX();
        	// The clamp maps overscroll below 0 or past maxX to the first or last page.
        	scrollX=MathUtils.clamp(scrollX, 0, getMaxX());
    		int result=0;
    		if (childrenCount>0) {
    			 for(int i=0;i<childrenCount;i++){
    				 // Picks the first page whose midpoint is past scrollX: with a WIDTH of 480,
    				 // scrollX 700 gives page 1 because 700 < 480 + 240, and scrollX 730 gives
    				 // page 2; if no page matches, the result stays 0.
    				 if (scrollX<i*Settings.WIDTH+Settings.WIDTH*0.5) {
    					result= i;
    					break;
    				}
    			 	}
    			 }
    		return result;
        }
      //滚到到指定的页面  
        private void scrollToPage() {
                final float scrollX = getScrollX();
                final float maxX = getMaxX();
                // Leaves the position alone at or past either end.
                if (scrollX >= maxX || scrollX <= 0) {
                     return;
                }
                Array<Actor> pages = container.getChildren();
                float pageX = 0, pageWidth = 0;
                if(pages.size > 0) {
                		
                        for(Actor a : pages) {
                                pageX = a.getX();
                                pageWidth = a.getWidth();
                                // Stops at the first page whose midpoint is past scrollX and snaps
                                // to that page's left edge; pages are 480 wide, so scrollX 200
                                // snaps to 0 and scrollX 300 snaps to the second page. If no page
                                // matches, the loop ends on the last page and snaps there.
                                if(scrollX < (pageX + pageWidth * 0.5))
                                        break;
                        }
                        setScrollX(pageX);
                }
    }
   }
	/**
	 * Row of page dots, one per page; exactly one dot uses the active texture, starting with index
	 * 0.
	 */
	class Indicator extends Group{
		final int space=10;
		int current=0;
		ArrayList<Image> dots=new ArrayList<Image>();
		TextureRegion inactived;
		TextureRegion actived;
		public Indicator(int size) {
			inactived=new TextureRegion(Assets.select_dot[0]);
			actived=new TextureRegion(Assets.select_dot[1]);
			// Each dot takes its width plus 10, so the row width includes a 10-unit gap after the
			// last dot.
			setSize((inactived.getRegionWidth()+space)*size, inactived.getRegionHeight());
			for(int i=0;i<size;i++){
				Image image;
				if (i==current) {
					image=new Image(actived);
				}
				else image=new Image(inactived);
				image.setX((inactived.getRegionWidth()+space)*i);
				dots.add(image);
				addActor(image);
			}
		}
		/**
		 * 选中显示的点由当前页决定
		 * @param position
		 */
		public void setPosition(int position){
			// Swaps only the old and new dots, so repeated calls with the same page do nothing;
			// position must be in 0 to size-1, or dots.get throws.
			if (position!=current) {
				dots.get(current).setDrawable(new TextureRegionDrawable(inactived));
				current=position;
				dots.get(current).setDrawable(new TextureRegionDrawable(actived));
			}
		}
	}
	 /**
	  * Group of up to twelve level buttons in a 3-column by 4-row grid inside a 480 by 500 area.
	  */
	 class Page extends Group {
		 final int pageWidth=480;
		 final int pageHeight=500;
		 final int horizontal_margin=20;
		 final int xCount=3;
		 final int yCount=4;
		 Game mGame;
		 int slotWidth;
		 int slotHeight;
         public Page(Game game, int start, int end) {
                 super();
                 mGame=game; 
                 setSize(pageWidth, pageHeight);
                 // Slot sizes are (480 - 40) / 3 = 146 with integer division, and 500 / 4 = 125.
                 slotWidth=(pageWidth-2*horizontal_margin)/xCount;
                 slotHeight=pageHeight/yCount;
                 setup(start, end);
                 
         }
         public void setup(int start, int end){
        	 for(int i=start;i<end;i++){
        		 // Row and column come from the global level index, so every page reuses rows 0 to
        		 // 3: level 13 gives column 13 % 3 = 1 and row 13 / 3 % 4 = 4 % 4 = 0.
        		 int row=i/xCount%yCount;
        		 int col=i%xCount;
        		 LevelButton mButton=new LevelButton(i);
        		 
        		 // Each button is centered in its slot horizontally; vertically, y counts down
        		 // from the top with row 0 highest, y = 500 - row * 125 - (125 - buttonHeight) /
        		 // 2.
        		 mButton.setPosition(horizontal_margin+col*slotWidth+(slotWidth-mButton.getWidth())/2, pageHeight-row*slotHeight-(slotHeight-mButton.getHeight())/2);
        		 addActor(mButton);
        	 }
         }
         public class LevelButton extends Group{
        	 int mLevel;
        	 
        	 public LevelButton(final int level) {
        		boolean isLocked=false;
        		// Levels above mLevelInfo.current are locked, and the level equal to current gets
        		// the spinning glow.
        		if (level>mLevelInfo.current) {
					isLocked=true;
				}
        		// Index 1 of btn_level is the locked image and index 0 the unlocked one.
        		final Image button=new Image(Assets.btn_level[isLocked?1:0]);
        		Utilities.setCenterOrigin(button);
        		setSize(button.getWidth(), button.getHeight());
        		addActor(button);
        		if (level==mLevelInfo.current) {
					Image light=new Image(Assets.light);
					Utilities.setCenterOrigin(light);
					light.setPosition((getWidth()-light.getWidth())/2, (getHeight()-light.getHeight())/2);
					light.addAction(Actions.forever(Actions.rotateBy(360,3f)));
					// Inserted before the button in draw order, so the glow turns behind it, one
					// full turn every 3 seconds.
					addActorBefore(button, light);
				}
        		ImageFont levelFont=new ImageFont(Assets.levelHashMap, 2, 2);
        		// Labels are 1-based while level indices are 0-based.
        		levelFont.setText(""+(level+1));
        		// Touch is disabled on the label so taps reach the button group.
        		levelFont.setTouchable(Touchable.disabled);
        		levelFont.setPosition((getWidth()-levelFont.getWidth())/2, 40);
        		addActor(levelFont);
        		
        		// Needs levs to have at least level+1 entries, which getLevelData provides up to
        		// MAX_LEVEL; earned stars use image 0 and the rest of the three use image 1.
        		int starNum=mLevelInfo.levs[level].stars;
        		for(int i=0;i<3;i++){
        			Image star;
        			if (i<starNum) {
        				star=new Image(Assets.littlestar[0]);
					}
        			else star=new Image(Assets.littlestar[1]);
        			star.setPosition(i*star.getWidth()-5, -15);
        			addActor(star);
        		}
        		// Locked buttons get no listener, so taps on them do nothing.
        		if (!isLocked) {
        			addListener(new ClickListener(){
        				
        				@Override
        				public void clicked(InputEvent event, float x, float y) {
        					// Removing the input processor blocks further taps during the
        					// 0.2-second pulse, so a second tap cannot start another screen
        					// switch.
        					Gdx.input.setInputProcessor(null);
        					// The button grows by 0.1 and shrinks back, 0.1 seconds each, and then
        					// the last action plays the click and opens GameScreen for this
        					// 0-based level.
        					button.addAction(Actions.sequence(Actions.scaleBy(0.1f, 0.1f, 0.1f,Interpolation.sine),Actions.scaleBy(-0.1f, -0.1f, 0.1f,Interpolation.sine),new Action() {
							
								@Override
								public boolean act(float delta) {
									Utilities.playSound(Assets.sound_click);
									mGame.setScreen(new GameScreen(mGame, level));
									return true;
								}
							}));
        				}
        			});
				}
			}
        	 
         }
         
                
    }
}
