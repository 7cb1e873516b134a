/*
 * Shows a list of notice titles in fixed-size pages stacked inside one frame and cycles through
 * them on a timer. setRollingText builds one vertical LinearLayout per page and makes only the
 * first page's items visible. startRolling then posts AutoScrollTask on a main-thread Handler,
 * which hides the current page with exitAnimation, shows the next with enterAnimation and wraps
 * back to page 0. Touching the view pauses rolling until the finger moves, lifts or is cancelled.
 * Detaching removes the pending task, and the rolling flag lets reattachment resume it.
 */
package com.welterex.work.ui.view.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.HomePageInfoModel;
import com.welterex.work.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听滚动页
 */

public class RollingView extends FrameLayout implements View.OnClickListener {
    // region  变量声明
    private long delayMillis = 3000;
    private int textColor = Color.BLACK;
    private AnimationSet enterAnimation, exitAnimation;
    private FlipAnimation flipInUp, flipOutDown, flipInDown, flipOutUp;
    private List<LinearLayout> pageLayouts;

    private AutoScrollTask scrollTask;
    private Handler handler;
    private FrameLayout.LayoutParams pageLayoutParams;
    private LinearLayout.LayoutParams itemLayoutParams;
    private ItemClickListener itemClickListener;
    private Paint paint;


    //以下为属性配置
    private int clickColor = 0xFF0099FF;
    private float textSize = 14;
    private int textPadding = 5;
    private int leftDrawableRes;
    private int pageSize = 3;
    private int pageCount;
    /**
     * Item count used while building a page. setRollingText resets it to pageSize and lowers it
     * only for the last page.
     */
    private int currentPageSize = pageSize;
    /**
     * Index into pageLayouts of the page on screen; AutoScrollTask advances and wraps it.
     */
    private int currentPage = 0;
    /**
     * Set by startRolling and cleared only by stopRolling, so it survives a detach and tells
     * onAttachedToWindow to resume.
     */
    private boolean rolling;

    public RollingView(Context context) {
        this(context, null);
    }

    public RollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEnterAnimation();
        initExitAnimation();

