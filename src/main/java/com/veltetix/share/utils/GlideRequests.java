/*
 * Narrows Glide's RequestManager so that every request builder it returns is typed as GlideRequest
 * and every stored option set is a GlideOptions. The as() override is the only place a
 * GlideRequest is built. The other typed entry points call the superclass, which in Glide routes
 * through as(), so their casts hold. The default-option and listener methods return this same
 * manager, cast to GlideRequests, so chained calls keep the subclass type.
 */
package com.veltetix.share.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

    /**
     * Passes all four arguments unchanged to RequestManager; the lifecycle and tree node let Glide
     * start, pause and clear this manager's requests along with its owner.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
    
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The cast holds because super.asBitmap() builds its request through the overridden as(),
        // so the object is already a GlideRequest.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        // The superclass load(String) starts from asDrawable(), which ends in as(Drawable.class),
        // so the result is a GlideRequest; the same reasoning covers every load overload below.
        return (GlideRequest<Drawable>) super.load(string);
    }

    // Always store options as GlideOptions so the generated extensions stay available
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Subclass options are stored unchanged; any other RequestOptions are applied onto a fresh
        // GlideOptions, so the stored settings carry the same values as the input.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // glide and context are the protected fields set by the superclass constructor; passing
        // this manager ties the new request to this manager's lifecycle and tracking.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        // downloadOnly and download(model) give File builders whose result is the file in Glide's
        // disk cache rather than a decoded image.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable(){
        return (GlideRequest<Drawable>) super.asDrawable();
    }


    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap){
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable){
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri){
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file){
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId){
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url){
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] model){
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(@Nullable Object model){
        // Catches models with no dedicated overload; Glide picks a loader for the model's runtime
        // class when the request runs.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<File> asFile(){
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    public GlideRequest<File> download(Object model){
        return (GlideRequest<File>) super.download(model);
    }

    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions){
        // The superclass merges the options into the current defaults and returns this, so the
        // cast only narrows the type.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions){
        // Unlike applyDefaultRequestOptions, this replaces the defaults; it goes through
        // setRequestOptions above, so the stored value still becomes a GlideOptions.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener){
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized GlideRequests clearOnStop() {
        // After this call, requests are cleared rather than only paused when the owning lifecycle
        // stops.
        return (GlideRequests) super.clearOnStop();
    }
}
