/*
 * Receiving end of an image load. It keeps the Glide request that feeds it and is told when the
 * load starts, fails or becomes ready. It also receives the start, stop and destroy lifecycle
 * events.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * A target that an image load is given to, with the request that loads it.
 *
 * @param <Z> the type of resource that this target will receive.
 */
public interface ImageTarget<Z> {

    @Nullable
    com.bumptech.glide.request.Request getRequest();

    void setRequest(@Nullable com.bumptech.glide.request.Request request);

    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(@Nullable Drawable placeholder);

    void onStart();

    void onStop();

    void onDestroy();
}
