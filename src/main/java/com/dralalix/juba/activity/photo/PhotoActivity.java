/*
 * Shows a full-screen pager of the image URLs passed in the "images" extra. It opens by growing
 * the page showing out of a thumbnail rectangle given by the "left", "top", "width" and "height"
 * extras. After the first layout, that page is offset and scaled so that it covers the rectangle,
 * and then it is animated to full size. The offset and scale are kept in fields. Back and tap
 * replay that move in reverse. The exit callback from DragPhotoView instead glides the shrunken
 * view onto the rectangle's centre. Each path ends with finish and no window transition.
 */
package com.dralalix.juba.activity.photo;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dralalix.juba.R;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.widget.DragPhotoView;
import com.dralalix.juba.widget.FixMultiViewPager;

import java.util.ArrayList;

/**
 * The activity listens for exit and tap on every page, so these callbacks can come from any page's
 * view.
 */
public class PhotoActivity extends BaseActivity implements DragPhotoView.OnExitListener, DragPhotoView.OnTapListener {

    /**
     * One view per image, indexed by pager position, built once in onInitView and reused by the
     * adapter for the activity's lifetime.
     */
    private DragPhotoView[] dragPhotoView;
    @BindView(R.id.viewpager)
    FixMultiViewPager viewpager;
    /**
     * Thumbnail rectangle read from the intent extras, with its centre. Values are 0 when an extra
     * is absent, and the fields are filled in the first layout pass.
     */
    int mOriginLeft;
    int mOriginCenterX;
    int mOriginCenterY;
    int mOriginHeight;
    int mOriginWidth;
    /**
     * Offset and scale that place the full-size page over the thumbnail. The reverse animations
     * read them, so they only hold meaningful values after the first layout pass.
     */
    private float mTranslationY;
    private float mTranslationX;
    private float mScaleX;
    private float mScaleY;
    /**
     * Size of the page view after layout; the scales are the thumbnail size divided by this.
     */
    private float mTargetHeight;
    private float mTargetWidth;
    int mOriginTop;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The "images" extra must be present and non-empty: size() needs the list, and the layout
        // listener reads the view of the page showing.
        final ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        // All views are inflated and all Glide loads start here, up front, not when a page first
        // comes into view.
        dragPhotoView = new DragPhotoView[images.size()];
        for (int i = 0; i < dragPhotoView.length; i++) {
            dragPhotoView[i] = (DragPhotoView) View.inflate(this, R.layout.item_viewpager, null);
            Glide.with(this).load(images.get(i)).into(dragPhotoView[i]);
            dragPhotoView[i].setOnExitListener(this);
            dragPhotoView[i].setOnTapListener(this);
        }
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Adds the prebuilt view instead of inflating one, so a page swiped away and back
                // keeps its loaded image.
                container.addView(dragPhotoView[position]);
                return dragPhotoView[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view; the array still holds it, so instantiateItem can add it
                // again later.
                container.removeView(dragPhotoView[position]);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // An identity check is enough because instantiateItem returns the view itself as
                // the page's key object.
                return view == object;
            }
        });

        // Opens on the tapped picture; the animations move the page that is showing.
        viewpager.setCurrentItem(getIntent().getIntExtra("position", 0), false);

        viewpager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the setup runs on the first layout only; a later layout would
                // otherwise snap the page back to thumbnail size. Sizes and screen position read
                // as 0 before layout, which is why this work waits for the callback.
                viewpager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mOriginLeft=getIntent().getIntExtra("left",0);
                mOriginTop=getIntent().getIntExtra("top",0);
                mOriginHeight=getIntent().getIntExtra("height",0);
                mOriginWidth=getIntent().getIntExtra("width",0);
                // Integer division: a thumbnail 201 wide at left 100 gives a centre of 100 + 100 =
                // 200.
                mOriginCenterX=mOriginLeft+mOriginWidth/2;
                mOriginCenterY=mOriginTop+mOriginHeight/2;
                int[] location = new int[2];
                DragPhotoView dragPhotoView1 = dragPhotoView[viewpager.getCurrentItem()];
                // The position is taken in screen coordinates, so the extras must be in screen
                // pixels for the two centres to compare.
                dragPhotoView1.getLocationOnScreen(location);

                mTargetHeight = dragPhotoView1.getHeight();
                mTargetWidth = dragPhotoView1.getWidth();
                // An int divided by a float gives a float ratio: a thumbnail 270 wide on a view
                // 1080 wide yields 0.25. A width or height extra of 0 gives a scale of 0.
                mScaleX = mOriginWidth / mTargetWidth;
                mScaleY = mOriginHeight / mTargetHeight;

                float targetCenterX = location[0] + mTargetWidth / 2;
                float targetCenterY = location[1] + mTargetHeight / 2;
                // Moves the view's centre onto the thumbnail's centre. A thumbnail centred at 200
                // and a view spanning 0 to 1080 (centre 540) give -340. Scaling uses the default
                // centre pivot, so after this offset the scaled view covers the thumbnail.
                mTranslationX = mOriginCenterX - targetCenterX;
                mTranslationY = mOriginCenterY - targetCenterY;

                dragPhotoView1.setTranslationX(mTranslationX);
                dragPhotoView1.setTranslationY(mTranslationY);
                dragPhotoView1.setScaleX(mScaleX);
                dragPhotoView1.setScaleY(mScaleY);
                // Started only after the start state is applied, so the animation begins from the
                // thumbnail-sized page.
                performEnterAnimation();
                for (int i = 0; i < dragPhotoView.length; i++) {
                    //设置dragPhotoView,最小的缩放比例与进入动画的起始比例一致
                    dragPhotoView[i].setMinScale(mScaleX);
                }
            }
        });
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // The full-screen flag is set as a side effect of the base class asking for the layout id,
        // so it takes effect whenever that call happens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_photo;
    }

    @Override
    public void onExit(DragPhotoView view, float centerX, float centerY, float width, float height) {
        performExitAnimation(view, centerX, centerY, width, height);
    }

    @Override
    public void onTap(DragPhotoView view) {
        // A tap on any page closes the screen through the same reverse animation used for back.
        finishWithAnimation();
    }

    /**
     * 松手退出的执行动画：当图片从正常状态缩小到指定大小,图片中心点需要与进入前占位图片的中心点重合,动画结束后关闭界面。
     *
     * @param view   当前的dragPhotoView
     */
    private void performExitAnimation(final DragPhotoView view, float centerX, float centerY, float width, float height) {
        view.finishAnimationCallBack();
        //当图片缩放时,实际上是图片中心点的坐标与当前坐标重合了,现在需要移动坐标
        float currentLeft = mTargetWidth / 2+centerX - (mTargetWidth * mScaleX) / 2;
        float currentTop = mTargetHeight / 2 +centerY- (mTargetHeight * mScaleY) / 2;
        view.setX(currentLeft);
        view.setY(currentTop);
        // Adds half the thumbnail's width (integer division) to the X just set; the difference
        // from the thumbnail centre is the distance still to travel.
        float currentViewCenterX = view.getX()+mOriginWidth/2;
        float currentViewCenterY = view.getY()+mOriginHeight/2;
        float diffX=mOriginCenterX-currentViewCenterX;
        float diffY=mOriginCenterY-currentViewCenterY;
        // X and Y each animate for 300 ms from the position just set, by the remaining difference.
        // Both start together, so the end of the Y animator stands for the end of both.
        ValueAnimator animator = ValueAnimator.ofFloat(view.getX(),view.getX()+diffX);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setX((Float)animation.getAnimatedValue());
            }
        });
        animator.setDuration(300);
        animator.start();

        ValueAnimator animatorY = ValueAnimator.ofFloat(view.getY(),view.getY()+diffY);
        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setY((Float)animation.getAnimatedValue());
            }
        });
        animatorY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeAllListeners();
                // Finishing with transition 0, 0 suppresses the window animation, so the view
                // animation is the only visible close.
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorY.setDuration(300);
        animatorY.start();

    }

    /**
     * 进入动画
     */
    private void performEnterAnimation() {
        // Uses the page showing, which is the same page the layout pass moved and scaled.
        final DragPhotoView dragPhotoView = this.dragPhotoView[viewpager.getCurrentItem()];

        // getX and getY include the translation set in the layout pass. setX sets the translation
        // to x minus left, so animating to 0 clears that offset when the view's left and top are
        // 0.
        ValueAnimator animatorX = ValueAnimator.ofFloat(dragPhotoView.getX(), 0);
        animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dragPhotoView.setX((Float) animation.getAnimatedValue());
            }
        });
        animatorX.setDuration(300);
        animatorX.start();
        ValueAnimator animatorY = ValueAnimator.ofFloat(dragPhotoView.getY(), 0);
        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dragPhotoView.setY((Float) animation.getAnimatedValue());
            }
        });
        animatorY.setDuration(300);
        animatorY.start();
        // The scales grow from the start ratios back to 1. All four animators run for 300 ms and
        // start back to back, so they move together.
        ValueAnimator animatorScaleY = ValueAnimator.ofFloat(mScaleY, 1);
        animatorScaleY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dragPhotoView.setScaleY((float) animation.getAnimatedValue());
            }
        });
        animatorScaleY.setDuration(300);
        animatorScaleY.start();
        ValueAnimator animatorScaleX = ValueAnimator.ofFloat(mScaleX, 1);
        animatorScaleX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dragPhotoView.setScaleX((float) animation.getAnimatedValue());
            }
        });
        animatorScaleX.setDuration(300);
        animatorScaleX.start();
    }

    /**
     * 退出动画：将第一张图片的位置从0移动到进入前的偏移量,并把缩放比例还原为进入动画的起始比例,动画结束后关闭界面。
     */
    private void finishWithAnimation() {
        // Reads the page showing now, which after a swipe is not the page that the entry animation
        // moved.
        final DragPhotoView photoView = dragPhotoView[viewpager.getCurrentItem()];

        // Replays the entry in reverse: position goes from 0 to the stored offsets and scale from
        // 1 to the start ratios, over 300 ms each.
        ValueAnimator animatorX = ValueAnimator.ofFloat(0, mTranslationX);
        animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                photoView.setX((Float) animation.getAnimatedValue());
            }
        });
        animatorX.setDuration(300);
        animatorX.start();
        ValueAnimator animatorY = ValueAnimator.ofFloat(0, mTranslationY);
        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                photoView.setY((Float) animation.getAnimatedValue());
            }
        });
        animatorY.setDuration(300);
        animatorY.start();


        ValueAnimator animatorScaleY = ValueAnimator.ofFloat(1, mScaleY);
        animatorScaleY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                photoView.setScaleY((float) animation.getAnimatedValue());
            }
        });
        animatorScaleY.setDuration(300);
        animatorScaleY.start();

        ValueAnimator animatorScaleX = ValueAnimator.ofFloat(1, mScaleX);
        animatorScaleX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                photoView.setScaleX((float) animation.getAnimatedValue());
            }
        });
        // Only the X-scale animator, started last, carries the end listener. The four share one
        // duration, so closing at its end comes after the others have finished too.
        animatorScaleX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeAllListeners();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorScaleX.setDuration(300);
        animatorScaleX.start();

    }

    /**
     * 点击返回时执行的动画
     */
    @Override
    public void onBackPressed() {

        // super is not called, so back does not finish at once; finish comes at the end of the
        // reverse animation.
        finishWithAnimation();
    }
}
