package com.qualedex.component.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qualedex.component.utils.UIUtils;

/**
 * 使用Glide进行图片加载,列出一些常用方法
 * 有多种加载源
 * load(String string) 加载网络图片
 * load(int id) 加载本机的图片
 * load(File file) 加载指定文件的图片
 * load(Uri uri) 指定Uri的图片
 * load(byte[] b) 指定byte的图片
 */
public class ImageLoader {
    public static void load(Context context, ImageView target, Object model) {
        load(context, target, model, null);
    }

    public static void load(Context context, ImageView target, Object model,
                            RequestOptions options) {
        load(context, target, model, options, null);
    }

    /**
     * @param context
     * @param target
     * @param model              资源路径 String  int=加载本地图片资源
     * @param options            图片设置 RequestOptions
     * @param transitionOptions 设置转场动画 TransitionOptions
     */
    public static void load(Context context, ImageView target, Object model,
                            RequestOptions options, TransitionOptions transitionOptions) {
        // Builds a Drawable request, so the transition passed in must fit Drawable;
        // DrawableTransitionOptions from getTransitionOptions() is typed for Drawable requests.
        RequestBuilder<Drawable> builder = Glide.with(context).load(model);
        if (options != null) {
            builder.apply(options);
        }
        if (transitionOptions != null) {
            builder.transition(transitionOptions);
        }
        // into() clears any earlier request on this ImageView first, so a reused list item does
        // not get a stale image.
        builder.into(target);
    }

    /**
     * 默认方式加载 centerCrop, 自动适应
     *
     * @param context
     * @param target
     * @param imageUrl
     * @param placeholderResId
     */
    public static void load(Context context, ImageView target, String imageUrl, int placeholderResId) {
        // Uses the same resource as placeholder and error image; see getRequestOptions.
        RequestOptions options = getRequestOptions(placeholderResId);
        options.centerCrop();
        load(context, target, imageUrl, options);
    }

    /**
     * 圆形
     * @param context
     * @param target
     * @param imageUrl
     * @param placeholderResId
     */
    public static void loadCircleCrop(Context context, ImageView target, String imageUrl, int placeholderResId) {
        RequestOptions options = getRequestOptions(placeholderResId);
        // circleCrop() follows centerCrop() and replaces it as the transformation, so only the
        // circle crop takes effect.
        options.centerCrop();
        options.circleCrop();
        load(context, target, imageUrl, options);
    }

    /**
     * 设置圆角
     *
     * @param context
     * @param target
     * @param imageUrl
     * @param placeholderResId
     */
    public static void loadRoundedCorners(Context context, ImageView target, String imageUrl, int placeholderResId) {
        loadRoundedCorners(context, target, imageUrl, placeholderResId, 16);
    }

    /**
     * 设置圆角
     *
     * @param context
     * @param target
     * @param imageUrl
     * @param placeholderResId
     * @param dp               圆角的大小
     */
    public static void loadRoundedCorners(Context context, ImageView target, String imageUrl, int placeholderResId, int dp) {
        RequestOptions options = getRequestOptions(placeholderResId);
        // Both transformations run in this order: crop to fill the view, then round the corners.
        // Passed the other way the rounding would be cut off by the crop. The radius is passed
        // unconverted, so it is in pixels although the parameter is called dp.
        options.transform(new CenterCrop(), new RoundedCorners(dp));
        load(context, target, imageUrl, options);
    }

    /**
     * 设置大小：override
     *
     * @param context
     * @param target
     * @param imageUrl
     * @param width
     * @param height
     * @param placeholderResId
     */
    public static void loadSize(Context context, ImageView target, String imageUrl, int width, int height, int placeholderResId) {
        RequestOptions options = getRequestOptions(width, height, placeholderResId);
        load(context, target, imageUrl, options);
    }

    /**
     * 设置大小：override; scaleType = centerCrop, 自动适应
     *
     * @param context
     * @param target
     * @param imageUrl
     * @param width
     * @param height
     * @param placeholderResId
     */
    public static void loadSizeToCenterCrop(Context context, ImageView target, String imageUrl, int width, int height, int placeholderResId) {
        RequestOptions options = getRequestOptions(width, height, placeholderResId);
        // Repeats the override already set by getRequestOptions; it has no further effect.
        options.override(width, height);
        options.centerCrop();
        load(context, target, imageUrl, options);
    }

