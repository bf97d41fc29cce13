/*
 * Calls from the game into the platform layer: ads, sign-in and its outcome, score submission,
 * rating, exit, and pause and resume notices.
 */
package com.zenvevan.candyburst;

public interface IActivityRequestHandler {
  public void showAds();
  public void signIn(boolean mode);
  public void submitScore(int num);
  public void onSignInFailed();
  public void onSignInSucceeded();
  public void rate();
  public void exit();
  public void gamePause(int pause);
  public void gameResume();
}
