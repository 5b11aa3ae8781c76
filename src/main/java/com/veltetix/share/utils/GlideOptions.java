package com.veltetix.share.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options kept by GlideRequests as its default options.
 */
public final class GlideOptions extends RequestOptions {
}
