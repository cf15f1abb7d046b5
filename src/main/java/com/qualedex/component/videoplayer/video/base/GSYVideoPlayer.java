/*
 * Plays a URL in a VideoView that is created inside surface_container on first start, and drives
 * the thumb, loading, start and progress views from one state field. setUp stores the URL and
 * resets. startPlayLogic builds the VideoView and begins preparing. The MediaPlayer callbacks then
 * move the state through playing, buffering, completion or error, and every change goes through
 * setStateAndUi. Pause, seeks and fullscreen moves record a position in mSeekOnPrepared, which
 * onVideoPrepared seeks to. Fullscreen detaches the whole player and adds it to the activity's
 * content view, then puts it back at its saved index with its saved layout params.
 */
package com.qualedex.component.videoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.qualedex.component.R;
import com.qualedex.component.videoplayer.GSYVideoManager;

import java.util.Locale;

/**
 * 视频播放器：在 surface_container 中用 VideoView 播放网络视频。
 * 布局由 getLayoutId() 给出，须含以下ID：surface_container(RelativeLayout，放视频)、
 * thumb(ViewGroup，只放封面图，叠在视频上)、start(播放/暂停)、loading(加载中)、
 * layout_top、back、title、layout_bottom、current、progress(SeekBar)、total、fullscreen。
 */
