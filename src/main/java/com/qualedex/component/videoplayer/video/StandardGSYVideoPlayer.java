/*
 * Adds auto-hiding controls to GSYVideoPlayer. Tapping the video shows or hides the top bar and
 * bottom bar, and the start button too while playing. When the controls are shown during playback,
 * a delayed task hides them after 2.5 seconds. Every state change cancels that task. It restarts
 * the timer when the new state is playing, and otherwise brings the controls back.
 */
package com.qualedex.component.videoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.qualedex.component.videoplayer.video.base.GSYVideoPlayer;

/**
 * 标准播放器界面：点击视频区域显示/隐藏控制栏，播放中控制栏 2.5 秒后自动隐藏
 */
public abstract class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private static final int DISMISS_CONTROL_DELAY = 2500;

    private final Runnable mDismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                setControlVisibility(INVISIBLE);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClickUiToggle() {
        removeCallbacks(mDismissControlTask);
        // The bottom bar's visibility stands for all the controls, because they are always set
        // together.
        boolean shown = mBottomContainer.getVisibility() == VISIBLE;
        setControlVisibility(shown ? INVISIBLE : VISIBLE);
        if (!shown && mCurrentState == CURRENT_STATE_PLAYING) {
            postDelayed(mDismissControlTask, DISMISS_CONTROL_DELAY);
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // Runs during construction too, before mDismissControlTask is set; removeCallbacks
        // accepts null.
        removeCallbacks(mDismissControlTask);
        if (state == CURRENT_STATE_PLAYING) {
            postDelayed(mDismissControlTask, DISMISS_CONTROL_DELAY);
        } else {
            setControlVisibility(VISIBLE);
        }
    }

    private void setControlVisibility(int visibility) {
        setViewShowState(mTopContainer, visibility);
        setViewShowState(mBottomContainer, visibility);
        // Outside playback the start button stays visible so the user can start or resume.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setViewShowState(mStartButton, visibility);
        }
    }
}
