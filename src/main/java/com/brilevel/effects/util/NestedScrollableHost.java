/*
 * A FrameLayout wrapping a single scrollable child inside a ViewPager2. It decides, gesture by
 * gesture, whether the child or the pager gets a swipe by toggling the parent's
 * requestDisallowInterceptTouchEvent. On its first pre-draw it walks up the parents to find the
 * pager. When the child can scroll along the pager's axis, a down event blocks the parents from
 * intercepting. Once a move passes the touch slop, a mostly sideways gesture releases them. A
 * gesture along the axis keeps them blocked only while the child can still scroll that way. The
 * host never intercepts itself and always returns the FrameLayout result.
 */
package com.brilevel.effects.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHost extends FrameLayout {
    public NestedScrollableHost(@NonNull Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration=ViewConfiguration.get(context);
        // Minimum finger travel in pixels before a move counts as a scroll.
        touchSlop=configuration.getScaledTouchSlop();
        // Finds the enclosing ViewPager2 once the view is attached.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                View child=(View) getParent();
                while(child !=null && !(child instanceof ViewPager2)){
                    child=(View)child.getParent();
                }
                // Stays null when no ancestor is a ViewPager2; interception logic is then skipped
                // entirely.
                viewPager=(ViewPager2)child;
                // Removed after the first run, so the parent search happens once. Returning false
                // cancels that single drawing pass.
                getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }
    public ViewPager2 viewPager;
    public int touchSlop=0;
    public final boolean canScroll(float delta,int orientation){
        // The sign is flipped because finger motion is opposite to scroll direction. A delta of 12
        // (finger moving right) checks whether the child can scroll left.
        int direction=(int)-delta;
        // Requires a child at index 0.
        View child=getChildAt(0);
        if(orientation==ViewPager2.ORIENTATION_HORIZONTAL){
            return child.canScrollHorizontally(direction);
        }else if(orientation==ViewPager2.ORIENTATION_VERTICAL){
            return child.canScrollVertically(direction);
        }else{
            // Only horizontal and vertical orientations are valid.
            throw new IllegalArgumentException();
        }
    }

    public float initialX=0f;
    public float initialY=0f;
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewPager2 pager=viewPager;
        if(pager!=null){
            int orientation=pager.getOrientation();
            // If the child cannot scroll either way along the pager's axis, nothing is changed and
            // the pager behaves normally.
            if(canScroll(-1f,orientation) || canScroll(1f,orientation)){
                if(ev.getAction()==MotionEvent.ACTION_DOWN){
                    initialX=ev.getX();
                    initialY=ev.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);

                }else if(ev.getAction()==MotionEvent.ACTION_MOVE){
                    float dx=ev.getX()-initialX;
                    float dy=ev.getY()-initialY;
                    boolean isHOrientation=orientation == ViewPager2.ORIENTATION_HORIZONTAL;
                    // Motion along the pager's axis counts half. For a horizontal pager, dx 40 and
                    // dy 25 become 20 and 25, so the gesture is treated as vertical. The halved
                    // value is also what is compared with touchSlop.
                    float scaledDx=Math.abs(dx)*(isHOrientation ? 0.5f : 1f);
                    float scaledDy=Math.abs(dy)*(isHOrientation ? 1f : 0.5f);
                    if(scaledDx>touchSlop || scaledDy>touchSlop){
                        if(isHOrientation==(scaledDy>scaledDx)){
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }else{
                            // Passes the signed finger delta, so the check is whether the child
                            // can follow this swipe direction.
                            if(canScroll(isHOrientation ? dx : dy, orientation)){
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }else{
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(ev);
    }


}
