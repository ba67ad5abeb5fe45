/*
 * A ViewPager that shows a list of images as card pages and loops through them. setImages builds
 * each page with createItem as a frame holding a card that holds a cropped ImageView. It pads the
 * list with copies at both ends so scrolling can wrap, installs the adapter, swaps in a scroller
 * whose duration is speed, and starts the timer. Auto-advance runs through handler message 1,
 * which scheduleNextPage posts after duration and a finger on the banner cancels. The card
 * settings, imageLoader, speed and duration are read while pages are built, so they must be set
 * before setImages; the backdrop and indicator get the unpadded list.
 */
package com.melvitix.tool.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.ViewPager;

import app.base.PagerViewAdapter;
import app.widget.banner.BannerAutoScrollTask;
import app.widget.banner.BannerHandler;
import app.widget.banner.BannerImageContainer;
import app.widget.banner.BannerIndicator;
import app.widget.banner.BannerItemClickListener;
import app.widget.banner.BannerPageChangeListener;
import app.widget.banner.BannerPageTransformer;
import app.widget.banner.BannerScroller;
import app.widget.banner.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Banner extends ViewPager implements LifecycleObserver {
    public static int DEFAULT_DISPLAY_STYLE = 1;
    /**
     * Set to 2 by setImages, which is the index of the first real page within the padded page
     * list.
     */
    public int currentPosition;
    public int restingPosition;
    public int displayStyle;              // 显示模式
    public ImageLoader imageLoader;
    public ViewPager.PageTransformer pageTransformer;
    /**
     * Created on the first setImages call and null before that, which dispatchTouchEvent checks.
     */
    public Handler loopHandler;
    public BannerImageContainer backdropView;
    public BannerIndicator indicatorView;
    // hook listener
    public OnPageChangeListener onPageChangeListener;
    public OnPageScrollListener onPageScrollListener;
    public OnItemClickListener onItemClickListener;

    /**
     * The list last accepted by setImages, compared against the next one by each element's
     * toString.
     */
    public List<?> images;
    /**
     * The padded page list backing the adapter; for two or more images it holds two extra pages at
     * each end.
     */
    public List<PageItem> items;
    public PagerViewAdapter adapter;
    public int speed;
    /**
     * Delay in milliseconds before the next page; a value of 0 or less turns auto-advance off.
     */
    public long duration;
    public float pageScale;
    public float pageAlpha;
    public int cardRadius;
    public int cardMargin;
    public int cardElevation;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardCornerRadius(int cardRadius) {
        this.cardRadius = cardRadius;
    }

    public void setCardMargin(int cardMargin) {
        this.cardMargin = cardMargin;
    }

    public void setCardElevation(int cardElevation) {
        this.cardElevation = cardElevation;
    }


    /**
     * 生成一个页面实体
     *
     * @param item     数据
     * @param position 当前位置
     * @return 页面实体
     */
    public final PageItem createItem(Object item, int position) {
        // Builds new views on each call. position is the index in the data list, so the end copies
        // carry the same position as the pages they repeat.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        FrameLayout view = new FrameLayout(getContext());
        view.setLayoutParams(params);

        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params2.gravity = Gravity.CENTER;
        CardView card = new CardView(getContext(), null);
        // cardRadius, cardElevation and cardMargin are read here, so changing them later only
        // affects pages built afterwards.
        card.setRadius(cardRadius);
        card.setCardElevation(cardElevation);
        // card margin
        params2.setMargins(cardMargin, cardMargin, cardMargin, cardMargin);
        card.setLayoutParams(params2);
        view.addView(card);

        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(params3);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // hook imageLoad
        if (imageLoader != null) {
            // Without a loader the page stays blank; setting one after setImages does not reload
            // pages already built.
            imageLoader.displayImage(getContext(), item, imageView);
        }
        card.addView(imageView);
        return new PageItem(position, view);
    }

    /**
     * 页面实体
     */
    public class PageItem {
        public View container;    // 容器
        public int position;    // 所在位置

        public PageItem(int position, View view) {
            this.position = position;
            this.container = view;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger held anywhere on the banner, a page included, stops the auto-scroll; lifting
        // it starts the wait again. Before setImages there is nothing to move.
        if (loopHandler != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    loopHandler.removeMessages(1);
                    break;
                // CANCEL is handled along with UP so that a gesture taken over by a parent still
                // restarts the wait.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    scheduleNextPage();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;

    }

    public void setImages(List<?> data) {

        boolean sameImages;

        // Lists match only when both are present, their sizes agree and every pair of elements
        // prints the same toString, so distinct objects with equal text count as the same; a null
        // element throws NullPointerException.
        if (this.images == null || data == null || this.images.size() != data.size()) {
            sameImages = false;
        } else {
            sameImages = true;
            for (int i = 0; i < this.images.size(); i++) {
                if (!this.images.get(i).toString().equals(data.get(i).toString())) {
                    sameImages = false;
                    break;
                }
            }
        }

        // 有数据且与现有数据相同时，拒绝更新界面
        if (sameImages) return;
        this.images = data;
        this.items = new ArrayList<>();


        for (int i = 0; i < data.size(); i++) {
            items.add(createItem(data.get(i), i));
        }

        // A single image gets one copy added, giving two identical pages; the padding below is
        // skipped because the size is 1.
        if (items.size() == 1) {
            items.add(createItem(data.get(0), 0));
        }

        // Example with A, B, C: [A,B,C] becomes [C,A,B,C], then [B,C,A,B,C], then [B,C,A,B,C,A,B].
        // The first real page, A, sits at index 2, which is why currentPosition is 2. With two
        // images A and B, the result is [A,B,A,B,A,B].
        if (images.size() > 1) {
            items.add(0, createItem(images.get(images.size() - 1), images.size() - 1));
            items.add(0, createItem(images.get(images.size() - 2), images.size() - 2));

            items.add(createItem(images.get(0), 0));
            items.add(createItem(images.get(1), 1));
        }

        //加载到首位
        currentPosition = 2;

        ArrayList<View> views = new ArrayList<>();
        List<PageItem> pageItems = items;
        for (PageItem item : pageItems) {
            views.add(item.container);
            // Each listener is given its PageItem, so a click on an end copy carries the position
            // of the image it repeats.
            item.container.setOnClickListener(new BannerItemClickListener(this, item));
        }


        // 设置内容View集合
        this.adapter = new PagerViewAdapter(views);
        // A fresh adapter is built on every call that gets past the sameness check.
        this.setAdapter(adapter);

        // 设置滚动速度
        try {
            // Replaces ViewPager's private mScroller by reflection so that page moves last speed.
            // If the field cannot be found or set, the error is only printed and the default
            // scroller stays.
            Class<?> viewpagerClass = Class.forName("androidx.viewpager.widget.ViewPager");
            Field scroller = viewpagerClass.getDeclaredField("mScroller");
            BannerScroller bannerScroller = new BannerScroller(getContext(), new FastOutSlowInInterpolator());
            // scroller duration
            bannerScroller.duration = speed;
            scroller.setAccessible(true);
            scroller.set(this, bannerScroller);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The first call adds the page listener and makes the loop handler; later calls reuse both.
        if (loopHandler == null) this.addOnPageChangeListener(new BannerPageChangeListener(this));
        // The transformer is rebuilt on every accepted call.
        this.pageTransformer = new BannerPageTransformer(this);
        this.setPageTransformer(false, pageTransformer);

        // Posted so that the task runs on the UI thread after this method returns, once the
        // adapter is set.
        post(new BannerAutoScrollTask(this));
        if (loopHandler == null) loopHandler = new BannerHandler(this);
        // Starts the first wait for the next page.
        scheduleNextPage();

        // The backdrop and indicator get the unpadded list, so three images give an indicator
        // count of 3 while the adapter holds 7 pages.
        if (backdropView != null) {
            backdropView.setImageUrls(data);
        }

        if (indicatorView != null) {
            indicatorView.setCount(data.size());
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Moves on to the next page after duration; with no duration set, nothing moves by itself. */
    public void scheduleNextPage() {
        // Removing first keeps at most one message 1 pending, so repeated touches restart the wait
        // instead of stacking moves. Calling this before setImages creates the handler throws
        // NullPointerException.
        loopHandler.removeMessages(1);
        if (duration > 0) {
            loopHandler.sendEmptyMessageDelayed(1, duration);
        }
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setDisplayStyle(int style) {
        displayStyle = style;
        //调整内外边距
        if (displayStyle == 1) {
            // Style 1 lets pages draw into the 1-pixel side padding; any other style clips to the
            // padding and removes it.
            setClipToPadding(false);
            setPadding(1, 0, 1, 0);
        } else {
            setClipToPadding(true);
            setPadding(0, 0, 0, 0);
        }
    }

    public void setBackdropView(BannerImageContainer backdropView) {
        this.backdropView = backdropView;
        // The wrapper reads the imageLoader field each time it displays an image, so a loader set
        // after this call still reaches the backdrop. A null backdropView throws
        // NullPointerException here.
        this.backdropView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (imageLoader != null) {
                    imageLoader.displayImage(context, path, imageView);
                }
            }
        });
    }

    public void setIndicatorView(BannerIndicator indicatorView) {
        this.indicatorView = indicatorView;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void setOnPageScrollListener(OnPageScrollListener listener) {
        this.onPageScrollListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * OnPageChangeListener
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface OnPageScrollListener {
        void onPageScrolled(int position, int state, float positionOffset);
    }

    /**
     * OnItemClickListener
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
