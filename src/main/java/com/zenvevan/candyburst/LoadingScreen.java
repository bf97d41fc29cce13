/*
 * Waits for the asset manager to finish loading, showing the menu background and a loading image
 * once the loading atlas file is ready. When everything is loaded, it builds the game atlas and
 * music and switches to the menu. Loading is queued in the constructor and advanced one step per
 * frame in render.
 */
package com.zenvevan.candyburst;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class LoadingScreen implements Screen{
	Game game;
	Stage stage;
	Image welcome;
	Image loading;
	Image title;
	
	public LoadingScreen(Game game) {
		this.game = game;
		Assets.load();
	}
	@Override
	public void render(float delta) {
		// update() does one step of loading per call and returns true only when every queued asset
		// is loaded.
		if(Assets.assetManager.update()){
			Assets.getGameAtlas();
			Assets.getMusic();
			game.setScreen(new MenuScreen(game));
			// hide has disposed the stage, so it is not drawn again.
			return;
		}
		else if(Assets.assetManager.isLoaded("tupian1.txt")){
		    Assets.getLoadingAtlas();
		    
			//设置欢迎背景和加载提示
			if (welcome==null) {
				welcome=new Image(Assets.menu_bg);
				stage.addActor(welcome);
			}
			if (loading==null) {
				loading=new Image(Assets.loading);
				loading.setPosition((Settings.WIDTH-loading.getWidth())/2, 400);
				stage.addActor(loading);
			}
		}
		
		
		stage.act();
		stage.draw();
	}
	@Override
	public void resize(int width, int height) {
		
	}
	@Override
	public void show() {
		stage=new Stage(Settings.WIDTH, Settings.HEIGHT, false);

	}
	@Override
	public void hide() {
		// Frees the stage once the menu replaces this screen.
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

}
