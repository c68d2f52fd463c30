/*
 * Handles touches on the auto-play controls, which all read and write shared state on an AutoPaly
 * object. The pause button starts or stops a delayed task on its handler. The previous and next
 * buttons step currentIndex through formulaList with wrap-around, then copy that entry's formula,
 * condition and phenomenon into three text views. pendingFlag records whether the task is posted,
 * so start and stop alternate on each press.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.MotionEvent;
import android.view.View;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.model.ChemicalEntity;
import com.aldatro.sxm.chemical.global.GlobalState;

/**
 * 自动播放控制按钮事件监听器
 *
 */
final class AutoPlayTouchListener implements View.OnTouchListener {

    /**
     * Shared auto-play state; this listener changes its index, flag and button images in place
     * rather than keeping its own copy.
     */
    final AutoPaly autoPaly;

    private AutoPlayTouchListener(AutoPaly autoPaly) {
        this.autoPaly = autoPaly;
    }

    /**
     * Package-visible constructor; the byte argument is ignored and construction goes through the
     * private one-argument constructor.
     */
    AutoPlayTouchListener(AutoPaly autoPaly, byte unused) {
        this(autoPaly);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

    	int eventAction = event.getAction();

        switch (v.getId()) {
            case R.id.pause:

                // Only ACTION_DOWN toggles playback; UP and MOVE events on the pause button fall
                // through with no effect.
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        // 正在播放，暂停
                        if (autoPaly.pendingFlag) {
                            // Removing the pending callback stops the next step, and pendingFlag must
                            // flip with it so the next press takes the other branch.
                            autoPaly.uiHandler.removeCallbacks(autoPaly.autoPlayTask);
                            autoPaly.pauseButton.setImageResource(R.drawable.play);
                            GlobalState.secondaryToast.setMessage(R.string.stopPlay);
                            GlobalState.secondaryToast.show();
                            autoPaly.pendingFlag = false;
                        }
                        // 停止播放，开始
                        else {
                            // seekProgress is scaled by 100 to get milliseconds, e.g. 30 gives a
                            // 3000 ms delay before the first step.
                            autoPaly.uiHandler.postDelayed(autoPaly.autoPlayTask, autoPaly.seekProgress * 100);
                            autoPaly.pendingFlag = true;
                            autoPaly.pauseButton.setImageResource(R.drawable.pause);
                            GlobalState.secondaryToast.setMessage(R.string.startPlay);
                            GlobalState.secondaryToast.show();
                        }
                        break;
                }
                break;
            case R.id.preNo:
            	
            	// The index moves only on ACTION_DOWN; UP and MOVE only swap the button image.
            	// Going back from 0 wraps to the last entry, so formulaList must not be empty.
            	switch(eventAction) {
            	case MotionEvent.ACTION_DOWN:
					// 设置上编号
					if (autoPaly.currentIndex > 0) {
						autoPaly.currentIndex -= 1;
					} else {
						autoPaly.currentIndex = autoPaly.formulaList.size() - 1;
					}
					autoPaly.prevButton.setImageResource(R.drawable.prev_pressed);
					break;
            	case MotionEvent.ACTION_UP:
            		autoPaly.prevButton.setImageResource(R.drawable.prev);
            		break;
            	case MotionEvent.ACTION_MOVE:
            		autoPaly.prevButton.setImageResource(R.drawable.prev_pressed);
            		break;
            	}
            	
            	// These three updates run for every event on this button, not only ACTION_DOWN,
            	// and read the entry at the current index, so an index change made above shows at
            	// once.
            	autoPaly.formulaText.setText((((ChemicalEntity) autoPaly.formulaList.get(autoPaly.currentIndex)).getFormula()));
                autoPaly.conditionText.setText((((ChemicalEntity) autoPaly.formulaList.get(autoPaly.currentIndex)).getCondition()));
                autoPaly.phenomenonText.setText((((ChemicalEntity) autoPaly.formulaList.get(autoPaly.currentIndex)).getPhenomenon()));
            	break;
            case R.id.nextNo:
            	
            	switch(eventAction) {
            	case MotionEvent.ACTION_DOWN:
					// 设置下编号
					if (autoPaly.currentIndex < autoPaly.formulaList.size() - 1) {
						autoPaly.currentIndex += 1;
					} else {
						autoPaly.currentIndex = 0;
						// 循环播放
						GlobalState.primaryToast.setMessage(R.string.autoTitle);
						GlobalState.primaryToast.show();
					}
					autoPaly.nextButton.setImageResource(R.drawable.next_pressed);
					break;
            	case MotionEvent.ACTION_UP:
            		autoPaly.nextButton.setImageResource(R.drawable.next);
            		break;
            	case MotionEvent.ACTION_MOVE:
            		autoPaly.nextButton.setImageResource(R.drawable.next_pressed);
            		break;
            	}
            	
            	autoPaly.formulaText.setText((((ChemicalEntity) autoPaly.formulaList.get(autoPaly.currentIndex)).getFormula()));
                autoPaly.conditionText.setText((((ChemicalEntity) autoPaly.formulaList.get(autoPaly.currentIndex)).getCondition()));
                autoPaly.phenomenonText.setText((((ChemicalEntity) autoPaly.formulaList.get(autoPaly.currentIndex)).getPhenomenon()));
            	break;
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false;
    }
}