        paint = new TextPaint();
        // Bound to the main looper, so the scroll task runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        // The first two arguments are the start and end rotation about the X axis in degrees. The
        // third becomes isEnter and the fourth isUp in FlipAnimation.
        flipInUp = createFlipAnimation(-90, 0, true, true);
        flipOutDown = createFlipAnimation(0, 90, false, true);
        flipInDown = createFlipAnimation(90, 0, true, false);
        flipOutUp = createFlipAnimation(0, -90, false, false);
    }

    private FlipAnimation createFlipAnimation(float from, float to, boolean clockwise, boolean up) {
        FlipAnimation animation = new FlipAnimation(from, to, clockwise, up);
        // Each flip runs for 300 ms, accelerating, and does not keep its end transform.
        animation.setDuration(300);
        animation.setFillAfter(false);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    public void setPageSize(int size) {
        // Also resets currentPageSize, so the next build starts with full pages.
        currentPageSize = size;
        this.pageSize = size;
    }

    public void setDelayedDuration(long delayedDuration) {
        this.delayMillis = delayedDuration;
    }

    public void setEnterAnimation(AnimationSet enterAnimation) {
        this.enterAnimation = enterAnimation;
    }

    public void setExitAnimation(AnimationSet exitAnimation) {
        this.exitAnimation = exitAnimation;
    }

    public void setTextPadding(int padding) {
        this.textPadding = padding;
    }

    public void setClickColor(int color) {
        this.clickColor = color;
    }

    public void setLeftDrawable(int res) {
        this.leftDrawableRes = res;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        // A null listener is ignored, so an existing listener cannot be cleared through this
        // setter.
        if (listener == null) return;
        this.itemClickListener = listener;
    }

    public void setRollingText(List<HomePageInfoModel.InformBean> list) {
        // Null or empty input leaves the current pages and page count untouched.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Old page views and layouts are dropped, so repeated calls do not stack pages.
        removeAllViews();
        if (pageLayouts == null) {
            pageLayouts = new ArrayList<>();
        } else {
            pageLayouts.clear();
        }
        int size = list.size();
        // Example: 7 items with pageSize 3 give page 2 and remain 1. So pageCount is 3, and the
        // last page holds the single item at index 6.
        int page = size / pageSize;
        int remain = size % pageSize;

        pageCount = remain == 0 ? page : page + 1;

        // 上一次调用可能把最后一页的数量留在这里
        currentPageSize = pageSize;
        for (int i = 0; i < pageCount; i++) {
            LinearLayout layout = createPageLayout();
            if (i == pageCount - 1) {
                currentPageSize = remain == 0 ? pageSize : remain;
            }

            for (int j = 0; j < currentPageSize; j++) {
                // The item index is i * pageSize + j because every page before the last is full.
                layout.addView(createItemView(list.get(i * pageSize + j)));
            }
            pageLayouts.add(layout);
            addView(layout);
        }
        // Rebuilding restarts on the first page. Rolling is not started here; startRolling must be
        // called separately to cycle pages.
        currentPage = 0;

        pageLayouts.get(currentPage).setVisibility(VISIBLE);
        // Items are created INVISIBLE, so only the first page's titles show even though every page
        // layout is stacked in the frame.
        setVisibility(pageLayouts.get(currentPage));

    }

    private LinearLayout createPageLayout() {
        if (pageLayoutParams == null) {
            // Created once and shared by all page layouts; pages fill the width and are centred
            // vertically in the frame.
            pageLayoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            pageLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(pageLayoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    /**
     * Makes every child of the page visible; the caller sets the page layout's own visibility.
     */
    private void setVisibility(LinearLayout layout) {
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            layout.getChildAt(i).setVisibility(VISIBLE);
        }
    }

    private TextView createItemView(HomePageInfoModel.InformBean text) {
        if (itemLayoutParams == null) {
            itemLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        }

        TextView textView = new TextView(getContext());
        // The bean is kept as the tag so onClick can hand it back to the ItemClickListener.
        textView.setTag(text);
        textView.setLayoutParams(itemLayoutParams);
        textView.setSingleLine();

        int size = DensityUtils.dpToPx(3);
        textView.setPadding(0, size, 0, size);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(textColor);
        // Stays hidden until its page is shown by setRollingText or AutoScrollTask.
        textView.setVisibility(INVISIBLE);

        // Pinned notices get a bracketed prefix, and span 0 to 4 colours exactly those four prefix
        // characters orange.
        if ("1".equals(text.getTop())) {
            SpannableString ss = new SpannableString("[置顶]" + text.getTitle());
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.orange)),
                    0, 4,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        } else {
            textView.setText(text.getTitle());
        }

        // Zero means no drawable was set. The icon is drawn at a fixed 10 by 10 pixels with 10
        // pixels of padding.
        if (leftDrawableRes > 0) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), leftDrawableRes);

            drawable.setBounds(0, 0, 10, 10);
            textView.setCompoundDrawablePadding(10);
            textView.setCompoundDrawables(drawable, null, null, null);
        }
        textView.setOnClickListener(this);
        if (textSize > 0) {
            // The size is given in scaled pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        return textView;
    }

    private void initEnterAnimation() {
        enterAnimation = new AnimationSet(false);

        // Slides in from one parent height below while fading in over 1000 ms. AnimationSet(false)
        // lets each part keep its own interpolator.
        TranslateAnimation inAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        AlphaAnimation alphaAnim = new AlphaAnimation(0f, 1f);
        enterAnimation.addAnimation(inAnimation);
        enterAnimation.addAnimation(alphaAnim);
        enterAnimation.setDuration(1000);
    }


    private void initExitAnimation() {
        exitAnimation = new AnimationSet(false);
        // Mirror of the enter animation: it slides up by one parent height while fading out.
        TranslateAnimation outAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT,
                -1.0f);
        AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0f);
        exitAnimation.addAnimation(outAnimation);
        exitAnimation.addAnimation(alphaAnim);
        exitAnimation.setDuration(1000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press pauses the timer; any later move, lift or cancel restarts it with a full
                // delay.
                stopRolling();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                startRolling();
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view, so the timer gets
        // restarted.
        return true;
    }

    public void startRolling() {
        // Nothing is scheduled until setRollingText has built at least one page.
        if (pageCount < 1) return;
        if (scrollTask == null) {
            scrollTask = new AutoScrollTask();
        } else {
            // Removing the pending task first keeps a single callback queued, so repeated calls
            // reset the delay instead of adding extra page changes.
            handler.removeCallbacks(scrollTask);
        }
        handler.postDelayed(scrollTask, delayMillis);
        rolling = true;
    }

    public void stopRolling() {
        rolling = false;
        if (scrollTask != null) {
            handler.removeCallbacks(scrollTask);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if rolling was active when the view was detached.
        if (rolling) {
            startRolling();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending callback is removed. rolling stays true, so reattaching resumes the
        // rotation.
        if (scrollTask != null) {
            handler.removeCallbacks(scrollTask);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener == null) return;
        // Item views are the TextViews built by createItemView, each carrying its bean as tag.
        TextView textView = (TextView) v;
        itemClickListener.onItemClick(textView, (HomePageInfoModel.InformBean) v.getTag());
    }


    /**
     * This task reposts itself after each page change. Only stopRolling, a new startRolling or
     * detaching the view removes it.
     */
    public class AutoScrollTask implements Runnable {
        @Override
        public void run() {
            //隐藏老的 page
            LinearLayout old = pageLayouts.get(currentPage);
            // Hidden before the exit animation starts; the parent still draws a child while it has
            // a running animation.
            old.setVisibility(View.INVISIBLE);
            if (exitAnimation != null) {
                old.startAnimation(exitAnimation);
            }

            //显示新的 page
            currentPage++;
            // Wraps after the last page. With a single page, the same page is hidden and shown
            // again on each tick.
            if (currentPage >= pageCount) {
                currentPage = 0;
            }

            final LinearLayout newLayout = pageLayouts.get(currentPage);
            newLayout.setVisibility(View.VISIBLE);
            // Items of every page after the first start INVISIBLE, so they are made visible when
            // the page first comes round.
            setVisibility(newLayout);
            if (enterAnimation != null) {
                newLayout.startAnimation(enterAnimation);
            }

            handler.postDelayed(this, delayMillis);
        }
    }

    public interface ItemClickListener {
        void onItemClick(TextView v, HomePageInfoModel.InformBean text);

    }


    public class FlipAnimation extends Animation {
        private final float fromDegrees, toDegrees;
        private final boolean isEnter;
        private final boolean isUp;

        private Camera camera;
        private float pivotX;
        private float pivotY;

        public FlipAnimation(float fromDegrees, float toDegrees, boolean isEnter, boolean isUp) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
            this.isEnter = isEnter;
            this.isUp = isUp;

        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            camera = new Camera();
            // The pivot is the centre of the RollingView itself, measured when the animation is
            // initialized, not the centre of the animated page.
            this.pivotY = RollingView.this.getHeight() / 2;
            this.pivotX = RollingView.this.getWidth() / 2;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final float fromDegrees = this.fromDegrees;
            // Linear in interpolated time: for flipInUp, going from -90 to 0, halfway gives -45
            // degrees.
            float degrees = fromDegrees
                    + ((toDegrees - fromDegrees) * interpolatedTime);

            final float centerX = pivotX;
            final float centerY = pivotY;
            final Camera camera = this.camera;
            // Sign of the vertical camera shift: positive when isUp, negative otherwise.
            int i = isUp ? 1 : -1;
            final Matrix matrix = t.getMatrix();
            camera.save();
            if (isEnter) {
                // On entry the shift runs from minus pivotY times the sign to zero. For a 100 px
                // tall view with isUp, it starts at -50.
                camera.translate(0, i * pivotY * (interpolatedTime - 1.0f), 0);
            } else {
                // On exit the shift grows from zero to pivotY times the sign.
                camera.translate(0, i * pivotY * (interpolatedTime), 0);
            }
            camera.rotateX(degrees);
            camera.getMatrix(matrix);
            camera.restore();

            // Moves the pivot to the origin before the camera matrix and back after it, so the
            // rotation turns about the view centre.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
