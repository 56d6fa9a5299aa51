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

public class RecyclerView extends ListView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
    }

    public void setAdapter(final Adapter adapter) {
        adapter.bridge = new BaseAdapter() {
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

            // A holder is made only when there is no row to reuse; the row keeps it as its tag.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // viewType is always 0 here, while RecyclerView passes the adapter's
                // getItemViewType for the row.
                ViewHolder holder = convertView == null ? adapter.onCreateViewHolder(parent, 0) : (ViewHolder) convertView.getTag();
                holder.itemView.setTag(holder);
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };
        setAdapter(adapter.bridge);
    }

    /**
     * The layout manager is ignored and rows always stack vertically as in a ListView, while
     * RecyclerView lays out nothing until one is set.
     */
    public void setLayoutManager(LayoutManager layout) {
    }

    public void setItemAnimator(ItemAnimator animator) {
        setLayoutAnimation(new LayoutAnimationController(animator.itemAnimation(), 0.15f));
    }

    public void setHasFixedSize(boolean hasFixedSize) {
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
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
        protected abstract Animation itemAnimation();
    }
}
