package preview;

import com.luck.picture.lib.photoview.PhotoView;
import com.melmevan.artexam.organ.widgets.PreviewPhotoViewPager;

import java.util.function.Supplier;

/**
 * Makes one full-screen page view of the pager each time it is asked.
 */
public class PhotoViewFactory implements Supplier<PhotoView> {
    public final PreviewPhotoViewPager pager;

    public PhotoViewFactory(PreviewPhotoViewPager pager) {
        this.pager = pager;
    }

    @Override
    public PhotoView get() {
        return new PhotoView(pager.getContext());
    }
}
