// Stand-in for the Baidu map SDK's map view (com.baidu.mapapi.map.TextureMapView): a plain view,
// no map drawn (the renderer is not rebuilt). Its BaiduMap keeps the state set on it, and a tap on
// the view reaches the map click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** No map is drawn, so there are no zoom controls to show or hide. */
    public void showZoomControls(boolean show) {
    }

    /** Nothing is drawn, so there is no rendering to resume. */
    public void onResume() {
    }

    /** Nothing is drawn, so there is no rendering to pause. */
    public void onPause() {
    }

    /** The map stops answering taps. */
    public void onDestroy() {
        map.release();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        map.dispatchClick();
        return true;
    }
}
