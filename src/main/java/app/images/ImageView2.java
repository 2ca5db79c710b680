/*
 * View contract with clear and finish, implemented over an activity by ImageViewImpl.
 */
package app.images;

public interface ImageView2 {
    void clear();

    void finish();
}
