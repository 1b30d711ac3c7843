// Stand-in for the ParallaxScrollImageView module, written from the app's calls.
package martinbzdqsm.com.parallaxscrollimageview_master;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ParallaxRecyclerViewController extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private final int imageViewId;

    public ParallaxRecyclerViewController(LinearLayoutManager layoutManager, int imageViewId) {
        this.layoutManager = layoutManager;
        this.imageViewId = imageViewId;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int height = recyclerView.getHeight();
        for (int i = 0; height > 0 && i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            View image = child == null ? null : child.findViewById(imageViewId);
            if (image instanceof ParallaxImageView)
                ((ParallaxImageView) image).setParallaxOffset((child.getTop() + child.getHeight() / 2f) * 2 / height - 1);
        }
    }
}
