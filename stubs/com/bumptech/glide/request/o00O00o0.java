package com.bumptech.glide.request;

/**
 * Stand-in for an image request type under the name that this build gives it, which the served
 * Glide doesn't have. BaseTarget only holds it.
 */
public interface o00O00o0 {
}
