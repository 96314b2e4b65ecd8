// Stands in for the AndroidX data-binding runtime (androidx.databinding.ViewDataBinding).
// Base of every binding class: it keeps the root view, registers itself on that root so that
// DataBindingUtil.getBinding(root) finds it, and runs the binding's expressions
// (executeBindings) when asked or when a rebind is requested.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ralveria.server.ctslink.R;

public abstract class ViewDataBinding {
    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            executePendingBindings();
        }
    };

    /** The app declares no binding adapters, so the component is not kept. */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        mRoot = root;
        root.setTag(R.id.dataBinding, this);
    }

    /** The binding made for this root view, or null when none was made. */
    static ViewDataBinding getBinding(View root) {
        if (root == null) {
            return null;
        }
        Object binding = root.getTag(R.id.dataBinding);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * Sets the owner whose lifecycle LiveData values in the binding are observed with, and applies
     * the bindings again so that observers are attached under the new owner.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        mLifecycleOwner = lifecycleOwner;
        requestRebind();
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Applies the pending binding expressions now instead of on the next frame. */
    public void executePendingBindings() {
        mPendingRebind = false;
        executeBindings();
    }

    /**
     * Applies the binding's expressions to its views. A binding whose layout declares no
     * variables has no expressions, so the base applies nothing.
     */
    protected void executeBindings() {
    }

    /** Schedules executeBindings on the root view's thread; requests before it runs are merged. */
    protected void requestRebind() {
        if (mPendingRebind) {
            return;
        }
        mPendingRebind = true;
        mRoot.post(mRebindRunnable);
    }
}
