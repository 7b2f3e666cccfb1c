/*
 * of() gives one instance per view from a weak cache. applyTransformation and calculateBounds both
 * build their matrix through applyAnimation. updateBounds together with invalidateView repaints
 * the view's old and new areas in its parent. The view is held weakly, so methods that read
 * viewRef do nothing once it is cleared.
 */
package animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Zero-length animation that keeps rotation, scale, translation and alpha applied to a view.
 */
public final class ViewAnimation extends Animation {
	public final WeakReference<View> viewRef;
	public final Camera camera = new Camera();
	public float rotateX, rotateY, rotateZ, translateX, translateY;
	public float alpha = 1, scaleX = 1, scaleY = 1, pivotX, pivotY;
	public boolean usePivot;

	public static final boolean isPreHoneycomb = Integer.valueOf(Build.VERSION.SDK) < 11;
	public static final WeakHashMap<View, ViewAnimation> animations = new WeakHashMap<View, ViewAnimation>();

	public static ViewAnimation of(View view) {
		ViewAnimation animation = animations.get(view);
		// A cached instance is reused only while it is still the view's current animation; if
		// something else replaced it, a new one is built and installs itself on the view.
		if (animation==null || animation != view.getAnimation()) {
			animation = new ViewAnimation(view);
			animations.put(view, animation);
		}
		return animation;
	}

	public ViewAnimation(View view) {
		setDuration(0);
		setFillAfter(true);
		view.setAnimation(this);
		viewRef = new WeakReference<View>(view);
	}

	public final void updateBounds() {
		final View view = viewRef.get();
		if (view != null) {
			calculateBounds(bounds, view);
		}
	}

	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		final View view = viewRef.get();
		if (view != null) {
			t.setAlpha(alpha);
			applyAnimation(t.getMatrix(), view);
		}
	}

	public final void invalidateView() {
		final View view = viewRef.get();
		if (view != null && view.getParent()!=null) {
			// invalidRect gets the new transformed bounds and is unioned with bounds from the last
			// updateBounds call, so calling updateBounds before changing fields lets this repaint
			// both old and new areas; edges are floored and ceiled outward.
			calculateBounds(invalidRect, view);
			invalidRect.union(bounds);
			final View parent = (View) view.getParent();
			parent.invalidate((int)Math.floor(invalidRect.left), (int)Math.floor(invalidRect.top),
					(int)Math.ceil(invalidRect.right), (int)Math.ceil(invalidRect.bottom));
		}
	}
	
	public final RectF bounds = new RectF();
	public final RectF invalidRect = new RectF();

	public final Matrix matrix = new Matrix();

	public final void calculateBounds(RectF out, View view) {
		out.set(0, 0, view.getWidth(), view.getHeight());
		// The reset is needed because applyAnimation only concatenates onto the matrix when there
		// is no rotation; with rotation, Camera.getMatrix overwrites it.
		matrix.reset();
		applyAnimation(matrix, view);
		matrix.mapRect(out);
		out.offset(view.getLeft(), view.getTop());
		// flip rectangle
		if (out.right<out.left) {
			final float left = out.left;
			out.left = out.right;
			out.right = left;
		}
		if (out.bottom<out.top) {
			final float top = out.top;
			out.top = out.bottom;
			out.bottom = top;
		}
	}

	public final void applyAnimation(Matrix matrix, View view) {
		final float w = view.getWidth();
		final float h = view.getHeight();
		
		final float px = usePivot ? pivotX : w/2.0f;
		final float py = usePivot ? pivotY : h/2.0f;
		
		final float rotX = rotateX, rotY = rotateY, rotZ = rotateZ;
		if (rotX!=0 || rotY!=0 || rotZ!=0) {
			final Camera c = camera;
			c.save();
			c.rotateX(rotX);
			c.rotateY(rotY);
			c.rotateZ(-rotZ);
			c.getMatrix(matrix);
			c.restore();
			matrix.preTranslate(-px, -py);
			matrix.postTranslate(px, py);
		}
		
		final float sx = scaleX, sy = scaleY;
		if (sx!=1.0f || sy!=1.0f) {
			matrix.postScale(sx, sy);
			// postScale scales about the origin, and this shift moves the pivot back: with w=100,
			// px=50 and sx=2, point 50 maps to 100, then -(50/100)*(200-100) = -50 returns it to
			// 50.
			matrix.postTranslate(-(px / w) * ((w * sx) - w),
					-(py / h) * ((h * sy) - h));
		}
		
		matrix.postTranslate(translateX, translateY);
	}
}
