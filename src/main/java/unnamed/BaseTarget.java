package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * A simple {@link ImageTarget} implementation that allows the user to get
 * and set the {@link com.bumptech.glide.request.Request}.
 *
 * <p>All other lifecycle methods for the interface are no-op.
 *
 * @param <Z> the type of resource that this target will receive.
 */
@Deprecated
public abstract class BaseTarget<Z> implements ImageTarget<Z> {
    private com.bumptech.glide.request.Request request;

    @Nullable
    @Override
    public com.bumptech.glide.request.Request getRequest() {
        return request;
    }

    @Override
    public void setRequest(@Nullable com.bumptech.glide.request.Request request) {
        this.request = request;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Do nothing.
    }

    @Override
    public void onResourceReady(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public void onStart() {
        // Do nothing.
    }

    @Override
    public void onStop() {
        // Do nothing.
    }

    @Override
    public void onDestroy() {
    }
}
