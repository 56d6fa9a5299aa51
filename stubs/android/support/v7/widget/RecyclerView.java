// Stand-in for the support library's RecyclerView: a ListView that shows a holder-based Adapter as a scrolling list.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.Map;
import java.util.WeakHashMap;

public class RecyclerView extends ListView {
    private LayoutManager layoutManager;
    private boolean fixedSize;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
    }

    public void setAdapter(Adapter<?> adapter) {
        setAdapter(adapter == null ? null : new Bridge(adapter));
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
    }

    public void setItemAnimator(ItemAnimator animator) {
        setLayoutAnimation(animator == null ? null : new LayoutAnimationController(animator.itemAnimation(), 0.15f));
        if (animator != null) scheduleLayoutAnimation();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        fixedSize = hasFixedSize;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private BaseAdapter bridge;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (bridge != null) bridge.notifyDataSetChanged();
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
        protected abstract Animation itemAnimation();
    }

    // Shows the holder adapter through ListView: new holders only when there is no view to reuse.
    private static final class Bridge extends BaseAdapter {
        private final Adapter<ViewHolder> adapter;
        private final Map<View, ViewHolder> holders = new WeakHashMap<>();

        @SuppressWarnings("unchecked")
        Bridge(Adapter<?> adapter) {
            this.adapter = (Adapter<ViewHolder>) adapter;
            adapter.bridge = this;
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = convertView == null ? null : holders.get(convertView);
            if (holder == null) {
                holder = adapter.onCreateViewHolder(parent, 0);
                holders.put(holder.itemView, holder);
            }
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }
}
