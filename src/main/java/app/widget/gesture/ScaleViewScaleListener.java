package app.widget.gesture;

import android.view.ScaleGestureDetector;

import com.jalvenor.implement.mvvm.view.widget.ScaleView;

public class ScaleViewScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final ScaleView view;

    public ScaleViewScaleListener(ScaleView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float lastScale = view.currentScale;
        view.currentScale *= detector.getScaleFactor();
        // Clamped to the range minScale to maxScale.
        view.currentScale = Math.max(view.minScale, Math.min(view.currentScale, view.maxScale));
        // Furthest negative pan at this scale: width 1000 at scale 2 gives -1000.
        view.minTranX = view.viewWidth - view.viewWidth * view.currentScale;
        view.minTranY = view.viewHeight - view.viewHeight * view.currentScale;
        view.focusX = detector.getFocusX();
        view.focusY = detector.getFocusY();
        // From tranX 0 at scale 1 to scale 2 with focus x 200, tranX becomes -200, so the point
        // under the focus stays at x 200; from tranX -100 at scale 2, it stays with the content
        // point (focus - tranX) / lastScale.
        float offsetX = (view.focusX - view.tranX) * (lastScale - view.currentScale) / lastScale;
        float offsetY = (view.focusY - view.tranY) * (lastScale - view.currentScale) / lastScale;
        view.tranX += offsetX;
        view.tranY += offsetY;
        view.invalidate();
        return true;
    }
}