public abstract class GSYVideoPlayer extends FrameLayout implements View.OnClickListener, View.OnTouchListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /**
     * Holds one of the CURRENT_STATE_ constants once init has run. It is -1 only before that,
     * which matches none of them.
     */
    protected int mCurrentState = -1;
    protected String mOriginUrl;
    protected boolean mIfCurrentIsFullscreen;
    /**
     * Enables swipe seeking outside fullscreen; see onTouch.
     */
    protected boolean mIsTouchWiget;

    protected RelativeLayout mSurfaceContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected VideoView mVideoView;

    // VideoView drops its player whenever its surface goes (hidden, or moved to or from
    // fullscreen); playback then continues from here once it is prepared again.
    private int mSeekOnPrepared;
    /**
     * X of the last ACTION_DOWN on the surface, used on ACTION_UP to measure the swipe.
     */
    private float mDownX;

    /**
     * Where the player sat before fullscreen: its parent, its child index, its layout params and
     * the back button's visibility. onBackFullscreen restores all of them.
     */
    private ViewGroup mNormalParent;
    private int mNormalIndex;
    private ViewGroup.LayoutParams mNormalParams;
    private int mNormalBackVisibility;
    /**
     * The activity that fullscreen was entered on. Its window flag and action bar are restored on
     * exit, and the field is cleared then.
     */
    private Activity mFullscreenActivity;
    private boolean mHideActionBar;
    private boolean mHideStatusBar;

    /**
     * Refreshes the seek bar and time labels. updateProgress reposts this task every 500 ms while
     * playing or buffering, and stops reposting in any other state.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    public GSYVideoPlayer(Context context) {
        super(context);
        // init runs inside the constructor, so getLayoutId and setStateAndUi run on a subclass
        // before its own fields are initialized.
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 播放器布局
     */
    public abstract int getLayoutId();

    /**
     * 点击视频区域时显示/隐藏控制栏
     */
    protected abstract void onClickUiToggle();

    public void init(Context context) {
        // Inflates straight into this FrameLayout. The listener setup below throws if the layout
        // lacks start, thumb, back, surface_container or progress.
        View.inflate(context, getLayoutId(), this);
        mSurfaceContainer = findViewById(R.id.surface_container);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mStartButton = findViewById(R.id.start);
        mLoadingProgressBar = findViewById(R.id.loading);
        mTopContainer = findViewById(R.id.layout_top);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mBackButton = findViewById(R.id.back);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mTitleTextView = findViewById(R.id.title);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        mProgressBar = findViewById(R.id.progress);

        mStartButton.setOnClickListener(this);
        mThumbImageViewLayout.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        mSurfaceContainer.setOnTouchListener(this);
        // Progress is kept as a percentage from 0 to 100, so seeks and updates convert between it
        // and milliseconds through the duration.
        mProgressBar.setMax(100);
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Duration is only positive once the VideoView has a prepared player; a drag
                // before that does nothing.
                if (mVideoView != null && mVideoView.getDuration() > 0) {
                    // The cast to long keeps the product from overflowing int. At 100% of a 6-hour
                    // video (21,600,000 ms) the product would be 2,160,000,000, which is above
                    // Integer.MAX_VALUE.
                    int position = (int) ((long) seekBar.getProgress() * mVideoView.getDuration() / 100);
                    mVideoView.seekTo(position);
                    // While paused, the seek is also remembered. If the surface is lost before
                    // resume, the re-prepared player then starts from the new position instead of
                    // the old one.
                    if (mCurrentState == CURRENT_STATE_PAUSE) {
                        mSeekOnPrepared = position;
                    }
                }
            }
        });
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * @param url           视频地址
     * @param cacheWithPlay 边播边缓存；VideoView 直接播放网络流，不另做缓存
     * @param title         标题
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        // A new URL tears down the old VideoView, and the next startPlayLogic builds a fresh one.
        if (mVideoView != null) {
            release();
        }
        mOriginUrl = url;
        mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * 从头开始播放；正在播放时不做任何事
     */
    public void startPlayLogic() {
        // Buffering counts as playing here.
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            return;
        }
        // Each start hands this player to GSYVideoManager.setCurrentPlayer, even when the
        // VideoView already exists.
        GSYVideoManager.setCurrentPlayer(this);
        if (mVideoView == null) {
            mVideoView = new VideoView(getContext());
            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    onVideoPrepared();
                }
            });
            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
                }
            });
            mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    setStateAndUi(CURRENT_STATE_ERROR);
                    // Returning true tells MediaPlayer the error is handled, so the completion
                    // listener does not also run.
                    return true;
                }
            });
            mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // Buffering events switch only between PLAYING and PLAYING_BUFFERING_START. In
                    // other states, such as paused, they are ignored so the state is not
                    // overwritten.
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
                        setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                        setStateAndUi(CURRENT_STATE_PLAYING);
                    }
                    return false;
                }
            });
            // The view is added once, centered and at wrap_content, so VideoView can size itself
            // to the video's aspect ratio inside the container.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mSurfaceContainer.addView(mVideoView, params);
        }
        // A fresh start plays from 0 and discards any saved position.
        mSeekOnPrepared = 0;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        // Preparation runs asynchronously; onVideoPrepared is called when it is ready.
        mVideoView.setVideoURI(Uri.parse(mOriginUrl));
    }

    private void onVideoPrepared() {
        // A saved position is applied before deciding whether to start. For example, after a pause
        // at 42,000 ms and a return from fullscreen, the re-created player seeks to 42,000.
        if (mSeekOnPrepared > 0) {
            mVideoView.seekTo(mSeekOnPrepared);
            mSeekOnPrepared = 0;
        }
        // A paused video is prepared again without starting.
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mVideoView.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            mVideoView.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            // The position is saved before pausing so a re-prepared player can seek back to it.
            // The duration check skips this when no player is prepared and the position means
            // nothing.
            if (mVideoView.getDuration() > 0) {
                mSeekOnPrepared = mVideoView.getCurrentPosition();
            }
            mVideoView.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /**
     * 继续播放暂停的视频
     */
    public void onVideoResume() {
        if (mCurrentState != CURRENT_STATE_PAUSE) {
            return;
        }
        // The state is set before starting, so a prepare that arrives later sees PLAYING and
        // starts playback.
        setStateAndUi(CURRENT_STATE_PLAYING);
        // Duration is -1 while VideoView has no prepared player; then the start waits for the
        // prepare, which seeks to the paused position first.
        if (mVideoView.getDuration() > 0) {
            // Clearing the saved position stops a later re-prepare from jumping back to where the
            // pause happened after play has moved on.
            mSeekOnPrepared = 0;
            mVideoView.start();
        }
    }

    /**
     * 停止播放，回到初始状态
     */
    public void release() {
        if (mVideoView != null) {
            // stopPlayback releases the MediaPlayer. Removing and nulling the view makes the next
            // startPlayLogic create a new one.
            mVideoView.stopPlayback();
            mSurfaceContainer.removeView(mVideoView);
            mVideoView = null;
        }
        mSeekOnPrepared = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * Stores the state and sets the overlay views for it; subclasses override it and call super
     * first. Only PLAYING starts the progress loop, and it removes any pending run first so at
     * most one loop is queued. NORMAL, AUTO_COMPLETE and ERROR all show the thumb and start button
     * again.
     */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_PREPAREING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                setViewShowState(mLoadingProgressBar, VISIBLE);
                // Preparing and buffering leave the thumb alone, so on a fresh start it stays over
                // the video until PLAYING hides it.
                setViewShowState(mStartButton, INVISIBLE);
                break;
            case CURRENT_STATE_PLAYING:
                setViewShowState(mThumbImageViewLayout, INVISIBLE);
                setViewShowState(mLoadingProgressBar, INVISIBLE);
                setViewShowState(mStartButton, VISIBLE);
                removeCallbacks(mProgressTask);
                post(mProgressTask);
                break;
            case CURRENT_STATE_PAUSE:
                setViewShowState(mLoadingProgressBar, INVISIBLE);
                setViewShowState(mStartButton, VISIBLE);
                break;
            default:
                setViewShowState(mThumbImageViewLayout, VISIBLE);
                setViewShowState(mLoadingProgressBar, INVISIBLE);
                setViewShowState(mStartButton, VISIBLE);
                break;
        }
        // Only PLAYING gets the selected flag and the pause icon. Every other state, buffering
        // included, gets the play icon.
        if (mStartButton != null) {
            mStartButton.setSelected(state == CURRENT_STATE_PLAYING);
            if (mStartButton instanceof ImageView) {
                ((ImageView) mStartButton).setImageResource(state == CURRENT_STATE_PLAYING
                        ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            }
        }
    }

    /**
     * view 为 null 时不做任何事
     */
    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Ends the loop by not reposting once the player is gone or the state is neither playing nor
     * buffering. Example: at 90,000 ms of a 360,000 ms video the bar gets 90,000 * 100 / 360,000 =
     * 25, and the labels read 01:30 and 06:00.
     */
    private void updateProgress() {
        if (mVideoView == null || (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START)) {
            return;
        }
        int duration = mVideoView.getDuration();
        int position = mVideoView.getCurrentPosition();
        if (duration > 0) {
            mProgressBar.setProgress((int) ((long) position * 100 / duration));
            mCurrentTimeTextView.setText(stringForTime(position));
            mTotalTimeTextView.setText(stringForTime(duration));
        }
        postDelayed(mProgressTask, 500);
    }

    /**
     * Drops the milliseconds and switches to h:mm:ss from one hour on. 3,725,000 ms is 3725 s,
     * which gives 1:02:05; 65,000 ms gives 01:05. Locale.US keeps the digits ASCII whatever the
     * device locale.
     */
    private static String stringForTime(int millis) {
        int seconds = millis / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onClick(View v) {
        // The start button pauses or resumes. From any other state (normal, completed, error) it
        // starts again from the beginning.
        if (v == mStartButton) {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                onVideoPause();
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                onVideoResume();
            } else {
                startPlayLogic();
            }
        } else if (v == mThumbImageViewLayout) {
            // A tap during preparing is ignored; otherwise startPlayLogic would call setVideoURI
            // again.
            if (mCurrentState != CURRENT_STATE_PREPAREING) {
                startPlayLogic();
            }
        } else if (v == mBackButton && mIfCurrentIsFullscreen) {
            onBackFullscreen();
        }
    }

    /**
     * 点击视频区域切换控制栏；横向滑动按滑过的宽度比例快进/快退（全屏时总是可用，否则需 setIsTouchWiget(true)）
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The up position is compared with the down position, and a move shorter than the touch
        // slop counts as a tap.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            if (Math.abs(dx) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                onClickUiToggle();
            } else if ((mIsTouchWiget || mIfCurrentIsFullscreen) && mVideoView != null && mVideoView.getDuration() > 0) {
                int duration = mVideoView.getDuration();
                // Seeks by the swiped fraction of the view's width times the duration. For
                // example, a 270 px swipe right on a 1080 px view of a 400,000 ms video moves 0.25
                // * 400,000 = 100,000 ms forward, clamped to 0..duration.
                int position = mVideoView.getCurrentPosition() + (int) (dx / v.getWidth() * duration);
                mVideoView.seekTo(Math.max(0, Math.min(duration, position)));
                // As with the seek bar, a seek made while paused is remembered for the next
                // prepare.
                if (mCurrentState == CURRENT_STATE_PAUSE) {
                    mSeekOnPrepared = Math.max(0, Math.min(duration, position));
                }
            }
        }
        // The event is always consumed; without consuming ACTION_DOWN, the ACTION_UP would never
        // reach this listener.
        return true;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.mIsTouchWiget = isTouchWiget;
    }

    /**
     * 隐藏小窗播放。本播放器不开小窗，没有要隐藏的。
     */
    public void hideSmallVideo() {
    }

    /**
     * 全屏播放：播放器移到页面内容的最上层铺满，已全屏时回到原位置
     *
     * @param actionBar true-全屏时隐藏ActionBar
     * @param statusBar true-全屏时隐藏状态栏
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Calling this again leaves fullscreen, so a single button can toggle it.
        if (mIfCurrentIsFullscreen) {
            onBackFullscreen();
            return;
        }
        // The context must be an Activity; any other Context type throws ClassCastException here.
        mFullscreenActivity = (Activity) context;
        mHideActionBar = actionBar;
        mHideStatusBar = statusBar;
        if (statusBar) {
            mFullscreenActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The order matters here. The action bar flag and activity are stored above before this
        // call reads them, and the original position is captured before moveTo detaches the
        // player.
        setSupportActionBarShown(false);
        mNormalParent = (ViewGroup) getParent();
        mNormalIndex = mNormalParent.indexOfChild(this);
        mNormalParams = getLayoutParams();
        mNormalBackVisibility = mBackButton.getVisibility();
        // Index -1 appends the player as the last child of the content view, so it is drawn over
        // the page.
        moveTo((ViewGroup) mFullscreenActivity.findViewById(android.R.id.content), -1,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The back button is forced visible so fullscreen can be left by tapping it; its earlier
        // visibility comes back on exit.
        mBackButton.setVisibility(VISIBLE);
        mIfCurrentIsFullscreen = true;
    }

    /**
     * 退出全屏，回到原位置
     */
    public void onBackFullscreen() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        if (mHideStatusBar) {
            mFullscreenActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setSupportActionBarShown(true);
        moveTo(mNormalParent, mNormalIndex, mNormalParams);
        mBackButton.setVisibility(mNormalBackVisibility);
        mIfCurrentIsFullscreen = false;
        mFullscreenActivity = null;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    private void setSupportActionBarShown(boolean shown) {
        // This does nothing unless hiding was requested and the activity is an AppCompatActivity
        // that has a support action bar.
        ActionBar actionBar = mHideActionBar && mFullscreenActivity instanceof AppCompatActivity
                ? ((AppCompatActivity) mFullscreenActivity).getSupportActionBar() : null;
        if (actionBar != null) {
            if (shown) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    /**
     * The position is saved before the detach so the re-created player can continue from it. The
     * player must have a parent when this is called.
     */
    private void moveTo(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
        if (mVideoView != null && mVideoView.getDuration() > 0) {
            mSeekOnPrepared = mVideoView.getCurrentPosition();
        }
        ((ViewGroup) getParent()).removeView(this);
        parent.addView(this, index, params);
    }

    /**
     * Replaces any previous cover view and inserts the new one at index 0, below the thumb
     * layout's other children, filling it.
     */
    public void setThumbImageView(View view) {
        if (mThumbImageView != null) {
            mThumbImageViewLayout.removeView(mThumbImageView);
        }
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The progress loop stops while detached. A fullscreen move detaches and re-attaches the
        // player, so it passes through both of these methods.
        removeCallbacks(mProgressTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only PLAYING restarts the loop. A buffering player gets it back the next time it returns
        // to PLAYING.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            post(mProgressTask);
        }
    }
}
