/*
 * Classifies a horizontal drag on a view as a left-to-right or right-to-left swipe, and reports
 * right-to-left swipes to the DeviceActivity given at construction. The result is kept in
 * mSwipeDetected between touch events and is read through swipeDetected and getAction.
 */
package com.velraria.foxi;

import android.view.MotionEvent;
import android.view.View;

public class SwipeDetector implements View.OnTouchListener{
	private static final int HORIZONTAL_MIN_DISTANCE = 30;
    private static final int VERTICAL_MIN_DISTANCE = 80;
    
    private float downX, upX;
    /**
     * Reset only on ACTION_DOWN, so a detected swipe stays reported after the finger lifts, until
     * the next touch starts.
     */
    private Action mSwipeDetected = Action.None; 

    DeviceActivity deviceActivity;
    public SwipeDetector(DeviceActivity deviceActivity) {
    	this.deviceActivity = deviceActivity;
	}
    
    public boolean swipeDetected() {
		return mSwipeDetected != Action.None;
	}
    
    public enum Action {
		LR, // Left to Right
		RL, // Right to Left
		None // when no action was detected
	}
    public Action getAction() {
		return mSwipeDetected;
	}
    
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	      switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN: {
	                
	                downX = event.getX();
	                mSwipeDetected = Action.None;
	                return false; // allow other events like Click to be processed
	            }
	            case MotionEvent.ACTION_MOVE: {
	                upX = event.getX();
	                // Positive when the finger moved left. Pressing at x=100 and moving to 140
	                // gives -40, which is past the 30-pixel threshold, so the result is LR; moving
	                // to 60 gives 40, so RL.
	                float deltaX = downX - upX;

	                // swipe horizontal?
	                if (Math.abs(deltaX) > HORIZONTAL_MIN_DISTANCE) {
	                    // left or right
	                    if (deltaX < 0) {
	                        mSwipeDetected = Action.LR;
	                        return true;
	                    }
	                    if (deltaX > 0) {
	                        mSwipeDetected = Action.RL;
	                        // Called on every move event past the threshold, so one long leftward
	                        // drag can call onSwipe several times.
	                        deviceActivity.onSwipe();
	                        return true;
	                    }
	                }
	                break;
	            }
	        }
	        return false;
	}

}