    /**
     * scaleType = fitCenter
     *
     * @param context
     * @param target
     * @param imageUrl
     * @param placeholderResId
     */
    public static void loadSizeToFitCenter(Context context, ImageView target, String imageUrl, int placeholderResId) {
        RequestOptions options = getRequestOptions(placeholderResId);
        options.fitCenter();
        load(context, target, imageUrl, options);
    }

    /**
     * 设置大小：override; scaleType = fitCenter
     *
     * @param context
     * @param target
     * @param imageUrl
     * @param width
     * @param height
     * @param placeholderResId
     */
    public static void loadSizeToFitCenter(Context context, ImageView target, String imageUrl, int width, int height, int placeholderResId) {
        RequestOptions options = getRequestOptions(width, height, placeholderResId);
        options.fitCenter();
        load(context, target, imageUrl, options);
    }

    /**
     * 加载gif
     *
     * @param context
     * @param target
     * @param imageUrl
     */
    public static void loadGif(Context context, ImageView target, String imageUrl) {
        RequestOptions options = new RequestOptions();
        // .gif only
        options.decode(GifDrawable.class);
        load(context, target, imageUrl, options);
    }

    /**
     * 加载bitmap
     *
     * @param context
     * @param imageUrl
     * @param listener
     */
    public static void loadBitmap(Context context, String imageUrl, final LoadBitmapListener listener) {
        // submit() runs the load with no view target, and the bitmap only reaches the caller
        // through the listener. The returned future is dropped, so this request cannot be
        // cancelled.
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onReady(resource);
                        }
                        // Returning false lets Glide go on with its normal handling after the
                        // callback.
                        return false;
                    }
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onFailed();
                        }
                        return false;
                    }
                })
                .submit();
    }

    /**
     * @param placeholderResId
     * @return
     */
    public static RequestOptions getRequestOptions(int placeholderResId) {
        // placeholderResId is shown until the load ends and again if it fails, so a failed load
        // keeps looking like the placeholder.
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholderResId); //加载成功之前占位图
        options.error(placeholderResId);   //加载错误之后的错误图
        return options;
    }

    /**
     * 设置加载大小
     *
     * @param overrideWidth
     * @param overrideHeight
     * @param placeholderResId
     * @return
     */
    public static RequestOptions getRequestOptions(int overrideWidth, int overrideHeight, int placeholderResId) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholderResId); //加载成功之前占位图
        options.error(placeholderResId);   //加载错误之后的错误图
        // Decodes at this size in pixels, not the view's size; Target.SIZE_ORIGINAL keeps the
        // source size.
        options.override(overrideWidth, overrideHeight);   //指定加载尺寸
        return options;
    }

    /**
     * 在load方法调用之前调用以下方法设置transition 淡入
     * @return
     */
    public static TransitionOptions getTransitionOptions() {
        return DrawableTransitionOptions.withCrossFade();
    }

    /**
     * 在load方法调用之前调用以下方法设置transition 使用指定的动画资源
     * @param animationId
     * @return
     */
    public static TransitionOptions getTransitionOptions(int animationId) {
        return GenericTransitionOptions.with(animationId);
    }

    /**
     * 绑定上下文执行请求
     *
     * @param context
     */
    public static void resume(Context context) {
        // Resumes only the requests bound to this context's lifecycle, for example after pause()
        // while a list was flinging.
        Glide.with(context).resumeRequests();
    }

    /**
     * 绑定上下文暂停请求
     * 暂停加载pauseRequests()
     * @param context
     */
    public static void pause(Context context) {
        Glide.with(context).pauseRequests();
    }

    /**
     * 清除内存, 要求在UI线程进行
     * @param context
     */
    public static void cleanMemory(final Context context) {
        // Glide requires clearMemory() on the main thread, so a call from another thread is posted
        // there and runs later, not before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        } else {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearMemory();
                }
            });
        }
    }


    public interface LoadBitmapListener {
        void onReady(Bitmap resource);

        void onFailed();
    }
}
