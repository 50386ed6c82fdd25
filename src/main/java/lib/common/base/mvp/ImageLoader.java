/*
 * Holds two empty nested interfaces, one extending MvpPresenter without adding methods.
 */
package lib.common.base.mvp;

public class ImageLoader {

    public interface BasePresenter extends MvpPresenter {
    }

    public interface GlideRequests {
    }
}
