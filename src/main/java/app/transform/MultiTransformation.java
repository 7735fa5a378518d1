/*
 * Chains several transformations into one: transform feeds each step's output into the next in
 * collection order and returns the last result. equals, hashCode and updateDiskCacheKey all derive
 * from the same ordered collection, so the chain works as a cache key.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import d.i0_2;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

/**
 * 多个重叠转换
 */
public class MultiTransformation<T> implements Transformation<T> {

    public final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(@i0_2 Transformation<T>... transformations) {
        // Both constructors reject an empty set of transformations with IllegalArgumentException.
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformations);
    }

    /**
     * Creates a new MultiTransformation that applies all the transformations in the passed in
     * collection.
     *
     * <p>Applies all transformations in the collection consecutively in a single pass.
     *
     * @see #MultiTransformation(Transformation[])
     */
    public MultiTransformation(@i0_2 Collection<? extends Transformation<T>> transformations) {
        if (transformations.isEmpty()) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = transformations;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) o;
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }

    @i0_2
    @Override
    public Resource<T> transform(
            @i0_2 Context context, @i0_2 Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;

        for (Transformation<T> transformation : transformations) {
            Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);

            // a() is called on an intermediate result only when it is neither the caller's input
            // nor what this step returned. With steps A then B on input r, A giving r1 and B
            // giving r2, nothing is called after A, r1 gets a() after B, and r2 is returned.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.a();
            }
            previous = transformed;
        }
        return previous;
    }

    @Override
    public void updateDiskCacheKey(@i0_2 MessageDigest messageDigest) {
        // Each step adds to the digest in turn, so reordering the transformations changes the key.
        for (Transformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }
}
